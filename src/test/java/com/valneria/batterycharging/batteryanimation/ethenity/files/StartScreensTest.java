/*
 * Covers app start: what MyApplication stores and copies when the process starts, and how the
 * splash activity HomeFile hands over to the language screen. Application start has already run
 * before each test, so the first test only reads its results: a first-launch time, two theme
 * preferences pointing at the copied video, and a byte-for-byte copy of the asset. HomeFile is
 * launched with the package's launch intent. idle() advances the main looper clock, so delayed
 * steps such as the 2-second swap and the ad notice run without real waiting.
 */
package com.valneria.batterycharging.batteryanimation.ethenity.files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import app.TestDevice;

import com.valneria.batterycharging.batteryanimation.ethenity.R;
import com.valneria.batterycharging.batteryanimation.ethenity.utils.MyApplication;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    private final Application app = TestDevice.app();
    /**
     * Target of the asset copy; both theme preferences are expected to hold its absolute path.
     */
    private final File video = new File(app.getFilesDir(), "my_video.mp4");

    private Intent launch() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private SharedPreferences themePrefs() {
        return app.getSharedPreferences(app.getPackageName(), 0);
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void assertVideoCopied() throws Exception {
        try (InputStream asset = app.getAssets().open("my_video.mp4")) {
            // Compares every byte of the asset with the copy, so a partial copy fails.
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(video.toPath()));
        }
    }

    private HomeFile startImageShown() {
        HomeFile home = Robolectric.buildActivity(HomeFile.class, launch()).setup().get();
        // 2000 ms is the delay after which the start image replaces the progress bar.
        idle(2000);
        return home;
    }

    @Test
    public void startStoresDefaultThemeCopiesVideoThenSwapsProgressForStartImage() throws Exception {
        // FIRST_LAUNCH lives in the default preferences, while the theme keys live in the
        // package-named file.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getLong("FIRST_LAUNCH", 0) > 0);
        assertEquals(video.getAbsolutePath(), themePrefs().getString("inc_screen_uri", null));
        assertEquals(video.getAbsolutePath(), themePrefs().getString("in_call_thumb", null));
        assertVideoCopied();

        // Only create() runs here, to see the state before start and resume: progress visible,
        // start image gone.
        ActivityController<HomeFile> home = Robolectric.buildActivity(HomeFile.class, launch()).create();
        View progress = home.get().findViewById(R.id.mainPbBar1);
        View start = home.get().findViewById(R.id.imgMainStart);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, start.getVisibility());
        home.start().resume();
        // Idling 2000 ms after resume swaps the two views.
        idle(2000);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, start.getVisibility());
    }

    @Test
    public void restartKeepsAppliedThemeAndRestoresMissingVideo() throws Exception {
        // Stands for a theme the user picked plus a deleted video, before onCreate is run again by
        // hand.
        themePrefs().edit().putString("inc_screen_uri", "/picked.jpg").putString("in_call_thumb", "/picked.jpg").commit();
        assertTrue(video.delete());

        ((MyApplication) app).onCreate();

        // A second start must keep the picked values but copy the missing video again.
        assertEquals("/picked.jpg", themePrefs().getString("inc_screen_uri", null));
        assertEquals("/picked.jpg", themePrefs().getString("in_call_thumb", null));
        assertVideoCopied();
    }

    @Test
    public void startImageOfflineOpensLanguageScreenAtOnce() {
        TestDevice.online(false);
        HomeFile home = startImageShown();

        home.findViewById(R.id.imgMainStart).performClick();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SpeechFile.class.getName(), next.getComponent().getClassName());
        // Exact equality, so no flag other than these two may be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
        assertTrue(home.isFinishing());
        // The offline path shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
        // Building the language screen from the launched intent checks that it can start with it.
        Robolectric.buildActivity(SpeechFile.class, next).setup();
    }

    @Test
    public void startImageOnlineShowsAdNoticeForTwoSecondsThenOpensLanguageScreen() {
        TestDevice.online(true);
        HomeFile home = startImageShown();

        home.findViewById(R.id.imgMainStart).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProgressDialog && dialog.isShowing());
        assertEquals("Showing ad..", shadowOf((ProgressDialog) dialog).getMessage().toString());
        // At 1999 ms nothing has happened yet. One more millisecond reaches 2000, which closes the
        // notice, clears adInterstitial and launches SpeechFile.
        idle(1999);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());
        idle(1);
        assertFalse(dialog.isShowing());
        assertNull(home.adInterstitial);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SpeechFile.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
        Robolectric.buildActivity(SpeechFile.class, next).setup();
    }
}
