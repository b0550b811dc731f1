// Stand-in for ExoPlayer's Log.
package b5;

public final class n_2 {
    public static void h(String tag, String message, Throwable error) {
    }
}
