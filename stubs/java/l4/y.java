// Stand-in for ExoPlayer's MediaSource.
package l4;

public abstract class y {
}
