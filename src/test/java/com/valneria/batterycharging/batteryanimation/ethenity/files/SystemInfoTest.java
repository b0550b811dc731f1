/*
 * Checks SystemFile: the device details it shows from Build, and what its back button does with
 * and without a network. Build values are set through ShadowBuild before open(), and text() reads
 * the string a view shows. InterstitialSettings.showOnBack is set true before every test. The
 * online test shows it takes effect once: the first back shows an ad wait, the second leaves at
 * once.
 */
package com.valneria.batterycharging.batteryanimation.ethenity.files;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.widget.TextView;

import app.TestDevice;
import helpers.InterstitialSettings;
import com.valneria.batterycharging.batteryanimation.ethenity.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SystemInfoTest {
    @Before
    public void firstBack() {
        // A static flag that persists between tests; setting it makes each test start as if back
        // had not yet been used.
        InterstitialSettings.showOnBack = true;
    }

    private static SystemFile open() {
        return Robolectric.buildActivity(SystemFile.class,
                new Intent(TestDevice.app(), SystemFile.class)).setup().get();
    }

    private static String text(SystemFile screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void back(SystemFile screen) {
        screen.findViewById(R.id.img_back).performClick();
    }

    @Test
    public void showsBuildPropertiesAndBuildNumberFromFingerprint() {
        ShadowBuild.setManufacturer("Maker");
        ShadowBuild.setModel("M1");
        ShadowBuild.setBoard("board7");
        ShadowBuild.setVersionSecurityPatch("2024-05-01");
        ShadowBuild.setProduct("prod");
        // The build number is the part after "<release>/": with release 13,
        // "br/prod/dev:13/ABC1.123/456:user/keys" shows "ABC1.123".
        ShadowBuild.setFingerprint("br/prod/dev:" + Build.VERSION.RELEASE + "/ABC1.123/456:user/keys");
        SystemFile screen = open();
        assertEquals("Maker", text(screen, R.id.txt_manufactor1_info));
        assertEquals("M1", text(screen, R.id.txt_model_info));
        // The version view shows "Unknown" here, not a Build value.
        assertEquals("Unknown", text(screen, R.id.txt_version_info));
        assertEquals("board7", text(screen, R.id.img_cpu_view_info));
        assertEquals("ABC1.123", text(screen, R.id.txt_buid_number));
        // View ids don't match the fields they show; here txt_slide_view2 holds the security patch
        // date.
        assertEquals("2024-05-01", text(screen, R.id.txt_slide_view2));
        assertEquals(Build.BOOTLOADER, text(screen, R.id.txt_boot_loader2));
        assertEquals("prod", text(screen, R.id.txt_product_info));
    }

    @Test
    public void fingerprintWithoutReleasePrefixShowsWhole() {
        // With no release prefix to cut at, the whole fingerprint is shown.
        ShadowBuild.setFingerprint("plain-fingerprint");
        assertEquals("plain-fingerprint", text(open(), R.id.txt_buid_number));
    }

    @Test
    public void backOnlineShowsAdWaitOnceThenGoesPlain() {
        TestDevice.online(true);
        SystemFile screen = open();
        back(screen);
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Showing ad..", shadowOf(wait).getMessage().toString());
        assertTrue(wait.isShowing());
        assertFalse(screen.isFinishing());
        // The wait lasts 2000 ms of looper time, after which it closes and the screen finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(wait.isShowing());
        assertTrue(screen.isFinishing());

        // Clears recorded dialogs so getLatestDialog can prove that the second back shows none.
        ShadowDialog.reset();
        SystemFile again = open();
        back(again);
        assertTrue(again.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backOfflineLeavesAtOnce() {
        TestDevice.online(false);
        SystemFile screen = open();
        back(screen);
        assertTrue(screen.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
