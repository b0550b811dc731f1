/*
 * Shared settings: one TaskContext for each mode, 1 and 0, plus the thread cap.
 */
package dispatch;

import work.SimpleTaskContext;

public final class TaskSettings {
    public static final SimpleTaskContext blockingContext = new SimpleTaskContext(1);
    public static final SimpleTaskContext nonBlockingContext = new SimpleTaskContext(0);
    // The most worker threads one scheduler may start: 2^21 - 2.
    public static final int maxPoolSize = 2097150;
}
