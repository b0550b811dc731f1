// Stand-in for ExoPlayer's AnalyticsCollector.
package m3;

import b5.i_2;

import java.util.HashMap;

import n3.f;

public class e0_2 implements f {
    public final HashMap<Integer, f0_2.a_2> m = new HashMap<>();
    public final i_2 p = new i_2();

    public f0_2.a_2 l0() {
        return new f0_2.a_2();
    }

    /**
     * Does nothing in this stub, whereas ExoPlayer's AnalyticsCollector hands the event to its
     * listeners.
     */
    public void q0(f0_2.a_2 eventTime, int eventFlag, u_2 event) {
    }
}
