/*
 * Exercises the preview screen ShowFile with a local video, a photo from ThemeServer's directory
 * and a photo file that does not exist. preview() builds one intent from a single path: the name,
 * path, thumbnail, isVideo flag and gallery label the screen reads. The same battery state is set
 * before every test so each screen starts from the same reading. Video readiness is reached by
 * idling the main looper, while photo loading runs in the background and is polled with
 * TestDevice.await.
 */
package com.valneria.batterycharging.batteryanimation.ethenity.files;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.*;

import app.*;

import com.valneria.batterycharging.batteryanimation.ethenity.R;
import com.valneria.batterycharging.batteryanimation.ethenity.events.StrechPlayerView;

import java.io.File;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import source.ProgressiveSource;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
  @Before
  public void battery() {
    TestDevice.battery(57, 2, 2, 4100, 300, "Li-ion");
  }

  @Test
  public void aVideoPathPlaysInThePlayerViewAndHidesTheLoadingTextOnceReady() {
    File video = new File(TestDevice.app().getFilesDir(), "my_video.mp4");
    ShowFile screen = preview(video.getPath(), true);
    TextView loading = screen.findViewById(R.id.txt_progress_video);
    StrechPlayerView player = screen.findViewById(R.id.streachPLayerView2);
    // The player's source is cast to ProgressiveSource to reach the URI it was given, which must
    // equal the file URI of the path.
    assertEquals(Uri.fromFile(video), ((ProgressiveSource) player.player.source).entry.properties.uri);
    // Once the looper has run, the text still holds the video-loading string but the view is
    // hidden.
    shadowOf(getMainLooper()).idle();
    assertEquals(TestDevice.app().getString(R.string.my_str_video_loading), loading.getText().toString());
    assertEquals(View.GONE, loading.getVisibility());
  }

  @Test
  public void aPhotoPathLoadsIntoTheBackgroundImageAndHidesTheWaitText() throws Exception {
    // The photo comes from ThemeServer.ROOT, and the test expects its decoded bitmap to be 8
    // pixels wide.
    ShowFile screen = preview(new File(ThemeServer.ROOT, "sunset.png").getPath(), false);
    TextView wait = screen.findViewById(R.id.txt_progress_video);
    assertEquals(TestDevice.app().getString(R.string.my_str_wait), wait.getText().toString());
    // The photo loads off the main thread, so this polls until the wait text is hidden.
    TestDevice.await(() -> wait.getVisibility() == View.GONE);
    BitmapDrawable image = (BitmapDrawable) ((ImageView) screen.findViewById(R.id.img_battery_1)).getDrawable();
    assertEquals(8, image.getBitmap().getWidth());
  }

  @Test
  public void aPhotoThatCannotLoadAsksToTryAgain() throws Exception {
    // A path under the files directory that is never written; the wait text turns into "Please try
    // again." and stays visible.
    ShowFile screen = preview(new File(TestDevice.app().getFilesDir(), "gone.png").getPath(), false);
    TextView wait = screen.findViewById(R.id.txt_progress_video);
    TestDevice.await(() -> "Please try again.".contentEquals(wait.getText()));
    assertEquals(View.VISIBLE, wait.getVisibility());
  }

  private static ShowFile preview(String path, boolean isVideo) {
    Intent intent = new Intent(TestDevice.app(), ShowFile.class)
        .putExtra("videoName", new File(path).getName()).putExtra("path", path).putExtra("thumb", path)
        .putExtra("isVideo", isVideo).putExtra("gallery", isVideo ? "video" : "photo");
    return Robolectric.buildActivity(ShowFile.class, intent).setup().get();
  }

}
