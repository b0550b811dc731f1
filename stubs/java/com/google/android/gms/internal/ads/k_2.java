// Stand-in for Play services' safe-parcel writer.
package com.google.android.gms.internal.ads;

import android.os.Parcel;

public final class k_2 {
    public static int F(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void z(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = F(parcel, id);
        parcel.writeString(value);
        X(parcel, start);
    }

    public static void X(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
