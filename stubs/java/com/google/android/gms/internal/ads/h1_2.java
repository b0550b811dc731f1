// Stand-in for Play services ads' listener event; 11 calls a() on the listener.
package com.google.android.gms.internal.ads;

public final class h1_2 {
    private final int a;

    public h1_2(int a) {
        this.a = a;
    }

    public final void a(Object listener) {
        if (this.a == 11) {
            ((po0) listener).a();
        }
    }
}
