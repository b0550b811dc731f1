/*
 * Shows a one-time snapshot of the device battery (voltage, health, level, temperature, plug
 * state, technology and design capacity) and hosts a banner ad and an optional interstitial.
 * onCreate reads everything once from the sticky ACTION_BATTERY_CHANGED intent and fills the
 * views, so later battery changes are not reflected on screen. Ads are set up only when the
 * network is reachable and ConsentManager allows requests. The banner follows the activity
 * lifecycle, and the interstitial is shown from onBackPressed. A BatteryUpdateListener is attached
 * to BattService1.receiver in onCreate and detached in onDestroy.
 */
package com.valneria.batterycharging.batteryanimation.ethenity.files

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import battery.BatteryUpdateListener

import helpers.InterstitialSettings
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.valneria.batterycharging.batteryanimation.ethenity.R
import com.valneria.batterycharging.batteryanimation.ethenity.utils.BattService1

import consent.ConsentCompleteListener

import core.BatteryInfoListener
import consent.ConsentManager

import e5.o_2

import androidx.appcompat.app.AppCompatActivity

import app.common.DialogHelper.isNetworkConnected

import java.util.ArrayList

/**
 * Implements BatteryInfoListener, but both callbacks are empty, so the displayed values come only
 * from the snapshot taken in onCreate.
 */
class VoltageFile : AppCompatActivity(), BatteryInfoListener {
    lateinit var batteryStatus: String
    lateinit var chargeType: String
    var batteryPercent: Int? = null
    /**
     * Holds the string resource chosen by the health branch in onCreate; the same string is
     * written into voltageText.
     */
    lateinit var healthText: String
    lateinit var batteryTechnology: String
    lateinit var voltageText: TextView
    lateinit var levelText: TextView
    lateinit var statusText: TextView

    lateinit var voltageInfoText: TextView
    lateinit var tempText: TextView
    lateinit var technologyText: TextView
    lateinit var capacityText: TextView

    lateinit var batteryImage: ImageView
    /**
     * Null until loadInterstitialAd's onAdLoaded runs, and reset to null on a failed load; the
     * safe call in onBackPressed then shows nothing.
     */
    var interstitialAd: AdManagerInterstitialAd? = null
    /**
     * Only initialized when the network check in onCreate passes.
     */
    lateinit var consentInfo: ConsentManager
    lateinit var bannerContainer: FrameLayout
    /**
     * Stays null unless loadBannerAd ran, which is why the lifecycle methods check it before
     * forwarding calls.
     */
    var bannerAd: AdManagerAdView? = null

    companion object {
        /**
         * Default passed to getIntExtra for voltage, health and temperature when the extra is
         * absent.
         */
        const val UNSET_VALUE = 0
    }

    /**
     * The showOnBack flag is cleared before anything else, so only a press that finds it set takes
     * the ad path. Online, a non-cancelable dialog shows for 2000 ms, then the activity finishes
     * and the interstitial is shown if one loaded. Any exception is rethrown wrapped in
     * RuntimeException.
     */
    override fun onBackPressed() {
        try {
            if (InterstitialSettings.showOnBack) {
                InterstitialSettings.showOnBack = false
                if (isNetworkConnected(this)) {
                    val progressDialog1: ProgressDialog = ProgressDialog.show(this, "", "Showing ad..", true)
                    progressDialog1.setCancelable(false)
                    progressDialog1.setCanceledOnTouchOutside(false)
                    Handler().postDelayed({
                        if (progressDialog1.isShowing) {
                            progressDialog1.dismiss()
                        }
                        // The activity is finished first, and the interstitial is shown afterwards
                        // with this activity as its host.
                        super.onBackPressed()
                        interstitialAd?.show(this)
                    }, 2000)
                } else {
                    super.onBackPressed()
                }
            } else {
                super.onBackPressed()
            }
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * setContentView must come first so that every findViewById below resolves. Ad setup runs
     * next, and the battery views are filled last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.voltage_info_file)

        // Any exception during ad setup is swallowed, so the battery views are still filled.
        try {
            if (isNetworkConnected(this)) {
                consentInfo = ConsentManager(this)
                consentInfo.gatherConsent(ConsentCompleteListener(this))
                // canRequestAds is checked right after gatherConsent is called; ads start only if
                // it returns true at that moment.
                if (consentInfo.canRequestAds()) {
                    MobileAds.initialize(this, EmptyCallbackThree())
                    MobileAds.setRequestConfiguration(o_2(ArrayList(), 1))

                    // bannerContainer must be assigned before getAdSize, which reads its width.
                    bannerContainer = findViewById(R.id.my_banner_ads)
                    loadBannerAd(getAdSize())

                    // The interstitial is preloaded only under the same flag that onBackPressed
                    // checks before showing it.
                    if (InterstitialSettings.showOnBack) {
                        loadInterstitialAd()
                    }
                }
            }
        } catch (e: Exception) {
        }

        capacityText = findViewById(R.id.txt_battery_capacity_infos)
        voltageText = findViewById(R.id.txt_battery_voltage2)
        levelText = findViewById(R.id.txt_battery_level2)
        statusText = findViewById(R.id.txt_battery_status2)
        voltageInfoText = findViewById(R.id.txt_voltage_info)
        tempText = findViewById(R.id.txt_battery_temp_info)
        technologyText = findViewById(R.id.txt_battery_tecno_info)


        // Passing a null receiver registers nothing; the call just returns the current sticky
        // battery intent, or null. API 26 and later use the overload that takes a flags argument.
        val intent: Intent? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(
                null,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(
                null,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            )
        }

        val voltage: Int? = intent?.let { it.getIntExtra(BatteryManager.EXTRA_VOLTAGE, UNSET_VALUE) }
        // Voltage is reported in millivolts, so 4200 shows as 4.2. With no intent the text becomes
        // "null".
        val voltageValue: String = (voltage?.div(1000.0)).toString()
        voltageInfoText.text = "$voltageValue"+"V"
        // A missing technology extra or intent becomes the text "null" through toString.
        val technology2_ = intent?.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY).toString()
        technologyText.text = "$technology2_"

