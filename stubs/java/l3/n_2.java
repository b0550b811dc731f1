// Stand-in for ExoPlayer's ExoPlaybackException.
package l3;

public class n_2 extends Exception {
}
