/*
 * Writes one switch under two keys in the package's private preferences.
 */
package helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The battery animation on/off switch, kept in the package's preferences.
 */
public final class ServiceSettings {
    public final SharedPreferences prefs;

    public ServiceSettings(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * SlashFile reads the switch as "BatteryAnimation"; MainReciever reads it as the int
     * "Anim Service" (1 on, 0 off) before it restarts the service.
     */
    public final void setEnabled(Boolean enabled) {
        // Both keys go in one edit so they change together; apply saves in the background, and a
        // null enabled throws when it is unboxed.
        prefs.edit()
                .putBoolean("BatteryAnimation", enabled)
                .putInt("Anim Service", enabled ? 1 : 0)
                .apply();
    }
}
