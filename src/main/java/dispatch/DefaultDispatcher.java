/*
 * Singleton dispatcher that ignores the execution context and hands each runnable to the scheduler
 * in DefaultSchedulerHolder, tagged with the blocking task context.
 */
package dispatch;

import async.TaskDispatcher;

import context.ExecutionContext;

public final class DefaultDispatcher extends TaskDispatcher {
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

    @Override
    public final void dispatch(ExecutionContext executionContext, Runnable runnable) {
        DefaultSchedulerHolder.dispatcher.scheduler.dispatch(runnable, TaskSettings.blockingContext, false);
    }
}
