/*
 * Contract for running a Runnable under an ExecutionContext; each implementation picks the thread.
 */
package async;

import context.ExecutionContext;

public abstract class TaskDispatcher {
    public abstract void dispatch(ExecutionContext executionContext, Runnable runnable);
}
