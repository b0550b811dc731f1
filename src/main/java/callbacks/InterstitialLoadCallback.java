/*
 * Touches only its owner's adInterstitial field, and each result overwrites the last, so the field
 * holds the outcome of the most recent load to finish.
 */
package callbacks;

import com.valneria.batterycharging.batteryanimation.ethenity.files.HomeFile;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

/**
 * Keeps the loaded interstitial in HomeFile.adInterstitial for openSpeechScreen to show. A failed
 * load clears it, so the screen opens without an ad.
 */
public final class InterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {
    public final HomeFile owner;

    public InterstitialLoadCallback(HomeFile owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded(AdManagerInterstitialAd ad) {
        owner.adInterstitial = ad;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Without this, an ad from an earlier successful load would stay in the field after a
        // later load fails.
        owner.adInterstitial = null;
    }
}
