// Stand-in for Guava's listening decorator of an ExecutorService as Play services ads ships it.
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Here submit comes from AbstractExecutorService and returns a plain future, not the listenable
 * future that Guava's decorator returns.
 */
public class qz1 extends AbstractExecutorService implements oz1 {
    private final ExecutorService a;

    public qz1(ExecutorService a) {
        this.a = a;
    }

    @Override
    public final void execute(Runnable command) {
        this.a.execute(command);
    }

    @Override
    public final void shutdown() {
        this.a.shutdown();
    }

    @Override
    public final List<Runnable> shutdownNow() {
        return this.a.shutdownNow();
    }

    @Override
    public final boolean isShutdown() {
        return this.a.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.a.isTerminated();
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return this.a.awaitTermination(timeout, unit);
    }
}
