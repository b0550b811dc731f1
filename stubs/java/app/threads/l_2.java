// Stand-in for Glide's DiskCacheStrategy.
package app.threads;

public final class l_2 {
    public static final l_2 a = new l_2();
}
