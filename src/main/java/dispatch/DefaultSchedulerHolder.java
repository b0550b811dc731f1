/*
 * Builds the shared ThreadPoolDispatcher once, from the processor count, TaskSettings.maxPoolSize,
 * sixty seconds in nanoseconds and the name "DefaultDispatcher".
 */
package dispatch;

import concurrency.SystemInfo;

import java.util.concurrent.TimeUnit;

public final class DefaultSchedulerHolder {
    public static final ThreadPoolDispatcher dispatcher = new ThreadPoolDispatcher(SystemInfo.processorCount, TaskSettings.maxPoolSize, TimeUnit.SECONDS.toNanos(60), "DefaultDispatcher");
}
