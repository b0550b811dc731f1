/*
 * Tests how the theme list is fetched from a local ThemeServer, cached and shown by
 * SelectImageFile. SlashFile fetches themes.json on an AsyncTask and stores the body under
 * "response" in the package-named preferences. SelectImageFile lists videos for PHOTO_VIDEO 0 and
 * photos for 1, fetching the list itself when none is stored. drainAsyncTasks waits for the serial
 * executor, and rows waits for laid-out rows before reading their names. The server is stopped
 * after every test that started one.
 */
package com.valneria.batterycharging.batteryanimation.ethenity.files;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.*;

import com.valneria.batterycharging.batteryanimation.ethenity.R;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ThemeListTest {
  private ThemeServer server;

  @After
  public void stopServer() {
    // Tests that need the server down never start it, so the field stays null.
    if (server != null) {
      server.stop();
    }
  }

  @Test
  public void slashFileFetchesTheListOnceAndTheVideoCardListsItsVideos() throws Exception {
    TestDevice.online(true);
    server = ThemeServer.start();
    SlashFile home = Robolectric.buildActivity(SlashFile.class).setup().get();
    drainAsyncTasks();
    assertEquals(Files.readString(new File(ThemeServer.ROOT, "themes.json").toPath()), response());
    // A second SlashFile with a stored response must not fetch again, so the request count stays
    // at 1.
    Robolectric.buildActivity(SlashFile.class).setup();
    drainAsyncTasks();
    assertEquals(1, server.requests("/themes.json"));

    home.findViewById(R.id.card_main_video).performClick();
    Intent intent = shadowOf(home).getNextStartedActivity();
    SelectImageFile screen = Robolectric.buildActivity(SelectImageFile.class, intent).setup().get();
    assertEquals(Arrays.asList("Default", "Wave", "Neon"), rows(screen));
  }

  @Test
  public void selectImageFileFetchesTheListItselfAndListsPhotosForType1() throws Exception {
    TestDevice.online(true);
    server = ThemeServer.start();
    assertEquals(Arrays.asList("Sunset", "Ocean", "Forest"), rows(open(1)));
    assertEquals(1, server.requests("/themes.json"));
  }

  @Test
  public void hiddenThemesAreNotListedAndADisabledOneOpensNothing() throws Exception {
    TestDevice.online(true);
    // Single quotes are swapped for double quotes so the JSON needs no escaping. Storing it
    // directly means no server is involved. "Off" is disabled but visible, and "Hidden" is enabled
    // but not visible.
    prefs().edit().putString("response", ("{'videos':["
        + "{'name':'Off','url':'off.mp4','enabled':false,'visible':true},"
        + "{'name':'Hidden','url':'h.mp4','enabled':true,'visible':false},"
        + "{'name':'On','url':'on.mp4','enabled':true,'visible':true}],'photos':[]}")
        .replace('\'', '"')).commit();
    SelectImageFile screen = open(0);
    // Visibility decides whether a theme is listed; enabled decides whether tapping it opens
    // anything.
    assertEquals(Arrays.asList("Off", "On"), rows(screen));
    RecyclerView list = screen.findViewById(R.id.recy_animation_themes);

    list.getChildAt(0).performClick();
    assertNull(shadowOf(screen).getNextStartedActivity());

    list.getChildAt(1).performClick();
    Intent started = shadowOf(screen).getNextStartedActivity();
    assertEquals(ShowFile.class.getName(), started.getComponent().getClassName());
    // "path" is the theme's full server URL, and the gallery label is "theme".
    assertEquals(ThemeServer.url("on.mp4"), started.getStringExtra("path"));
    assertEquals("theme", started.getStringExtra("gallery"));
  }

  @Test
  public void serverDownStoresNothingAndLeavesTheListEmpty() throws Exception {
    TestDevice.online(true);
    // No server was started, so the fetch fails: nothing is stored and the list stays empty.
    Robolectric.buildActivity(SlashFile.class).setup();
    drainAsyncTasks();
    SelectImageFile screen = open(0);
    drainAsyncTasks();
    // Runs any posted list updates before the child count of 0 is read; rows() isn't used because
    // it waits for a first row.
    shadowOf(getMainLooper()).idle();
    assertNull(response());
    assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recy_animation_themes)).getChildCount());
  }

  @Test
  public void offlineShowsTheMessageDialogAndAReturningNetworkShowsTheProgressOverlay() {
    TestDevice.online(false);
    View overlay = open(0).findViewById(R.id.rel_progress_bar1);
    // Opening offline shows an AlertDialog titled with my_str_data and keeps the progress overlay
    // hidden. A later connectivity broadcast with the network up shows the overlay.
    assertEquals(TestDevice.app().getString(R.string.my_str_data),
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
    assertEquals(View.GONE, overlay.getVisibility());
    TestDevice.online(true);
    TestDevice.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    shadowOf(getMainLooper()).idle();
    assertEquals(View.VISIBLE, overlay.getVisibility());
  }

  private static SelectImageFile open(int mediaType) {
    Intent intent = new Intent(TestDevice.app(), SelectImageFile.class).putExtra("PHOTO_VIDEO", mediaType);
    return Robolectric.buildActivity(SelectImageFile.class, intent).setup().get();
  }

  private static List<String> rows(Activity screen) throws InterruptedException {
    RecyclerView list = screen.findViewById(R.id.recy_animation_themes);
    // Rows are added asynchronously, so this waits for the first one before reading names.
    TestDevice.await(() -> list.getChildCount() > 0);
    List<String> names = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      names.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_theme_name)).getText().toString());
    }
    return names;
  }

  private static void drainAsyncTasks() throws InterruptedException {
    CountDownLatch drained = new CountDownLatch(1);
    // SERIAL_EXECUTOR runs tasks one at a time in submission order, so this countdown runs only
    // after every earlier task has finished. The wait is capped at 10 seconds.
    AsyncTask.SERIAL_EXECUTOR.execute(drained::countDown);
    assertTrue(drained.await(10, TimeUnit.SECONDS));
  }

  private static SharedPreferences prefs() {
    return TestDevice.app().getSharedPreferences(TestDevice.app().getPackageName(), 0);
  }

  private static String response() {
    return prefs().getString("response", null);
  }
}
