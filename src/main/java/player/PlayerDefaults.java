/*
 * Holds one shared BandwidthEstimator constant, which implementers such as MediaSourceFactory read
 * as defaultConfig.
 */
package player;

import collect.FixedMap;

import upstream.BandwidthEstimator;

import util.TimeSource;

public interface PlayerDefaults {
    BandwidthEstimator defaultConfig = new BandwidthEstimator(null, FixedMap.DEFAULT, 2000, TimeSource.DEFAULT, false);
}
