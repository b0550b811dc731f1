// Stand-in for Play services ads' app-open callback interface.
package com.google.android.gms.internal.ads;

public interface q00 {
    void u(l5.q2_2 data);
}
