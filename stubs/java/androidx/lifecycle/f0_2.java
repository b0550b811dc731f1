// Stand-in for an AndroidX Lifecycle helper: its null check.
package androidx.lifecycle;

import java.util.Objects;

public final class f0_2 {
    public static void m(Object value) {
        Objects.requireNonNull(value);
    }
}
