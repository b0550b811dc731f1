// Stand-in for a minified shared Runnable; kind 2 finishes releasing the analytics collector.
package androidx.appcompat.widget;

import m3.e0_2;

public final class f2_2 implements Runnable {
    private final Object target;

    public f2_2(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        ((e0_2) target).m.clear();
    }
}
