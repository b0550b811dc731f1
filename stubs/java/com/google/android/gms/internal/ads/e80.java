// Stand-in for Play services ads' shared executors: a main-thread one and a background one.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;

public final class e80 {
    public static final d80 a = new Handler(Looper.getMainLooper())::post;
    public static final d80 b = Executors.newCachedThreadPool()::execute;
}
