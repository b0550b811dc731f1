/*
 * Another c_2 implementation whose a() method does nothing when it is called.
 */
package com.valneria.batterycharging.batteryanimation.ethenity.files;

import j5.c_2;

public final class NoOpInitCallbackB implements c_2 {
    @Override
    public final void a() {
    }
}
