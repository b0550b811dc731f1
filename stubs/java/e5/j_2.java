// Stand-in for the Mobile Ads SDK's banner base view.
package e5;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.ads.AdSize;

import f5.a_2;

/**
 * No ad ever fills the banner, so loading, pausing, resuming and destroying change nothing. It
 * measures as an unfilled banner: its size's width, at most what the parent offers, by 50 dp.
 */
public abstract class j_2 extends View {
    private String adUnitId;
    private AdSize[] adSizes;

    public j_2(Context context, AttributeSet attrs) {
        super(context, attrs);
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

    public final void e(a_2 request) {
    }

    public final void a() {
    }

    public final void c() {
    }

    public final void d() {
    }
}
