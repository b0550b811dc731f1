/*
 * Builds a new k11 on each d() call. The main and background executors come from e80, and the
 * context and scheduled executor come from the component held by the module. The scheduled
 * executor feeds r11, which h11 combines with both executors, and the error reporter is taken from
 * the provider.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class l11 implements hj2 {
    public final sj2 a;
    public final sj2 b;
    public final sj2 c;

    @Override
    public final Object d() {
        d80 mainExecutor = e80.a;
        androidx.lifecycle.f0_2.m(mainExecutor);
        // The module given to the constructor is stored in b as an sj2 and cast back here so its
        // component c can be reached.
        i11 module = (i11) this.b;
        module.getClass();
        d80 backgroundExecutor = e80.b;
        androidx.lifecycle.f0_2.m(backgroundExecutor);
        s11 component = (s11) module.c;
        Context context = ((ad0) component.a).a();
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) component.b.d();
        r11 serviceHelper = new r11(context, scheduledExecutorService);
        h11 repository = new h11(backgroundExecutor, mainExecutor, serviceHelper);
        yl1 errorReporter = (yl1) this.c.d();
        return new k11(mainExecutor, repository, errorReporter);
    }

    public l11(final i11 module, final nj2 provider) {
        this.a = androidx.activity.p.o;
        this.b = module;
        this.c = provider;
    }
}
