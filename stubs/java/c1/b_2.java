// Stand-in for a shrunk AndroidX application base.
package c1;

import android.app.Application;

public class b_2 extends Application {
}
