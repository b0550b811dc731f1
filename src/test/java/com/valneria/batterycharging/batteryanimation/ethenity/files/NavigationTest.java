/*
 * Checks the navigation of the main screen SlashFile: which screen each card opens, and how back
 * behaves online and offline. Setup opens SlashFile offline, and tests that need the network
 * switch it on before acting. opened() and tap() read the next started activity from the shadow
 * and assert its class, so each call consumes one launch in order. answerExitDialog presses back,
 * takes the newest alert dialog, clicks a button and idles the main looper so the click's effects
 * are done before anything is checked.
 */
package com.valneria.batterycharging.batteryanimation.ethenity.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import app.TestDevice;

import com.valneria.batterycharging.batteryanimation.ethenity.R;
import com.valneria.batterycharging.batteryanimation.ethenity.utils.SelectExit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * A main screen built fresh before every test.
     */
    private SlashFile main;

    @Before
    public void openMainScreenOffline() {
        // Offline by default, so back shows the confirm dialog unless a test turns the network on.
        TestDevice.online(false);
        Intent intent = new Intent(TestDevice.app(), SlashFile.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        main = Robolectric.buildActivity(SlashFile.class, intent).setup().get();
    }

    private static Intent opened(Activity from, Class<? extends Activity> screen) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls check
        // consecutive launches. If nothing was launched, next is null and the next line fails.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private Intent tap(int id, Class<? extends Activity> screen) {
        main.findViewById(id).performClick();
        return opened(main, screen);
    }

    private SelectExit exitScreen(Intent intent) {
        return Robolectric.buildActivity(SelectExit.class, intent).setup().get();
    }

    private void answerExitDialog(int button) {
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure want to exit this application?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
        // Lets posted work from the button click run before the dialog's state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cardsOpenTheirScreens() {
        // Both cards open SelectImageFile, and only the "PHOTO_VIDEO" extra tells them apart: 0
        // for video, 1 for image. The -1 default would expose a missing extra.
        assertEquals(0, tap(R.id.card_main_video, SelectImageFile.class).getIntExtra("PHOTO_VIDEO", -1));
        assertEquals(1, tap(R.id.card_main_image, SelectImageFile.class).getIntExtra("PHOTO_VIDEO", -1));
        tap(R.id.card_main_battery_info, VoltageFile.class);
        tap(R.id.card_main_system_info, SystemFile.class);
        tap(R.id.img_change_language, SpeechFile.class);
        // Opening the other screens leaves the main screen alive.
        assertFalse(main.isFinishing());
    }

    @Test
    public void backOnlineOpensExitScreenWhoseNoReturnsAndYesCloses() {
        TestDevice.online(true);
        main.onBackPressed();

        // Online, back skips the dialog entirely, goes to SelectExit and finishes the main screen.
        Intent exit = opened(main, SelectExit.class);
        assertTrue(main.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The same intent builds two separate SelectExit screens, so each button is tried on an
        // untouched instance.
        SelectExit no = exitScreen(exit);
        no.findViewById(R.id.btn_exit_no).performClick();
        opened(no, SlashFile.class);
        assertTrue(no.isFinishing());

        SelectExit yes = exitScreen(exit);
        yes.findViewById(R.id.btn_exit_yes).performClick();
        // Yes launches nothing; it only finishes the exit screen.
        assertNull(shadowOf(yes).getNextStartedActivity());
        assertTrue(yes.isFinishing());
    }

    @Test
    public void backOfflineAsksFirstAndOnlyYesCloses() {
        // Negative first: the dialog closes, main stays and nothing starts. The same flow with
        // positive then finishes main, still starting nothing.
        answerExitDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());

        answerExitDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
