/*
 * Works on MainFile's views, so it must run on the thread that owns them; it sets the media first,
 * then swaps which battery layout shows.
 */
package callbacks;

import android.view.View;

import com.valneria.batterycharging.batteryanimation.ethenity.files.MainFile;

/**
 * Shows the stored theme on the charging screen, with the battery layout ShowFile's preview
 * shows for a video or a photo.
 */
public final class ApplyScreenUriTask implements Runnable {
    public final MainFile activity;
    public final String path;

    public ApplyScreenUriTask(MainFile activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void run() {
        activity.playerView.setVideoUrl(path);
        // setVideoUrl plays a path ending in ".mp4" and shows any other as an image.
        boolean isVideo = path != null && path.endsWith(".mp4");
        // For "a.mp4" the percent layout shows and the level layout hides; "a.jpg", "A.MP4" or a
        // null path give the reverse, since the check is case-sensitive.
        activity.batteryPercentLayout.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        activity.batteryLevelLayout.setVisibility(isVideo ? View.GONE : View.VISIBLE);
    }
}
