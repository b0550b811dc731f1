// Stand-in for ExoPlayer's ProgressiveMediaSource: keeps its entry and data source factory.
package source;

import drm.ContentProtection;

import extraction.PermissionRequestCallback;

import playback.MediaEntry;

import upstream.DataStreamFactory;
import upstream.RetryPolicy;

public final class ProgressiveSource extends PlayableSource {
    public final MediaEntry entry;
    public final DataStreamFactory dataStreamFactory;

    /**
     * Keeps only entry and factory; ExoPlayer also stores the other arguments.
     */
    public ProgressiveSource(MediaEntry entry, DataStreamFactory dataStreamFactory, PermissionRequestCallback extractorFactory, ContentProtection drm, RetryPolicy retryPolicy, int continueLoadingCheckInterval) {
        this.entry = entry;
        this.dataStreamFactory = dataStreamFactory;
    }
}
