// Stand-in for Play services ads' repository.
package com.google.android.gms.internal.ads;

public final class h11 {
    public final d80 a;
    public final d80 b;
    public final r11 c;

    public h11(d80 a, d80 b, r11 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
