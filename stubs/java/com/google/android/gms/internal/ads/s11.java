// Stand-in for Play services ads' component (context and scheduled-executor providers).
package com.google.android.gms.internal.ads;

public final class s11 {
    public final Object a;
    public final sj2 b;

    public s11(Object a, sj2 b) {
        this.a = a;
        this.b = b;
    }
}
