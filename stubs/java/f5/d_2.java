// Stand-in for the Mobile Ads SDK's interstitial load callback.
package f5;

import e5.k_2;

public abstract class d_2 {
    public abstract void i(Object ad);

    public abstract void g(k_2 error);
}
