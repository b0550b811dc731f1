/*
 * Holds the SelectImageFile it was built with; f() and g() both set that activity's
 * bannerContainer to null, and i() does nothing.
 */
package com.valneria.batterycharging.batteryanimation.ethenity.files;

public final class SelectImageAdListener extends a1.a_2 {
    public final SelectImageFile owner;

    public SelectImageAdListener(SelectImageFile owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void f() {
        owner.bannerContainer=null;
    }



        @Override
    public final void g() {
            owner.bannerContainer=null;

        }

    @Override
    public final void i() {

    }
}
