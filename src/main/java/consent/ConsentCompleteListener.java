/*
 * Keeps no reference to the VoltageFile passed in, and onConsentGathered returns at once, so
 * registering it has no effect of its own.
 */
package consent;

import com.valneria.batterycharging.batteryanimation.ethenity.files.VoltageFile;

/**
 * VoltageFile sets up its ads itself once consent has been asked, so nothing is left to do
 * here.
 */
public final class ConsentCompleteListener implements ConsentManager.OnConsentGatheredListener {

    public ConsentCompleteListener(VoltageFile owner) {
    }

    @Override
    public final void onConsentGathered() {
    }
}
