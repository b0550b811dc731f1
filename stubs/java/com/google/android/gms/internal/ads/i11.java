// Stand-in for Play services ads' module holding its component.
package com.google.android.gms.internal.ads;

public final class i11 implements sj2 {
    public final Object c;

    public i11(Object c) {
        this.c = c;
    }

    @Override
    public final Object d() {
        return this.c;
    }
}
