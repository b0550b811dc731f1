// Stand-in for a minified class in Glide's package that holds the app's first-back-press interstitial flag.
package com.bumptech.glide;

public final class i_2 {
    public static boolean f_3 = true;
}
