// Stand-in for Play services' reader of an object wrapper from a reply parcel.
package c4;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import n6.a_2;

public final class o_2 {
    public static a_2 e(Parcel parcel) {
        IBinder binder = parcel.readStrongBinder();
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
        return local instanceof a_2 ? (a_2) local : new a_2(binder);
    }
}
