// Stand-in for Play services ads' binder proxy base.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class fj {
    private final IBinder a;
    private final String b;

    public fj(IBinder a, String b, int c) {
        this.a = a;
        this.b = b;
    }

    public final Parcel i0() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.b);
        return parcel;
    }

    public final void a2(Parcel parcel, int code) {
        try {
            this.a.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            parcel.recycle();
        }
    }
}
