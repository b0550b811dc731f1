// Stand-in for the Mobile Ads SDK's Ad Manager ad request and its builder.
package com.google.android.gms.ads.admanager;

public final class AdManagerAdRequest {
    AdManagerAdRequest(Builder builder) {
    }

    public static final class Builder {
        public final AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
