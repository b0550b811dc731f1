/*
 * Wraps another dispatcher with a FIFO queue and a running count, both guarded by the queue's
 * monitor.
 */
package concurrency;

import async.TaskDispatcher;

import context.ExecutionContext;

import java.util.ArrayDeque;

/**
 * Runs at most parallelism of its tasks at once on the given dispatcher. The rest wait in order
 * and each one is handed on when a running task ends, even when that task throws.
 */
public final class ParallelismLimiter extends TaskDispatcher {
    private final TaskDispatcher dispatcher;
    private final int parallelism;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private int running;

    public ParallelismLimiter(TaskDispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    @Override
    public final void dispatch(ExecutionContext executionContext, Runnable runnable) {
        synchronized (this.queue) {
            this.queue.add(runnable);
        }
        // runNext may start an older waiting task rather than this one, and a queued task is
        // handed on with the context of whichever call frees or finds its slot.
        runNext(executionContext);
    }

    private void runNext(ExecutionContext executionContext) {
        final Runnable task;
        synchronized (this.queue) {
            // With parallelism 2 and three dispatches, two start and the third waits until one
            // ends; a parallelism of 0 starts nothing.
            if (this.running == this.parallelism || this.queue.isEmpty()) {
                return;
            }
            this.running++;
            task = this.queue.poll();
        }
        // The task is polled under the lock but handed on outside it, so the inner dispatcher
        // never runs while the lock is held here.
        this.dispatcher.dispatch(executionContext, () -> {
            try {
                task.run();
            } finally {
                synchronized (this.queue) {
                    this.running--;
                }
                runNext(executionContext);
            }
        });
    }
}
