// Stand-in for Play services ads' factory type.
package com.google.android.gms.internal.ads;

public interface hj2 {
    Object d();
}
