/*
 * Wraps a plain Runnable as a scheduler task that carries its submission time and task context.
 * Running it runs the wrapped block and then calls afterTask on the context, even if the block
 * throws. toString builds a debug label from the block's class, identity, time and context.
 */
package dispatch;

import async.DebugText;

public final class RunnableTask extends SchedulerTask {
    public final Runnable block;

    @Override
    public final String toString() {
        Runnable runnable = this.block;
        StringBuilder sb2 = new StringBuilder("Task[");
        sb2.append(runnable.getClass().getSimpleName());
        sb2.append('@');
        sb2.append(DebugText.addressOf(runnable));
        sb2.append(", ");
        sb2.append(this.submissionTime);
        sb2.append(", ");
        sb2.append(this.taskContext);
        sb2.append(']');
        return sb2.toString();
    }

    public RunnableTask(Runnable runnable, long submissionTime, TaskContext taskContext) {
        super(submissionTime, taskContext);
        this.block = runnable;
    }

    @Override
    public final void run() {
        try {
            this.block.run();
        } finally {
            this.taskContext.afterTask();
        }
    }
}
