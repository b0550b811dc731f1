/*
 * Keeps no reference to the SlashFile passed in, and onConsentGathered returns at once, so
 * registering it has no effect of its own.
 */
package consent;

import com.valneria.batterycharging.batteryanimation.ethenity.files.SlashFile;

/**
 * SlashFile sets up its ads itself once consent has been asked, so nothing is left to do
 * here.
 */
public final class ConsentListener implements ConsentManager.OnConsentGatheredListener {

    public ConsentListener(SlashFile owner) {
    }

    @Override
    public final void onConsentGathered() {
    }
}
