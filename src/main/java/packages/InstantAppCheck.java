/*
 * Before API 26 this is false without asking PackageManager, whose isInstantApp exists only from
 * O.
 */
package packages;

import android.content.Context;

import platform.ApiLevel;

public final class InstantAppCheck {
    public static boolean isInstantApp(Context context) {
        return ApiLevel.supportsInstantApps() && context.getPackageManager().isInstantApp(context.getPackageName());
    }
}
