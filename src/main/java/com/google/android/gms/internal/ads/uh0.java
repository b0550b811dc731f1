/*
 * Reads an int from the preferences file named after the package, opened in mode 0, which is
 * private.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class uh0 {
    public static uh0 q;

    /**
     * The int stored under key in the package's preferences, 0 when none is.
     */
    public static int c(Context context, String key) {
        return context.getSharedPreferences(context.getPackageName(), 0).getInt(key, 0);
    }
}
