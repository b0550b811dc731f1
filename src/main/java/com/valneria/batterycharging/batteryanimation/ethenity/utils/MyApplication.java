/*
 * Sets up app-wide state when the process starts. It stores itself in the static instance, records
 * the first launch time once, and seeds two preference keys with the internal path of
 * my_video.mp4. When needed, it copies that video from the assets to the same path.
 */
package com.valneria.batterycharging.batteryanimation.ethenity.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import c1.b_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

public final class MyApplication extends b_2 {


    public static MyApplication instance;

    @Override
    public final void onCreate() {


        super.onCreate();
        // MainReciever reads this field, so it is null until onCreate has run.
        instance = this;
        File videoFile;
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext());
        // Set the first launch timestamp if not set
        if (!prefs.contains("FIRST_LAUNCH")) {
            prefs.edit().putLong("FIRST_LAUNCH", new Date().getTime())
                    .apply();
        }
        SharedPreferences packagePrefs = getSharedPreferences(getPackageName(),
                MODE_PRIVATE);
        SharedPreferences.Editor editor = packagePrefs.edit();
        // Both keys are written together, but only the absence of in_call_thumb triggers the
        // write, and each commit saves synchronously.
        if (packagePrefs.getString("in_call_thumb", null) == null) {
            videoFile = new File(getFilesDir(), "my_video.mp4");
            editor.putString("inc_screen_uri", videoFile.getAbsolutePath());
            editor.commit();
            editor.putString("in_call_thumb",
                    videoFile.getAbsolutePath());
            editor.commit();
        }

        File file = new File(getFilesDir(), "my_video.mp4");

        // The copy runs whenever the file is missing or canExecute() returns false; an IOException
        // is only printed, which can leave a partly written file.
        if (!file.exists() || !file.canExecute()) {
            try (InputStream input = getApplicationContext()
                        .getAssets().open("my_video.mp4");
                FileOutputStream output = new FileOutputStream(
                        file)) {
                byte[] buffer = new byte[1024];
                int length;

                while ((length = input.read(buffer)) > 0) {
                    output.write(buffer, 0, length);
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }

        }
    }

}
