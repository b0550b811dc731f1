// Stand-in for Guava's listening decorator of a ScheduledExecutorService as Play services ads ships it.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Each schedule call returns the delegate's plain ScheduledFuture, not Guava's listenable one, so
 * no listener can be attached.
 */
public final class tz1 extends qz1 implements ScheduledExecutorService {
    private final ScheduledExecutorService b;

    public tz1(ScheduledExecutorService b) {
        super(b);
        this.b = b;
    }

    @Override
    public final ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        return this.b.schedule(command, delay, unit);
    }

    @Override
    public final <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        return this.b.schedule(callable, delay, unit);
    }

    @Override
    public final ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        return this.b.scheduleAtFixedRate(command, initialDelay, period, unit);
    }

    @Override
    public final ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        return this.b.scheduleWithFixedDelay(command, initialDelay, delay, unit);
    }
}
