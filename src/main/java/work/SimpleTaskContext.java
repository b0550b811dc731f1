/*
 * Fixed-mode TaskContext: taskMode returns the constructor's value and afterTask does nothing;
 * TaskSettings holds two shared instances.
 */
package work;

import dispatch.TaskContext;

public final class SimpleTaskContext implements TaskContext {
    private final int mode;

    public SimpleTaskContext(int mode) {
        this.mode = mode;
    }

    @Override
    public final int taskMode() {
        return this.mode;
    }

    @Override
    public final void afterTask() {
    }
}
