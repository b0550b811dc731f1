/*
 * Drives SelectImageFile's gallery button through runtime permission requests, the ACTION_PICK
 * picker and its result. A provider registered for the media authority answers every query with
 * one row: a DATA column holding pickedPath when it is set, or a lone _id column when it is not,
 * so a test can give the picked Uri a file path or none. answer plays the system permission
 * dialog. open makes the device offline and builds the screen with PHOTO_VIDEO set to 0 for video
 * or 1 for photo.
 */
package com.valneria.batterycharging.batteryanimation.ethenity.files;

import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.READ_MEDIA_VIDEO;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.PackageManager;
import android.database.*;
import android.net.Uri;
import android.provider.MediaStore;

import app.TestDevice;

import com.valneria.batterycharging.batteryanimation.ethenity.R;

import java.util.Arrays;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
  /**
   * The extra that carries the requested names in the dialog intent; it is read back and returned
   * in the result.
   */
  private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
  /**
   * The Uri handed back as the picked item; the provider ignores it and answers with pickedPath.
   */
  private static final Uri PICKED = Uri.parse("content://media/external/file/7");
  private String pickedPath;

  @Before
  public void mediaStore() {
    ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
      public boolean onCreate() {
        return true;
      }

      public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
        // With pickedPath null the cursor has only _id, so looking up the DATA column finds
        // nothing.
        MatrixCursor cursor = new MatrixCursor(new String[] {pickedPath == null ? "_id" : MediaStore.MediaColumns.DATA});
        cursor.addRow(new Object[] {pickedPath});
        return cursor;
      }

      public String getType(Uri uri) {
        return null;
      }

      public Uri insert(Uri uri, ContentValues values) {
        return null;
      }

      public int delete(Uri uri, String where, String[] args) {
        return 0;
      }

      public int update(Uri uri, ContentValues values, String where, String[] args) {
        return 0;
      }
    });
  }

  @Test
  public void galleryAsksForMissingPermissionsThenOpensThePickerWhenGranted() {
    SelectImageFile screen = open(1);
    clickGallery(screen);
    // The first click asks for both permissions; granting only images leaves video missing.
    answer(screen, assertRequested(screen, READ_MEDIA_VIDEO, READ_MEDIA_IMAGES), READ_MEDIA_IMAGES);
    clickGallery(screen);
    // The second click must ask only for the missing video permission. Once it is granted, the
    // picker opens for images with request code 100.
    answer(screen, assertRequested(screen, READ_MEDIA_VIDEO), READ_MEDIA_VIDEO);
    assertPicker(screen, "image/*", 100);
  }

  @Test
  public void aPickedVideoOrPhotoOpensShowFileEvenWithNoThemeListLoaded() {
    shadowOf(TestDevice.app()).grantPermissions(READ_MEDIA_VIDEO, READ_MEDIA_IMAGES);
    assertPickOpensShowFile(0, "video/mp4", 200, "/sdcard/Movies/clip.mp4", "video");
    assertPickOpensShowFile(1, "image/*", 100, "/sdcard/DCIM/snap.jpg", "photo");
  }

  @Test
  public void aPickWithNoPathColumnShowsTheNoPictureToastInsteadOfShowFile() {
    shadowOf(TestDevice.app()).grantPermissions(READ_MEDIA_VIDEO, READ_MEDIA_IMAGES);
    SelectImageFile screen = open(0);
    clickGallery(screen);
    // With no pickedPath the cursor lacks DATA, so the screen shows my_str_nopic and starts
    // nothing.
    shadowOf(screen).receiveResult(assertPicker(screen, "video/mp4", 200), Activity.RESULT_OK, new Intent().setData(PICKED));
    assertNull(shadowOf(screen).getNextStartedActivityForResult());
    assertEquals(screen.getString(R.string.my_str_nopic), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void refusedPermissionsShowThePermissionPopup() {
    SelectImageFile screen = open(0);
    clickGallery(screen);
    // Answering with nothing granted refuses both permissions.
    answer(screen, assertRequested(screen, READ_MEDIA_VIDEO, READ_MEDIA_IMAGES));
    Dialog popup = ShadowDialog.getLatestDialog();
    assertTrue(popup.isShowing());
    // later_button identifies the permission popup's layout.
    assertNotNull(popup.findViewById(R.id.later_button));
    assertNull(shadowOf(screen).getNextStartedActivityForResult());
  }

  private void assertPickOpensShowFile(int mediaType, String mime, int requestCode, String path, String gallery) {
    SelectImageFile screen = open(mediaType);
    clickGallery(screen);
    Intent picker = assertPicker(screen, mime, requestCode);
    // Set before the result so the provider's next query returns this path.
    pickedPath = path;
    shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(PICKED));
    Intent preview = shadowOf(screen).getNextStartedActivityForResult().intent;
    assertEquals(ShowFile.class.getName(), preview.getComponent().getClassName());
    assertEquals(path, preview.getStringExtra("path"));
    // isVideo must be true only for media type 0. The default is the opposite of the expected
    // value, so a missing extra fails the check.
    assertEquals(mediaType == 0, preview.getBooleanExtra("isVideo", mediaType != 0));
    assertEquals(gallery, preview.getStringExtra("gallery"));
  }

  private static Intent assertPicker(SelectImageFile screen, String mime, int requestCode) {
    ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
    assertEquals(requestCode, started.requestCode);
    assertEquals(Intent.ACTION_PICK, started.intent.getAction());
    assertEquals(mime, started.intent.getType());
    return started.intent;
  }

  private static Intent assertRequested(SelectImageFile screen, String... permissions) {
    ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
    // Every permission request must use request code 1.
    assertEquals(1, request.requestCode);
    assertArrayEquals(permissions, request.requestedPermissions);
    // Robolectric also records the request as an activity started for a result; it is taken from
    // the queue here and returned so answer can reply to it.
    Intent dialog = shadowOf(screen).getNextStartedActivityForResult().intent;
    assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, dialog.getAction());
    return dialog;
  }

  /** The system's permission dialog: these granted, the rest refused. */
  private static void answer(SelectImageFile screen, Intent dialog, String... granted) {
    String[] names = dialog.getStringArrayExtra(NAMES);
    // Each requested name gets GRANTED if it is in granted, else DENIED. For example, granting
    // images only gives DENIED then GRANTED for video then images.
    int[] results = new int[names.length];
    for (int i = 0; i < names.length; i++) {
      results[i] = Arrays.asList(granted).contains(names[i])
          ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
    }
    // The grants are also applied to the app, so later permission checks see them.
    shadowOf(TestDevice.app()).grantPermissions(granted);
    shadowOf(screen).receiveResult(dialog, Activity.RESULT_OK,
        new Intent().putExtra(NAMES, names).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
  }

  private static void clickGallery(SelectImageFile screen) {
    screen.findViewById(R.id.img_battery_gallery).performClick();
  }

  private static SelectImageFile open(int mediaType) {
    // Every screen in this class opens offline.
    TestDevice.online(false);
    Intent intent = new Intent(TestDevice.app(), SelectImageFile.class).putExtra("PHOTO_VIDEO", mediaType);
    return Robolectric.buildActivity(SelectImageFile.class, intent).setup().get();
  }
}
