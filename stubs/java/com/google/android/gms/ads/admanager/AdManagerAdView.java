// Stand-in for the Mobile Ads SDK's Ad Manager banner view.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdSize;

/**
 * No ad ever fills the banner, so loading, pausing, resuming and destroying change nothing. It
 * measures as an unfilled banner: its size's width, at most what the parent offers, by 50 dp.
 */
public final class AdManagerAdView extends View {
    private String adUnitId;
    private AdSize[] adSizes;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public final void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = Math.round(adSizes[0].width * density);
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            width = Math.min(width, MeasureSpec.getSize(widthMeasureSpec));
        }
        setMeasuredDimension(width, Math.round(50 * density));
    }

    /**
     * Checks nothing here, whereas the SDK throws when the ad size or unit ID is unset.
     */
    public final void loadAd(AdManagerAdRequest request) {
    }

    public final void destroy() {
    }

    public final void pause() {
    }

    public final void resume() {
    }
}
