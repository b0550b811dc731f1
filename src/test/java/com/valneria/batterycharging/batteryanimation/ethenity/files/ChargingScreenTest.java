/*
 * Opens MainFile and checks its clock, level texts, plug icons and stored theme playback. It also
 * checks three ways the screen closes: a 60 s timer, a first tap and a finish_activity broadcast.
 * reset clears the static uh0.q and sends a 57% AC charge before each test. open builds the screen
 * and idles the main looper so work posted during setup runs. A theme path is stored in
 * inc_screen_uri before open, so the screen has it when it starts.
 */
package com.valneria.batterycharging.batteryanimation.ethenity.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.TestDevice;

import com.google.android.gms.internal.ads.uh0;
import com.valneria.batterycharging.batteryanimation.ethenity.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import source.ProgressiveSource;

@RunWith(RobolectricTestRunner.class)
public class ChargingScreenTest {
    @Before
    public void reset() {
        // uh0.q is static, so it is cleared to stop an earlier test's value from carrying over.
        uh0.q = null;
        battery(57);
    }

    private static void battery(int level) {
        TestDevice.battery(level, BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_HEALTH_GOOD, 4200, 300, "Li-ion");
    }

    private static MainFile open() {
        Intent intent = new Intent(TestDevice.app(), MainFile.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MainFile screen = Robolectric.buildActivity(MainFile.class, intent).setup().get();
        // Runs whatever the screen posted during setup before the test reads its views.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static String text(MainFile screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int icon(MainFile screen, int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static MainFile openWithTheme(String path) {
        // commit writes synchronously, so the path is stored before open builds the screen.
        TestDevice.app().getSharedPreferences(TestDevice.app().getPackageName(), 0).edit().putString("inc_screen_uri", path).commit();
        return open();
    }

    private static void assertLayout(MainFile screen, boolean video) {
        // For video: the player and the percent layout are visible and the level layout is gone.
        // For a photo, each of these checks is reversed.
        assertEquals(video, screen.playerView.playerView.getVisibility() == View.VISIBLE);
        assertEquals(video, screen.batteryPercentLayout.getVisibility() == View.VISIBLE);
        assertEquals(video, screen.batteryLevelLayout.getVisibility() == View.GONE);
    }

    private static String clock(Date at) {
        return new SimpleDateFormat("hh:mm").format(at) + "|" + new SimpleDateFormat("EEE, d MMM a").format(at);
    }

    @Test
    public void showsTimeDateLevelAndPlugIcons() throws Exception {
        // The minute may change during open, so the shown clock may match the time taken either
        // before or after.
        Date before = new Date();
        MainFile screen = open();
        Date after = new Date();
        String shown = text(screen, R.id.txt_time) + "|" + text(screen, R.id.txt_date_time);
        assertTrue(shown, shown.equals(clock(before)) || shown.equals(clock(after)));
        assertEquals("57%", text(screen, R.id.txt_battery_percantage));
        assertEquals("57%", text(screen, R.id.txt_battery_percentage2));
        // At 57% while plugged in, both icons are plug images.
        assertEquals(R.drawable.img_ic_plug1, icon(screen, R.id.img_battery2));
        assertEquals(R.drawable.img_ic_plug2, icon(screen, R.id.img_battery_percantage2));

        battery(100);
        MainFile full = open();
        // The activity's manifest launchMode must be singleTop.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, full.getPackageManager().getActivityInfo(full.getComponentName(), 0).launchMode);
        assertEquals("100%", text(full, R.id.txt_battery_percantage));
        // At 100%, both icons switch to img_ic_battery.
        assertEquals(R.drawable.img_ic_battery, icon(full, R.id.img_battery2));
        assertEquals(R.drawable.img_ic_battery, icon(full, R.id.img_battery_percantage2));
    }

    @Test
    public void playsStoredVideoThemeOnResume() {
        String path = new File(TestDevice.app().getFilesDir(), "theme.mp4").getAbsolutePath();
        MainFile screen = openWithTheme(path);
        // The stored path must reach the player as the file Uri of a ProgressiveSource.
        ProgressiveSource source = (ProgressiveSource) screen.playerView.playerView.player.source;
        assertEquals(Uri.fromFile(new File(path)), source.entry.properties.uri);
        assertLayout(screen, true);
    }

    @Test
    public void showsStoredPhotoThemeAsImage() throws Exception {
        File photo = new File(TestDevice.app().getFilesDir(), "theme.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8 by 8 PNG, enough to make a decodable photo theme.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainFile screen = openWithTheme(photo.getAbsolutePath());
        assertLayout(screen, false);
        // The photo reaches maskView later, so the test waits for its drawable instead of reading
        // it at once.
        TestDevice.await(() -> screen.playerView.maskView.getDrawable() != null);
    }

    @Test
    public void closesSixtySecondsLaterWhenTimeKeyUnset() {
        MainFile screen = open();
        // At 59 s the screen is not yet closed; the next 1 s reaches 60 s and must finish it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void closesOnFirstTapWhenTapKeyUnset() {
        MainFile screen = open();
        // A single ACTION_DOWN at (1, 1) on the theme image is enough to close the screen.
        screen.findViewById(R.id.img_battery_theme).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void closesOnFinishActivityBroadcast() {
        MainFile screen = open();
        TestDevice.app().sendBroadcast(new Intent("finish_activity"));
        // Idles so the broadcast is delivered before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
