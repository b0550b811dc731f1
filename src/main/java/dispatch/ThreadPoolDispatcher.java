/*
 * Dispatcher that owns its own CoroutineScheduler, built from a core size, max size, keep-alive
 * and name. Each dispatch ignores the execution context and submits the runnable to that scheduler
 * with the non-blocking task context.
 */
package dispatch;

import async.ExecutorTaskDispatcher;

import context.ExecutionContext;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

import work.SimpleTaskContext;

public class ThreadPoolDispatcher extends ExecutorTaskDispatcher {
    public final CoroutineScheduler scheduler;

    public ThreadPoolDispatcher(int coreSize, int maxSize, long keepAlive, String name) {
        this.scheduler = new CoroutineScheduler(coreSize, maxSize, keepAlive, name);
    }

    @Override
    public final void dispatch(ExecutionContext executionContext, Runnable runnable) {
        AtomicLongFieldUpdater stateUpdater = CoroutineScheduler.stateUpdater;
        SimpleTaskContext taskContext = TaskSettings.nonBlockingContext;
        this.scheduler.dispatch(runnable, taskContext, false);
    }
}
