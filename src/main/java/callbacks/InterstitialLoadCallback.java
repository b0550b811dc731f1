package callbacks;

import com.valneria.batterycharging.batteryanimation.ethenity.files.HomeFile;

import e5.k_2;

import f5.c_2;
import f5.d_2;

/**
 * Keeps the loaded interstitial in HomeFile.adInterstitial for openSpeechScreen to show. A failed
 * load clears it, so the screen opens without an ad.
 */
public final class InterstitialLoadCallback extends d_2 {
    public final HomeFile owner;

    public InterstitialLoadCallback(HomeFile owner) {
        this.owner = owner;
    }

    @Override
    public final void i(Object ad) {
        owner.adInterstitial = (c_2) ad;
    }

    @Override
    public final void g(k_2 error) {
        owner.adInterstitial = null;
    }
}
