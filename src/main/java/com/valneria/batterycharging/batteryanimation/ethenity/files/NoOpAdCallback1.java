package com.valneria.batterycharging.batteryanimation.ethenity.files;

import j5.c_2;

/** Callback that does nothing when notified. */
public final class NoOpAdCallback1 implements c_2 {
  /**
   * Holds no state, so instances are interchangeable.
   */
  @Override public final void a() {}
}
