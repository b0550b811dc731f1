/*
 * Keeps no reference to the HomeFile it is given; neither the constructor nor onAdFailedToLoad has
 * any effect.
 */
package callbacks;

import com.valneria.batterycharging.batteryanimation.ethenity.files.HomeFile;

/**
 * HomeFile's AdLoader callback. HomeFile goes on without the ad, so a failed load needs nothing
 * here.
 */
public final class AdLoaderCallback {

    public AdLoaderCallback(HomeFile owner) {
    }

    public final void onAdFailedToLoad() {
    }
}
