// Stand-in for the Mobile Ads SDK's Ad Manager interstitial ad.
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;

import f5.c_2;

public abstract class AdManagerInterstitialAd extends c_2 {
    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
            AdManagerInterstitialAdLoadCallback callback) {
        f(context, adUnitId, request, callback);
    }

    public final void show(Activity activity) {
        e(activity);
    }
}
