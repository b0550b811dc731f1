// Stand-in for ExoPlayer's TrackGroupArray.
package l4;

public final class h0_2 {
}
