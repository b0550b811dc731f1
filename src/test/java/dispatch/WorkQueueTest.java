package dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class WorkQueueTest {
    private final WorkQueue queue = new WorkQueue();

    private static SchedulerTask task(boolean blocking) {
        return new RunnableTask(() -> {}, 0, blocking ? TaskSettings.blockingContext : TaskSettings.nonBlockingContext);
    }

    private int blocking() {
        return WorkQueue.blockingTasksInBufferUpdater.get(queue);
    }

    @Test
    public void pollReturnsTasksInOfferOrder() {
        SchedulerTask a = task(false), b = task(true), c = task(false);
        for (SchedulerTask t : new SchedulerTask[] {a, b, c}) {
            assertNull(queue.offer(t));
        }
        assertSame(a, queue.poll());
        assertSame(b, queue.poll());
        assertSame(c, queue.poll());
        assertNull(queue.poll());
    }

    @Test
    public void offerHandsTheTaskBackAt127Pending() {
        for (int i = 0; i < 127; i++) {
            assertNull(queue.offer(task(false)));
        }
        SchedulerTask extra = task(false);
        assertSame(extra, queue.offer(extra));
        queue.poll();
        assertNull(queue.offer(extra));
    }

    @Test
    public void blockingCountRisesOnOfferAndFallsOnPollAndSteal() {
        queue.offer(task(true));
        queue.offer(task(false));
        queue.offer(task(true));
        assertEquals(2, blocking());
        queue.poll();
        assertEquals(1, blocking());
        queue.trySteal(2, true);
        assertEquals(0, blocking());
    }

    @Test
    public void tryStealTakesOnlyAMatchingModeAndPollSkipsItsSlot() {
        SchedulerTask first = task(true), second = task(false);
        queue.offer(first);
        queue.offer(second);
        assertNull(queue.trySteal(0, false));
        assertNull(queue.trySteal(1, true));
        assertSame(first, queue.trySteal(0, true));
        assertNull(queue.trySteal(0, true));
        assertSame(second, queue.poll());
        assertNull(queue.poll());
    }
}
