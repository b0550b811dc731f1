/*
 * Launch screen that shows a spinner for two seconds, then a start image whose tap leads to
 * SpeechFile. When a network is available, onCreate also starts ad loading. openSpeechScreen does
 * the navigation: online, it shows a two-second progress dialog and then tries to show an
 * interstitial; offline, it moves on at once. onResume and onPause add and remove updateReceiver
 * for "ACTION_UPDATE_DATA" in a manager obtained from b1.a_2.a. Both edit the manager's two lists
 * under a lock on manager.b, so the registration lasts only while the activity is in the
 * foreground.
 */
package com.valneria.batterycharging.batteryanimation.ethenity.files;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import callbacks.AdLoaderCallback;
import callbacks.InterstitialLoadCallback;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.valneria.batterycharging.batteryanimation.ethenity.R;

import app.common.DialogHelper;

import androidx.appcompat.app.AppCompatActivity;

import helpers.AdLoader;

import java.util.ArrayList;

public class HomeFile extends AppCompatActivity {
    public ProgressBar progressBar;
    public AdLoader adLoader;
    /**
     * Read by openSpeechScreen when its delay ends; while it is null, navigation goes ahead
     * without an ad.
     */
    public AdManagerInterstitialAd adInterstitial;
    public ImageView startImage;
    public static final int DEFAULT_INDEX = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_file);
        // Any exception from the network check or the ad setup is swallowed, so the views below
        // are still set up when ad loading fails; offline, no ad work starts at all.
        try {
            if (DialogHelper.isNetworkConnected(this)) {
                this.adLoader = new AdLoader(this);
                adLoader.setCallback(new AdLoaderCallback(this));
                adLoader.load();
                // The completion callback is empty, so nothing waits for initialization before the
                // interstitial request two lines below is sent.
                MobileAds.initialize(this, new j5.c_2() {
                    @Override
                    public final void a() {

                    }
                });
                AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
                // The load result is handed to InterstitialLoadCallback along with this activity;
                // the request uses the ad unit string from resources.
                AdManagerInterstitialAd.load(this, getResources().getString(R.string.ads_fullscreen_view), adRequest, new InterstitialLoadCallback(this));
            }
        }catch (Exception e){
        }

        startImage=findViewById(R.id.imgMainStart);
        progressBar=findViewById(R.id.mainPbBar1);
        // The spinner shows and the start image stays hidden until the delayed task below swaps
        // them, so the start image cannot be tapped during the first 2000 ms.
        progressBar.setVisibility(View.VISIBLE);
        startImage.setVisibility(View.GONE);
        startImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                try {
                    openSpeechScreen();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        // A no-argument Handler binds to the calling thread's looper, here the main thread, so the
        // swap runs on the UI thread; the catch ignores failures, for example if the views are
        // gone.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                try {
                    progressBar.setVisibility(View.GONE);
                   startImage.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    // nothing to do
                }
            }
        }, 2000L);

    }
    /**
     * Its onReceive is empty, so broadcasts delivered through the registration made in onResume
     * change nothing.
     */
    public final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
        }
    };


    // Unregisters updateReceiver from the local broadcast manager
    @Override
    public final void onPause() {
        b1.a_2 manager = b1.a_2.a((Context)this);
        BroadcastReceiver target = this.updateReceiver;

        // This is the same lock object that onResume uses, so a registration and a removal never
        // interleave.
        synchronized(manager.b) {
            // Every record kept for this receiver is taken out in one step; null means it was not
            // registered, and then nothing else changes.
            ArrayList receivers = (ArrayList)manager.b.remove(target);

            if (receivers != null) {
                for(int i = receivers.size() - 1; i >= 0; --i) {
                    b1.a_2.c_2 receiver = (b1.a_2.c_2)receivers.get(i);
                    // The d flag is set on each removed record, and on each matching entry below,
                    // before it is dropped.
                    receiver.d = true;

                    for(int j = 0; j < receiver.a.countActions(); ++j) {
                        String action = receiver.a.getAction(j);
                        ArrayList entries = (ArrayList)manager.c.get(action);

                        if (entries != null) {
                            // The per-action list is scanned from the end so that remove(k) never
                            // shifts an index not yet visited; entries are matched by reference to
                            // target, and an action whose list ends up empty is removed from
                            // manager.c.
                            int k = entries.size() - 1;

                            while(true) {
                                if (k < 0) {
                                    if (entries.size() <= 0) {
                                        manager.c.remove(action);
                                    }
                                    break;
                                }

                                b1.a_2.c_2 entry = (b1.a_2.c_2)entries.get(k);
                                if (entry.b == target) {
                                    entry.d = true;
                                    entries.remove(k);
                                }

                                --k;
                            }
                        }
                    }
                }
            }
        }

        // The unregistration runs before super.onPause.
        super.onPause();
    }

    // Registers updateReceiver for ACTION_UPDATE_DATA with the local broadcast manager
    @Override
    public final void onResume() {
        super.onResume();
        // Each call appends one new record that pairs the receiver with a fresh filter, both to
        // the receiver's list in manager.b and to each action's list in manager.c; lists start
        // with capacity 1. Since onPause removes every record for the receiver, a resume–pause
        // cycle leaves nothing behind.
        b1.a_2 manager = b1.a_2.a((Context)this);
        BroadcastReceiver target = this.updateReceiver;
        IntentFilter filter = new IntentFilter("ACTION_UPDATE_DATA");

        synchronized(manager.b) {
            b1.a_2.c_2 newReceiver = new b1.a_2.c_2(target, filter);
            ArrayList receivers = (ArrayList)manager.b.get(target);
            if (receivers == null) {
                receivers = new ArrayList(1);
                manager.b.put(target, receivers);
            }

            receivers.add(newReceiver);

            for(int index = 0; index < filter.countActions(); ++index) {
                String action = filter.getAction(index);
                ArrayList entries = (ArrayList)manager.c.get(action);
                if (entries == null) {
                    entries = new ArrayList(1);
                    manager.c.put(action, entries);
                }

                entries.add(newReceiver);
            }

            return;
        }

    }
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 222 does anything: it opens the speech screen whatever grantResults
        // holds, and other codes fall through.
        switch (requestCode) {
            case  222:
                openSpeechScreen();
                break;
        }
    }

    public final void openSpeechScreen() {
      try {
          if (DialogHelper.isNetworkConnected(getApplicationContext())) {
              // The dialog has no title and cannot be dismissed by the user; only the delayed task
              // below closes it.
              final ProgressDialog progressDialog = ProgressDialog.show(HomeFile.this, "", "Showing ad..", true);
              progressDialog.setCancelable(false);
              progressDialog.setCanceledOnTouchOutside(false);
              new Handler().postDelayed(new Runnable() {
                  @Override
                  public final void run() {
                      if (progressDialog.isShowing()) {
                          progressDialog.dismiss();
                      }

                      Intent intent = new Intent(HomeFile.this, SpeechFile.class);
                      // NEW_TASK with CLEAR_TOP, followed by finish(), takes this screen off the
                      // back stack, so Back from SpeechFile does not return here.
                      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                      startActivity(intent);
                      finish();
                      // The ad is shown after startActivity and finish, with this activity as its
                      // host.
                      if (adInterstitial != null) {
                          adInterstitial.show(HomeFile.this);
                      }
                  }
              }, 2000L);
          } else {
              // The offline path navigates at once, with no dialog and no delay.
              Intent intent = new Intent(HomeFile.this, SpeechFile.class);
              intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
              startActivity(intent);
              this.finish();
          }
      } catch (Exception e) {
          // Any failure while navigating is rethrown unchecked, so it ends in a crash instead of
          // being ignored.
          throw new RuntimeException(e);
      }
    }



}
