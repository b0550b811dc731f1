/*
 * Tests MainReciever's response to power, time and battery broadcasts, depending on overlay
 * permission and the saved switch state. reset() clears static service state and installs a
 * listener that records each callback as a string in heard, so tests compare the exact sequence of
 * calls. Most tests call onReceive directly on a standalone instance. The first test instead sends
 * real broadcasts to the receiver that the running service registered.
 */
package com.valneria.batterycharging.batteryanimation.ethenity.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import app.TestDevice;

import com.google.android.gms.internal.ads.uh0;
import com.valneria.batterycharging.batteryanimation.ethenity.R;
import com.valneria.batterycharging.batteryanimation.ethenity.files.MainFile;
import com.valneria.batterycharging.batteryanimation.ethenity.files.SlashFile;

import helpers.BatteryListener;
import helpers.ServiceSettings;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class MainRecieverTest {
    private final ShadowApplication device = shadowOf(TestDevice.app());
    /**
     * This instance is never registered; it sees only what the tests pass to onReceive.
     */
    private final MainReciever receiver = new MainReciever();
    private final List<String> heard = new ArrayList<>();

    @Before
    public void reset() {
        BattService1.isRunning = false;
        BattService1.receiver = null;
        uh0.q = null;
        TestDevice.online(false);
        receiver.batteryListener = new BatteryListener() {
            @Override
            public void onTimeTick() {
                heard.add("tick");
            }

            @Override
            public void onBatteryChanged(int health, int plugged, int voltage, int temperature, String technology, int level) {
                // Joins the values in the listener's parameter order, which differs from the order
                // battery() takes them.
                heard.add(health + "," + plugged + "," + voltage + "," + temperature + "," + technology + "," + level);
            }
        };
    }

    private void runService(Intent start) {
        // Creates the service and starts it with flags 0 and start id 1.
        Robolectric.buildService(BattService1.class, start).create().startCommand(0, 1);
    }

    private static void broadcast(String action) {
        TestDevice.app().sendBroadcast(new Intent(action));
        // Idles so the registered receiver has handled the broadcast before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void switchedOnPowerConnectedOpensChargingScreenAndUnplugClosesIt() {
        TestDevice.overlay(true);
        TestDevice.battery(57, BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_HEALTH_GOOD, 4200, 300, "Li-ion");
        SlashFile home = Robolectric.buildActivity(SlashFile.class, new Intent(TestDevice.app(), SlashFile.class)).setup().get();
        home.findViewById(R.id.rel_main_service1).performClick();
        runService(device.getNextStartedService());

        broadcast(Intent.ACTION_POWER_CONNECTED);
        // The charging screen is started from a non-activity context, so FLAG_ACTIVITY_NEW_TASK
        // must be set.
        Intent opened = device.getNextStartedActivity();
        assertEquals(MainFile.class.getName(), opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        MainFile screen = Robolectric.buildActivity(MainFile.class, opened).setup().get();

        broadcast(Intent.ACTION_POWER_DISCONNECTED);
        // Unplugging sends "finish_activity" as the latest broadcast, and the charging screen
        // finishes in response.
        assertEquals("finish_activity", device.getBroadcastIntents().get(device.getBroadcastIntents().size() - 1).getAction());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void timeTickAndBatteryChangeReachListenerWithRawValues() {
        TestDevice.overlay(true);
        runService(new Intent(TestDevice.app(), BattService1.class));
        receiver.onReceive(TestDevice.app(), new Intent(Intent.ACTION_TIME_TICK));
        // battery() also returns the battery intent, passed straight in. HEALTH_OVERHEAT is 3 and
        // PLUGGED_USB is 2, so the record reads "3,2,4350,315,Li-poly,57".
        receiver.onReceive(TestDevice.app(), TestDevice.battery(57, BatteryManager.BATTERY_PLUGGED_USB,
                BatteryManager.BATTERY_HEALTH_OVERHEAT, 4350, 315, "Li-poly"));
        assertEquals(List.of("tick", "3,2,4350,315,Li-poly,57"), heard);
    }

    @Test
    public void withoutOverlayNothingHappens() {
        TestDevice.overlay(false);
        new ServiceSettings(TestDevice.app()).setEnabled(true);
        // Without overlay permission, even with the switch on, no service starts, and the later
        // power and time broadcasts neither open a screen nor reach the listener.
        receiver.onReceive(TestDevice.app(), new Intent(Intent.ACTION_BATTERY_CHANGED));
        assertNull(device.getNextStartedService());

        runService(new Intent(TestDevice.app(), BattService1.class));
        receiver.onReceive(TestDevice.app(), new Intent(Intent.ACTION_POWER_CONNECTED));
        receiver.onReceive(TestDevice.app(), new Intent(Intent.ACTION_TIME_TICK));
        assertNull(device.getNextStartedActivity());
        assertTrue(heard.isEmpty());
    }

    @Test
    public void stoppedServiceRestartsOnlyWhenSwitchIsOn() {
        TestDevice.overlay(true);
        Intent battery = TestDevice.battery(57, 0, BatteryManager.BATTERY_HEALTH_GOOD, 4200, 300, "Li-ion");
        // A battery broadcast before the switch state is saved, and another after it is saved as
        // off: neither starts the service nor reaches the listener.
        receiver.onReceive(TestDevice.app(), battery);
        new ServiceSettings(TestDevice.app()).setEnabled(false);
        receiver.onReceive(TestDevice.app(), battery);
        assertNull(device.getNextStartedService());
        assertTrue(heard.isEmpty());

        new ServiceSettings(TestDevice.app()).setEnabled(true);
        // With the switch on, the same battery broadcast starts BattService1 again, which marks it
        // running.
        receiver.onReceive(TestDevice.app(), battery);
        assertEquals(BattService1.class.getName(), device.getNextStartedService().getComponent().getClassName());
        assertTrue(BattService1.isRunning);
    }
}
