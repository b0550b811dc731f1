// Stand-in for ExoPlayer's ExoPlayerImpl: the listener set and the parts its release walks.
package l3;

import b5.i_2;
import b5.m_2;

import m3.e0_2;

public class h0_2 {
    public final m_2 i = new m_2();
    public final i_2 f = new i_2();
    public final Internal h = new Internal();
    public final Meter q = new Meter();
    public e0_2 o;
    public Info D = new Info();

    public void Z(f1_2.b_2 listener) {
        i.add(listener);
    }

    public static final class Internal {
        /**
         * Always reports true in this stub, whereas ExoPlayer's internal player release can report
         * false when it times out.
         */
        public boolean y() {
            return true;
        }
    }

    public static final class Meter {
        public void b(e0_2 listener) {
        }
    }

    public static final class Info {
        public Object b;
        public long q;
        public long r;
        public long s;

        public Info f(int playbackState) {
            return this;
        }

        public Info a(Object periodId) {
            return this;
        }
    }
}
