// Stand-in for the Mobile Ads SDK's ad request and its builder.
package f5;

public class a_2 {
    public a_2(a_3 builder) {
    }

    public static class a_3 {
        public final a_2 b() {
            return new a_2(this);
        }
    }
}