        // Each recognized BATTERY_HEALTH_* value maps to its own string. Any other value,
        // including UNSET_VALUE, and a null intent fall through to my_str_great.
        val health: Int? = intent?.let { it.getIntExtra(BatteryManager.EXTRA_HEALTH, UNSET_VALUE) }
        if (health != null && health == BatteryManager.BATTERY_HEALTH_GOOD) {
            healthText = resources.getString(R.string.my_str_one).also {
                voltageText.text = "$it"
            }
        } else if (health != null && health == BatteryManager.BATTERY_HEALTH_COLD) {
            healthText = resources.getString(R.string.my_str_two).also {
                voltageText.text = "$it"
            }
        } else if (health != null && health == BatteryManager.BATTERY_HEALTH_DEAD) {
            healthText = resources.getString(R.string.my_str_three).also {
                voltageText.text = "$it"
            }
        } else if (health != null && health == BatteryManager.BATTERY_HEALTH_OVERHEAT) {
            healthText = resources.getString(R.string.my_str_over1).also {
                voltageText.text = "$it"
            }
        } else if (health != null && health == BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE) {
            healthText = resources.getString(R.string.my_str_over2).also {
                voltageText.text = "$it"
            }
        } else if (health != null && health == BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE) {
            healthText = resources.getString(R.string.my_str_failure).also {
                voltageText.text = "$it"
            }
        } else {
            healthText = resources.getString(R.string.my_str_great).also {
                voltageText.text = "$it"
            }
        }

