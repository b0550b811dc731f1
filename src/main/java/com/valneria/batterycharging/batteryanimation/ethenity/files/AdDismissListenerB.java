/*
 * Implements c_2 with an a() that does nothing when called.
 */
package com.valneria.batterycharging.batteryanimation.ethenity.files;

import j5.c_2;

public final class AdDismissListenerB implements c_2 {
	@Override
	public final void a() {

	}
}
