// Stand-in for ExoPlayer's VideoListener.
package c5;

public interface o_2 {
    default void a(y videoSize) {
    }

    default void d0(int width, int height) {
    }

    default void e() {
    }

    default void j() {
    }
}
