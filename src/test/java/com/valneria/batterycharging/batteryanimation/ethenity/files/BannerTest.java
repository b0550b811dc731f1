package com.valneria.batterycharging.batteryanimation.ethenity.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import app.TestDevice;

import com.valneria.batterycharging.batteryanimation.ethenity.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    @Test
    public void onlineScreensShowTheirBannerAfterConsent() {
        TestDevice.online(true);
        TestDevice.battery(57, 1, 2, 4200, 300, "Li-ion");
        for (Class<? extends Activity> screen : Arrays.asList(SlashFile.class, SpeechFile.class,
                SelectImageFile.class, SystemFile.class, VoltageFile.class)) {
            ViewGroup banner = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.my_banner_ads);
            assertEquals(screen.getSimpleName(), 1, banner.getChildCount());
            assertTrue(screen.getSimpleName(), banner.getChildAt(0) instanceof e5.j_2);
        }
    }
}
