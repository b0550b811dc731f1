/*
 * Launches the launcher activity under Robolectric and prints its view tree twice: after onCreate
 * only, and after the screen is resumed and two seconds of main-looper time have run.
 */
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app as a phone would and prints what its first screen shows. Not a test. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // The launcher activity is found through the manifest's launch intent, so a change of
        // entry screen needs no change here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(launcher, launch).create();
        System.out.println("Launcher: " + launcher.getName());
        // Only create has run here, so this shows the layout as onCreate leaves it.
        print(screen.get().getWindow().getDecorView(), "");
        screen.start().resume().visible();
        // Advances the main looper's clock by two seconds and runs whatever falls due, such as
        // delayed posts.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        System.out.println("Two seconds later:");
        print(screen.get().getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Views that are INVISIBLE or GONE are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = indent + view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            // Ids without a resource entry, such as generated ones, throw NotFoundException and
            // are printed bare.
            try {
                line += " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException ignored) {
            }
        }
        // Buttons and other TextView subclasses also print their text.
        if (view instanceof TextView) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            line += " [image]";
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
