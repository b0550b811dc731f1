/*
 * True from API 26, Android O, where instant-app checks exist.
 */
package platform;

import android.os.Build;

public final class ApiLevel {
    public static boolean supportsInstantApps() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
