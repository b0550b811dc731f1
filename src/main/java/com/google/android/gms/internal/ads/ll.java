/*
 * Wraps an IBinder for the interface named by the ICacheService descriptor string.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class ll extends fj {
    public ll(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.cache.ICacheService", 0);
    }
}
