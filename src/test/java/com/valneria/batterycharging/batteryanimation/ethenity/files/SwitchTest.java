/*
 * Tests the on/off switch on SlashFile that starts and stops BattService1. The resource id of the
 * switch image shows the state: img_ic_onoff1 is on and img_ic_onoff2 is off. reset() clears
 * static state that outlives activities and sets the device offline, so each test starts switched
 * off. Started and stopped services are read from queues on the application shadow, and each read
 * consumes one entry. Overlay permission is the gate: without it a tap only asks for the
 * permission.
 */
package com.valneria.batterycharging.batteryanimation.ethenity.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.widget.ImageView;

import app.TestDevice;

import com.google.android.gms.internal.ads.uh0;
import com.valneria.batterycharging.batteryanimation.ethenity.R;
import com.valneria.batterycharging.batteryanimation.ethenity.utils.BattService1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class SwitchTest {
    /**
     * Shadow of the shared application, which holds the started-service and stopped-service queues
     * read below.
     */
    private final ShadowApplication device = shadowOf(TestDevice.app());

    @Before
    public void reset() {
        // These statics outlive any activity, so without this reset a service left running by an
        // earlier test would make the switch start on.
        BattService1.isRunning = false;
        BattService1.receiver = null;
        uh0.q = null;
        TestDevice.online(false);
    }

    private static SlashFile open() {
        return Robolectric.buildActivity(SlashFile.class, new Intent(TestDevice.app(), SlashFile.class)).setup().get();
    }

    private static int shown(SlashFile screen) {
        // getCreatedFromResId tells which drawable resource the switch shows, so state is compared
        // by resource id rather than by pixels.
        return shadowOf(((ImageView) screen.findViewById(R.id.img_btn_switch)).getDrawable()).getCreatedFromResId();
    }

    private static void tap(SlashFile screen) {
        screen.findViewById(R.id.rel_main_service1).performClick();
    }

    private void assertServiceStarted() {
        Intent started = device.getNextStartedService();
        assertNotNull(started);
        assertEquals(BattService1.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void withoutOverlayTapAsksForItAndSwitchesOnOnceGranted() {
        TestDevice.overlay(false);
        SlashFile screen = open();
        tap(screen);
        // Without overlay permission the tap opens the system overlay settings for this package
        // with request code 21. It neither starts the service nor changes the image.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.intent.getAction());
        assertEquals("package:" + screen.getPackageName(), asked.intent.getDataString());
        assertEquals(21, asked.requestCode);
        assertNull(device.getNextStartedService());
        assertEquals(R.drawable.img_ic_onoff2, shown(screen));

        TestDevice.overlay(true);
        // The result is RESULT_CANCELED, yet the service starts and the switch turns on, because
        // permission was granted before the result came back.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        assertServiceStarted();
        assertEquals(R.drawable.img_ic_onoff1, shown(screen));
    }

    @Test
    public void switchingOnStartsForegroundServiceAndReceiver() {
        TestDevice.overlay(true);
        SlashFile screen = open();
        assertEquals(R.drawable.img_ic_onoff2, shown(screen));
        tap(screen);

        Intent started = device.getNextStartedService();
        assertEquals(BattService1.class.getName(), started.getComponent().getClassName());
        // Flags 0 and start id 1; running the service is what sets isRunning and registers
        // BattService1.receiver.
        BattService1 service = Robolectric.buildService(BattService1.class, started).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertTrue(BattService1.isRunning);
        assertEquals(R.drawable.img_ic_onoff1, shown(screen));

        IntentFilter filter = null;
        for (ShadowApplication.Wrapper registered : device.getRegisteredReceivers()) {
            // Several receivers can be registered, so the service's one is matched by identity
            // with BattService1.receiver and by having exactly four actions.
            if (registered.broadcastReceiver == BattService1.receiver && registered.intentFilter.countActions() == 4) {
                filter = registered.intentFilter;
            }
        }
        assertNotNull(filter);
        for (String action : new String[] {Intent.ACTION_BATTERY_CHANGED, Intent.ACTION_TIME_TICK,
                Intent.ACTION_POWER_CONNECTED, Intent.ACTION_POWER_DISCONNECTED}) {
            assertTrue(action, filter.hasAction(action));
        }
    }

    @Test
    public void switchingOffStopsServiceAndBothStatesSurviveRestart() {
        TestDevice.overlay(true);
        tap(open());
        // A second SlashFile built after switching on must show on, so the state outlives the
        // instance that set it.
        SlashFile restarted = open();
        assertEquals(R.drawable.img_ic_onoff1, shown(restarted));

        tap(restarted);
        Intent stopped = device.getNextStoppedService();
        assertEquals(BattService1.class.getName(), stopped.getComponent().getClassName());
        assertEquals(R.drawable.img_ic_onoff2, shown(restarted));
        // A fresh instance opened after switching off shows off as well.
        assertEquals(R.drawable.img_ic_onoff2, shown(open()));
    }
}
