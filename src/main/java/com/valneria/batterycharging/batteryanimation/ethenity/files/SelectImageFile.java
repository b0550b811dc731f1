/*
 * Activity that lets the user pick a video or a photo from the gallery and sends the file's path
 * to ShowFile, while it also lists themes and shows ads. The PHOTO_VIDEO intent extra sets the
 * mode, and the mode chooses the title, the picker MIME type and the request code. When no theme
 * response is stored and the device is online, ResponseFetchTask fetches one into PrefsStore, and
 * loadThemes starts ThemeLoaderTask once a response is there. A gallery click checks media
 * permissions for the API level and either requests them or opens the picker, and
 * onRequestPermissionsResult opens the picker once they are granted. While online and with
 * consent, it shows an adaptive banner and preloads an interstitial for the back press, and it
 * listens for connectivity changes until destroyed.
 */
package com.valneria.batterycharging.batteryanimation.ethenity.files;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.d2_2;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.valneria.batterycharging.batteryanimation.ethenity.R;

import app.common.ConfigEntry;
import app.common.DialogHelper;
import app.common.NetworkChangeReceiver;
import app.common.PrefsStore;

import callbacks.PermissionRequestCallback;

import consent.ConsentManager;

import e5.o_2;

import helpers.InterstitialSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import network.ResponseFetcher;

import remote.RemoteSource;

import themes.ThemeAdapter;
import themes.ThemeLoaderTask;

