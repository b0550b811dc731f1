// Stand-in for ExoPlayer's MediaItem.
package playback;

import android.net.Uri;

import java.util.List;

public final class MediaEntry {
    public static final int FIELD_ID = 0;
    public final Properties properties;

    /**
     * Keeps only the properties, and those keep only their URI, whereas MediaItem keeps every
     * argument.
     */
    public MediaEntry(String mediaId, Clipping clipping, Properties properties, LiveOffsets liveOffsets, EntryMetadata metadata) {
        this.properties = properties;
    }

    public static final class Properties {
        public final Uri uri;

        public Properties(Uri uri, String mimeType, Object drm, Object ads, List streamKeys, String cacheKey, List subtitles, Object tag) {
            this.uri = uri;
        }
    }

    public static final class Clipping {
        public Clipping(long startMs, long endMs, boolean relativeToLive, boolean relativeToDefault, boolean startsAtKeyFrame) {
        }
    }

    public static final class LiveOffsets {
        public LiveOffsets(long targetMs, long minMs, long maxMs, float minSpeed, float maxSpeed) {
        }
    }
}
