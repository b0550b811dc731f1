// Stand-in for ExoPlayer's Util.
package b5;

import android.os.Build;

public final class e0_2 {
    public static final int a = Build.VERSION.SDK_INT;
    public static final String e = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + a;

    public static float f(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }
}
