// Stand-in for Glide's RequestOptions.
package f3;

public final class g_2 extends a_2<g_2> {
}
