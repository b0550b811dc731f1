package com.valneria.batterycharging.batteryanimation.ethenity.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.TestDevice;
import b1.a_2;
import com.valneria.batterycharging.batteryanimation.ethenity.files.HomeFile;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ReferrerTest {
    private static final String REFERRER = "com.android.vending.INSTALL_REFERRER";
    private a_2 local;
    private ActivityController<HomeFile> home;

    @Before
    public void resumeHome() {
        Application app = TestDevice.app();
        local = a_2.a(app);
        local.c.clear();
        local.d.clear();
        home = Robolectric.buildActivity(HomeFile.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2));
    }

    private void send(Intent intent) {
        TestDevice.app().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).runOneTask();
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(TestDevice.app());
    }

    private boolean queuedForHome() {
        a_2.b_2 sent = local.d.get(0);
        return local.d.size() == 1 && "ACTION_UPDATE_DATA".equals(sent.a.getAction())
                && sent.b.size() == 1 && sent.b.get(0).b == home.get().updateReceiver;
    }

    @Test
    public void referrerIsStoredOnceAndReachesHomeFile() {
        send(new Intent(REFERRER).putExtra("referrer", "utm_source=one"));
        long date = prefs().getLong("REFERRER_DATE", 0);
        assertTrue(date > 0);
        assertEquals("utm_source=one", prefs().getString("REFERRER_DATA", null));
        assertTrue(queuedForHome());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(local.d.isEmpty());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        send(new Intent(REFERRER).putExtra("referrer", "utm_source=two"));
        assertEquals(date, prefs().getLong("REFERRER_DATE", 0));
        assertEquals("utm_source=one", prefs().getString("REFERRER_DATA", null));
    }

    @Test
    public void pausedHomeFileGetsNothing() {
        home.pause();
        send(new Intent(REFERRER).putExtra("referrer", "utm_source=one"));
        assertTrue(prefs().contains("REFERRER_DATA"));
        assertTrue(local.d.isEmpty());
        assertFalse(local.c.containsKey("ACTION_UPDATE_DATA"));
    }

    @Test
    public void wrongActionOrNoExtrasStoresNothing() {
        new PackageStatusReceiver().onReceive(TestDevice.app(), new Intent("other").putExtra("referrer", "x"));
        send(new Intent(REFERRER));
        assertFalse(prefs().contains("REFERRER_DATE"));
        assertFalse(prefs().contains("REFERRER_DATA"));
        assertTrue(local.d.isEmpty());
    }
}
