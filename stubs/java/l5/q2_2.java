// Stand-in for Play services ads' parcelable callback data.
package l5;

import android.os.Parcelable;

public interface q2_2 extends Parcelable {
}
