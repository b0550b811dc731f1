// Stand-in for Guava's ListeningExecutorService as Play services ads ships it.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;

public interface oz1 extends ExecutorService {
}
