// Stand-in for ExoPlayer's SimpleExoPlayer: keeps its source and settings and reports ready once a source is set.
package l3;

import android.content.Context;
import android.media.AudioTrack;
import android.view.Surface;

import c5.o_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import l4.y;

import m3.e0_2;

import n3.f;

import y4.e_2;

public class n1_2 {
    public final h0_2 d = new h0_2();
    public final e0_2 l = new e0_2();
    public final CopyOnWriteArraySet<o_2> g = new CopyOnWriteArraySet<>();
    public final List<f> h = new ArrayList<>();
    public final Part m = new Part();
    public final Part n = new Part();
    public final Part p = new Part();
    public final Part q = new Part();
    public final o1_2 o;
    public AudioTrack s;
    public Surface u;
    public List<Object> E = Collections.emptyList();
    public float C = 1.0f;
    public y source;
    public boolean playWhenReady;
    public int repeatMode;

    public n1_2(a_2 builder) {
        this.o = new o1_2(builder.context);
    }

    /**
     * Reports ready at once, with no prepare call and no buffering first, whereas the library's
     * player stays idle until prepared.
     */
    public void d0(y source) {
        this.source = source;
        d.f.e(() -> {
            d.i.b(4, listener -> listener.P(3, playWhenReady));
            d.i.a();
        });
    }

    public void r(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public void C(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void j0() {
    }

    public void f0(int trackType, int messageType, float volume) {
    }

    public void e0() {
    }

    public static final class a_2 {
        public final Context context;
        public e_2 d;
        public boolean s;

        public a_2(Context context) {
            this.context = context;
        }
    }

    public static final class Part {
        public Object c;
        public float g = 1.0f;

        public void a() {
        }
    }
}
