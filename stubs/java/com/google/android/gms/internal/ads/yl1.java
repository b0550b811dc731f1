// Stand-in for Play services ads' error reporter.
package com.google.android.gms.internal.ads;

public final class yl1 {
}
