package com.valneria.batterycharging.batteryanimation.ethenity.files;

import j5.c_2;

/** Callback that does nothing when notified. */
public final class NoOpAdCallback3 implements c_2 {
  /**
   * SpeechFile passes this to MobileAds.a, and the empty body means that call triggers nothing
   * further here.
   */
  @Override public final void a() {}
}
