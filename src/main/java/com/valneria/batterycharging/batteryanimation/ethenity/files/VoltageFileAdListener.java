/*
 * Binds these a1.a_2 callbacks to the VoltageFile given at construction and clears its ad through
 * the setInterstitialAd setter, passing null.
 */
package com.valneria.batterycharging.batteryanimation.ethenity.files;

/**
 * Both f() and g() clear owner.interstitialAd; i() does nothing.
 */
public final class VoltageFileAdListener extends a1.a_2 {
    public final VoltageFile owner;

    public VoltageFileAdListener(VoltageFile owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void f() {
      owner.setInterstitialAd(null);
    }


@Override
public final void g() {
    owner.setInterstitialAd(null);

}

@Override
public final void i() {

}
}
