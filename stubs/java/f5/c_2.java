// Stand-in for the Mobile Ads SDK's interstitial ad.
package f5;

import android.app.Activity;
import android.content.Context;

import e5.k_2;

/** No ad ever fills, so every load ends in the callback's failure and no instance is made. */
public abstract class c_2 {
    public static void f(Context context, String adUnitId, a_2 request, d_2 callback) {
        callback.g(new k_2());
    }

    public abstract void e(Activity activity);

    public abstract void c(a1.a_2 callback);
}
