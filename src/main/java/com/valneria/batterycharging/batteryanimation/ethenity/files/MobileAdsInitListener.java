/*
 * Implements c_2 with an empty a(), so the callback passed to MobileAds.initialize has no effect.
 */
package com.valneria.batterycharging.batteryanimation.ethenity.files;

import j5.c_2;

public final class MobileAdsInitListener implements c_2 {
    @Override
    public final void a() {
    }
}
