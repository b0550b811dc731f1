// Stand-in for the consent service (user messaging platform) that asks for ad consent.
package consent;

import android.app.Activity;

/**
 * Asks for ad consent before a screen sets up its ads. The consent service is not rebuilt:
 * gathering completes at once and ads may always be requested.
 */
public final class ConsentManager {

    public interface OnConsentGatheredListener {
        void onConsentGathered();
    }

    public ConsentManager(Activity activity) {
    }

    public final void gatherConsent(OnConsentGatheredListener listener) {
        listener.onConsentGathered();
    }

    public final void requestConsent(OnConsentGatheredListener listener) {
        gatherConsent(listener);
    }

    public final void load(OnConsentGatheredListener listener) {
        gatherConsent(listener);
    }

    public final boolean canRequestAds() {
        return true;
    }
}
