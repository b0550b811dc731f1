/*
 * Implements c_2 with an empty a(), so calling it has no effect.
 */
package com.valneria.batterycharging.batteryanimation.ethenity.files;

import j5.c_2;

public final class NoOpCallbackTwo implements c_2 {
    @Override
    public final void a() {
    }
}
