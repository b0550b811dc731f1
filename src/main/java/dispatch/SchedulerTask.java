/*
 * Base for scheduled work, holding a submission time and a task context. The no-argument form uses
 * time 0 and the non-blocking context.
 */
package dispatch;

public abstract class SchedulerTask implements Runnable {
    public long submissionTime;
    public TaskContext taskContext;

    public SchedulerTask() {
        this(0, TaskSettings.nonBlockingContext);
    }

    public SchedulerTask(long submissionTime, TaskContext taskContext) {
        this.submissionTime = submissionTime;
        this.taskContext = taskContext;
    }
}
