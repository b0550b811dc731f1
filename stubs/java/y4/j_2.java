// Stand-in for ExoPlayer's TrackSelectionArray.
package y4;

public final class j_2 {
}
