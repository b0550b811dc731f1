package l3;

import com.valneria.batterycharging.batteryanimation.ethenity.files.HomeFile;

/**
 * HomeFile's AdLoader callback. HomeFile goes on without the ad, so a failed load needs nothing
 * here.
 */
public final class c0_2 {

    public c0_2(HomeFile owner) {
    }

    public final void onAdFailedToLoad() {
    }
}
