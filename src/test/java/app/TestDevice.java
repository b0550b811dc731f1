/*
 * Test helpers that set what the Robolectric device reports to the app: the active network's
 * capabilities, the overlay permission and a sticky battery broadcast. There is also a wait loop
 * that pumps the main looper while background threads finish. Every helper acts on the one
 * Application that RuntimeEnvironment gives, so tests call these before building the screen that
 * reads the state.
 */
package app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSettings;

/** What a device would tell the app: network state, overlay permission, battery state. */
public final class TestDevice {
    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void online(boolean validated) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Left null when validated is false, so the active network then reports no capabilities at
        // all rather than an empty set; when true, the set holds only NET_CAPABILITY_VALIDATED.
        NetworkCapabilities caps = null;
        if (validated) {
            caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    public static void overlay(boolean granted) {
        ShadowSettings.setCanDrawOverlays(granted);
    }

    /** Runs the main looper until done holds, while background threads work; fails after 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // The deadline uses wall-clock time, not looper time, so a hang in a background thread
        // still fails after 10 000 ms.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // Idling runs the main-looper tasks posted so far, which lets callbacks posted by
            // background threads land. The 5 ms sleep gives those threads time to post more before
            // done is checked again.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /** The sticky ACTION_BATTERY_CHANGED, as the battery service sends it. */
    public static Intent battery(int level, int plugged, int health, int voltage, int temperature, String technology) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", level).putExtra("plugged", plugged).putExtra("health", health)
                .putExtra("voltage", voltage).putExtra("temperature", temperature)
                .putExtra("technology", technology);
        // Sent sticky, so a receiver registered later, or a registerReceiver call with a null
        // receiver, still gets this intent. The intent is also returned for tests that pass it on
        // directly.
        app().sendStickyBroadcast(intent);
        return intent;
    }
}
