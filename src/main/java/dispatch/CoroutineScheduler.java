/*
 * Grows the pool before queuing by giving ThreadPoolExecutor a queue that accepts a task only when
 * an idle worker takes it at once.
 */
package dispatch;

import java.util.concurrent.LinkedTransferQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;

/**
 * Keeps core worker threads alive and starts more, up to max, while every worker is busy; beyond
 * that, tasks wait in order for a worker to free up. The extra workers end after keepAlive
 * nanoseconds idle. Workers are daemon threads named "name-worker-N".
 */
public final class CoroutineScheduler {
    /**
     * Numbers workers from 1 by atomic increments of createdWorkers, which must stay a volatile
     * long for the updater to work.
     */
    public static final AtomicLongFieldUpdater<CoroutineScheduler> stateUpdater = AtomicLongFieldUpdater.newUpdater(CoroutineScheduler.class, "createdWorkers");
    private volatile long createdWorkers;
    private final ThreadPoolExecutor executor;

    public CoroutineScheduler(int core, int max, long keepAlive, String name) {
        LinkedTransferQueue<Runnable> waiting = new LinkedTransferQueue<Runnable>() {
            @Override
            public boolean offer(Runnable task) {
                // tryTransfer succeeds only if a worker is already waiting, so a false return
                // makes the executor start a new thread while below max.
                return tryTransfer(task);
            }
        };
        // At max the executor rejects the task, and the handler then puts it into the unbounded
        // queue, so a rejected task is queued rather than dropped.
        this.executor = new ThreadPoolExecutor(core, max, keepAlive, TimeUnit.NANOSECONDS, waiting, runnable -> {
            Thread worker = new Thread(runnable, name + "-worker-" + stateUpdater.incrementAndGet(this));
            worker.setDaemon(true);
            return worker;
        }, (task, executor) -> waiting.put(task));
    }

    /**
     * The tail-dispatch flag plays no part: every task goes to a free or new worker, or waits for
     * one.
     */
    public final void dispatch(Runnable block, TaskContext taskContext, boolean tailDispatch) {
        this.executor.execute(new RunnableTask(block, System.nanoTime(), taskContext));
    }
}
