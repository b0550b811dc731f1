// Stand-in for the Mobile Ads SDK's entry point.
package com.google.android.gms.ads;

import android.content.Context;

import e5.o_2;
import j5.c_2;

public final class MobileAds {
    private static o_2 requestConfiguration;

    public static void initialize(Context context, c_2 listener) {
        // Calls back inline and passes no initialisation status, which the SDK's listener
        // receives.
        listener.a();
    }

    public static void setRequestConfiguration(o_2 configuration) {
        requestConfiguration = configuration;
    }
}
