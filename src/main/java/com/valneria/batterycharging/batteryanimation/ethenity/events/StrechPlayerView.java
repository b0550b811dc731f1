/*
 * Shows a URL either as video in a PlayerView backed by an ExoPlayer instance or as a still image
 * that Glide loads into maskView, choosing by whether the URL ends in .mp4. setVideoUrl records
 * the URL and switches the views, but it only loads video into a player that already exists;
 * initializePlayer creates the player and loads the recorded URL. The view registers itself as a
 * player listener, and P uses playback state to show or hide the thumbnail and progress bar.
 * releasePlayer takes the player apart step by step, then clears player and trackSelector so a
 * later initializePlayer builds new ones.
 */
package com.valneria.batterycharging.batteryanimation.ethenity.events;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.activity.m_2;
import androidx.appcompat.widget.f2_2;
import androidx.fragment.app.t0_2;

import b5.e0_2;
import b5.i_2;
import b5.n_2;

import c5.o_2;

import com.google.android.exoplayer2.ui.PlayerView;
import com.valneria.batterycharging.batteryanimation.ethenity.R;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import l3.d1_2;
import l3.f1_2;
import l3.h0_2;
import l3.m0_2;
import l3.n1_2;
import l3.o1_2;
import l3.q1_2;
import l3.r0_2;
import l3.s0_2;

import l4.y;

import m3.f0_2;
import m3.u_2;

import player.AttachCheck;
import player.MediaSourceFactory;

import n3.f;

import x2.h_2;
import x2.k_2;

import y4.e_2;
import y4.j_2;

public class StrechPlayerView extends FrameLayout implements f1_2.b_2, o_2
{
    /**
     * Created by initializePlayer and set back to null by releasePlayer; setVideoUrl and
     * setPlayWhenReady check it before use.
     */
    public n1_2 player;
    /**
     * Read only when initializePlayer creates the player, so a listener assigned after that is
     * never registered with the current player.
     */
    public f1_2.b_2 playerListener;
    public final MediaSourceFactory mediaSourceCache = new MediaSourceFactory();
    /**
     * Set to true in the constructor and final, so initializePlayer always asks for volume 0.0.
     */
    public final boolean muted;
    public com.valneria.batterycharging.batteryanimation.ethenity.events.AudioTrackSelectorHolder audioTrackHolder;
    public ImageView maskView;
    public PlayerView playerView;
    /**
     * The last non-empty URL given to setVideoUrl; its .mp4 suffix decides between video and image
     * in setVideoUrl, P and e.
     */
    public String currentUrl;
    public ProgressBar progressBar;
    public ImageView thumbView;
    public e_2 trackSelector;
    public final Context context;
    /**
     * Starts as true and is kept here so initializePlayer can apply it to a player created later.
     */
    public boolean playWhenReady;

    public StrechPlayerView(final Context context, final AttributeSet set) {
        super(context, set, 0);
        new AttachCheck(this);
        this.playWhenReady = true;
        this.muted = true;
        // The layout is inflated with attachToRoot set to true, which is what lets the
        // findViewById calls below find its child views.
        LayoutInflater.from(this.getContext()).inflate(R.layout.player_file, this, true);
        (this.maskView = (ImageView)this.findViewById(R.id.img_mask_view)).setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.playerView = (PlayerView)this.findViewById(R.id.playerView1);
        this.progressBar = (ProgressBar)this.findViewById(R.id.mProgressBar1);
        this.thumbView = (ImageView)this.findViewById(R.id.img_thumbviews);
        this.audioTrackHolder = new com.valneria.batterycharging.batteryanimation.ethenity.events.AudioTrackSelectorHolder();
        new q1_2.b_2();
        new q1_2.c_2();
        this.context = context;
    }

