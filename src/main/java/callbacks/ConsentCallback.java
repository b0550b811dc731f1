/*
 * Keeps neither the id nor the SpeechFile passed in, and onConsentGathered returns at once, so
 * registering it has no effect of its own.
 */
package callbacks;

import com.valneria.batterycharging.batteryanimation.ethenity.files.SpeechFile;

import consent.ConsentManager;

/**
 * SpeechFile sets up its ads itself once consent has been asked, so nothing is left to do
 * here.
 */
public final class ConsentCallback implements ConsentManager.OnConsentGatheredListener {

    public ConsentCallback(int id, SpeechFile owner) {
    }

    @Override
    public final void onConsentGathered() {
    }
}
