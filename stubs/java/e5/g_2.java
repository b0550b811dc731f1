// Stand-in for the Mobile Ads SDK's banner size under its minified name.
package e5;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

public final class g_2 extends AdSize {
    public g_2(int width) {
        super(width);
    }

    public static g_2 a(Context context, int width) {
        return new g_2(width);
    }
}
