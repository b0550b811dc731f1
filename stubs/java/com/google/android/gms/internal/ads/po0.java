// Stand-in for Play services ads' listener interface.
package com.google.android.gms.internal.ads;

public interface po0 {
    void a();
}
