// Stand-in for AndroidX Custom View's AbsSavedState, shrunk: the parent state read before the subclass's own.
package s0;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    public final Parcelable j;

    public a_2() {
        j = null;
    }

    public a_2(Parcel parcel, ClassLoader classLoader) {
        // Null stays null; AndroidX substitutes EMPTY_STATE.
        j = parcel.readParcelable(classLoader);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
