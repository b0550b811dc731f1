// Stand-in for the Mobile Ads SDK's Ad Manager interstitial ad.
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.LoadAdError;

/** No ad ever fills, so every load ends in the callback's failure and no instance is made. */
public abstract class AdManagerInterstitialAd {
    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
            AdManagerInterstitialAdLoadCallback callback) {
        // Fails inline, before load returns; the SDK reports later.
        callback.onAdFailedToLoad(new LoadAdError());
    }

    public abstract void show(Activity activity);

    public abstract void setFullScreenContentCallback(a1.a_2 callback);
}
