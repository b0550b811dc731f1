/*
 * Shows a full-screen preview of a chosen clip or picture over a mock lock screen, then stores it
 * as the chosen background when the user applies it. onCreate reads the intent extras and the
 * sticky battery state and wires both buttons, onResume starts the player view or loads the
 * picture, and onPause and onDestroy release the player again. Apply first requires a network
 * connection and then calls applyTheme. applyTheme saves at once for a file named my_video.mp4,
 * copies a gallery photo or video with CopyFileTask, or downloads anything else with DownloadTask
 * unless its target already exists. Each successful path ends in saveThemePrefs, RESULT_OK and
 * finish, sharing filePath, videoName, th and progressDialog, whose showing state keeps applyTheme
 * from starting a second task.
 */
package com.valneria.batterycharging.batteryanimation.ethenity.files;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.y;

import androidx.appcompat.app.AppCompatActivity;

import app.common.DialogHelper;
import app.common.DismissingClickListener;
import app.common.PrefsStore;

import com.valneria.batterycharging.batteryanimation.ethenity.R;
import com.valneria.batterycharging.batteryanimation.ethenity.events.StrechPlayerView;

import images.LoadListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import l3.d1_2;
import l3.f1_2;
import l3.n1_2;
import l3.n_2;
import l3.r0_2;
import l3.s0_2;

import l4.h0_2;

import y4.j_2;

/**
 * Previews a chosen video or image on a mock charging screen with the current time, date and
 * battery level; applying it stores the file path in preferences and closes the screen with result
 * RESULT_OK.
 */
public class ShowFile extends AppCompatActivity {
   public TextView applynow;
   public AppCompatTextView battery_percentage_2;
   public LinearLayout battery_percentage_layout_2;
   public AppCompatImageView battery_percentage_2_image;
   public LinearLayout battery_percentage_layout;
   public AppCompatTextView battery_percentage_txt;
   public AppCompatImageView battery_percentage_image;
   public ImageView back;
   /**
    * Source of the preview and of the applied file: a local path for gallery items, otherwise the
    * address that DownloadTask fetches.
    */
   public String filePath;
   /**
    * Compared case-insensitively with "photo" and "video" in applyTheme; either value leads to
    * CopyFileTask.
    */
   public String gallery;
   /**
    * Read from the intent with true as the default, so a missing extra is treated as a video.
    */
   public boolean isVideo;
   public AppCompatTextView progressVideo;
   public ImageView mbagground;
   public PrefsStore preferences;

   /**
    * Shown by applyTheme before a task starts and dismissed in each task's onPostExecute, so its
    * showing state works as the busy flag. It is built non-cancelable in onCreate, so the user
    * cannot close it while a task runs.
    */
   public ProgressDialog progressDialog;
   /**
    * The app's private files directory, parent of the copied or downloaded file and of the path
    * that saveThemePrefs records.
    */
   public File th;
   /**
    * Stored unchanged under "in_call_thumb" by saveThemePrefs.
    */
   public String thumb;
   /**
    * Base of the target file name; every place that writes or records the file derives the name
    * from it the same way.
    */
   public String videoName;
   public StrechPlayerView videoView;


   /**
    * The result is set before super handles the press, so the caller gets RESULT_OK even when the
    * user leaves without applying; the player is released last.
    */
   public final void onBackPressed() {
      this.setResult(RESULT_OK);
      super.onBackPressed();
      this.finish();
      this.videoView.releasePlayer();
   }

