/*
 * Full-screen charging display that can appear over the lock screen. onCreate fills in the time,
 * the date and the battery level, the last taken from the sticky ACTION_BATTERY_CHANGED broadcast.
 * It also schedules an optional auto-close and sets a tap-to-close rule on the theme image, both
 * chosen from values read through uh0.c. The activity finishes when a "finish_activity" broadcast
 * reaches finishReceiver, which is registered in onCreate and unregistered in onDestroy. The
 * player view is set up in onResume and released in onPause, and each resume hands the saved
 * "inc_screen_uri" to ApplyScreenUriTask.
 */
package com.valneria.batterycharging.batteryanimation.ethenity.files;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import callbacks.ApplyScreenUriTask;

import com.google.android.gms.internal.ads.uh0;
import com.valneria.batterycharging.batteryanimation.ethenity.R;
import com.valneria.batterycharging.batteryanimation.ethenity.events.StrechPlayerView;

import androidx.appcompat.app.AppCompatActivity;

import app.common.PrefsStore;
import helpers.StatusListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class MainFile extends AppCompatActivity implements StatusListener {
    /**
     * Toggles between 0 and 1 on each press on themeImage; the touch listener in onCreate uses it
     * to decide when to finish.
     */
    public int tapCount;
    public AppCompatTextView batteryPercentText;
    public AppCompatImageView batteryIcon;
    public AppCompatTextView percentText;
    public AppCompatImageView percentIcon;
    public LinearLayout batteryPercentLayout;
    public LinearLayout batteryLevelLayout;
    public StrechPlayerView playerView;
    public PrefsStore preferences;
    public ImageView themeImage;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Seconds until the automatic finish, where 0 means never; it is set once in onCreate from the
     * TimeKey value.
     */
    public long timeoutSeconds;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_file);
        // Hides the navigation bar; the sticky immersive flag hides it again after a swipe brings
        // it back.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);


        this.playerView = findViewById(R.id.streachPLayerView1);
        this.themeImage = findViewById(R.id.img_battery_theme);
        // Initialize preferences
        this.preferences = new PrefsStore(this);

// Get the current time in milliseconds
        long currentTimeMillis = System.currentTimeMillis();

// Create a Date object from the current time
        Date currentDate = new Date(currentTimeMillis);

// Define formatters for time and date
        DateFormat timeFormat = new SimpleDateFormat("hh:mm");
        // Because hh is a 12-hour clock with no marker, the AM/PM marker a appears in this date
        // line, after the weekday, the day number and the short month name; both formatters use
        // the default locale and time zone.
        DateFormat dateFormat = new SimpleDateFormat("EEE, d MMM a");


// Format time and date separately
        String timeText = timeFormat.format(currentDate);
        String dateTimeText = dateFormat.format(currentDate);

// Find views
        AppCompatTextView timeTextView = findViewById(R.id.txt_time);
        AppCompatTextView dateTimeTextView = findViewById(R.id.txt_date_time);

// Update the TextViews with the formatted time and date
        timeTextView.setText(timeText);
        dateTimeTextView.setText(dateTimeText);

        // Get the charging level
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Create an Intent to fetch the latest battery status
        Intent batteryStatus;

        // Check Android version for receiver flags
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // With a null receiver nothing is registered; the call only returns the latest sticky
            // battery broadcast.
            batteryStatus = registerReceiver(null, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            batteryStatus = registerReceiver(null, intentFilter);
        }

// Get the battery level
        int batteryLevel = batteryStatus.getIntExtra("level", -1);

// Append '%' to the battery level
        String batteryText = batteryLevel + "%";

        batteryPercentText = findViewById(R.id.txt_battery_percantage);
        batteryIcon = findViewById(R.id.img_battery2);

        percentText = findViewById(R.id.txt_battery_percentage2);
        percentIcon = findViewById(R.id.img_battery_percantage2);
        batteryPercentLayout = findViewById(R.id.lin_battery_level);
        batteryLevelLayout = findViewById(R.id.lin_battery_percantage2);


// Update TextView
        batteryPercentText.setText(batteryText);
        percentText.setText(batteryText);
