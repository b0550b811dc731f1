// Stand-in for the Mobile Ads SDK's Ad Manager ad request and its builder.
package com.google.android.gms.ads.admanager;

import f5.a_2;

public final class AdManagerAdRequest extends a_2 {
    public AdManagerAdRequest(Builder builder) {
        super(builder);
    }

    public static final class Builder extends a_2.a_3 {
        public final AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
