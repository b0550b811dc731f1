// Stand-in for the Mobile Ads SDK's ad loader that a screen hands its callback.
package helpers;

import android.app.Activity;

import l3.c0_2;

/**
 * Loads an ad for a screen and reports to its callback. The ad service is not rebuilt, so no ad
 * ever loads and every load ends in the callback's failure.
 */
public final class AdLoader {
    public c0_2 callback;

    public AdLoader(Activity activity) {
    }

    public final void setCallback(c0_2 callback) {
        this.callback = callback;
    }

    public final void load() {
        callback.onAdFailedToLoad();
    }
}
