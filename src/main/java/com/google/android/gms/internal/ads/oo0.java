/*
 * Built from a set that is handed to ro0; a() passes a new h1_2 made with 11 to g0.
 */
package com.google.android.gms.internal.ads;

import java.util.Set;

public final class oo0 extends ro0 implements po0 {
    public oo0(Set set) {
        super(set);
    }

    @Override
    public final void a() {
        g0(new h1_2(11));
    }
}
