// Stand-in for ExoPlayer's MediaItem.
package l3;

public final class r0_2 {
}
