// Stand-in for ExoPlayer's MediaMetadata.
package l3;

public final class s0_2 {
}
