/*
 * Attached by SystemFile to each interstitial it loads; f() and g() both set the activity's
 * fullScreenAd to null, while i() is empty.
 */
package com.valneria.batterycharging.batteryanimation.ethenity.files;

public final class SystemFileAdListener extends a1.a_2 {
    public final SystemFile owner;

    public SystemFileAdListener(SystemFile owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void f() {
      owner.fullScreenAd=null;




    }


    @Override
    public final void g() {
        owner.fullScreenAd=null;

    }
    @Override
    public final void i() {
    }
}
