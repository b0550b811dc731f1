/*
 * Bounded ring buffer of scheduler tasks that workers can poll in order or steal single slots
 * from. The producer and consumer indices only grow and are masked to a slot, so their difference
 * is the number of claimed entries. A counter tracks how many buffered tasks have task mode 1
 * (blocking): offer raises it, and poll or a successful blocking trySteal lowers it.
 */
package dispatch;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class WorkQueue {
    public static final AtomicReferenceFieldUpdater lastScheduledTaskUpdater = AtomicReferenceFieldUpdater.newUpdater(WorkQueue.class, Object.class, "lastScheduledTask");
    public static final AtomicIntegerFieldUpdater producerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "producerIndex");
    public static final AtomicIntegerFieldUpdater consumerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "consumerIndex");
    public static final AtomicIntegerFieldUpdater blockingTasksInBufferUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "blockingTasksInBuffer");
    private volatile int blockingTasksInBuffer;
    private volatile int consumerIndex;
    private volatile Object lastScheduledTask;
    private volatile int producerIndex;
    // Ring buffer of 128 slots; indices are masked with 127.
    public final AtomicReferenceArray<SchedulerTask> buffer = new AtomicReferenceArray<>(128);

    /**
     * Returns the task itself when the buffer is full, which signals rejection. Otherwise it
     * stores the task and returns null. producerIndex is read and then incremented without a CAS,
     * so offers must not run concurrently.
     */
    public final SchedulerTask offer(SchedulerTask schedulerTask) {
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = producerIndexUpdater;
        // Full means 127 outstanding indices: producerIndex 200 with consumerIndex 73 gives 127,
        // so the task is handed back.
        if (atomicIntegerFieldUpdater.get(this) - consumerIndexUpdater.get(this) == 127) {
            return schedulerTask;
        }
        int mode = schedulerTask.taskContext.taskMode();
        boolean isBlocking = true;
        if (mode != 1) {
            isBlocking = false;
        }
        if (isBlocking) {
            blockingTasksInBufferUpdater.incrementAndGet(this);
        }
        // A poller advances consumerIndex before it clears the slot, so the slot can still hold an
        // old task for a moment. Spin until it is emptied.
        int slot = atomicIntegerFieldUpdater.get(this) & 127;
        while (this.buffer.get(slot) != null) {
            Thread.yield();
        }
        // The task is stored before producerIndex advances. A poller that sees the new index
        // therefore finds the slot filled.
        this.buffer.lazySet(slot, schedulerTask);
        atomicIntegerFieldUpdater.incrementAndGet(this);
        return null;
    }

    /**
     * Returns null when the two indices are equal. Otherwise it claims the oldest index by CAS on
     * consumerIndex and takes the task out of that slot.
     */
    public final SchedulerTask poll() {
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater;
        while (true) {
            atomicIntegerFieldUpdater = consumerIndexUpdater;
            int consumer = atomicIntegerFieldUpdater.get(this);
            if (consumer - producerIndexUpdater.get(this) == 0) {
                return null;
            }
            int slot = 127 & consumer;
            // A failed CAS means another poller claimed this index, so the loop rereads and tries
            // again.
            if (atomicIntegerFieldUpdater.compareAndSet(this, consumer, consumer + 1)) {
                SchedulerTask schedulerTask = this.buffer.getAndSet(slot, null);
                // The slot is empty if trySteal already took that task. The index stays consumed
                // and the loop moves on to the next one.
                if (schedulerTask == null) {
                    continue;
                }
                int mode = schedulerTask.taskContext.taskMode();
                boolean isBlocking = false;
                if (mode == 1) {
                    isBlocking = true;
                }
                if (isBlocking) {
                    blockingTasksInBufferUpdater.decrementAndGet(this);
                }
                return schedulerTask;
            }
        }
    }

    /**
     * Takes the task at the given index only if its blocking mode matches the requested one. It
     * clears the slot by CAS and returns null on a mismatch or a lost race. consumerIndex is left
     * as is, and poll later skips the emptied slot.
     */
    public final SchedulerTask trySteal(int index, boolean blocking) {
        // Indices wrap by masking: index 130 maps to slot 2.
        int slot = index & 127;
        SchedulerTask schedulerTask = this.buffer.get(slot);
        if (schedulerTask != null) {
            boolean isBlocking = schedulerTask.taskContext.taskMode() == 1;
            if (isBlocking == blocking) {
                boolean taken = false;
                do {
                    if (this.buffer.compareAndSet(slot, schedulerTask, null)) {
                        taken = true;
                        break;
                    }
                } while (this.buffer.get(slot) == schedulerTask);
                if (taken) {
                    if (blocking) {
                        blockingTasksInBufferUpdater.decrementAndGet(this);
                    }
                    return schedulerTask;
                }
                return null;
            }
        }
        return null;
    }
}
