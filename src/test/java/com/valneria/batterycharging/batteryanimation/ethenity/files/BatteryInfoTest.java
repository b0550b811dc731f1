/*
 * Opens VoltageFile after a sticky battery broadcast and checks what it shows: voltage, health,
 * level, plug status, temperature, technology and a level image. open sends the battery state
 * first so the screen finds it when it starts. Tests also pin which drawable each level band edge
 * gets and that the screen registers itself with a MainReciever already in BattService1.receiver.
 */
package com.valneria.batterycharging.batteryanimation.ethenity.files;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.TestDevice;
import battery.BatteryUpdateListener;
import com.valneria.batterycharging.batteryanimation.ethenity.R;
import com.valneria.batterycharging.batteryanimation.ethenity.utils.BattService1;
import com.valneria.batterycharging.batteryanimation.ethenity.utils.MainReciever;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BatteryInfoTest {
    @After
    public void noReceiver() {
        // BattService1.receiver is static, so it is cleared after each test to keep one test's
        // receiver out of the next.
        BattService1.receiver = null;
    }

    private static VoltageFile open(int level, int plugged, int health) {
        TestDevice.battery(level, plugged, health, 4200, 300, "Li-ion");
        return Robolectric.buildActivity(VoltageFile.class,
                new Intent(TestDevice.app(), VoltageFile.class)).setup().get();
    }

    private static String text(VoltageFile screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int image(VoltageFile screen) {
        // getCreatedFromResId gives the resource id the drawable came from, so images are compared
        // by id.
        return shadowOf(((ImageView) screen.findViewById(R.id.img_battery2)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheBatteryStateTheDeviceSent() {
        VoltageFile screen = open(57, BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_HEALTH_GOOD);
        // 4200 mV is shown as 4.2 V.
        assertEquals("4.2 V", text(screen, R.id.txt_voltage_info));
        assertEquals("Good", text(screen, R.id.txt_battery_voltage2));
        assertEquals("57%", text(screen, R.id.txt_battery_level2));
        assertEquals(R.drawable.img_ic_language12, image(screen));
        // A temperature of 300 is in tenths of a degree Celsius, so it shows as 30.0°C.
        assertEquals("30.0°C", text(screen, R.id.txt_battery_temp_info));
        // Plugged into AC reads as Charging.
        assertEquals("Charging", text(screen, R.id.txt_battery_status2));
        assertEquals("Li-ion", text(screen, R.id.txt_battery_tecno_info));
    }

    @Test
    public void levelBandEdgesPickTheirImages() {
        // Levels 20 and 21 sit on either side of a band edge and get different images; 100 gets
        // the top image.
        assertEquals(R.drawable.img_ic_language10, image(open(20, 1, 2)));
        assertEquals(R.drawable.img_ic_language11, image(open(21, 1, 2)));
        assertEquals(R.drawable.img_ic_language14, image(open(100, 1, 2)));
    }

    @Test
    public void unpluggedWithUnknownHealthShowsFallbackWords() {
        // A plugged value of 0 means running on battery, and HEALTH_UNKNOWN falls back to the word
        // Unknown.
        VoltageFile screen = open(50, 0, BatteryManager.BATTERY_HEALTH_UNKNOWN);
        assertEquals("Unplugged", text(screen, R.id.txt_battery_status2));
        assertEquals("Unknown", text(screen, R.id.txt_battery_voltage2));
    }

    @Test
    public void handsItsListenerToTheRunningReceiver() {
        // Set before open so the screen finds a running receiver.
        BattService1.receiver = new MainReciever();
        VoltageFile screen = open(57, 1, 2);
        // After open, the receiver's batteryListener must be a BatteryUpdateListener whose target
        // is this screen.
        assertSame(screen, ((BatteryUpdateListener) BattService1.receiver.batteryListener).target);
    }
}
