// Stand-in for ExoPlayer's DefaultBandwidthMeter.
package upstream;

import android.content.Context;

import java.util.Map;

import util.TimeSource;

public final class BandwidthEstimator {
    /**
     * Ignores all arguments, unlike ExoPlayer.
     */
    public BandwidthEstimator(Context context, Map<Integer, Long> initialEstimates, int slidingWindowMaxWeight, TimeSource clock, boolean resetOnNetworkTypeChange) {
    }
}
