/*
 * Keeps no reference to the SelectImageFile passed in, and onConsentGathered returns at once, so
 * registering it has no effect of its own.
 */
package callbacks;

import com.valneria.batterycharging.batteryanimation.ethenity.files.SelectImageFile;

import consent.ConsentManager;

/**
 * SelectImageFile sets up its ads itself once consent has been asked, so nothing is left to do
 * here.
 */
public final class PermissionRequestCallback implements ConsentManager.OnConsentGatheredListener {

    public PermissionRequestCallback(SelectImageFile owner) {
    }

    @Override
    public final void onConsentGathered() {
    }
}
