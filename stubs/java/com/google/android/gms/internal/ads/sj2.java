// Stand-in for Play services ads' provider type.
package com.google.android.gms.internal.ads;

public interface sj2 {
    Object d();
}
