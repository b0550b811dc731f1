// Stand-in for ExoPlayer's PlaybackParameters.
package l3;

public final class d1_2 {
}
