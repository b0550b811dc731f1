// Stand-in for Play services' parcel helper of the dynamic-module loader.
package s6;

import android.os.IInterface;
import android.os.Parcel;

public final class c_2 {
    public static void c(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