public class SelectImageFile extends AppCompatActivity
		implements NetworkChangeReceiver.Callback {
	/**
	 * Set true by each gallery click and read in onRequestPermissionsResult, which opens the
	 * picker only while it is true; being static, every instance shares it.
	 */
	public static Boolean granted;
	/**
	 * The chained assignment also sets granted to TRUE when the class loads, so both start TRUE.
	 */
	public static Boolean allowed = SelectImageFile.granted = Boolean.TRUE;
	public ThemeAdapter themeAdapter;
	public RecyclerView recyclerView;
	public RelativeLayout progressBar;
	public AdManagerAdView bannerAd;
	public final ArrayList<ConfigEntry> videoThemes = new ArrayList<>();
	public final ArrayList<ConfigEntry> photoThemes = new ArrayList<>();
	/**
	 * Picker request code for video mode; onActivityResult matches it to start ShowFile with
	 * isVideo true.
	 */
	public final int videoRequestCode = 200;
	/**
	 * Picker request code for photo mode; onActivityResult matches it to start ShowFile with
	 * isVideo false.
	 */
	public final int photoRequestCode = 100;
	/**
	 * 0 means video mode and any other value means photo mode; onCreate reads it from the
	 * PHOTO_VIDEO extra.
	 */
	public int mediaType = 0;
	/**
	 * Created in onCreate before loadThemes reads it; ResponseFetchTask replaces it with a new
	 * store when it saves a response.
	 */
	public PrefsStore prefs;
	/**
	 * Registered in onCreate and unregistered in onDestroy when it is non-null.
	 */
	public NetworkChangeReceiver connectivityReceiver = null;
	/**
	 * Set to this in onCreate before loadThemes and onActivityResult use it as their context.
	 */
	public SelectImageFile activity;
	/**
	 * Null until an interstitial loads, and set back to null when loading fails; onBackPressed
	 * shows it only when it is non-null.
	 */
	public AdManagerInterstitialAd fullscreenAd;

	public TextView titleText;
	public FrameLayout bannerContainer;
	public ConsentManager consentForm;

	/**
	 * Fetches the remote theme response in the background; onCreate starts it only when no
	 * response is stored and the device is online.
	 */
	public final class ResponseFetchTask extends AsyncTask<String, Void, String> {

		@Override
		public final void onPreExecute() {

		}

		@Override
		public final String doInBackground(String... strings) {
			try {
				// When the fetch returns null nothing is saved, so the stored response stays
				// absent.
				String response = ResponseFetcher.fetch(RemoteSource.get());

				if (response != null) {
					SharedPreferences.Editor editor =
							(prefs = new PrefsStore(SelectImageFile.this)).editor;
					editor.putString("response", response);
					// commit writes synchronously, so the value is stored before onPostExecute
					// calls loadThemes on the main thread.
					editor.commit();
				}
				return null;
			}
			catch (Exception e) {
				// Any failure is rethrown unchecked instead of returning a result.
				throw new RuntimeException(e);
			}
		}

		@Override
		public final void onPostExecute(String result) {
			// Runs before the bar is hidden, so if nothing was stored and loadThemes shows the bar
			// again while online, the next line still hides it.
			loadThemes();
			progressBar.setVisibility(View.GONE);
		}
	}

	/**
	 * With a stored response, ThemeLoaderTask runs on a new thread; without one, the progress bar
	 * shows while online or the message dialog shows while offline.
	 */
	public final void loadThemes() {
		if (prefs.readString("response") != null) {
			Thread thread = new Thread(new ThemeLoaderTask(this));
			thread.start();
		}
		else {
			if (DialogHelper.isNetworkConnected(activity)) {
				progressBar.setVisibility(View.VISIBLE);
			}
			else {
				DialogHelper.showMessageDialog(this);
			}
		}
	}

	/**
	 * Puts a new banner view into bannerContainer and requests an ad of the given size;
	 * bannerContainer must already be assigned.
	 */
	public final void loadBannerAd(AdSize dynamicSize) {
		bannerAd = new AdManagerAdView(this);
		bannerAd.setAdUnitId(
				getResources().getString(R.string.ads_banner_view));
		bannerAd.setBackgroundColor(
				getResources().getColor(android.R.color.holo_blue_light));

		// Clearing the container first keeps a single banner in it if this runs again.
		bannerContainer.removeAllViews();
		bannerContainer.addView(bannerAd);
		// The size is set before loadAd because the request uses the view's ad size.
		bannerAd.setAdSizes(dynamicSize);

		AdManagerAdRequest adRequest =
				new AdManagerAdRequest.Builder().build();
		bannerAd.loadAd(adRequest);
	}

	@Override
	public final void onBackPressed() {
		try {
			// The flag is cleared at once, so later back presses skip the ad unless other code
			// sets it again.
			if (InterstitialSettings.showOnBack) {
				InterstitialSettings.showOnBack = false;
				if (DialogHelper.isNetworkConnected(this)) {
					// The progress dialog cannot be cancelled and covers the 2000 ms wait before
					// the activity is left.
					final ProgressDialog progressDialog =
							ProgressDialog.show(this, "", "Showing ad..", true);
					progressDialog.setCancelable(false);
					progressDialog.setCanceledOnTouchOutside(false);
					// Show the fullscreen ad after a short delay, once the activity has been left.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							if (progressDialog.isShowing()) {
								progressDialog.dismiss();
							}
							// The activity is left first and the ad is shown afterwards over the
							// next screen.
							SelectImageFile.super.onBackPressed();
							if (fullscreenAd != null) {
								fullscreenAd.show(SelectImageFile.this);
							}
						}
					}, 2000L);
				}
				else {
					// Offline, the activity is left at once without the ad.
					super.onBackPressed();
				}
			}
			else {
				super.onBackPressed();
			}
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_file);
		try {
			titleText = findViewById(R.id.txt_battery_anim1);

			// A missing extra gives 0, so video mode is the default.
			mediaType = getIntent().getIntExtra("PHOTO_VIDEO", 0);
			if (mediaType == 0) {
				titleText.setText(
						getResources().getString(R.string.my_str_anim_v));
			}
			else {
				titleText.setText(
						getResources().getString(R.string.my_str_anim_i));
			}

			// Consent and ads are set up only while online; any exception in this block is
			// ignored, so the setup below still runs.
			if (DialogHelper.isNetworkConnected(this)) {
				consentForm = new ConsentManager(this);
				consentForm.load(
						new PermissionRequestCallback(this)
				);

				// canRequestAds is read right after load is called, and ads are set up only if it
				// is true at that point.
				if (consentForm.canRequestAds()) {
					MobileAds.initialize(
							this,
							new AdDismissListenerD()
					);

					ArrayList<String> testDeviceIds = new ArrayList<>();
					MobileAds.setRequestConfiguration(
							new o_2(testDeviceIds, 1)
					);

					// Assigned before loadBannerAd and getAdSize, which both read it.
					bannerContainer = findViewById(R.id.my_banner_ads);
					loadBannerAd(getAdSize());

					// The interstitial is preloaded only when a back press will try to show it.
					if (InterstitialSettings.showOnBack) {
						loadFullscreenAd();
					}
				}
			}
		}
		catch (Exception e) {
		}

		// Both views must be set before loadThemes at the end of onCreate and before the fetch
		// task's onPostExecute, which change progressBar.
		recyclerView = findViewById(R.id.recy_animation_themes);
		progressBar = findViewById(R.id.rel_progress_bar1);

		prefs = new PrefsStore(this);
		try {
			// A stored response is reused without fetching again.
			if (prefs.readString("response") == null) {
				if (DialogHelper.isNetworkConnected(this)) {
					new ResponseFetchTask().execute();
				}
				else {
					DialogHelper.showMessageDialog(this);
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		findViewById(R.id.img_battery_gallery).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						granted = true;
						boolean canRequestPermissions = true;
						String[] permissions;
						// Each permission check is compared with this value; a check left at this
						// value counts as granted.
						int granted_check = PackageManager.PERMISSION_GRANTED;
						int storage_granted_check = PackageManager.PERMISSION_GRANTED;
						int media_video_granted_check =
								PackageManager.PERMISSION_GRANTED;
						// On API 33 and up both media permissions are checked; for example, with
						// images granted and video denied only READ_MEDIA_VIDEO is requested.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
							media_video_granted_check = ContextCompat.checkSelfPermission(
									SelectImageFile.this,
									Manifest.permission.READ_MEDIA_VIDEO
							);
							storage_granted_check = ContextCompat.checkSelfPermission(
									SelectImageFile.this,
									Manifest.permission.READ_MEDIA_IMAGES
							);
							List<String> permissionsRequested =
									new ArrayList<String>();
							if (media_video_granted_check != granted_check) {
								permissionsRequested.add(
										Manifest.permission.READ_MEDIA_VIDEO
								);
							}
							if (storage_granted_check != granted_check) {
								permissionsRequested.add(
										Manifest.permission.READ_MEDIA_IMAGES
								);
							}
							if (!permissionsRequested.isEmpty()) {
								permissions = permissionsRequested.toArray(
										new String[permissionsRequested.size()]
								);
								// The request uses code 1, and the picker stays closed until
								// onRequestPermissionsResult opens it.
								ActivityCompat.requestPermissions(SelectImageFile.this, permissions, 1);
								canRequestPermissions = false;
							}
						}
						else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							storage_granted_check = ContextCompat.checkSelfPermission(
									SelectImageFile.this,
									Manifest.permission.READ_EXTERNAL_STORAGE
							);
							media_video_granted_check = ContextCompat.checkSelfPermission(
									SelectImageFile.this,
									Manifest.permission.WRITE_EXTERNAL_STORAGE
							);

							List<String> permissionsRequested =
									new ArrayList<String>();
							if (storage_granted_check != granted_check) {
								permissionsRequested.add(
										Manifest.permission.READ_EXTERNAL_STORAGE
								);
							}
							if (media_video_granted_check != granted_check) {
								permissionsRequested.add(
										Manifest.permission.WRITE_EXTERNAL_STORAGE
								);
							}
							if (!permissionsRequested.isEmpty()) {
								permissions = permissionsRequested.toArray(
										new String[permissionsRequested.size()]
								);
								ActivityCompat.requestPermissions(SelectImageFile.this, permissions, 1);
								canRequestPermissions = false;
							}
						}

						// Open the picker only when no permission had to be requested.
						if (canRequestPermissions) {
							// Video mode picks video/mp4 under code 200, and photo mode picks any
							// image under code 100.
							if (mediaType == 0) {
								Intent i = new Intent(Intent.ACTION_PICK);
								i.setType("video/mp4");
								startActivityForResult(i, videoRequestCode);
							}
							else {
								Intent i = new Intent(Intent.ACTION_PICK);
								i.setType("image/*");
								startActivityForResult(i, photoRequestCode);
							}
						}
					}
				});

		// Assigned before the receiver registration and loadThemes, which both use it.
		activity = this;
		connectivityReceiver = new NetworkChangeReceiver(this);
		IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// From API 26 registration goes through d2_2.g; older versions call registerReceiver
			// directly.
			d2_2.g(activity, connectivityReceiver, filter);
		}
		else {
			activity.registerReceiver(connectivityReceiver, filter);
		}

		// Offline launches show the message dialog here whether or not a response is stored.
		if (!DialogHelper.isNetworkConnected(this)) {
			DialogHelper.showMessageDialog(this);
		}

		// Runs last, after prefs, progressBar and activity have been set.
		loadThemes();
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
	                                   Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Result 139, RESULT_OK, or request code 50 refreshes the adapter. Before the theme list
		// has loaded there is no adapter, and the picked file is still handled below.
		if (resultCode == 139
				|| resultCode == RESULT_OK
				|| requestCode == 50) {
			try {
				themeAdapter.notifyDataSetChanged();
			}
			catch (Exception ignored) {
			}
		}
		String msg = "";

		try {
			// A null cursor or null path sets RESULT_CANCELED and shows the no-picture toast.
			if (requestCode == 40 && resultCode == RESULT_OK) {
				// The query asks only for the DATA column of the returned URI.
				String[] proj = {MediaStore.Images.Media.DATA};
				Cursor cursor = getContentResolver().query(
						intent.getData(), proj, null, null, null
				);
				if (cursor != null) {
					cursor.moveToFirst();
					String filePath = cursor.getString(
							cursor.getColumnIndex(proj[0])
					);
					// The cursor is closed after the path has been copied out of it.
					cursor.close();
					if (filePath != null) {
						// Sets this activity's own result for the activity that started it.
						setResult(RESULT_OK);
					}
					else {
						setResult(RESULT_CANCELED);
						msg = getString(R.string.my_str_nopic);
						Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
					}
				}
				else {
					setResult(RESULT_CANCELED);
					msg = getString(R.string.my_str_nopic);
					Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		// The path comes from the MediaStore DATA column and is sent as both "path" and "thumb".
		// ShowFile is started with request code 9. Without a path the no-picture toast shows.
		if (requestCode == videoRequestCode && resultCode == RESULT_OK) {
			String path = getPathFromUri(intent.getData());
			if (path == null) {
				Toast.makeText(this, getString(R.string.my_str_nopic), Toast.LENGTH_SHORT).show();
				return;
			}
			// The name is the last path segment, for example "/storage/emulated/0/DCIM/clip.mp4"
			// gives "clip.mp4".
			File file = new File(path);
			String videoName = file.getName();

			Intent fileintent = new Intent(activity, ShowFile.class);
			fileintent.putExtra("videoName", videoName);
			fileintent.putExtra("path", path);
			fileintent.putExtra("thumb", path);
			fileintent.putExtra("isVideo", true);
			fileintent.putExtra("gallery", "video");
			activity.startActivityForResult(fileintent, 9);
		}

		// Same as the video branch, except that isVideo is false and gallery is "photo".
		if (requestCode == photoRequestCode && resultCode == RESULT_OK) {
			String path = getPathFromUri(intent.getData());
			if (path == null) {
				Toast.makeText(this, getString(R.string.my_str_nopic), Toast.LENGTH_SHORT).show();
				return;
			}
			File file = new File(path);
			String videoName = file.getName();

			Intent fileintent = new Intent(activity, ShowFile.class);
			fileintent.putExtra("videoName", videoName);
			fileintent.putExtra("path", path);
			fileintent.putExtra("thumb", path);
			fileintent.putExtra("isVideo", false);
			fileintent.putExtra("gallery", "photo");
			activity.startActivityForResult(fileintent, 9);
		}
	}

	/**
	 * The banner is destroyed before super.onDestroy, and the receiver is unregistered after it; a
	 * failure to unregister is rethrown.
	 */
	@Override
	public final void onDestroy() {
		try {
			if (bannerAd != null) {
				bannerAd.destroy();
			}
		}
		catch (Exception e) {
		}
		super.onDestroy();
		try {
			if (connectivityReceiver != null) {
				activity.unregisterReceiver(connectivityReceiver);
			}
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The banner is paused before super.onPause, and its failures are ignored.
	 */
	@Override
	public final void onPause() {
		try {
			if (bannerAd != null) {
				bannerAd.pause();
			}
		}
		catch (Exception e) {
		}
		super.onPause();
	}

	/**
	 * The banner resumes after super.onResume, and its failures are ignored.
	 */
	@Override
	public final void onResume() {
		super.onResume();
		try {
			if (bannerAd != null) {
				bannerAd.resume();
			}
		}
		catch (Exception e) {
		}
	}

	/**
	 * Shown when a needed permission is still missing after a request; touching outside the dialog
	 * does not close it.
	 */
	public final void showPermissionDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.permission_popup);

		// A transparent window background leaves only the popup layout's own drawing visible.
		dialog.getWindow()
		      .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(false);
		Button cancelBtn = dialog.findViewById(R.id.later_button);
		Button okBtn = dialog.findViewById(R.id.do_button);
		cancelBtn.setOnClickListener(new DismissDialogListener(dialog));
		okBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			@SuppressLint("InlinedApi")
			public void onClick(View v) {
				// The dialog closes first, then this app's details page opens in system settings,
				// where permissions can be granted.
				dialog.dismiss();
				Intent i = new Intent();
				i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				i.setData(Uri.fromParts("package", getPackageName(), null));
				startActivity(i);
				try {
					// The reminder toast is posted after the settings screen has been started.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(
									SelectImageFile.this,
									"Please Give Permission First !!!",
									Toast.LENGTH_SHORT
							).show();
						}
					});
				}
				catch (Exception e) {

				}
			}
		});
		dialog.show();
	}

	/**
	 * The request code and the grant results are not read; the current permission state is checked
	 * again instead.
	 */
	@Override
	@SuppressLint("NewApi")
	public final void onRequestPermissionsResult(int requestCode,
	                                             String[] permissions,
	                                             int[] grantResults) {
		super.onRequestPermissionsResult(
				requestCode, permissions, grantResults
		);
		int mediaVideo;
		int mediaImage;
		int storageGranted;
		int grantedCheck = PackageManager.PERMISSION_GRANTED;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			mediaVideo = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO);
			mediaImage =
					ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
			// Both media permissions must be granted; if either is missing, for example video
			// denied, the dialog shows instead of the picker.
			if (mediaImage != grantedCheck || mediaVideo != grantedCheck) {
				showPermissionDialog();
			}
			else if (granted) {
				if (mediaType == 0) {
					Intent intent =
							new Intent(Intent.ACTION_PICK);
					intent.setType("video/mp4");
					startActivityForResult(intent, videoRequestCode);
				}
				else {
					Intent intent = new Intent(Intent.ACTION_PICK);
					intent.setType("image/*");
					startActivityForResult(intent, photoRequestCode);
				}
			}
		}
		else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// Only the write permission is rechecked here.
			storageGranted = ContextCompat.checkSelfPermission(
					this, Manifest.permission.WRITE_EXTERNAL_STORAGE
			);
			// Once write access is granted, the picker opens only while granted is true.
			if (storageGranted == grantedCheck) {
				if (granted) {
					if (mediaType == 0) {
						Intent intent =
								new Intent(Intent.ACTION_PICK);
						intent.setType("video/mp4");
						startActivityForResult(intent, videoRequestCode);
					}
					else {
						Intent intent =
								new Intent(Intent.ACTION_PICK);
						intent.setType("image/*");
						startActivityForResult(intent, photoRequestCode);
					}
				}
			}
			else {
				showPermissionDialog();
			}
		}
		else {
			// Below API 23 there are no runtime permissions, so only granted decides whether the
			// picker opens.
			if (granted) {
				if (mediaType == 0) {
					Intent intent = new Intent(Intent.ACTION_PICK);
					intent.setType("video/mp4");
					startActivityForResult(intent, videoRequestCode);
				}
				else {
					Intent intent = new Intent(Intent.ACTION_PICK);
					intent.setType("image/*");
					startActivityForResult(intent, photoRequestCode);
				}
			}
		}
	}

	/**
	 * Returns the DATA column of the first row, or null when the query returns no cursor or no DATA
	 * column.
	 */
	public final String getPathFromUri(Uri contentUri) {
		// A null projection returns all columns, so DATA is looked up by name below.
		Cursor cursor = getContentResolver().query(
				contentUri, null, null, null, null
		);
		if (cursor == null) {
			return null;
		}
		// Only the first row is read.
		cursor.moveToFirst();
		int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
		String s = column_index < 0 ? null : cursor.getString(column_index);
		cursor.close();
		return s;
	}

	/**
	 * Turns the banner container's width, or the screen width, into dp and gets an anchored
	 * adaptive size for the current orientation; bannerContainer must be assigned.
	 */
	public final AdSize getAdSize() {
		// Determine the screen width to use for the ad width.
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float density = outMetrics.density;

		float adWidthPixels = bannerContainer.getWidth();

		// If the ad hasn't been laid out, default to the full screen width.
		if (adWidthPixels == 0) {
			adWidthPixels = outMetrics.widthPixels;
		}

		// Example: with a width of 0, a 1080 px screen and density 2.75, 1080 / 2.75 = 392.7,
		// which the cast cuts to 392 dp.
		int adWidth = (int) (adWidthPixels / density);

		// Get the ad size for this width.
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}

	/**
	 * Loads an interstitial asynchronously; the result only takes effect when a callback below
	 * runs.
	 */
	public final void loadFullscreenAd() {
		AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
		AdManagerInterstitialAd.load(
				this,
				getResources().getString(R.string.ads_fullscreen_view),
				adRequest,
				new AdManagerInterstitialAdLoadCallback() {
					@Override
					public final void onAdLoaded(AdManagerInterstitialAd ad) {
						// Stored for onBackPressed, and SelectImageAdListener is attached as its
						// full-screen content callback.
						fullscreenAd = ad;

						fullscreenAd.setFullScreenContentCallback(
								new SelectImageAdListener(SelectImageFile.this)
						);
					}

					@Override
					public final void onAdFailedToLoad(LoadAdError loadAdError) {
						// Cleared so that onBackPressed leaves without showing an ad.
						fullscreenAd = null;
					}
				});
	}
}
