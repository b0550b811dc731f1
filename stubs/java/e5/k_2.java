// Stand-in for the Mobile Ads SDK's load error under its minified name.
package e5;

import com.google.android.gms.ads.LoadAdError;

public final class k_2 extends LoadAdError {
}
