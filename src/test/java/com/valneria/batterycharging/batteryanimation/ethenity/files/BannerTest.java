/*
 * Opens each of five screens online on a 411 by 891 dp device and checks its my_banner_ads
 * container. The container must hold one AdManagerAdView and be 50 dp tall in pixels, and the ad
 * must be no wider than the container. The view above the banner must end where the strip begins.
 */
package com.valneria.batterycharging.batteryanimation.ethenity.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.TestDevice;

import com.valneria.batterycharging.batteryanimation.ethenity.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class BannerTest {
    @Test
    public void onlineScreensShowTheirBannerAsAStripBelowTheirContent() {
        TestDevice.online(true);
        TestDevice.battery(57, 1, 2, 4200, 300, "Li-ion");
        for (Class<? extends Activity> screen : Arrays.asList(SlashFile.class, SpeechFile.class,
                SelectImageFile.class, SystemFile.class, VoltageFile.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            ViewGroup banner = activity.findViewById(R.id.my_banner_ads);
            assertEquals(screen.getSimpleName(), 1, banner.getChildCount());
            View ad = banner.getChildAt(0);
            assertTrue(screen.getSimpleName(), ad instanceof com.google.android.gms.ads.admanager.AdManagerAdView);
            // 50 dp converted to pixels and rounded; for example, a density of 2.625 gives 131.25,
            // which rounds to 131.
            int strip = Math.round(50 * activity.getResources().getDisplayMetrics().density);
            assertEquals(screen.getSimpleName(), strip, banner.getHeight());
            assertTrue(screen.getSimpleName(), ad.getWidth() > 0 && ad.getWidth() <= banner.getWidth());
            ViewGroup page = (ViewGroup) banner.getParent();
            // The sibling placed just before the banner in its parent is taken as the content.
            View content = page.getChildAt(page.indexOfChild(banner) - 1);
            // The content's bottom must meet the strip's top, at parent height minus bottom
            // padding minus strip.
            assertEquals(screen.getSimpleName(), page.getHeight() - page.getPaddingBottom() - strip, content.getBottom());
        }
    }
}
