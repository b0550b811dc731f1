// Stand-in for a minified player event: tells a listener the player failed to release in time.
package androidx.fragment.app;

import java.util.function.Consumer;

import l3.f1_2;
import l3.n_2;

public final class t0_2 implements Consumer<f1_2.b_2> {
    @Override
    public void accept(f1_2.b_2 listener) {
        listener.R(new n_2());
    }
}
