// Stand-in for the Mobile Ads SDK's Ad Manager interstitial load callback.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.LoadAdError;

import e5.k_2;
import f5.d_2;

public abstract class AdManagerInterstitialAdLoadCallback extends d_2 {
    public abstract void onAdLoaded(AdManagerInterstitialAd ad);

    public abstract void onAdFailedToLoad(LoadAdError error);

    @Override
    public final void i(Object ad) {
        onAdLoaded((AdManagerInterstitialAd) ad);
    }

    @Override
    public final void g(k_2 error) {
        onAdFailedToLoad(error);
    }
}
