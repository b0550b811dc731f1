/*
 * Reacts to each broadcast by working out whether the active network is usable, and only then
 * reads the stored "response" string through the activity's PrefsStore. A null value means nothing
 * is stored yet, which makes the receiver show the activity's progress bar (0 is View.VISIBLE).
 */
package app.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;

import com.valneria.batterycharging.batteryanimation.ethenity.files.SelectImageFile;

/**
 * Listens for connectivity changes. When a validated network is available and
 * no response has been stored yet, shows the progress view of
 * {@link SelectImageFile}, or the message dialog if the network check fails.
 */
public final class NetworkChangeReceiver extends BroadcastReceiver {
  public interface Callback { }
  /**
   * Must be the SelectImageFile activity: onReceive casts it to that type, and any other type
   * throws ClassCastException before the try block is reached.
   */
  public final Callback callback;

  public NetworkChangeReceiver(Callback cb) {
    callback = cb;
  }

  @Override
  public void onReceive(Context ctx, Intent intent) {
    ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
    boolean connected;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      Network n = cm.getActiveNetwork();
      NetworkCapabilities caps = cm.getNetworkCapabilities(n);
      // Uses the same rule as DialogHelper.isNetworkConnected: API 23 and later need a validated
      // network, while older versions accept connected or connecting.
      connected = caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    } else {
      @SuppressWarnings("deprecation")
      android.net.NetworkInfo active = cm.getActiveNetworkInfo();
      connected = active != null && active.isConnectedOrConnecting();
    }
    if (connected) {
      SelectImageFile activity = (SelectImageFile) callback;
      try {
        String ouImg1 = activity.prefs.readString("response");
        if (ouImg1 == null) {
          // Checks again right after the check above, so the dialog appears only if the network
          // went away in between.
          if (DialogHelper.isNetworkConnected(activity)) {
            activity.progressBar.setVisibility(0);
          } else {
            DialogHelper.showMessageDialog(activity);
          }
        }
      } catch (Exception e) {
        // Errors from reading preferences or updating views are printed and dropped, so the
        // broadcast does not crash the app.
        e.printStackTrace();
      }
    }
  }
}
