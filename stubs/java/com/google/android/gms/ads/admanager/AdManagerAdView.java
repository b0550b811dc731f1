// Stand-in for the Mobile Ads SDK's Ad Manager banner view.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.util.AttributeSet;

import f5.b_2;

public final class AdManagerAdView extends b_2 {
    public AdManagerAdView(Context context) {
        this(context, null);
    }

    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void loadAd(AdManagerAdRequest request) {
        e(request);
    }
}
