// Stand-in for the Mobile Ads SDK's ad loader that a screen hands its callback.
package helpers;

import android.app.Activity;

import callbacks.AdLoaderCallback;

/**
 * Loads an ad for a screen and reports to its callback. The ad service is not rebuilt, so no ad
 * ever loads and every load ends in the callback's failure.
 */
public final class AdLoader {
    public AdLoaderCallback callback;

    public AdLoader(Activity activity) {
    }

    public final void setCallback(AdLoaderCallback callback) {
        this.callback = callback;
    }

    public final void load() {
        callback.onAdFailedToLoad();
    }
}
