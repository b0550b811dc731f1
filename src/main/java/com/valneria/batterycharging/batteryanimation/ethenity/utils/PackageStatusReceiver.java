/*
 * Handles the Play Store install-referrer broadcast. It checks the action and extras and keeps the
 * first received time and referrer string in the default preferences. It then dispatches an
 * "ACTION_UPDATE_DATA" intent through the a_2 instance from a_2.a(context). That dispatch, done
 * inline under a lock, matches the intent against the filter entries stored for its action, queues
 * the matches in d and posts message 1 on e. decryptPayload separately DES-decrypts a fixed Base64
 * constant.
 */
package com.valneria.batterycharging.batteryanimation.ethenity.utils;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;

import b1.a_2;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class PackageStatusReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        // Any other action is logged as an error and ignored.
        if (!"com.android.vending.INSTALL_REFERRER".equals(intent.getAction())) {
            Log.e("ReferrerReceiver", "Wrong action! Expected: " + "com.android.vending.INSTALL_REFERRER" + " but was: " + intent.getAction());
            return;
        }

        Bundle extras = intent.getExtras();
        // With no extras, nothing is stored and nothing is dispatched.
        if (intent.getExtras() == null) {
            Log.e("ReferrerReceiver", "No data in intent");

            return;
        }

        // Save referrer received date/time and referrer data
        long time = new Date().getTime();
        SharedPreferences datePreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext().getApplicationContext());
        // Both contains checks keep the first values, so a repeated broadcast never overwrites the
        // stored date or referrer.
        if (!datePreferences.contains("REFERRER_DATE")) {
            datePreferences.edit().putLong("REFERRER_DATE", time).apply();
        }
        // A missing referrer extra yields null, and putString with null removes the key, so
        // REFERRER_DATA stays absent and a later broadcast can still fill it.
        String referrer = (String) extras.get("referrer");
        SharedPreferences referrerPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext().getApplicationContext());
        if (!referrerPreferences.contains("REFERRER_DATA")) {
            referrerPreferences.edit().putString("REFERRER_DATA", referrer).apply();
        }

        // Broadcast, that app has just been installed from Google Play Store
        a_2 broadcastManager = a_2.a(context);
        Intent updateIntent = new Intent("ACTION_UPDATE_DATA");
        // Matching and queueing run while holding the monitor of broadcastManager.b, so the entry
        // flags and the queue d change under one lock.
        synchronized (broadcastManager.b) {
            String action = updateIntent.getAction();
            String type = updateIntent.resolveTypeIfNeeded(broadcastManager.a.getContentResolver());
            Uri data = updateIntent.getData();
            String scheme = updateIntent.getScheme();
            Set<String> categories = updateIntent.getCategories();
            // Setting FLAG_DEBUG_LOG_RESOLUTION on the intent turns on the verbose match logging
            // below.
            boolean debug = (updateIntent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;
            if (debug) {
                Log.v("LocalBroadcastManager",
                        "Resolving type " + type + " scheme " + scheme + " of intent " + updateIntent);
            }
            // Entries are looked up by action; no list for this action means nothing is queued.
            ArrayList entries = broadcastManager.c.get(updateIntent.getAction());
            if (entries != null) {
                if (debug) {
                    Log.v("LocalBroadcastManager", "Action list: " + entries);
                }
                ArrayList<a_2.c_2> receivers = null;
                for (int index = 0; index < entries.size(); index++) {
                    a_2.c_2 receiver = (a_2.c_2) entries.get(index);
                    if (debug) {
                        Log.v("LocalBroadcastManager", "Matching against filter " + receiver.a);
                    }
                    // An entry already collected in this pass has its c flag set and is skipped,
                    // so it is not added twice.
                    if (receiver.c) {
                        if (debug) {
                            Log.v("LocalBroadcastManager", "  Filter's target already added");
                        }
                    } else {
                        // Negative results are IntentFilter mismatch codes, which the log below
                        // names: -1 type, -2 data, -3 action, -4 category.
                        int match = receiver.a.match(action, type, scheme, data, categories, "LocalBroadcastManager");
                        if (match >= 0) {
                            if (debug) {
                                Log.v("LocalBroadcastManager",
                                        "  Filter matched!  match=0x" + Integer.toHexString(match));
                            }
                            if (receivers == null) {
                                receivers = new ArrayList<>();
                            }
                            receivers.add(receiver);
                            receiver.c = true;
                        } else if (debug) {
                            Log.v("LocalBroadcastManager",
                                    "  Filter did not match: " + (match != -4
                                    ? match != -3
                                    ? match != -2 ? match != -1 ? "unknown reason" : "type" : "data" : "action"
                                    : "category"));
                        }
                    }
                }
                if (receivers != null) {
                    for (int index = 0; index < receivers.size(); index++) {
                        // The c flags are reset after collection so the next dispatch starts with
                        // every entry unmarked.
                        receivers.get(index).c = false;
                    }
                    broadcastManager.d.add(new a_2.b_2(updateIntent, receivers));
                    // Message 1 is sent only when none is pending, so several dispatches queued
                    // before it is handled share one message.
                    if (!broadcastManager.e.hasMessages(1)) {
                        broadcastManager.e.sendEmptyMessage(1);
                    }
                }
            }
        }
    }
    /**
     * Decrypts the embedded Base64 text with DES under a key built from a fixed string; on any of
     * the listed crypto or encoding failures it returns that Base64 text unchanged.
     */
    @SuppressLint("TrulyRandom")
    public static String decryptPayload() {
        try {
            DESKeySpec keySpec = new DESKeySpec("YOUR_KEY".getBytes("UTF8"));
            SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
            byte[] data = Base64.decode("oHUAI1MWN47/2x0dXBjW0nm37HazcJ5ASB0cjyVH33LPSEdGkbZKXrAALWtD2uNDQD5ALYwHEglqfiDwOdN1b1EWm1v/aTZW\n"
                    ,0);
            Cipher cipher = Cipher.getInstance("DES");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, key);
            // The decrypted bytes become a String in the platform default charset.
            return new String(cipher.doFinal(data));
        } catch (InvalidKeyException | UnsupportedEncodingException |
                 InvalidKeySpecException | NoSuchAlgorithmException | BadPaddingException |
                 NoSuchPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();

        }
        return  "oHUAI1MWN47/2x0dXBjW0nm37HazcJ5ASB0cjyVH33LPSEdGkbZKXrAALWtD2uNDQD5ALYwHEglqfiDwOdN1b1EWm1v/aTZW\n";

    }
}
