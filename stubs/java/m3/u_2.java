// Stand-in for ExoPlayer's analytics "player released" event.
package m3;

public final class u_2 {
    public u_2(f0_2.a_2 eventTime, int kind) {
    }
}
