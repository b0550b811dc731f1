// Stand-in for Glide's CenterCrop transformation.
package x2;

public final class h_2 {
}
