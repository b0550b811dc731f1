/*
 * Shows a language picker of fifteen selectable cards, applies the chosen locale to the app's
 * resources, saves it under the "Language" preference and restarts at SlashFile; it also shows an
 * adaptive banner ad when the device is online and consent allows ads. onCreate reads the saved
 * code into selectedLanguage, applies it, then wires each card click to overwrite selectedLanguage
 * and redraw the outlines through highlightSelectedLanguage. The submit button is the only place
 * that saves the user's choice, though highlightSelectedLanguage itself writes "en" when given an
 * unrecognised code. bannerAdView is created in loadBannerAd and then paused, resumed and
 * destroyed by the lifecycle callbacks.
 */
package com.valneria.batterycharging.batteryanimation.ethenity.files;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.material.card.MaterialCardView;
import com.valneria.batterycharging.batteryanimation.ethenity.R;

import androidx.core.content.ContextCompat;

import e5.o_2;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;

import callbacks.ConsentCallback;
import app.common.DialogHelper;
import app.common.PrefsStore;
import consent.ConsentManager;

public class SpeechFile extends AppCompatActivity {

    /**
     * Cards map to codes by number in the click listeners: card1 is "en_US", card2 is "en", and so
     * on up to card15, which is "tl". highlightSelectedLanguage dereferences all fifteen, so every
     * one must be found before it runs.
     */
    public MaterialCardView languageCard2, languageCard3, languageCard4, languageCard5, languageCard6, languageCard7, languageCard8, languageCard9, languageCard10, languageCard11, languageCard12, languageCard13, languageCard14, languageCard15, languageCard1;
    /**
     * onCreate overwrites this initial value from preferences, and the preference fallback there
     * is "en", not this "en_US".
     */
    public String selectedLanguage = "en_US";
    /**
     * Provides both the prefs reader and the editor used for every write of the "Language" key.
     */
    public PrefsStore preferences;

    /**
     * createAdSize compares the container width with this value to detect a container that has not
     * been laid out yet.
     */
    public static final int DEFAULT_ZERO = 0;
    /**
     * Stays null until loadBannerAd runs, which happens only online with ads allowed, so each
     * lifecycle method checks for null first.
     */
    public AdManagerAdView bannerAdView;

    /**
     * Assigned only inside the try block, so it stays null if ads cannot be requested or an
     * exception is thrown before the lookup.
     */
    public FrameLayout bannerContainer;


    public ConsentManager consentForm;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new PrefsStore(this);
        // Falls back to "en" on first run; a saved "fr" yields a French locale on the next lines.
        selectedLanguage = preferences.prefs.getString("Language", "en");

