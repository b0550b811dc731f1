/*
 * Round-trips BundleMapSavedState through a Parcel. A parcel is written by hand in the layout the
 * CREATOR reads, decoded, written back with writeToParcel and decoded again, and read checks both
 * results the same way. Parent records which ClassLoader its creator received, so read can assert
 * that the loader passed to createFromParcel reaches the parent state.
 */
package app.savedstate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BundleMapSavedStateTest {
    public static final class Parent implements Parcelable {
        /**
         * Set by the creator and reset by read, so each decode is checked on its own.
         */
        static ClassLoader loader;

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel parcel, int flags) {
        }

        public static final Creator<Parent> CREATOR = new ClassLoaderCreator<>() {
            public Parent createFromParcel(Parcel parcel, ClassLoader classLoader) {
                loader = classLoader;
                return new Parent();
            }

            public Parent createFromParcel(Parcel parcel) {
                // The plain path passes null, so read's assertSame against a non-null loader fails
                // if this path ran instead.
                return createFromParcel(parcel, null);
            }

            public Parent[] newArray(int size) {
                return new Parent[size];
            }
        };
    }

    private static Bundle bundle(int value) {
        Bundle bundle = new Bundle();
        bundle.putInt("v", value);
        return bundle;
    }

    private static BundleMapSavedState read(Parcel parcel, ClassLoader loader) {
        // Rewinds to the start, because writing leaves the position at the end of the data.
        parcel.setDataPosition(0);
        BundleMapSavedState state = (BundleMapSavedState)
                ((Parcelable.ClassLoaderCreator<?>) BundleMapSavedState.CREATOR).createFromParcel(parcel, loader);
        assertTrue(state.j instanceof Parent);
        assertSame(loader, Parent.loader);
        Parent.loader = null;
        String entries = "";
        // The loop takes states.l as its bound and pairs h(i) with the v value of l(i), giving for
        // example "a=1 b=2 ".
        for (int i = 0; i < state.states.l; i++) {
            entries += state.states.h(i) + "=" + state.states.l(i).getInt("v") + " ";
        }
        // The entries must come back in written order, a then b, with values 1 and 2.
        assertEquals("a=1 b=2 ", entries);
        return state;
    }

    @Test
    public void roundTripsItsBundlesWithTheParentStateThroughAParcel() {
        // A fresh child loader, so assertSame can tell it apart from the default loader.
        ClassLoader loader = new ClassLoader(Parent.class.getClassLoader()) {};
        Parcel saved = Parcel.obtain();
        saved.writeParcelable(new Parent(), 0);
        // Layout after the parent: a count of 2, the keys as a string array, then the bundles as a
        // typed array.
        saved.writeInt(2);
        saved.writeStringArray(new String[] {"a", "b"});
        saved.writeTypedArray(new Bundle[] {bundle(1), bundle(2)}, 0);
        Parcel again = Parcel.obtain();
        // The state decoded from the hand-built parcel is written out and decoded again, so
        // writeToParcel must produce the same layout the CREATOR reads.
        read(saved, loader).writeToParcel(again, 0);
        read(again, loader);
    }
}
