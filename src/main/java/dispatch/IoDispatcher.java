/*
 * Provides the IO dispatcher singleton. At class load it picks a parallelism and, when needed,
 * wraps the default dispatcher in a limiter. Dispatch and execute calls forward to that shared
 * dispatcher, and close is refused.
 */
package dispatch;

import androidx.activity.p;

import async.ExecutorTaskDispatcher;
import async.TaskDispatcher;

import concurrency.ParallelismLimiter;
import concurrency.SystemInfo;

import context.EmptyExecutionContext;
import context.ExecutionContext;

import java.util.concurrent.Executor;

import props.SystemProps;

public final class IoDispatcher extends ExecutorTaskDispatcher implements Executor {
    public static final IoDispatcher INSTANCE = new IoDispatcher();
    public static final TaskDispatcher dispatcher;

    static {
        DefaultDispatcher unlimited = DefaultDispatcher.INSTANCE;
        TaskDispatcher limited = unlimited;
        // The default passed below is the larger of 64 and the processor count: 8 processors give
        // 64, and 96 processors give 96.
        int processors = SystemInfo.processorCount;
        // At least 64 threads unless the system property says otherwise.
        int parallelism = SystemProps.readInt("kotlinx.coroutines.io.parallelism", 64 >= processors ? 64 : processors, 0, 0, 12);
        limited.getClass();
        p.a(parallelism);
        // Only a parallelism below the pool size needs a limiter.
        if (parallelism < TaskSettings.maxPoolSize) {
            p.a(parallelism);
            // Below the pool size, a limiter over the same default dispatcher caps concurrent IO
            // work. For example, with parallelism 64 at most 64 tasks from this dispatcher run at
            // once.
            limited = new ParallelismLimiter(unlimited, parallelism);
        }
        // When parallelism reaches maxPoolSize, dispatcher is the DefaultDispatcher itself, with
        // no limiter.
        dispatcher = limited;
    }

    @Override
    public final void close() {
        // close always throws, so the shared dispatcher can never be shut down through this
        // object.
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO".toString());
    }

    @Override
    public final void dispatch(ExecutionContext executionContext, Runnable runnable) {
        dispatcher.dispatch(executionContext, runnable);
    }

    @Override
    public final void execute(Runnable runnable) {
        // Executor callers supply no context, so the empty context is passed along.
        dispatch(EmptyExecutionContext.INSTANCE, runnable);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
