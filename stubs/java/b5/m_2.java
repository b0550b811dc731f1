// Stand-in for ExoPlayer's ListenerSet.
package b5;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.Consumer;

import l3.f1_2;

public final class m_2 {
    private final CopyOnWriteArraySet<f1_2.b_2> listeners = new CopyOnWriteArraySet<>();
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    public void add(f1_2.b_2 listener) {
        listeners.add(listener);
    }

    public void b(int eventFlag, Consumer<f1_2.b_2> event) {
        for (f1_2.b_2 listener : listeners) {
            queue.add(() -> event.accept(listener));
        }
    }

    public void a() {
        while (!queue.isEmpty()) {
            queue.remove().run();
        }
    }

    public void c() {
        listeners.clear();
        queue.clear();
    }
}
