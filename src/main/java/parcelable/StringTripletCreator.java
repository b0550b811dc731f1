/*
 * Rebuilds a StringTriplet from a parcel. It reads the object header to learn where the object
 * ends, then reads field headers until that position. Ids 1, 2 and 3 fill the strings and any
 * other id is skipped, so absent fields stay null and unknown ones are passed over.
 */
package parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelReader;

public final class StringTripletCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String first = null;
        String second = null;
        String third = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of a field header hold the field id.
            char fieldId = (char) header;
            if (fieldId == 1) {
                first = ParcelReader.readString(parcel, header);
            } else if (fieldId == 2) {
                second = ParcelReader.readString(parcel, header);
            } else if (fieldId != 3) {
                ParcelReader.skipField(parcel, header);
            } else {
                third = ParcelReader.readString(parcel, header);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new StringTriplet(first, second, third);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringTriplet[size];
    }
}
