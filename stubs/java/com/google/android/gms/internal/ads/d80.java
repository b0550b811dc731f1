// Stand-in for Play services ads' executor type.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public interface d80 extends Executor {
}
