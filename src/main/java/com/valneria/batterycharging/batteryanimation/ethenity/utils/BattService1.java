/*
 * Runs as a foreground service: every start posts a low-importance notification titled with the
 * app name and sets the static isRunning flag, which onDestroy clears. Returning START_STICKY asks
 * the system to restart the service after killing it.
 */
package com.valneria.batterycharging.batteryanimation.ethenity.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.valneria.batterycharging.batteryanimation.ethenity.R;

/**
 * The battery animation's foreground service. The receiver it keeps is created and registered by
 * SlashFile and MainReciever.
 */
public final class BattService1 extends Service {
    private static final String CHANNEL_ID = "BattService1";
    public static boolean isRunning;
    public static MainReciever receiver;

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        isRunning = true;
        Notification.Builder builder;
        // Channels exist from API 26; there the channel must be created before a notification can
        // use its id, and creating an existing id again leaves it unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        builder.setSmallIcon(R.drawable.img_ic_battery);
        builder.setContentTitle(getString(R.string.app_name));
        // startForeground needs a non-zero notification id, hence 1.
        startForeground(1, builder.build());
        return START_STICKY;
    }

    @Override
    public final void onDestroy() {
        isRunning = false;
        super.onDestroy();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound, only started.
        return null;
    }
}
