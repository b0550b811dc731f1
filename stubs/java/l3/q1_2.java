// Stand-in for ExoPlayer's Timeline with its Period and Window.
package l3;

public abstract class q1_2 {
    public static final class b_2 {
    }

    public static final class c_2 {
    }
}
