/*
 * Carries a set of string-keyed Bundles through a Parcel, after the parent's own saved state. The
 * reading constructor and writeToParcel must agree on one layout: the parent's part, then an int
 * count, then that many keys as a string array, then that many Bundles as a typed array, where key
 * i belongs with Bundle i. CREATOR sends both Parcel entry points to the reading constructor,
 * passing a null class loader when none is given.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import r.i_2;
import s0.a_2;

public final class BundleMapSavedState extends a_2
{
    public static final Parcelable.Creator<BundleMapSavedState> CREATOR = new Parcelable.ClassLoaderCreator<>()
    {
        public final BundleMapSavedState createFromParcel(final Parcel parcel)
        {
            return new BundleMapSavedState(parcel, null);
        }

        public final BundleMapSavedState createFromParcel(final Parcel parcel, final ClassLoader classLoader)
        {
            return new BundleMapSavedState(parcel, classLoader);
        }

        @Override
        public final BundleMapSavedState[] newArray(final int size)
        {
            return new BundleMapSavedState[size];
        }
    };

    public final i_2<String, Bundle> states;

    public BundleMapSavedState(final Parcel parcel, final ClassLoader classLoader)
    {
        super(parcel, classLoader);

        // The count sizes both arrays; a count of 0 gives two empty arrays and an empty states
        // container.
        final int count = parcel.readInt();

        final String[] stringKeys = new String[count];
        // readStringArray fills an array that already exists, so its length has to equal the count
        // that writeToParcel stored.
        parcel.readStringArray(stringKeys);

        final Bundle[] bundleValues = new Bundle[count];
        parcel.readTypedArray(bundleValues, Bundle.CREATOR);

        this.states = new i_2<>(count);

        // Keys and Bundles are paired by index, in the order writeToParcel put them.
        for (int i = 0; i < count; ++i) {
            this.states.put(stringKeys[i], bundleValues[i]);
        }
    }

    // Not meant to be used; always fails.
    public BundleMapSavedState() {
        super();
        throw null;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags)
    {
        // The parent's value goes first because the reading constructor hands the parcel to super
        // before it reads the count.
        parcel.writeParcelable(j, flags);

        final int size = this.states.l;

        parcel.writeInt(size);

        final String[] stringKeys = new String[size];
        final Bundle[] bundleValues = new Bundle[size];

        // Entry i's key and value go into slot i of both arrays, so the reader can pair them again
        // by position.
        for (int i = 0; i < size; ++i)
        {
            stringKeys[i] = this.states.h(i);
            bundleValues[i] = this.states.l(i);
        }

        parcel.writeStringArray(stringKeys);
        parcel.writeTypedArray(bundleValues, 0);
    }

    @Override
    public final String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this))
                + " states=" + this.states + "}";
    }
}
