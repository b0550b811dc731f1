/*
 * Reacts to battery and power broadcasts only while overlay permission is held; below API 23 no
 * permission check is made. If BattService1 is not yet running, a call just starts it and returns
 * without handling the incoming action. On API 26 and above it is started as a foreground service,
 * and only when uh0.c returns 1. Once the service is running, the action is dispatched: power
 * connected opens MainFile, power disconnected broadcasts "finish_activity", and time ticks and
 * battery changes are passed to batteryListener.
 */
package com.valneria.batterycharging.batteryanimation.ethenity.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.widget.d2_2;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.ads.uh0;
import com.valneria.batterycharging.batteryanimation.ethenity.files.MainFile;
import com.valneria.batterycharging.batteryanimation.ethenity.files.SlashFile;

import helpers.BatteryListener;

public final class MainReciever extends BroadcastReceiver {


    /**
     * Assigned from outside this file; while null, time ticks and battery data are dropped.
     */
    public BatteryListener batteryListener;

    @Override
    public final void onReceive(Context context, Intent intent) {
        int canStart = 0;

        if (context != null) {
            int defaultFlag = SlashFile.DEFAULT_FLAG;

            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(context)) {

                } else {
                    return;
                }
            }
            if (!BattService1.isRunning) {
                Intent serviceIntent = new Intent(context, BattService1.class);
                serviceIntent.setPackage(context.getPackageName());

                if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.O) {
                    try {
                        if (uh0.q == null) {
                            uh0.q = new uh0();
                        }
                        uh0 serviceChecker = uh0.q;
                        if (serviceChecker != null) {
                            MyApplication application = MyApplication.instance;
                            // canStart becomes 1 only when uh0.c returns 1; a new MyApplication is
                            // passed when no instance has been stored yet.
                            canStart = uh0.c(application == null ? new MyApplication() : application, "Anim Service") != 1 ? 0 : 1;
                        }
                        if (canStart != 0) {
                            ContextCompat.startForegroundService(context, serviceIntent);
                            // Marking the service as running sends the next broadcast to the
                            // dispatch code below.
                            BattService1.isRunning = true;

                            if (BattService1.receiver == null) {
                                BattService1.receiver = new MainReciever();
                            }
                        }
                        IntentFilter intentFilter = new IntentFilter();
                        intentFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
                        // This registration runs whether or not the service was started.
                        d2_2.g(context.getApplicationContext(), BattService1.receiver, intentFilter);
                        return;
                    } catch (Exception ignored) {
                        // A failure while starting or registering is swallowed; if it happened
                        // before isRunning was set, the next broadcast tries again.
                        return;
                    }
                }
                // Below API 26 the service is started without the uh0 check, and isRunning is not
                // set here.
                context.startService(serviceIntent);
                return;

            }

            if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.ACTION_POWER_CONNECTED")) {
                Intent mainIntent = new Intent(context, MainFile.class);
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, needed to start an activity from a
                // receiver context.
                mainIntent.addFlags(268435456);
                context.startActivity(mainIntent);
            }

            if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.ACTION_POWER_DISCONNECTED")) {
                Intent finishActivityIntent = new Intent("finish_activity");
                context.sendBroadcast(finishActivityIntent);

            }
            if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.TIME_TICK")) {
                if (this.batteryListener != null) {
                    this.batteryListener.onTimeTick();
                }
            }
            // A power-disconnected intent also enters this block, so without battery extras it
            // reports the defaults: health 1, plugged -1, level -1, voltage 0, temperature 0,
            // technology null.
            if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.BATTERY_CHANGED") || Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.ACTION_POWER_DISCONNECTED")) {
                int health = intent.getIntExtra("health", 1);
                int plugged = intent.getIntExtra("plugged", -1);
                int level = intent.getIntExtra("level", -1);
                int voltage = intent.getIntExtra("voltage", 0);
                int voltageInVolts = voltage / 1000;
                int temperature = intent.getIntExtra("temperature", 0);
                String technology = intent.getStringExtra("technology");
                intent.getStringExtra("4");
                if (this.batteryListener != null) {
                    // The arguments go in the order health, plugged, voltage, temperature,
                    // technology, with level last.
                    this.batteryListener.onBatteryChanged(health, plugged, voltage, temperature, technology, level);
                }

            }
        } else
        return;
    }

}