// Update battery icon based on charge level
        if (batteryLevel == 100) {
            batteryIcon.setImageResource(R.drawable.img_ic_battery);
            percentIcon.setImageResource(R.drawable.img_ic_battery);
        } else {
            batteryIcon.setImageResource(R.drawable.img_ic_plug1);
            percentIcon.setImageResource(R.drawable.img_ic_plug2);
        }

        // Below API 27 the window flags make the screen show over the lock screen and turn on;
        // from 27 on, the activity's own setShowWhenLocked and setTurnScreenOn do this.
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        } else {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        }

        // Rewrites, through the StatusListener method, the same two views just filled in above.
        onTimeChanged();

        if (uh0.q == null) {
            uh0.q = new uh0();
        }

        // Because uh0.q was created just above if it was null, this call to uh0.c is what normally
        // runs.
        Integer timeKey = uh0.q != null ? uh0.c(this, "TimeKey"): null;

        // TimeKey 0 gives 60 s, 1 gives 30 s and 2 gives 10 s; any other value, or null, gives 0,
        // which turns the auto-close off. For example, 1 leads to 1000 × 30 = 30000 ms below.
        long timeout;
        if (timeKey !=null && timeKey.intValue() == 0) {
            timeout = 60L;
        } else if (timeKey != null && timeKey.intValue() == 1) {
            timeout = 30L;
        } else if (timeKey !=null && timeKey.intValue() == 2) {
            timeout = 10L;
        } else {
            timeout = 0L;
        }

        timeoutSeconds = timeout;


        if (timeoutSeconds != 0) {
            long delay = 1000 * timeoutSeconds;
            // The task is posted to the main looper and calls finish once the delay has passed.
            Handler timeoutHandler = new Handler(Looper.getMainLooper());
            timeoutHandler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                   finish();
                }
            }, delay);
        }


        // The receiver is registered here and unregistered in onDestroy, so the registration spans
        // the activity's whole lifetime; RECEIVER_NOT_EXPORTED keeps out broadcasts from other
        // apps where the platform honors the flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(this.finishReceiver, new IntentFilter("finish_activity"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(this.finishReceiver, new IntentFilter("finish_activity"));
        }

        if (uh0.q == null) {
            uh0.q = new uh0();
        }

        Integer tapKey = uh0.q != null ?Integer.valueOf(uh0.c(this, "TapKey")) : null;

        themeImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                // Only presses count. With tapKey 0 the first press (tapCount 0→1) finishes; with
                // tapKey 1 the second press (1→0) does, so a double tap closes. With any other
                // value the counter still toggles but nothing finishes. Returning false leaves the
                // event unconsumed.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (tapCount == 1) {
                        tapCount = 0;
                        if (tapKey != null && tapKey == 1) {
                            finish();
                        }
                    } else if (tapCount == 0) {
                        tapCount = 1;
                        if (tapKey != null && tapKey == 0) {
                            finish();
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // The player is released here and set up again in onResume, so the two calls must stay
            // paired.
            if (this.playerView != null) {
                this.playerView.releasePlayer();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    @Override
    public void onTimeChanged() {
        long currentTimeMillis = System.currentTimeMillis();
        Date currentDate = new Date(currentTimeMillis);

        DateFormat timeFormat = new SimpleDateFormat("hh:mm");
        DateFormat dateFormat = new SimpleDateFormat("EEE, d MMM a");
// Format time and date separately
        String timeText = timeFormat.format(currentDate);
        String dateTimeText = dateFormat.format(currentDate);

// Find views
        AppCompatTextView timeTextView = findViewById(R.id.txt_time);
        AppCompatTextView dateTimeTextView = findViewById(R.id.txt_date_time);

// Update the TextViews with the formatted time and date
        timeTextView.setText(timeText);
        dateTimeTextView.setText(dateTimeText);
    }
    @Override
    public void onStatusChanged(int count, int color, int percentage, int type, String script, int size) {
    }
    public final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // The action is checked again, so a direct call with any other intent is ignored.
            if ("finish_activity".equals(intent.getAction())) {
                MainFile.this.finish();
            }

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        Window window = this.getWindow();
        if (window != null) {
            // The window can be null, so it is checked before the flag is cleared.
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // This must pair with the registration in onCreate; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(this.finishReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            if (this.playerView != null) {
               // Posting defers the work through the view's message queue, so initializePlayer
               // runs on the UI thread after pending view work.
               playerView.post(new Runnable(){
                    @Override
                    public final void run() {
                        MainFile.this.playerView.initializePlayer();
                        try {
                            SharedPreferences sharedPreferences = preferences.prefs;
                            // This is null when no screen URI has been saved, and the value is
                            // passed to ApplyScreenUriTask as it is.
                            String path = sharedPreferences.getString("inc_screen_uri", null);
                            // The code is already on the UI thread here, so runOnUiThread runs the
                            // task at once, right after the player has been set up.
                            runOnUiThread(new ApplyScreenUriTask(MainFile.this, path));

                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }

                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

}
