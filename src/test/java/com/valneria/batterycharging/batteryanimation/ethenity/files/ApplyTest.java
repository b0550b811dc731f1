/*
 * Drives the ShowFile screen's apply button end to end for a gallery photo, a downloaded theme,
 * the my_video.mp4 path, a failing download and an offline device. Each test opens ShowFile with
 * the intent extras the galleries send and clicks txt_language_submit. It then checks the files
 * directory and the inc_screen_uri and in_call_thumb preferences. start sets the battery, the
 * network and the local theme server before any screen opens. Tests that copy or download wait on
 * isFinishing or on the progress dialog so that work can end first.
 */
package com.valneria.batterycharging.batteryanimation.ethenity.files;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.*;

import app.*;

import com.valneria.batterycharging.batteryanimation.ethenity.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ApplyTest {
  private ThemeServer server;
  private File files;

  @Before
  public void start() throws Exception {
    // Battery and network are set before the server starts and before any screen opens, so every
    // ShowFile starts online with a known battery.
    TestDevice.battery(57, 2, 2, 4100, 300, "Li-ion");
    TestDevice.online(true);
    server = ThemeServer.start();
    files = TestDevice.app().getFilesDir();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void aGalleryPhotoIsCopiedIntoFilesAndApplied() throws Exception {
    File photo = galleryPhoto();
    // The photo lies in the cache directory, so the test can see the app copy it into filesDir.
    ShowFile screen = apply(photo.getPath(), "photo");
    TestDevice.await(screen::isFinishing);
    // The test expects the photo's copy as snap_blur.jpg in filesDir.
    File copy = new File(files, "snap_blur.jpg");
    assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(copy.toPath()));
    assertApplied(screen, copy, photo.getPath());
  }

  @Test
  public void aThemeIsDownloadedOnceThenItOrMyVideoAppliesAtOnce() throws Exception {
    ShowFile screen = apply(ThemeServer.url("wave.mp4"), "theme");
    TestDevice.await(screen::isFinishing);
    File wave = new File(files, "wave.mp4");
    assertArrayEquals(Files.readAllBytes(new File(ThemeServer.ROOT, "wave.mp4").toPath()),
        Files.readAllBytes(wave.toPath()));
    assertApplied(screen, wave, ThemeServer.url("wave.mp4"));
    // Request count after the first download. The second apply must leave it unchanged, which
    // proves the stored wave.mp4 is reused.
    int requests = server.requests("/wave.mp4");
    // Asserted without await, so applying an already stored theme must finish on the click itself.
    assertApplied(apply(ThemeServer.url("wave.mp4"), "theme"), wave, ThemeServer.url("wave.mp4"));
    assertEquals(requests, server.requests("/wave.mp4"));

    File myVideo = new File(files, "my_video.mp4");
    // Also asserted without await: the my_video.mp4 path in filesDir applies on the click, with
    // itself as the thumb.
    assertApplied(apply(myVideo.getPath(), "video"), myVideo, myVideo.getPath());
  }

  @Test
  public void aFailedDownloadStoresNothingAndAsksToTryAgain() throws Exception {
    // Preference value before the attempt; a failed apply must leave it as it was, null or not.
    String before = prefs().getString("inc_screen_uri", null);
    ShowFile screen = apply(ThemeServer.url("gone.mp4"), "theme");
    // Waits for the progress dialog to close instead of for finishing, since a failed download
    // leaves the screen open.
    TestDevice.await(() -> !screen.progressDialog.isShowing());
    assertFalse(screen.isFinishing());
    assertEquals(before, prefs().getString("inc_screen_uri", null));
    assertFalse(new File(files, "gone.mp4").exists());
    assertEquals("Please try again.", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void offlineShowsTheMessageDialogAndStoresNothing() throws Exception {
    String before = prefs().getString("inc_screen_uri", null);
    // Turned offline after start and before the screen opens.
    TestDevice.online(false);
    ShowFile screen = apply(galleryPhoto().getPath(), "photo");
    // The message dialog's title must be the my_str_data string.
    assertEquals(TestDevice.app().getString(R.string.my_str_data),
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
    assertFalse(screen.isFinishing());
    assertEquals(before, prefs().getString("inc_screen_uri", null));
    assertFalse(new File(files, "snap_blur.jpg").exists());
  }

  private File galleryPhoto() throws Exception {
    File photo = new File(TestDevice.app().getCacheDir(), "snap.jpg");
    // Files.copy throws if snap.jpg already exists, so this may run only once per test.
    Files.copy(new File(ThemeServer.ROOT, "sunset.png").toPath(), photo.toPath());
    return photo;
  }

  private static ShowFile apply(String path, String gallery) {
    Intent intent = new Intent(TestDevice.app(), ShowFile.class)
        .putExtra("videoName", new File(path).getName()).putExtra("path", path).putExtra("thumb", path)
        .putExtra("isVideo", !gallery.equals("photo")).putExtra("gallery", gallery);
    // setup runs the activity up to resumed, so the button exists before the click.
    ShowFile screen = Robolectric.buildActivity(ShowFile.class, intent).setup().get();
    screen.findViewById(R.id.txt_language_submit).performClick();
    return screen;
  }

  private static void assertApplied(ShowFile screen, File applied, String thumb) {
    assertTrue(screen.isFinishing());
    // -1 is Activity.RESULT_OK.
    assertEquals(-1, shadowOf(screen).getResultCode());
    assertEquals(applied.getAbsolutePath(), prefs().getString("inc_screen_uri", null));
    assertEquals(thumb, prefs().getString("in_call_thumb", null));
    assertEquals(TestDevice.app().getString(R.string.my_str_themes), ShadowToast.getTextOfLatestToast());
  }


  private static SharedPreferences prefs() {
    // The preferences file named after the package, opened with mode 0 (private), where the app
    // stores the applied theme.
    return TestDevice.app().getSharedPreferences(TestDevice.app().getPackageName(), 0);
  }
}