    public final void setVideoUrl(final String url) {
        // A null or empty URL leaves the previous URL and the views as they were.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        this.currentUrl = url;
        // Only the exact lowercase suffix counts: "a.mp4" takes the video path, while "a.MP4" or
        // "a.mp4?x=1" takes the image path.
        if (url.endsWith(".mp4")) {
            this.playerView.setVisibility(0);
            this.maskView.setVisibility(View.GONE);
            // Without a player the URL is only stored; initializePlayer loads it later.
            if (this.player != null) {
                final n1_2 player = this.player;
                final MediaSourceFactory mediaSourceCache = this.mediaSourceCache;
                mediaSourceCache.getClass();
                player.d0((y) mediaSourceCache.createMediaSource(MediaSourceFactory.toUri(url)));
            }
        }
        else {
            this.playerView.setVisibility(View.GONE);
            this.maskView.setVisibility(0);
            final Activity activity = (Activity)this.maskView.getContext();
            if (!TextUtils.isEmpty((CharSequence)this.currentUrl)) {
                try {
                    final Context maskContext = this.maskView.getContext();
                    // Builds a Glide request for currentUrl and targets maskView; any exception is
                    // only printed, and maskView keeps what it showed before.
                    final f3.a_2 requestOptions = com.bumptech.glide.b_2.b(maskContext).b(maskContext).m(this.currentUrl).H();
                    requestOptions.getClass();
                    ((com.bumptech.glide.m_2) requestOptions.v(k_2.c, new h_2())).C(this.maskView);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    public void setOnVideoProgressListener(final VideoProgressListener videoProgressListener) {
    }

    public interface VideoProgressListener
    {
    }

    @Override
    public final void C(final boolean value) {
    }

    @Override
    public final void H(final int value) {
    }

    @Override
    public final void J(final f1_2.a_2 commands) {
    }

    @Override
    public final void K(final int value) {
    }

    @Override
    public final void L(final int reason, final f1_2.e_2 oldPosition, final f1_2.e_2 newPosition) {
    }

    /**
     * States 1, 2 and 4 show the thumbnail when no URL is set or the URL ends in .mp4, and hide it
     * for image URLs; state 3 hides both the thumbnail and the progress bar. For example, state 2
     * with "x.jpg" hides the thumbnail.
     */
    @Override
    public final void P(final int playbackState, final boolean flag) {
        this.isAttachedToWindow();
        if (playbackState == 3) {
            this.audioTrackHolder.getClass();
        }
        String s;
        if (playbackState == 1) {
            s = " : STATE_IDLE";
            if (this.currentUrl == null || this.currentUrl.endsWith(".mp4")) {
                this.thumbView.setVisibility(View.VISIBLE);
            }
            else {
                this.thumbView.setVisibility(View.GONE);
            }
        }
        else if (playbackState == 2) {
            s = " : STATE_BUFFERING";
            if (this.currentUrl == null || this.currentUrl.endsWith(".mp4")) {
                this.thumbView.setVisibility(View.VISIBLE);
            }
            else {
                this.thumbView.setVisibility(8);
            }
        }
        else if (playbackState == 3) {
            s = " : STATE_READY";
            this.progressBar.setVisibility(8);
            this.thumbView.setVisibility(8);
        }
        else if (playbackState == 4) {
            s = " : STATE_ENDED";
            if (this.currentUrl == null || this.currentUrl.endsWith(".mp4")) {
                this.thumbView.setVisibility(0);
            }
            else {
                this.thumbView.setVisibility(8);
            }
        }
        else {
            // Any other state value returns without logging.
            return;
        }
        Log.i("PurePlayerViewSet", s);
    }

    @Override
    public final void R(final l3.n_2 error) {
    }

    @Override
    public final void S(final l4.h0_2 trackGroups, final j_2 trackSelections) {
    }

    @Override
    public final void U(final s0_2 metadata) {
    }

    @Override
    public final void a(final c5.y videoSize) {
    }

    @Override
    public final void a0(final r0_2 mediaItem, final int reason) {
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c0() {
    }

    @Override
    public final void d() {
    }

    @Override
    public final void d0(final int width, final int height) {
    }

    @Override
    public final void f0(final f1_2.c_2 events) {
    }

    @Override
    public final void k0(final boolean value) {
    }

    @Override
    public final void l() {
    }

    @Override
    public final void r(final int value) {
    }

    @Override
    public final void s(final List cues) {
    }

    @Override
    public final void t(final boolean value) {
    }

    @Override
    public final void v(final int value, final boolean flag) {
    }

    @Override
    public final void x(final int value) {
    }

    @Override
    public final void y(final d1_2 parameters) {
    }

    /**
     * Stores the flag for a player created later, and also passes it to r on a player that already
     * exists.
     */
    public void setPlayWhenReady(final boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (this.player != null) {
            this.player.r(playWhenReady);
        }
    }

    /**
     * Sets the views from currentUrl: the player view for .mp4, maskView otherwise. With no URL,
     * only maskView is made visible, and playerView keeps its current visibility.
     */
    @Override
    public final void e() {
        if (this.currentUrl != null) {
            if (this.currentUrl.endsWith(".mp4")) {
                this.playerView.setVisibility(0);
                this.maskView.setVisibility(View.GONE);
                return;
            }
            this.playerView.setVisibility(View.GONE);
        }
        this.maskView.setVisibility(0);
    }

    public int getResizeMode() {
        return this.playerView.getResizeMode();
    }

    public void setResizeMode(final int resizeMode) {
        this.playerView.setResizeMode(resizeMode);
    }

    @Override
    public final boolean isAttachedToWindow() {
        return super.isAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void j() {
        this.isAttachedToWindow();
    }

    /**
     * The player is built only when none exists, so repeated calls reuse it; every call with a
     * non-empty currentUrl gives the player a new media source.
     */
    public final void initializePlayer() {
        if (this.player == null) {
            this.trackSelector = new e_2(this.context);
            final n1_2.a_2 builder = new n1_2.a_2(this.context);
            final e_2 trackSelector = this.trackSelector;
            c0.b_2.j(!builder.s);
            builder.d = trackSelector;
            c0.b_2.j(!builder.s);
            builder.s = true;
            this.player = new n1_2(builder);
            this.player.C(1);
            this.player.r(this.playWhenReady);
            final n1_2 player = this.player;
            float volume = 0.0f;
            if (!this.muted) {
                volume = 1.0f;
            }
            player.j0();
            final float clampedVolume = e0_2.f(volume, 0.0f, 1.0f);
            // The volume fields and listeners are updated only when the new value differs from
            // player.C, so a repeated call with the same volume notifies no one.
            if (player.C != clampedVolume) {
                player.C = clampedVolume;
                player.f0(1, 2, player.n.g * clampedVolume);
                player.l.w(clampedVolume);
                for (final f audioListener : player.h) {
                    audioListener.w(clampedVolume);
                }
            }
            final n1_2 player2 = this.player;
            player2.getClass();
            player2.g.add(this);
            final n1_2 player3 = this.player;
            player3.getClass();
            player3.d.Z(this);
            // playerListener is registered only here, right after this view registers itself.
            final f1_2.b_2 playerListener = this.playerListener;
            if (playerListener != null) {
                final n1_2 player4 = this.player;
                player4.getClass();
                player4.d.Z(playerListener);
            }
            this.playerView.setPlayer(this.player);
        }
        if (!TextUtils.isEmpty(this.currentUrl)) {
            // maskView is shown here whatever the URL type, and currentUrl is loaded as a media
            // source without the .mp4 check that setVideoUrl makes.
            this.maskView.setVisibility(0);
            final String currentUrl = this.currentUrl;
            final MediaSourceFactory mediaSourceCache = this.mediaSourceCache;
            mediaSourceCache.getClass();
            Log.i("DevPurePlayer", " 1 : " + MediaSourceFactory.toUri(currentUrl));
            this.player.d0((y) mediaSourceCache.createMediaSource(MediaSourceFactory.toUri(this.currentUrl)));
        }
    }

    /**
     * Does nothing when there is no player, so a second call after a release has no effect.
     */
    public final void releasePlayer() {
        if (this.player != null) {
            this.player.j0();
            if (e0_2.a < 21 && (this.player.s != null)) {
                this.player.s.release();
                this.player.s = null;
            }
            this.player.m.a();
            final o1_2 volumeManager = this.player.o;
            final o1_2.b_2 receiver = volumeManager.e;
            // The volume receiver is unregistered only if one exists; a RuntimeException is logged
            // instead of thrown, and the field is cleared in both cases.
            if (receiver != null) {
                try {
                    volumeManager.a.unregisterReceiver(receiver);
                }
                catch (RuntimeException ex) {
                    n_2.h("StreamVolumeManager", "Error unregistering stream volume receiver", ex);
                }
                volumeManager.e = null;
            }
            this.player.p.getClass();
            this.player.q.getClass();
            this.player.n.c = null;
            this.player.n.a();
            final h0_2 impl = this.player.d;
            impl.getClass();
            final String hexString = Integer.toHexString(System.identityHashCode(impl));
            final String deviceInfo = e0_2.e;
            final HashSet<String> moduleNames = m0_2.a;
            final String modules;
            synchronized (m0_2.class) {
                modules = m0_2.b;
            }
            Log.i("ExoPlayerImpl",
                    androidx.activity.n_2.b(m_2.a(modules, m_2.a(deviceInfo, m_2.a(hexString, 36))), "Release ", hexString,
                    " [ExoPlayerLib/2.15.1] [", deviceInfo).append("] [").append(modules).append("]").toString());
            if (!impl.h.y()) {
                final b5.m_2 listeners = impl.i;
                listeners.b(11, new t0_2());
                listeners.a();
            }
            impl.i.c();
            impl.f.g();
            final m3.e0_2 collector = impl.o;
            if (collector != null) {
                impl.q.b(collector);
            }
            impl.D = impl.D.f(1);
            impl.D = impl.D.a(impl.D.b);
            impl.D.q = impl.D.s;
            impl.D.r = 0L;
            final m3.e0_2 analytics = this.player.l;
            final f0_2.a_2 eventTime = analytics.l0();
            analytics.m.put(1036, eventTime);
            analytics.q0(eventTime, 1036, new u_2(eventTime, 0));
            final i_2 handler = analytics.p;
            c0.b_2.k(handler);
            handler.e(new f2_2(2, analytics));
            this.player.e0();
            // Releases the player's surface, if any, and clears the field so it is not released
            // again.
            final Surface surface = this.player.u;
            if (surface != null) {
                surface.release();
                this.player.u = null;
            }
            this.player.E = Collections.emptyList();
            // Clearing these lets the null check in initializePlayer build a new player; until
            // then, setVideoUrl and setPlayWhenReady skip the player.
            this.player = null;
            this.trackSelector = null;
        }
    }

    public void setOnAudioTrackSelectorGottenListener(final com.valneria.batterycharging.batteryanimation.ethenity.events.AudioTrackSelectorHolder.AudioTrackSelectorListener audioTrackSelectorListener) {
        this.audioTrackHolder.getClass();
    }

    public void setSkinPreviewType(final int previewType) {
    }
}
