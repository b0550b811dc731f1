/*
 * Reports a task's mode and exposes afterTask; SimpleTaskContext implements both.
 */
package dispatch;

public interface TaskContext {
    /**
     * 1 for a blocking task, 0 for a non-blocking one.
     */
    int taskMode();

    void afterTask();
}
