// Stand-in for the Mobile Ads SDK's request configuration.
package e5;

import java.util.List;

public final class o_2 {
    public final List<String> a;
    public final int b;

    public o_2(List<String> a, int b) {
        this.a = a;
        this.b = b;
    }
}
