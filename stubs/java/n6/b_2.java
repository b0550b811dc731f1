// Stand-in for Play services' object wrapper interface.
package n6;

import android.os.IInterface;

public interface b_2 extends IInterface {
}
