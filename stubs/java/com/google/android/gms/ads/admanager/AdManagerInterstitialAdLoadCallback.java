// Stand-in for the Mobile Ads SDK's Ad Manager interstitial load callback.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.LoadAdError;

public abstract class AdManagerInterstitialAdLoadCallback {
    public abstract void onAdLoaded(AdManagerInterstitialAd ad);

    public abstract void onAdFailedToLoad(LoadAdError error);
}
