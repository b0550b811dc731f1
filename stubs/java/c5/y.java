// Stand-in for ExoPlayer's VideoSize.
package c5;

public final class y {
}
