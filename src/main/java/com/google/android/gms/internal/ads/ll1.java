/*
 * Creates a new single-thread executor on each d() call and returns it as an oz1.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ll1 implements hj2 {
    @Override
    public final Object d() {
        oz1 listeningExecutor;
        // Core and maximum pool size are both 1, and the LinkedBlockingQueue has no bound, so
        // tasks run one at a time in the order they were submitted, and extra tasks wait in the
        // queue instead of being rejected.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), Executors.defaultThreadFactory());
        // The only thread may end after 60 idle seconds; the next task then starts a new one.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The wrapper keeps callers from reaching the ThreadPoolExecutor's setters.
        ExecutorService executorServiceUnconfigurableExecutorService = Executors.unconfigurableExecutorService(threadPoolExecutor);
        // An executor that is already an oz1 is returned as is; otherwise tz1 wraps scheduled
        // executors and qz1 wraps all others.
        if (executorServiceUnconfigurableExecutorService instanceof oz1) {
            listeningExecutor = (oz1) executorServiceUnconfigurableExecutorService;
        } else {
            listeningExecutor = executorServiceUnconfigurableExecutorService instanceof ScheduledExecutorService
                    ? new tz1((ScheduledExecutorService) executorServiceUnconfigurableExecutorService)
                    : new qz1(executorServiceUnconfigurableExecutorService);
        }
        androidx.lifecycle.f0_2.m(listeningExecutor);
        return listeningExecutor;
    }
}
