// Stand-in for Play services ads' listener set.
package com.google.android.gms.internal.ads;

import java.util.Set;

public class ro0 {
    private final Set a;

    public ro0(Set a) {
        this.a = a;
    }

    public final void g0(h1_2 event) {
        for (Object listener : this.a) {
            event.a(listener);
        }
    }
}
