// Stand-in for Glide's DownsampleStrategy.
package x2;

public final class k_2 {
    public static final k_2 c = new k_2();
}
