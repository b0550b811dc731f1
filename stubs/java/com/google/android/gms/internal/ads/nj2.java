// Stand-in for Play services ads' error-reporter provider.
package com.google.android.gms.internal.ads;

public interface nj2 extends sj2 {
}
