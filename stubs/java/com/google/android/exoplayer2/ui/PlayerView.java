// Stand-in for ExoPlayer's PlayerView (no video is rendered).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import l3.n1_2;

public class PlayerView extends FrameLayout {
    public n1_2 player;
    private int resizeMode;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only keeps the player; the library view also hands the player its surface.
     */
    public void setPlayer(n1_2 player) {
        this.player = player;
    }

    public int getResizeMode() {
        return resizeMode;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }
}
