// Stand-in for Play services ads' object l11 builds.
package com.google.android.gms.internal.ads;

public final class k11 {
    public final d80 a;
    public final h11 b;
    public final yl1 c;

    public k11(d80 a, h11 b, yl1 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
