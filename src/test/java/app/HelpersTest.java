/*
 * Robolectric tests for small helpers: per-thread Random, background-priority runnables, drawable
 * tinting, media source building, network checks, the message dialog and preference reads. Each
 * test builds its own objects and checks observable results.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import app.common.DialogHelper;
import app.common.PrefsStore;
import app.random.ThreadLocalRandomProvider;
import app.threads.PriorityRunnable;
import app.tint.TintHelper;
import com.valneria.batterycharging.batteryanimation.ethenity.R;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import player.MediaSourceFactory;
import source.ProgressiveSource;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * Records what TintHelper does to it: mutate returns and remembers a new Probe, and the tint
     * setters store their arguments, so a test can tell the original from the copy.
     */
    private static final class Probe extends ColorDrawable {
        Probe copy;
        PorterDuff.Mode mode;
        ColorStateList tint;

        @Override
        public Drawable mutate() {
            return copy = new Probe();
        }

        @Override
        public void setTintMode(PorterDuff.Mode tintMode) {
            mode = tintMode;
        }

        @Override
        public void setTintList(ColorStateList tintList) {
            tint = tintList;
        }
    }

    /**
     * Runs work on a fresh thread and waits up to five seconds, so a hung thread cannot block the
     * test forever.
     */
    private static void onThread(Runnable work) throws InterruptedException {
        Thread thread = new Thread(work);
        thread.start();
        thread.join(5000);
    }

    @Test
    public void randomProviderKeepsOneRandomPerThread() throws Exception {
        ThreadLocalRandomProvider provider = new ThreadLocalRandomProvider();
        Random mine = provider.getRandom();
        AtomicReference<Random> other = new AtomicReference<>();
        onThread(() -> other.set(provider.getRandom()));
        // The same thread gets the same Random twice, and another thread gets a different one.
        assertSame(mine, provider.getRandom());
        assertNotSame(mine, other.get());
    }

    @Test
    public void priorityRunnableRunsItsTaskAtBackgroundPriority() throws Exception {
        // Starts at Integer.MIN_VALUE so a task that never ran fails the check.
        AtomicInteger priority = new AtomicInteger(Integer.MIN_VALUE);
        onThread(new PriorityRunnable(() -> priority.set(Process.getThreadPriority(Process.myTid()))));
        assertEquals(Process.THREAD_PRIORITY_BACKGROUND, priority.get());
    }

    @Test
    public void tintHelperMutatesOnlyForATintAndSetsItAndItsMode() {
        ColorStateList red = ColorStateList.valueOf(Color.RED);
        // A null drawable gives null; no tint returns the same drawable without mutating it.
        assertNull(TintHelper.tintDrawable(null, red, PorterDuff.Mode.SRC_IN));
        Probe untinted = new Probe();
        assertSame(untinted, TintHelper.tintDrawable(untinted, null, PorterDuff.Mode.SRC_IN));
        assertNull(untinted.copy);
        Probe tinted = new Probe();
        // With a tint, the result is the mutated copy, which alone receives the tint and mode; the
        // original's mode stays null.
        Drawable out = TintHelper.tintDrawable(tinted, red, PorterDuff.Mode.SRC_IN);
        assertSame(tinted.copy, out);
        assertEquals(PorterDuff.Mode.SRC_IN, tinted.copy.mode);
        assertSame(red, tinted.copy.tint);
        assertNull(tinted.mode);
    }

    @Test
    public void mediaSourceCarriesTheUserAgentAndTheUri() throws Exception {
        Context app = TestDevice.app();
        String pkg = app.getPackageName();
        String version = app.getPackageManager().getPackageInfo(pkg, 0).versionName;
        Uri uri = MediaSourceFactory.toUri("/sdcard/a.mp4");
        // The cast fails the test if createMediaSource returns anything but a ProgressiveSource.
        ProgressiveSource source = (ProgressiveSource) new MediaSourceFactory().createMediaSource(uri);
        // The user agent follows "package/versionName (Linux;Android release)
        // ExoPlayerLib/2.15.1"; a null Uri gives a null source.
        assertEquals(pkg + "/" + version + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.15.1",
                source.dataStreamFactory.userAgent);
        assertSame(uri, source.entry.properties.uri);
        assertNull(new MediaSourceFactory().createMediaSource(null));
    }

    @Test
    public void toUriKeepsStreamAndAssetUrisAndMakesFileUrisOfPaths() {
        for (String url : new String[] {"https://h/v.mp4", "asset:///v.mp4", "content://media/v/1"}) {
            assertEquals(Uri.parse(url), MediaSourceFactory.toUri(url));
        }
        assertEquals("file:///data/v.mp4", MediaSourceFactory.toUri("/data/v.mp4").toString());
        assertNull(MediaSourceFactory.toUri(""));
    }

    @Test
    public void networkCountsOnlyWhenValidated() {
        TestDevice.online(true);
        assertTrue(DialogHelper.isNetworkConnected(TestDevice.app()));
        ConnectivityManager cm = (ConnectivityManager) TestDevice.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A network with INTERNET but without VALIDATED must count as offline.
        NetworkCapabilities unvalidated = ShadowNetworkCapabilities.newInstance();
        shadowOf(unvalidated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Replaces the active network's capabilities with the unvalidated set.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), unvalidated);
        assertFalse(DialogHelper.isNetworkConnected(TestDevice.app()));
        TestDevice.online(false);
        assertFalse(DialogHelper.isNetworkConnected(TestDevice.app()));
    }

    @Test
    public void messageDialogShowsDataTitleAndOkAndCannotBeCancelled() {
        // setup runs the activity through create, start, resume and visible, so the dialog has a
        // showing window to attach to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogHelper.showMessageDialog(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.my_str_data), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.my_str_ok), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The dialog is not cancelable, so back cannot close it.
        assertFalse(shadowOf(dialog).isCancelable());
        // Clicking OK dismisses the dialog once the main looper has run the pending work.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void prefsStoreReadsThePackagePrefs() {
        Context app = TestDevice.app();
        // An unset key reads as null; after a commit to the package-named file, a new store sees
        // the value.
        assertNull(new PrefsStore(app).readString("Language"));
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putString("Language", "fr").commit();
        assertEquals("fr", new PrefsStore(app).readString("Language"));
    }
}
