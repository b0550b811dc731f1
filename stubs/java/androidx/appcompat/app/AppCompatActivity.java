// Stand-in for AndroidX AppCompat's AppCompatActivity, the base of every screen.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
