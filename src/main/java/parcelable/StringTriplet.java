/*
 * Immutable parcelable value of three strings. Each string is written under field ids 1, 2 and 3,
 * which StringTripletCreator matches when reading it back through CREATOR.
 */
package parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.k_2;

import parcels.ParcelableBase;

public final class StringTriplet extends ParcelableBase {
    public static final Parcelable.Creator<StringTriplet> CREATOR = new StringTripletCreator();
    public final String first;
    public final String second;
    public final String third;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Object header first, then the three strings as fields 1 to 3.
        int start = k_2.F(parcel, 20293);
        k_2.z(parcel, 1, this.first);
        k_2.z(parcel, 2, this.second);
        k_2.z(parcel, 3, this.third);
        k_2.X(parcel, start);
    }

    /**
     * Any of the strings may be null, for instance when built from a parcel that lacks that field.
     */
    public StringTriplet(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
