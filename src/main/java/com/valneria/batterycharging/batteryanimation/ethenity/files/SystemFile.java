/*
 * Shows device build details and the current time and date, with ads around them. onCreate fills
 * the text views and gathers consent, but only when a network is connected. Once canRequestAds()
 * is true, initializeMobileAds sets up the banner container and loads an adaptive banner; when
 * InterstitialSettings.showOnBack is set, it also loads an interstitial. The interstitial arrives
 * asynchronously in fullScreenAd, and onBackPressed shows it after a two-second wait. Pause,
 * resume and destroy are forwarded to the banner view.
 */
package com.valneria.batterycharging.batteryanimation.ethenity.files;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import helpers.InterstitialSettings;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.valneria.batterycharging.batteryanimation.ethenity.R;

import app.common.DialogHelper;

import e5.o_2;

import androidx.appcompat.app.AppCompatActivity;

import helpers.AndroidVersions;
import consent.ConsentManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class SystemFile extends AppCompatActivity {
    /**
     * Null until initializeMobileAds runs, which never happens offline or without consent, so each
     * lifecycle method checks it before use.
     */
    public AdManagerAdView adView;
    /**
     * Set by the load callback and set back to null on a load failure or by SystemFileAdListener;
     * onBackPressed shows it only if it is non-null when its delayed step runs.
     */
    public AdManagerInterstitialAd fullScreenAd;
    /**
     * Assigned only in initializeMobileAds; getAdSize and loadBanner read it, so they must not be
     * called before that method.
     */
    public FrameLayout frameLayout;
    public ImageView imgBack;

    public ConsentManager consentManager;
    public static final int DEFAULT_VALUE = 0;
    public TextView txtManufactorInfo;
    public TextView txtModelInfo;
    public TextView txtVersionInfo;
    public TextView txtBoardInfo;
    public TextView txtBuildNo;
    public TextView txtPatch;
    public TextView txtBaseBand;
    public TextView txtBootLoder;
    public TextView txtProductInfo;

    /**
     * The static showOnBack flag is cleared before anything else, so the interstitial path runs at
     * most once until something sets the flag again; every later press, and every press while
     * offline, goes straight to the default back handling.
     */
    @Override
    public final void onBackPressed() {
        try {
            if (InterstitialSettings.showOnBack) {
                InterstitialSettings.showOnBack = false;
                if (DialogHelper.isNetworkConnected(this)) {
                    ProgressDialog progressDialog = ProgressDialog.show(
                            this,"",
                            "Showing ad..",
                            true);
                    progressDialog.setCancelable(false);
                    progressDialog.setCanceledOnTouchOutside(false);
                    Handler handler = new Handler();
                    // The delayed step dismisses the non-cancelable dialog first, then performs
                    // the default back action, and only then shows the interstitial with this
                    // activity as host; if no ad has loaded by then, for example because loading
                    // failed and cleared fullScreenAd, the user simply goes back.
                    Runnable runnable = () -> {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        super.onBackPressed();
                        if (fullScreenAd != null) {
                            fullScreenAd.show(SystemFile.this);
                        }
                    };
                    handler.postDelayed(runnable, 2000);
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.cpu_file);

        // Consent and ad setup are skipped when offline, and any exception from them is ignored so
        // the info screen below is still filled.
        try {
            if (DialogHelper.isNetworkConnected(this)) {
                consentManager = new ConsentManager(this);

                // The consent result may arrive through this callback, while the direct check
                // below starts ads at once when consent already allows it; if both paths pass,
                // initializeMobileAds runs twice, which loadBanner tolerates by destroying the
                // earlier banner.
                consentManager.gatherConsent(this::obtainConsentAndInitializeAds);

                if (consentManager.canRequestAds()) {
                    initializeMobileAds();
                }

            }
        } catch (Exception ignored) {
        }
        long currentTimeMillis = System.currentTimeMillis();
        Date date = new Date(currentTimeMillis);
        // The time uses a 12-hour clock without an am/pm marker, which appears in the date line
        // instead, for example "Tue, 5 Mar PM"; both follow the default locale.
        DateFormat simpleDateFormat = new SimpleDateFormat("hh:mm");
        DateFormat simpleDateFormat1 = new SimpleDateFormat("EEE, d MMM a");
        String time = simpleDateFormat.format(date);
        String dateText = simpleDateFormat1.format(date);
        ((AppCompatTextView) findViewById(R.id.txt_time)).setText(time);
        ((AppCompatTextView) findViewById(R.id.txt_date_time)).setText(dateText);
        this.txtManufactorInfo = findViewById(R.id.txt_manufactor1_info);
        this.txtModelInfo = findViewById(R.id.txt_model_info);
        this.txtVersionInfo = findViewById(R.id.txt_version_info);
        this.txtBoardInfo = findViewById(R.id.img_cpu_view_info);
        this.txtBuildNo = findViewById(R.id.txt_buid_number);
        this.txtPatch = findViewById(R.id.txt_slide_view2);
        this.txtBaseBand = findViewById(R.id.txt_merge_view2);
        this.txtBootLoder = findViewById(R.id.txt_boot_loader2);
        this.txtProductInfo = findViewById(R.id.txt_product_info);
        this.imgBack = findViewById(R.id.img_back);
        this.imgBack.setOnClickListener(v -> onBackPressed());
        this.txtManufactorInfo.setText(Build.MANUFACTURER);
        this.txtModelInfo.setText(Build.MODEL);
        int sdk = Build.VERSION.SDK_INT;
        // The shared static map is refilled on every onCreate, overwriting the same keys; an SDK
        // level with no entry, such as 20 unless the map already held it, shows "Unknown", while
        // level 33 shows "TIRAMISU".
        HashMap<Integer, String> versionNames = AndroidVersions.versionNames;
        versionNames.put(21, "Lollipop 5.0");
        versionNames.put(22, "Lollipop 5.1");
        versionNames.put(23, "Marshmallow");
        versionNames.put(24, "Nougat 7.0");
        versionNames.put(25, "Nougat 7.1");
        versionNames.put(26, "Oreo 8.0");
        versionNames.put(27, "Oreo 8.1");
        versionNames.put(28, "Pie");
        versionNames.put(29, "Android Q");
        versionNames.put(30, "Android R");
        versionNames.put(31, "Android 12 S");
        versionNames.put(32, "Android 12L S_V2");
        versionNames.put(33, "TIRAMISU");
        versionNames.put(34, "UPSIDE DOWN CAKE");
        this.txtVersionInfo.setText(versionNames.get(sdk) == null || versionNames.get(sdk).equalsIgnoreCase("") ? "Unknown" : versionNames.get(sdk));
        this.txtBoardInfo.setText(Build.BOARD);
        // The build number is the fingerprint part after "RELEASE/" up to the next slash: with
        // release 13 and fingerprint
        // "brand/product/device:13/TP1A.220624.014/1234:user/release-keys", the first cut starts
        // at "13/", replace drops every "13/", and the last cut leaves "TP1A.220624.014".
        String buildNumber = Build.FINGERPRINT;
        String releasePrefix = Build.VERSION.RELEASE + "/";
        // If the prefix is missing, indexOf returns -1 and substring throws, so the catch leaves
        // the whole fingerprint; a missing later slash leaves the text as trimmed so far.
        try {
            buildNumber = buildNumber.substring(buildNumber.indexOf(releasePrefix));
            buildNumber = buildNumber.replace(releasePrefix, "");
            buildNumber = buildNumber.substring(0, buildNumber.indexOf("/"));
        } catch (Exception ignored) {
        }
        this.txtBuildNo.setText(buildNumber);
        this.txtPatch.setText(Build.VERSION.SECURITY_PATCH);
        this.txtBaseBand.setText(Build.getRadioVersion());

        this.txtBootLoder.setText(Build.BOOTLOADER);
        this.txtProductInfo.setText(Build.PRODUCT);

    }
    /**
     * Handed to gatherConsent as its callback; it repeats the canRequestAds check so ads start
     * only once consent permits them.
     */
    private void obtainConsentAndInitializeAds() {
        if (consentManager.canRequestAds()) {
            initializeMobileAds();
        }
    }

    private void initializeMobileAds() {
        MobileAds.initialize(this, new NoOpInitCallbackC());

        ArrayList<String> testDeviceIds = new ArrayList<>();
        MobileAds.setRequestConfiguration(new o_2(testDeviceIds, 1));

        // The container must be assigned before loadBanner, because both it and getAdSize read
        // frameLayout.
        this.frameLayout = (FrameLayout) findViewById(R.id.my_banner_ads);
        loadBanner(getAdSize());

        if (InterstitialSettings.showOnBack) {
            loadFullScreenAd();

        }
    }

    /**
     * Builds a fresh banner on each call: removeAllViews leaves the container holding only the new
     * view, and the sizes are set before loadAd starts the request.
     */
    public final void loadBanner(AdSize adSize) {
        // A banner from an earlier run is destroyed before it is replaced.
        if (this.adView != null) {
            this.adView.destroy();
        }
        this.adView = new AdManagerAdView(this);
        this.adView.setAdUnitId(getResources().getString(R.string.ads_banner_view));
        this.adView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
        this.frameLayout.removeAllViews();
        this.frameLayout.addView(adView);
        this.adView.setAdSizes(adSize);
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        this.adView.loadAd(adRequest);
    }

    public final void loadFullScreenAd() {
        // Loading is asynchronous: the result reaches fullScreenAd only through the callback,
        // possibly after onBackPressed has already checked it.
        String fullScreenAdUnitId = getResources().getString(R.string.ads_fullscreen_view);
        AdManagerInterstitialAd.load(

                this,
                fullScreenAdUnitId,
                new AdManagerAdRequest.Builder().build(),
                new AdManagerInterstitialAdLoadCallback() {
                    @Override
                    public final void onAdLoaded(AdManagerInterstitialAd ad) {
                        // Each loaded ad gets its own SystemFileAdListener, which later clears
                        // this field through its owner reference.
                        SystemFile.this.fullScreenAd = ad;
                        fullScreenAd.setFullScreenContentCallback(

                                new SystemFileAdListener(SystemFile.this));
                    }

                    @Override
                    public final void onAdFailedToLoad(LoadAdError adError) {
                        SystemFile.this.fullScreenAd=null;
                    }
                }
        );

    }
    @Override
    public final void onDestroy() {
        try {
            if (this.adView != null) {
                this.adView.destroy();
            }
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        try {
            if (this.adView != null) {
                this.adView.pause();
            }
        } catch (Exception ignored) {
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
        } catch (Exception ignored) {
        }
    }
    /**
     * Converts the container width to density-independent pixels for an anchored adaptive banner;
     * before layout the width is 0, so the screen width is used: 1080 px at density 2.625 gives
     * 1080 / 2.625 = 411.4, truncated to 411.
     */
    public final AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = (float) this.frameLayout.getWidth();
        if (adWidthPixels == 0.0f) {
            adWidthPixels = (float) outMetrics.widthPixels;
        }
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (adWidthPixels / density));
    }

}
