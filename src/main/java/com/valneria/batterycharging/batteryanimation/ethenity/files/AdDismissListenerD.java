/*
 * Implements c_2 with an empty a(); SelectImageFile passes one to MobileAds.initialize.
 */
package com.valneria.batterycharging.batteryanimation.ethenity.files;

import j5.c_2;

public final class AdDismissListenerD implements c_2 {
	@Override
	public final void a() {

	}
}
