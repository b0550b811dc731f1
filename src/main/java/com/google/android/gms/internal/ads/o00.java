/*
 * Sends app-open callback data through a binder: u writes data into the parcel it gets from i0
 * using hj.c, then passes that parcel to a2 with 4.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;

public final class o00 extends fj implements q00 {
    public o00(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.IAppOpenCallback", 0);
    }

    @Override
    public final void u(l5.q2_2 data) {
        Parcel parcel = i0();
        hj.c(parcel, data);
        a2(parcel, 4);
    }
}