        // The level must be non-null here, because the when dereferences it with !!. Example: 55
        // skips the first two ranges and matches <= 60, giving img_ic_language12. A value above
        // 100 matches no branch and leaves the layout's image in place.
        val batteryLevel: Int? = intent?.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        batteryImage = findViewById(R.id.img_battery2)
        when {
            batteryLevel!! <= 20 -> batteryImage.setImageResource(R.drawable.img_ic_language10)
            batteryLevel <= 40 -> batteryImage.setImageResource(R.drawable.img_ic_language11)
            batteryLevel <= 60 -> batteryImage.setImageResource(R.drawable.img_ic_language12)
            batteryLevel <= 80 -> batteryImage.setImageResource(R.drawable.img_ic_language13)
            batteryLevel <= 100 -> batteryImage.setImageResource(R.drawable.img_ic_language14)
        }
        val batterying = "$batteryLevel"
        levelText.text = "$batterying" + "%"
        // The temperature extra is in tenths of a degree Celsius, so 312 shows as 31.2°C.
        val rawTemperature = intent?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)
        tempText.text = "${rawTemperature?.div(10.0)}" + "°C"

        val chargPlug2 = intent?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)
        // Any plug state other than 0 (including a missing intent) counts as charging
        var batteryText = resources.getString(R.string.my_str_unplug)
        if (chargPlug2 != 0) {
            batteryText = resources.getString(R.string.my_str_charge)
        }
        statusText.text = batteryText
        // Voltage and temperature are read a second time, and these writes replace the earlier
        // texts. For example, 4200 mV ends up as "4.2 V", with a space before the unit.
        val voltage2_: Int? = intent?.getIntExtra(BatteryManager.EXTRA_VOLTAGE, UNSET_VALUE)
        val voltageValue2: String = (voltage2_?.div(1000.0)).toString()
        voltageInfoText.text = "$voltageValue2" + " V"
        val temperature: Int? = intent?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, UNSET_VALUE)
        tempText.text = "${temperature?.div(10.0)}" + "°C"

        // The receiver is nullable; when present, its listener becomes a BatteryUpdateListener
        // built from this activity until onDestroy clears it.
        val batteryLevelReceiver = BattService1.receiver
        batteryLevelReceiver?.batteryListener = BatteryUpdateListener(this)

        // Battery design capacity is read through the hidden PowerProfile class via reflection
        var powerProfile: Any? = null
        // If the class or constructor cannot be reached, powerProfile stays null and the stack
        // trace is printed.
        try {
            powerProfile =
                Class.forName("com.android.internal.os.PowerProfile")
                    .getConstructor(Context::class.java)
                    .newInstance(applicationContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // The capacity is truncated to an int, so 4000.0 shows as "4000 mAh". If invoke
            // throws, for example on a null powerProfile, the exception is caught and capacityText
            // keeps its layout text.
            val valueObject = Class.forName("com.android.internal.os.PowerProfile")
                .getMethod("getAveragePower", *arrayOf<Class<*>>(String::class.java))
                .invoke(powerProfile, "battery.capacity")
            val value = valueObject as Double
            val mPowerProfile_ = "${value.toInt()}"
            capacityText.text = "$mPowerProfile_" + " mAh"
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    /**
     * Converts the container width from pixels to dp for an anchored adaptive banner. In onCreate
     * the container has not been laid out, so its width is 0 and the screen width is used instead:
     * 1080 px at density 2.75 gives 392 dp.
     */
    fun getAdSize(): AdSize {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()

        @Suppress("DEPRECATION")
        display.getMetrics(outMetrics)
        val density = outMetrics.density

        var adWidthPixels: Float = bannerContainer.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }
    /**
     * The load is asynchronous; interstitialAd is assigned only through the callbacks below.
     */
    fun loadInterstitialAd() {
        val adRequest = AdManagerAdRequest.Builder().build()
        AdManagerInterstitialAd.load(
            this,
            resources.getString(R.string.ads_fullscreen_view),
            adRequest,
            object : AdManagerInterstitialAdLoadCallback() {
                override fun onAdLoaded(mInterstitialAd: AdManagerInterstitialAd) {
                    this@VoltageFile.interstitialAd = mInterstitialAd
                    // The full-screen callback is attached as soon as the ad loads, so it is in
                    // place before onBackPressed can show the ad.
                    mInterstitialAd.setFullScreenContentCallback(VoltageFileAdListener(this@VoltageFile))
                }
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    this@VoltageFile.interstitialAd = null
                }
            }
        )
    }
    /**
     * Replaces whatever the container holds with a new AdManagerAdView. The unit id and size are
     * set before loadAd, and the view reference is kept in bannerAd for the lifecycle calls.
     */
    fun loadBannerAd(adSize: AdSize) {
        bannerAd = AdManagerAdView(this)
        bannerAd?.setAdUnitId(resources.getString(R.string.ads_banner_view))
        bannerAd?.setBackgroundColor(resources.getColor(android.R.color.holo_blue_light))
        bannerContainer.removeAllViews()
        bannerContainer.addView(bannerAd)
        bannerAd?.setAdSizes(adSize)
        val adRequest = AdManagerAdRequest.Builder().build()
        bannerAd?.loadAd(adRequest)
    }

    internal class EmptyCallbackOne : j5.c_2 {
        override fun a() {}
    }
    internal class EmptyCallbackTwo : j5.c_2 {
        override fun a() {}
    }
    /**
     * An instance is passed to MobileAds.initialize in onCreate; its a() is empty, so no work
     * waits on initialization.
     */
    internal class EmptyCallbackThree : j5.c_2 {
        override fun a() {}
    }

    /**
     * Left empty, so live battery updates do not reach the views.
     */
    override fun onBatteryInfoChanged(
        status: Int,
        status9: Int,
        health: Int,
        plugged: Int,
        technology: String,
        icon_small: Int
    ) {
        // No Need to Implement
    }

    override fun onBatteryInfoReset() {
        // No Need to Implement
    }

    /**
     * The receiver's listener is cleared first so it no longer refers to this activity. Errors
     * from destroying the banner are swallowed.
     */
    override fun onDestroy() {
        BattService1.receiver?.batteryListener = null
        if(bannerAd != null)
        try {
            bannerAd?.destroy()
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    /**
     * The banner is paused before super.onPause, and any exception is ignored.
     */
    override fun onPause() {
        if(bannerAd != null)
        try {
            bannerAd?.pause()
        } catch (e: Exception) {
        }
        super.onPause()
    }

    /**
     * The banner resumes only after super.onResume has run.
     */
    override fun onResume() {
        super.onResume()
        if(bannerAd != null)
        try {
            bannerAd?.resume()
        } catch (e: Exception) {
        }
    }
}
