// Stand-in for ExoPlayer's DefaultDataSourceFactory.
package upstream;

import android.content.Context;

public final class DataStreamFactory {
    public final String userAgent;

    /**
     * Context and listener are ignored; ExoPlayer uses both.
     */
    public DataStreamFactory(Context context, String userAgent, BandwidthEstimator listener) {
        this.userAgent = userAgent;
    }
}
