/*
 * Runs the app's main screen, which switches a battery animation on or off and opens the other
 * screens. On create it asks for ad consent and, only when online and ads are allowed, loads an
 * adaptive banner. Once it is online, it fetches a response in the background and keeps it in
 * private preferences. The "BatteryAnimation" flag held by serviceSettings is the one state behind
 * the switch: a click, or a return from the overlay permission screen, flips it, starts or stops
 * BattService1, and registers or removes the static BattService1.receiver. serviceSettings must
 * exist before updateSwitchImage or any toggle runs.
 */
package com.valneria.batterycharging.batteryanimation.ethenity.files;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.valneria.batterycharging.batteryanimation.ethenity.R;
import com.valneria.batterycharging.batteryanimation.ethenity.utils.BattService1;
import com.valneria.batterycharging.batteryanimation.ethenity.utils.MainReciever;
import com.valneria.batterycharging.batteryanimation.ethenity.utils.SelectExit;

import app.common.DialogHelper;

import consent.ConsentListener;

import e5.o_2;

import androidx.appcompat.app.AppCompatActivity;

import consent.ConsentManager;
import helpers.ServiceSettings;

import java.util.ArrayList;

/**
 * Main screen activity; its toggle logic appears twice, in the switch click handler and in
 * onActivityResult.
 */
