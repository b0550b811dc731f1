// Stand-in for ExoPlayer's Assertions.
package c0;

public final class b_2 {
    public static void j(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void k(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
    }
}
