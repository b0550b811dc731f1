/*
 * Runnable that calls isAttachedToWindow on the stored player view when run.
 */
package player;

import com.valneria.batterycharging.batteryanimation.ethenity.events.StrechPlayerView;

public final class AttachCheck implements Runnable {
    public final StrechPlayerView view;

    public AttachCheck(StrechPlayerView strechPlayerView) {
        this.view = strechPlayerView;
    }

    @Override
    public final void run() {
        this.view.isAttachedToWindow();
    }
}
