// Stand-in for Play services ads' service helper.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class r11 {
    public final Context a;
    public final ScheduledExecutorService b;

    public r11(Context a, ScheduledExecutorService b) {
        this.a = a;
        this.b = b;
    }
}