   /**
    * Only builds views, listeners and fields here; playback and image loading wait for onResume,
    * which runs afterwards and relies on isVideo and filePath being set by then.
    */
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.shown_file);
      this.progressVideo = this.findViewById(R.id.txt_progress_video);
      // Hides the navigation bar; the sticky immersive flag lets a swipe show it briefly before it
      // hides again.
      this.getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
      Date date = new Date(System.currentTimeMillis());
      // Twelve-hour clock without a marker, so a quarter past two in the afternoon reads "02:15";
      // the AM/PM marker appears in the date line, and both formats use the default locale.
      DateFormat timeFormat = new SimpleDateFormat("hh:mm");
      DateFormat dateFormat = new SimpleDateFormat("EEE, d MMM a");
      ((AppCompatTextView)this.findViewById(R.id.txt_time)).setText(timeFormat.format(date));
      ((AppCompatTextView)this.findViewById(R.id.txt_date_time)).setText(dateFormat.format(date));
      // The battery broadcast is sticky, so registering without a receiver returns the current state
      IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
      Intent batteryStatus;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         batteryStatus = this.registerReceiver(null, batteryFilter, RECEIVER_NOT_EXPORTED);
      } else {
         batteryStatus = this.registerReceiver(null, batteryFilter);
      }

      // A missing level extra yields -1 and the text "-1%". A level of 100 picks the full-battery
      // icon for both images, while any other value, such as 57, picks the two plug icons.
      int level = batteryStatus.getIntExtra("level", -1);
      String levelText = level + "%";
      this.battery_percentage_txt = this.findViewById(R.id.txt_battery_percantage);
      this.battery_percentage_image = this.findViewById(R.id.img_battery2);
      this.battery_percentage_2 = this.findViewById(R.id.txt_battery_percentage2);
      this.battery_percentage_2_image = this.findViewById(R.id.img_battery_percantage2);
      this.battery_percentage_layout = this.findViewById(R.id.lin_battery_level);
      this.battery_percentage_layout_2 = this.findViewById(R.id.lin_battery_percantage2);
      if (level == 100) {
         this.battery_percentage_image.setImageResource(R.drawable.img_ic_battery);
         this.battery_percentage_2_image.setImageResource(R.drawable.img_ic_battery);
      } else {
         this.battery_percentage_image.setImageResource(R.drawable.img_ic_plug1);
         this.battery_percentage_2_image.setImageResource(R.drawable.img_ic_plug2);
      }

      this.battery_percentage_txt.setText(levelText);
      this.battery_percentage_2.setText(levelText);
      this.progressDialog = new ProgressDialog(this);
      this.progressDialog.setMessage("Please wait...theme downloading");
      this.progressDialog.setCancelable(false);
      this.th = this.getFilesDir();
      this.back = this.findViewById(R.id.lin_battery_layout);
      this.applynow = this.findViewById(R.id.txt_language_submit);
      this.mbagground = this.findViewById(R.id.img_battery_1);
      this.videoView = this.findViewById(R.id.streachPLayerView2);
      this.preferences = new PrefsStore(this);
      // The back control goes through onBackPressed, so it also returns RESULT_OK and releases the
      // player.
      this.back.setOnClickListener(new OnClickListener() {
         public final void onClick(View view) {
            ShowFile.this.anim_vw_lout_back_click(view);
         }
      });
      this.applynow.setOnClickListener(new OnClickListener() {
         public final void onClick(View view) {
            try {
               // Every apply, including a copy of a local gallery file, needs a connection;
               // without one only the message dialog appears and nothing is saved.
               if(DialogHelper.isNetworkConnected(ShowFile.this)) {
                  ShowFile.this.applyTheme();
               } else {
                  DialogHelper.showMessageDialog(ShowFile.this);
               }
            } catch (Exception e) {
               // Any exception from applyTheme is rethrown unchecked on the main thread instead of
               // being shown to the user.
               throw new RuntimeException(e);
            }
         }
      });
      try {
         this.filePath = this.getIntent().getStringExtra("path");
         this.gallery = this.getIntent().getStringExtra("gallery");
         this.thumb = this.getIntent().getStringExtra("thumb");
         this.videoName = this.getIntent().getStringExtra("videoName");
         this.isVideo = this.getIntent().getBooleanExtra("isVideo", true);
         if(this.isVideo) {
            this.mbagground.setVisibility(View.GONE);
            this.videoView.setVisibility(View.VISIBLE);
         } else {
            this.mbagground.setVisibility(View.VISIBLE);
            this.videoView.setVisibility(View.GONE);
         }
      } catch (Exception e) {
         // Reached if reading the extras or switching the views throws; the dialog's Ok button
         // finishes the screen through openAlertDialog_click.
         OnClickListener okListener = new OnClickListener() {
            public final void onClick(View view) {
               ShowFile.this.openAlertDialog_click(view);
            }
         };
         AlertDialog.Builder alert = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.ErrorDialogTheme));
         AlertController.AlertParams params = alert.P;
         params.mTitle = "Something went wrong!";
         params.mCancelable = true;
         params.mPositiveButtonText = "Ok";
         params.mPositiveButtonListener = new DismissingClickListener(okListener);
         AlertDialog dialog = alert.create();
         dialog.show();
         // These calls come after show, once the dialog has built its buttons.
         dialog.n.mButtonPositive.setAllCaps(false);
         if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dialog.n.mButtonPositive.setTextColor(y.a(this.getResources()));
         }

         e.printStackTrace();
      }
   }

   public final void onDestroy() {
      super.onDestroy();
      // The null check covers the case where videoView was never assigned.
      if(this.videoView != null) {
         this.videoView.releasePlayer();
      }
   }

   public final void onPause() {
      super.onPause();
      // Pairs with onResume, which calls initializePlayer again, so each return to the screen
      // starts a fresh player.
      if(this.videoView != null) {
         this.videoView.releasePlayer();
      }
   }

   public final void onResume() {
      super.onResume();

      try {
         // Looked up again, so this method does not depend on the field set in onCreate.
         this.progressVideo = this.findViewById(R.id.txt_progress_video);
         if(this.videoView != null) {
            if(this.isVideo) {
               // Video branch: the loading text stays until the listener below sees state 3. The
               // first battery layout replaces the second one and the animation view.
               this.progressVideo.setText(this.getResources().getString(R.string.my_str_video_loading));
               this.videoView.initializePlayer();
               this.videoView.setVideoUrl(filePath);
               this.videoView.setResizeMode(4);
               this.battery_percentage_layout.setVisibility(View.VISIBLE);
               this.battery_percentage_layout_2.setVisibility(View.GONE);
               this.findViewById(R.id.lottie_battery_view).setVisibility(View.GONE);
               StrechPlayerView playerView = this.videoView;

               // The listener is kept in the view's playerListener field; the call further down
               // also hands it over, but only when the view already holds a player. Every callback
               // except P is empty.
               f1_2.b_2 listener = (playerView.playerListener = new f1_2.b_2() {
                  public final void P(int state, boolean playWhenReady) {
                     if(state == 3) {
                        ShowFile.this.progressVideo.setVisibility(View.GONE);
                     }

                  }

                  public final void onIsLoadingChanged(boolean isLoading) {
                  }

                  public final void onRepeatModeChanged(int repeatMode) {
                  }

                  public final void onPlaybackParametersChanged(d1_2 parameters) {
                  }

                  public final void onPlaybackSuppressionReasonChanged(int reason) {
                  }

                  public final void onPositionDiscontinuity(int reason, f1_2.e_2 oldPosition, f1_2.e_2 newPosition) {
                  }

                  public final void onPlayerError(n_2 error) {
                  }

                  public final void onTracksChanged(h0_2 trackGroups, j_2 trackSelections) {
                  }

                  public final void onMediaMetadataChanged(s0_2 metadata) {
                  }

                  public final void onMediaItemTransition(r0_2 mediaItem, int reason) {
                  }

                  public final void onRenderedFirstFrame() {
                  }

                  public final void onSeekProcessed() {
                  }

                  public final void onPlaylistChanged() {
                  }

                  public final void onEvents(f1_2.c_2 events) {
                  }

                  public final void onReleased() {
                  }

                  public final void onIsPlayingChanged(boolean isPlaying) {
                  }

                  public final void onAudioSessionIdChanged(int audioSessionId) {
                  }

                  public final void onCues(List cues) {
                  }

                  public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                  }

                  public final void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
                  }

                  public final void onVolumeChanged(int volume) {
                  }

                  public final void onPlayerErrorChanged(n_2 error) {
                  }
               });
               n1_2 player = playerView.player;
               if(player != null) {
                  player.d.Z(listener);
               }
            } else {
               // Picture branch: the wait text stays until the load listener reports success; on
               // failure it stays visible and reads "Please try again.".
               this.progressVideo.setText(this.getResources().getString(R.string.my_str_wait));
               this.progressVideo.setVisibility(View.VISIBLE);
               com.bumptech.glide.b_2.b(this).c(this).m(this.filePath).E(new LoadListener<Drawable>() {
                  public final void onLoaded(Object resource) {
                     ShowFile.this.progressVideo.setVisibility(View.GONE);
                  }

                  public final void onLoadFailed() {
                     ShowFile.this.progressVideo.setVisibility(View.VISIBLE);
                     ShowFile.this.progressVideo.setText("Please try again.");
                  }
               }).C(this.mbagground);
               // The animation view and the second battery layout take over from the player and
               // the first layout, the reverse of the video branch.
               this.findViewById(R.id.lottie_battery_view).setVisibility(View.VISIBLE);
               this.videoView.setVisibility(View.GONE);
               this.battery_percentage_layout.setVisibility(View.GONE);
               this.battery_percentage_layout_2.setVisibility(View.VISIBLE);
            }
         }
      } catch (Exception e) {
         // A failure here is only printed, leaving whatever views were already switched as they
         // are.
         e.printStackTrace();
      }
   }

   public void anim_vw_lout_back_click(View view) {
      this.onBackPressed();
   }

   /**
    * Used only by the error dialog's Ok button; it closes the screen without setting a result
    * itself.
    */
   public void openAlertDialog_click(View view) {
      this.finish();
   }


   /**
    * Called by both tasks after a successful write and by applyTheme directly for the paths that
    * need no task.
    */
   public final void saveThemePrefs() {
      try {
         // Every ".jpg" in videoName becomes "_blur.jpg", e.g. "wave.jpg" gives "wave_blur.jpg"
         // and "a.jpg.jpg" gives "a_blur.jpg_blur.jpg"; a name without ".jpg", such as "clip.mp4",
         // stays unchanged. Both tasks and applyTheme build the target file the same way, so all
         // four must stay in step.
         String fileName = videoName.replace(".jpg", "_blur.jpg");
         // Each put is committed on its own, so the path is stored before the thumbnail. A null
         // videoName throws at the replace above before either value is stored, and the exception
         // is only printed.
         SharedPreferences.Editor editor = this.preferences.editor;
         editor.putString("inc_screen_uri", new File(this.th, fileName).getAbsolutePath());
         editor.commit();
         editor.putString("in_call_thumb", this.thumb);
         editor.commit();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Copies the local source into the files directory on a background thread; its result is null
    * for success and the exception text for failure.
    */
   public final class CopyFileTask extends AsyncTask {
      public File outputFile;

      /**
       * The source is always the filePath field; the parameter array is not read. Success returns
       * null; a failure closes what was opened and returns its message, so nothing is applied.
       */
      public final Object doInBackground(Object[] params) {
         FileInputStream input = null;
         FileOutputStream output = null;
         try {
            this.outputFile = new File(th, videoName.replace(".jpg", "_blur.jpg")).getAbsoluteFile();
            // A copy from an earlier apply with the same name is removed before the new one is
            // written.
            if(this.outputFile.isFile()) {
               this.outputFile.delete();
            }

            input = new FileInputStream(filePath);
            output = new FileOutputStream(this.outputFile);
            // Copies in 1 KB chunks; a read of 0 or -1 ends the loop, so an empty source gives an
            // empty target and still returns null.
            byte[] buffer = new byte[1024];

            while(true) {
               int read = input.read(buffer);
               if (read <= 0) {
                  break;
               }

               output.write(buffer, 0, read);
            }

            input.close();
            output.close();
            return null;
         } catch (Exception e) {
            // The output is opened after the input, so a null one ends the closing here.
            try {
               input.close();
               output.close();
            } catch (Exception ignored) {
            }
            // This text is what onPostExecute tests against null.
            return e.toString();
         }
      }

      /**
       * Runs on the main thread and dismisses the dialog either way. A non-null result shows a
       * retry toast and keeps the screen open; any exception in here is dropped.
       */
      public final void onPostExecute(Object result) {
         String text = (String)result;
         try {
            if(progressDialog.isShowing()) {
               progressDialog.dismiss();
            }
            if (text != null) {
               Toast.makeText(ShowFile.this, "Please try again.", Toast.LENGTH_SHORT).show();
               return;
            }

            saveThemePrefs();
            setResult(RESULT_OK);
            finish();
            Toast.makeText(ShowFile.this, getResources().getString(R.string.my_str_themes), Toast.LENGTH_SHORT).show();
         } catch (Exception e) {
         }
      }

      public final void onPreExecute() {
         super.onPreExecute();
      }
   }

   /**
    * Fetches the remote source on a background thread; its result follows the same rule as
    * CopyFileTask, null for success and the exception text for failure.
    */
   public final class DownloadTask extends AsyncTask {
      public File outputFile;
      public URL url;


      /**
       * Streams urls[0] into the same derived file name that saveThemePrefs records. A failure
       * closes what was opened, removes the partial file and returns its message.
       */
      public final Object doInBackground(Object[] params) {
         String[] urls = (String[])params;
         InputStream input = null;
         FileOutputStream output = null;

         try {
            // Only the first element is read; the single caller, applyTheme, passes filePath.
            this.url = new URL(urls[0]);
            URLConnection connection = this.url.openConnection();
            connection.connect();
            // The connection is made before the target is touched, so an unreachable address fails
            // without deleting an existing file.
            input = new BufferedInputStream(connection.getInputStream(), 8192);
            this.outputFile = new File(th, videoName.replace(".jpg", "_blur.jpg")).getAbsoluteFile();
            if (this.outputFile.isFile()) {
               this.outputFile.delete();
            }

            output = new FileOutputStream(this.outputFile);
            byte[] buffer = new byte[1024];

            while (true) {
               int read = input.read(buffer);
               // End of stream: the output is flushed and closed before the input, then null is
               // returned.
               if (read == -1) {
                  output.flush();
                  output.close();
                  input.close();
                  return null;
               }

               output.write(buffer, 0, read);
            }
         } catch (Exception e) {
            // The output is opened after the input, so a null one ends the closing here.
            try {
               input.close();
               output.close();
               // The partial file must go, because applyTheme skips the download whenever this
               // file exists and would otherwise apply a fragment as if it were complete.
               this.outputFile.delete();
            } catch (Exception ignored) {
            }
            return e.toString();
         }
      }

      /**
       * Same outcome as CopyFileTask: the dialog is dismissed, then either a retry toast appears,
       * or the prefs are saved and the screen finishes with RESULT_OK and a confirmation toast.
       */
      public final void onPostExecute(Object result) {
         String text = (String)result;
         try {
            if(ShowFile.this.progressDialog.isShowing()) {
               ShowFile.this.progressDialog.dismiss();
            }
            if (text != null) {
               Toast.makeText(ShowFile.this, "Please try again.", Toast.LENGTH_SHORT).show();
               return;
            }

            ShowFile.this.saveThemePrefs();
            ShowFile.this.setResult(RESULT_OK);
            ShowFile.this.finish();
            Toast.makeText(ShowFile.this, ShowFile.this.getResources().getString(R.string.my_str_themes), Toast.LENGTH_SHORT).show();
         } catch (Exception e) {
         }
      }

      public final void onPreExecute() {
         super.onPreExecute();
      }
   }

   public final void applyTheme() {
      String name = new File(filePath).getName();

      // Case-insensitive check on the last path segment: "/x/My_Video.MP4" skips both tasks and
      // goes straight to the save below.
      if(!name.equalsIgnoreCase("my_video.mp4")) {
         // Gallery items are local, so photos and videos both take the copy path. If the dialog is
         // already showing, a task is running and the call returns without doing anything.
         if (gallery.equalsIgnoreCase("photo")) {
            if (!this.progressDialog.isShowing()) {
               this.progressDialog.show();
               (new CopyFileTask()).execute(new String[]{filePath});
               return;
            }

            return;
         }

         if (gallery.equalsIgnoreCase("video")) {
            if (!this.progressDialog.isShowing()) {
               this.progressDialog.show();
               (new CopyFileTask()).execute(new String[]{filePath});
               return;
            }

            return;
         }

         // Anything that is neither my_video.mp4 nor a gallery item is treated as a remote
         // address.
         if (this.progressDialog.isShowing()) {
            return;
         }

         this.progressDialog.show();
         // The same derived file name that DownloadTask writes and saveThemePrefs records.
         File localFile = new File(this.getFilesDir(), videoName.replace(".jpg", "_blur.jpg"));
         // When the derived file is already present from an earlier download, the dialog is closed
         // and control falls through to the direct save instead of fetching again.
         if (!localFile.exists()) {
            (new DownloadTask()).execute(new String[]{filePath});
            return;
         }

         if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
         }
      }

      // Reached for my_video.mp4 and for an already downloaded file; the task paths return above
      // and save in onPostExecute instead.
      this.saveThemePrefs();
      this.setResult(RESULT_OK);
      this.finish();
      Toast.makeText(ShowFile.this, this.getResources().getString(R.string.my_str_themes), Toast.LENGTH_SHORT).show();
   }
}
