// Stand-in for ExoPlayer's Player interface and its listener.
package l3;

import java.util.List;

public interface f1_2 {
    final class a_2 {
    }

    final class c_2 {
    }

    final class e_2 {
    }

    interface b_2 {
        default void C(boolean value) {
        }

        default void H(int value) {
        }

        default void J(a_2 commands) {
        }

        default void K(int value) {
        }

        default void L(int reason, e_2 oldPosition, e_2 newPosition) {
        }

        default void P(int playbackState, boolean playWhenReady) {
        }

        default void R(n_2 error) {
        }

        default void S(l4.h0_2 trackGroups, y4.j_2 trackSelections) {
        }

        default void U(s0_2 metadata) {
        }

        default void a0(r0_2 mediaItem, int reason) {
        }

        default void b() {
        }

        default void c0() {
        }

        default void d() {
        }

        default void f0(c_2 events) {
        }

        default void k0(boolean value) {
        }

        default void l() {
        }

        default void r(int value) {
        }

        default void s(List cues) {
        }

        default void t(boolean value) {
        }

        default void v(int value, boolean flag) {
        }

        default void x(int value) {
        }

        default void y(d1_2 parameters) {
        }
    }
}
