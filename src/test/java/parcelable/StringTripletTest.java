package parcelable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.BadParcelableException;
import android.os.Parcel;

import java.util.Arrays;

import com.google.android.gms.internal.ads.k_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringTripletTest {
    private static StringTriplet read(Parcel parcel) {
        parcel.setDataPosition(0);
        return StringTriplet.CREATOR.createFromParcel(parcel);
    }

    private static Parcel header(int id, int size) {
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(size);
        return parcel;
    }

    private static void assertTriplet(StringTriplet t, String... expected) {
        assertEquals(Arrays.asList(expected), Arrays.asList(t.first, t.second, t.third));
    }

    @Test
    public void roundTripsThroughAParcelWithOrWithoutANullField() {
        for (String second : new String[] {"two", null}) {
            Parcel parcel = Parcel.obtain();
            new StringTriplet("one", second, "three").writeToParcel(parcel, 0);
            assertTriplet(read(parcel), "one", second, "three");
        }
    }

    @Test
    public void skipsAnUnknownFieldAndReadsFieldsInAnyOrder() {
        Parcel parcel = Parcel.obtain();
        int start = k_2.F(parcel, 20293);
        k_2.z(parcel, 3, "three");
        k_2.z(parcel, 9, "x");
        k_2.z(parcel, 2, "two");
        k_2.z(parcel, 1, "one");
        k_2.X(parcel, start);
        assertTriplet(read(parcel), "one", "two", "three");
    }

    @Test
    public void failsOnABadHeaderIdOrASizeRunningPastTheEnd() {
        assertThrows(BadParcelableException.class, () -> read(header(1234, 0)));
        assertThrows(BadParcelableException.class, () -> read(header(20293, 64)));
    }
}
