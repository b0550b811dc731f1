// Stand-in for ExoPlayer's MediaMetadata.
package playback;

public final class EntryMetadata {
    public static final EntryMetadata EMPTY = new EntryMetadata();
}