public class SlashFile extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Stays null unless consent allows ads, so each lifecycle method checks it before use.
     */
    public AdManagerAdView adView;
    /**
     * Assigned only on the ad path in onCreate; loadBannerAd and getAdSize both read it.
     */
    public FrameLayout bannerContainer;
    /**
     * Built anew on each back press made while offline.
     */
    public AlertDialog.Builder exitDialogBuilder;
    public ConsentManager consentManager;
    /**
     * Its prefs hold the "BatteryAnimation" flag, which counts as off when missing.
     */
    public ServiceSettings serviceSettings;
    public ImageView switchImage;
    public RelativeLayout mainServiceLayout;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 21) {
            // Before API 23 there is no runtime overlay permission, so the check counts as passed.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? Settings.canDrawOverlays(this) : true)) {
                if (!this.serviceSettings.prefs.getBoolean("BatteryAnimation", false)) {
                    startBatteryService();
                    serviceSettings.setEnabled(Boolean.TRUE);
                } else {
                    serviceSettings.setEnabled(Boolean.FALSE);
                    stopService(new Intent(this, BattService1.class));
                    unregisterBatteryReceiver();
                    updateSwitchImage();
                }
                updateSwitchImage();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slash_file);
        try {
            // Any failure during ad setup is swallowed, so the screen still builds with no banner.
            if (DialogHelper.isNetworkConnected(this)) {
                consentManager = new ConsentManager(this);
                consentManager.requestConsent(new ConsentListener(this));
                // Ads are set up only when the consent manager reports that ads may be requested.
                if (consentManager.canRequestAds()) {
                    MobileAds.initialize(this, new MobileAdsInitListener());
                    MobileAds.setRequestConfiguration(
                            new o_2(new ArrayList<>(), 1));
                    bannerContainer = findViewById(R.id.my_banner_ads);
                    // This runs before layout, so the container's width is usually 0 here and
                    // getAdSize falls back to the screen width.
                    loadBannerAd(getAdSize());
                }
            }
        } catch (Exception e) {
        }
        serviceSettings = new ServiceSettings(this);
        try {
            SharedPreferences sharedPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
            // Fetches only while no "response" is stored and the device is online; a launch that
            // is offline, or whose fetch returned null, tries again on a later launch.
            if (sharedPreferences.getString("response", null) == null) {
                if (DialogHelper.isNetworkConnected(this)) {
                    new FetchResponseTask().execute();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mainServiceLayout = findViewById(R.id.rel_main_service1);
        switchImage = findViewById(R.id.img_btn_switch);
        updateSwitchImage();
        mainServiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Without overlay permission it opens this package's settings page with request
                // code 21 and returns, and onActivityResult then does the toggle.
                if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? Settings.canDrawOverlays(SlashFile.this) : true)) {
                    Uri parse = Uri.parse("package:" + getPackageName());
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, parse), 21);
                    return;
                }
                // An off or missing flag turns the service on. An on flag turns it off, stops
                // BattService1 and unregisters its receiver.
                if (!serviceSettings.prefs.getBoolean("BatteryAnimation", false)) {
                    startBatteryService();
                    serviceSettings.setEnabled(Boolean.TRUE);
                } else {
                    serviceSettings.setEnabled(Boolean.FALSE);
                    stopService(new Intent(SlashFile.this, BattService1.class));
                    unregisterBatteryReceiver();
                }
                updateSwitchImage();
            }
        });
        // The video card passes 0 under "PHOTO_VIDEO" and the image card passes 1, both to the
        // same SelectImageFile screen.
        findViewById(R.id.card_main_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                try {
                    Intent intent = new Intent(SlashFile.this, SelectImageFile.class);
                    intent.putExtra("PHOTO_VIDEO", 0);
                    startActivity(intent);
                } catch (Exception e) {
                    // A failed launch is rethrown as an unchecked exception, which crashes the app
                    // instead of being ignored like ad errors.
                    throw new RuntimeException(e);
                }
            }
        });
        findViewById(R.id.card_main_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                try {
                    Intent intent = new Intent(SlashFile.this, SelectImageFile.class);
                    intent.putExtra("PHOTO_VIDEO", 1);
                    startActivity(intent);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        findViewById(R.id.card_main_battery_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                try {
                    startActivity(new Intent(SlashFile.this, VoltageFile.class));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        findViewById(R.id.card_main_system_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                try {
                    startActivity(new Intent(SlashFile.this, SystemFile.class));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        findViewById(R.id.img_change_language).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                try {
                    startActivity(new Intent(SlashFile.this, SpeechFile.class));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    /**
     * Starts BattService1 as a foreground service on API 26 and up and as a plain service below,
     * and swallows any error in the first case; then it registers the shared receiver for battery
     * and power events.
     */
    public final void startBatteryService() {
        Intent intent = new Intent(getApplicationContext(), BattService1.class);
        // Setting the package keeps the intent pointed at this app's own service.
        intent.setPackage(getPackageName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                Context applicationContext = getApplicationContext();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                  androidx.core.content.ContextCompat.startForegroundService(applicationContext, intent);
                } else {
                    applicationContext.startService(intent);
                }
            } catch (Exception e) {
            }
        } else {
            startService(intent);
        }
        // Created once and kept in a static field, so unregisterBatteryReceiver later removes the
        // same instance that was registered here.
        if (BattService1.receiver == null) {
            BattService1.receiver = new MainReciever();
        }
        // Listens for battery level changes, per-minute time ticks, and plug or unplug of power.
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        // It is registered on the application, so it outlives this screen until the switch goes off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registered as not exported, so broadcasts sent by other apps do not reach it, while
            // system broadcasts still do.
            getApplicationContext().registerReceiver(BattService1.receiver, intentFilter, RECEIVER_NOT_EXPORTED);
        } else {
            getApplicationContext().registerReceiver(BattService1.receiver, intentFilter);
        }
    }

    /**
     * Takes the shared receiver off the application when the switch goes off; one that is not
     * registered there is left as it is.
     */
    public final void unregisterBatteryReceiver() {
        try {
            getApplicationContext().unregisterReceiver(BattService1.receiver);
        } catch (Exception e) {
        }
    }

    /**
     * A false or missing flag shows img_ic_onoff2, and true shows img_ic_onoff1.
     */
    public final void updateSwitchImage() {

        if (!serviceSettings.prefs.getBoolean("BatteryAnimation", false)) {
            this.switchImage.setImageResource(R.drawable.img_ic_onoff2);
        } else {
            this.switchImage.setImageResource(R.drawable.img_ic_onoff1);
        }
    }

    /**
     * Creates a fresh AdManagerAdView on each call and takes its ad unit id from string resources.
     */
    public final void loadBannerAd(AdSize adSize) {
        adView = new AdManagerAdView(this);
        this.adView.setAdUnitId(getResources().getString(R.string.ads_banner_view));
        adView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));

        // Clearing the container first means only one banner view is ever attached.
        bannerContainer.removeAllViews();
        bannerContainer.addView(adView);
        adView.setAdSizes(adSize);
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        this.adView.loadAd(adRequest);
    }

    @Override
    public final void onBackPressed() {

        try {
            if (DialogHelper.isNetworkConnected(this)) {
                Intent intent = new Intent(this, SelectExit.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                return;
            }
            this.exitDialogBuilder = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Light_Dialog);
            this.exitDialogBuilder.setMessage("Are you sure want to exit this application?");
            // Cancelable, so back or an outside tap dismisses the dialog without exiting.
            this.exitDialogBuilder.setCancelable(true);
            this.exitDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @SuppressLint("InlinedApi")
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    SlashFile.this.finish();
                }
            });
            this.exitDialogBuilder.setNegativeButton("No", new NoOpNegativeClickListener());
            this.exitDialogBuilder.create().show();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onDestroy() {
        try {
            if (this.adView != null) {
                this.adView.destroy();
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Pauses the banner before the activity pauses, mirroring onResume, which resumes it after
        // the activity resumes.
        try {
            if (this.adView != null) {
                this.adView.pause();
            }
        } catch (Exception e) {
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            if (this.adView != null) {
                this.adView.resume();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Width in dp for an anchored adaptive banner in the current orientation. Example: a container
     * width of 0 falls back to widthPixels 1080, and at density 2.75 gives 1080 / 2.75 = 392.7,
     * truncated to 392.
     */
    public final AdSize getAdSize() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float density = displayMetrics.density;
        float width = bannerContainer.getWidth();
        if (width == 0.0f) {
            width = displayMetrics.widthPixels;
        }
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (width / density));
    }

    /**
     * Inner task, so it reads the activity's private preferences; its parameters and result are
     * not used.
     */
    public final class FetchResponseTask extends AsyncTask<String, Void, String> {

        @Override
        public final void onPreExecute() {
        }

        @Override
        public final String doInBackground(String... params) {
            try {
                // Runs off the main thread; a null response stores nothing, so the "response" key
                // stays missing.
                String response = network.ResponseFetcher.fetch(remote.RemoteSource.get());
                if (response != null) {
                    SharedPreferences.Editor edit = getSharedPreferences(getPackageName(), MODE_PRIVATE).edit();
                    edit.putString("response", response);
                    // commit writes synchronously, which is fine here on the background thread.
                    edit.commit();
                }
            } catch (Exception e) {
                // A fetch or storage error is rethrown as an unchecked exception inside the
                // background task.
                throw new RuntimeException(e);
            }
            // Always returns null, so onPostExecute always receives null.
            return null;
        }

        @Override
        public final void onPostExecute(String result) {
        }
    }
}
