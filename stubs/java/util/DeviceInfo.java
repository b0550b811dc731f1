// Stand-in for ExoPlayer's Util.SDK_INT.
package util;

import android.os.Build;

public final class DeviceInfo {
    public static final int sdkLevel = Build.VERSION.SDK_INT;
}