        // The locale is applied to the base context's resources before setContentView, so the
        // layout inflates with strings in the saved language.
        Locale locale = new Locale(selectedLanguage);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.lang_file);

        // Any exception during consent or ad setup is swallowed, so the language picker still
        // loads.
        try {
if(DialogHelper.isNetworkConnected(this)) {
    consentForm = new ConsentManager(this);
    // Consent is requested first, and the ad setup below runs only if canRequestAds returns true
    // right after that call.
    consentForm.requestConsent(new ConsentCallback(2, this));
    if (consentForm.canRequestAds()) {
         // Initializes the ads SDK with a callback whose method does nothing.
         MobileAds.initialize(this, new NoOpAdCallback3());
        ArrayList<String> testDeviceIds = new ArrayList<>();
        // The request configuration is set before loadBannerAd builds its request, so that request
        // is made under it.
        MobileAds.setRequestConfiguration(new o_2(testDeviceIds, 1));
        bannerContainer = findViewById(R.id.my_banner_ads);
        // Layout has not run yet during onCreate, so the container width is normally 0 here and
        // createAdSize falls back to the screen width.
        loadBannerAd(createAdSize());
    }
}else{
    // When offline, the banner slot is collapsed to zero height so it takes no space on screen.
    bannerContainer = findViewById(R.id.my_banner_ads);
    bannerContainer.getLayoutParams().height = 0;
}
        } catch (Exception w) {
        }

        // These lookups must come before the highlightSelectedLanguage call below, which calls
        // methods on every card.
        languageCard1 = findViewById(R.id.lin_language_card1);
        languageCard2 = findViewById(R.id.lin_language_card2);
        languageCard3 = findViewById(R.id.lin_language_card3);
        languageCard4 = findViewById(R.id.lin_language_card4);
        languageCard5 = findViewById(R.id.lin_language_card5);
        languageCard6 = findViewById(R.id.lin_language_card6);
        languageCard7 = findViewById(R.id.lin_language_card7);
        languageCard8= findViewById(R.id.lin_language_card8);
        languageCard9 = findViewById(R.id.lin_language_card9);
        languageCard10 = findViewById(R.id.lin_language_card10);
        languageCard11 = findViewById(R.id.lin_language_card11);
        languageCard12= findViewById(R.id.lin_language_card12);
        languageCard13 = findViewById(R.id.lin_language_card13);
        languageCard14 = findViewById(R.id.lin_language_card14);
        languageCard15 = findViewById(R.id.lin_language_card15);

        // Outlines the card for the saved language; an unrecognised saved code is reset to "en"
        // inside this call.
        highlightSelectedLanguage(selectedLanguage);

        // Submit reapplies the locale for the current selection, saves it, then restarts at
        // SlashFile.
        findViewById(R.id.txt_language_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Locale locale = new Locale(selectedLanguage);
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
                SharedPreferences.Editor editor = preferences.editor;
                editor.putString("Language", selectedLanguage);
                // commit writes synchronously before the next activity is started, unlike apply,
                // which writes in the background.
                editor.commit();

                // NEW_TASK together with CLEAR_TOP removes any activities above an existing
                // SlashFile in the task, and finish() also drops this screen from the back stack.
                Intent main = new Intent(SpeechFile.this, SlashFile.class);
                main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(main);
                finish();
            }
        });

        // A card click only changes selectedLanguage and the outline; nothing is saved until
        // submit is pressed.
        findViewById(R.id.lin_language_card1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Card1 and card2 are separate entries: "en_US" here and plain "en" on card2, and
                // each is outlined separately.
                selectedLanguage = "en_US";
                highlightSelectedLanguage(selectedLanguage);
            }
        });

        findViewById(R.id.lin_language_card2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLanguage = "en";
                highlightSelectedLanguage(selectedLanguage);
            }
        });
        findViewById(R.id.lin_language_card3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLanguage = "fr";
                highlightSelectedLanguage(selectedLanguage);
            }
        });
        findViewById(R.id.lin_language_card4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLanguage = "hi";
                highlightSelectedLanguage(selectedLanguage);
            }
        });
        findViewById(R.id.lin_language_card5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLanguage = "gu";
                highlightSelectedLanguage(selectedLanguage);
            }
        });
        findViewById(R.id.lin_language_card6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLanguage = "in";
                highlightSelectedLanguage(selectedLanguage);
            }
        });
        findViewById(R.id.lin_language_card7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLanguage = "ja";
                highlightSelectedLanguage(selectedLanguage);
            }
        });
        findViewById(R.id.lin_language_card8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLanguage = "pt";
                highlightSelectedLanguage(selectedLanguage);
            }
        });
        findViewById(R.id.lin_language_card9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLanguage = "ko";
                highlightSelectedLanguage(selectedLanguage);
            }
        });
        findViewById(R.id.lin_language_card10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLanguage = "tr";
                highlightSelectedLanguage(selectedLanguage);
            }
        });
        findViewById(R.id.lin_language_card11).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLanguage = "vi";
                highlightSelectedLanguage(selectedLanguage);
            }
        });
        findViewById(R.id.lin_language_card12).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLanguage = "es";
                highlightSelectedLanguage(selectedLanguage);
            }
        });
        findViewById(R.id.lin_language_card13).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLanguage = "it";
                highlightSelectedLanguage(selectedLanguage);
            }
        });
        findViewById(R.id.lin_language_card14).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLanguage = "de";
                highlightSelectedLanguage(selectedLanguage);
            }
        });
        findViewById(R.id.lin_language_card15).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLanguage = "tl";
                highlightSelectedLanguage(selectedLanguage);
            }
        });

    }

    /**
     * Clears every card's outline, then gives the one card matching language a 4-pixel outline in
     * main_app_black. Matching ignores case, so "FR" still selects card3. Codes are tested in a
     * fixed order with "en" first.
     */
    public final void highlightSelectedLanguage(String language) {
        languageCard1.setStrokeWidth(0);
        languageCard2.setStrokeWidth(0);
        languageCard3.setStrokeWidth(0);
        languageCard4.setStrokeWidth(0);
        languageCard5.setStrokeWidth(0);
        languageCard6.setStrokeWidth(0);
        languageCard7.setStrokeWidth(0);
        languageCard8.setStrokeWidth(0);
        languageCard9.setStrokeWidth(0);
        languageCard10.setStrokeWidth(0);
        languageCard11.setStrokeWidth(0);
        languageCard12.setStrokeWidth(0);
        languageCard13.setStrokeWidth(0);
        languageCard14.setStrokeWidth(0);
        languageCard15.setStrokeWidth(0);
        // Example: "en" outlines card2 while "en_US" reaches the next branch and outlines card1.
        if (language.equalsIgnoreCase("en")) {
            languageCard2.setStrokeWidth(4);
            languageCard2.setStrokeColor(ContextCompat.getColor(this, R.color.main_app_black));
        } else if (language.equalsIgnoreCase("en_US")) {
            languageCard1.setStrokeWidth(4);
            languageCard1.setStrokeColor(ContextCompat.getColor(this, R.color.main_app_black));
        } else if (language.equalsIgnoreCase("fr")) {
            languageCard3.setStrokeWidth(4);
            languageCard3.setStrokeColor(ContextCompat.getColor(this, R.color.main_app_black));
        } else if (language.equalsIgnoreCase("hi")) {
            languageCard4.setStrokeWidth(4);
            languageCard4.setStrokeColor(ContextCompat.getColor(this, R.color.main_app_black));
        } else if (language.equalsIgnoreCase("gu")) {
            languageCard5.setStrokeWidth(4);
            languageCard5.setStrokeColor(ContextCompat.getColor(this, R.color.main_app_black));
        } else if (language.equalsIgnoreCase("in")) {
            languageCard6.setStrokeWidth(4);
            languageCard6.setStrokeColor(ContextCompat.getColor(this, R.color.main_app_black));
        } else if (language.equalsIgnoreCase("ja")) {
            languageCard7.setStrokeWidth(4);
            languageCard7.setStrokeColor(ContextCompat.getColor(this, R.color.main_app_black));
        } else if (language.equalsIgnoreCase("pt")) {
            languageCard8.setStrokeWidth(4);
            languageCard8.setStrokeColor(ContextCompat.getColor(this, R.color.main_app_black));
        } else if (language.equalsIgnoreCase("ko")) {
            languageCard9.setStrokeWidth(4);
            languageCard9.setStrokeColor(ContextCompat.getColor(this, R.color.main_app_black));
        } else if (language.equalsIgnoreCase("tr")) {
            languageCard10.setStrokeWidth(4);
            languageCard10.setStrokeColor(ContextCompat.getColor(this, R.color.main_app_black));
        } else if (language.equalsIgnoreCase("vi")) {
            languageCard11.setStrokeWidth(4);
            languageCard11.setStrokeColor(ContextCompat.getColor(this, R.color.main_app_black));
        } else if (language.equalsIgnoreCase("es")) {
            languageCard12.setStrokeWidth(4);
            languageCard12.setStrokeColor(ContextCompat.getColor(this, R.color.main_app_black));
        } else if (language.equalsIgnoreCase("it")) {
            languageCard13.setStrokeWidth(4);
            languageCard13.setStrokeColor(ContextCompat.getColor(this, R.color.main_app_black));
        } else if (language.equalsIgnoreCase("de")) {
            languageCard14.setStrokeWidth(4);
            languageCard14.setStrokeColor(ContextCompat.getColor(this, R.color.main_app_black));
        } else if (language.equalsIgnoreCase("tl")) {
            languageCard15.setStrokeWidth(4);
            languageCard15.setStrokeColor(ContextCompat.getColor(this, R.color.main_app_black));
        } else {
            // Any other code falls back to card2 and is immediately saved and applied as "en", so
            // the stored value is replaced before the next launch.
            languageCard2.setStrokeWidth(4);
            languageCard2.setStrokeColor(ContextCompat.getColor(this, R.color.main_app_black));
            SharedPreferences.Editor editor = preferences.editor;
            editor.putString("Language", "en");
            editor.commit();
            selectedLanguage = "en";
            Locale locale = new Locale(selectedLanguage);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        }
        // Forces each card to redraw with its new stroke width and colour.
        languageCard1.invalidate();
        languageCard2.invalidate();
        languageCard3.invalidate();
        languageCard4.invalidate();
        languageCard5.invalidate();
        languageCard6.invalidate();
        languageCard7.invalidate();
        languageCard8.invalidate();
        languageCard9.invalidate();
        languageCard10.invalidate();
        languageCard11.invalidate();
        languageCard12.invalidate();
        languageCard13.invalidate();
        languageCard14.invalidate();
        languageCard15.invalidate();
    }

    /**
     * The container is emptied before adding, so repeated calls leave a single banner. Sizes are
     * set before bannerAdView.loadAd receives the request.
     */
    public final void loadBannerAd(AdSize adSize) {
        // A new view is made on every call, and the field then refers only to the newest one.
        bannerAdView = new AdManagerAdView(this);
        // The ad unit id comes from the ads_banner_view string resource.
        String bannerAdId = getResources().getString(R.string.ads_banner_view);
        bannerAdView.setAdUnitId(bannerAdId);
        bannerAdView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
        bannerContainer.removeAllViews();
        bannerContainer.addView(bannerAdView);
        // The size comes from createAdSize, an anchored adaptive size for the current orientation.
        bannerAdView.setAdSizes(adSize);
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
    }

    /**
     * Destroys the banner before the superclass teardown; any exception from it is ignored.
     */
    @Override
    public final void onDestroy() {
        try {
            if (bannerAdView != null) {
                bannerAdView.destroy();
            }
        } catch (Exception w) {
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner before super.onPause, the reverse of the order used in onResume.
     */
    @Override
    public final void onPause() {
        try {
            if (bannerAdView != null) {
                bannerAdView.pause();
            }
        } catch (Exception w) {
        }
        super.onPause();
    }

    /**
     * Resumes the banner only after super.onResume has run; exceptions are ignored, as in onPause.
     */
    @Override
    public final void onResume() {
        super.onResume();
        try {
            if (bannerAdView != null) {
                bannerAdView.resume();
            }
        } catch (Exception w) {
        }
    }

    /**
     * Converts the available width from pixels to density-independent units for the adaptive
     * banner request. If the container has no width yet, the screen width in pixels is used
     * instead.
     */
    public final AdSize createAdSize() {
        // Screen metrics used to compute the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = bannerContainer.getWidth();

        // If the container hasn't been laid out, default to the full screen width.
        if (adWidthPixels == DEFAULT_ZERO) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Example: a 1080-pixel width at density 2.75 gives 1080 / 2.75 = 392.7, which the int
        // cast truncates to 392.
        int adWidth = (int) (adWidthPixels / density);
        // The returned size matches the orientation at the time of the call, and it is computed
        // only once during onCreate.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

}
