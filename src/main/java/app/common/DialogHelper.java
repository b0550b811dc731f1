/*
 * Offers two static helpers: one builds and shows a blocking message dialog from string resources,
 * and the other reports whether the device has a usable network. The network receiver calls the
 * connectivity check and falls back to the dialog when it fails. A static initializer also builds
 * image request options when the class loads.
 */
package app.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.appcompat.app.AlertController;

import com.valneria.batterycharging.batteryanimation.ethenity.R;

import f3.g_2;

import app.threads.l_2;

import x2.h_2;
import x2.k_2;

public final class DialogHelper {
  /** Shows a non-cancelable message dialog with a single OK button. */
  public static void showMessageDialog(Context ctx) {
    androidx.appcompat.app.AlertDialog.Builder builder =
        new androidx.appcompat.app.AlertDialog.Builder(ctx, R.style.MainTheme3);
    String title = ctx.getString(R.string.my_str_data);
    // The builder's params are filled in directly instead of through setters, and create() reads
    // them when it builds the dialog.
    AlertController.AlertParams params = builder.P;
    params.mTitle = title;
    // Not cancelable, so back presses and taps outside do not close it; the OK button, even with a
    // null listener, still dismisses it.
    params.mCancelable = false;
    params.mPositiveButtonText = ctx.getString(R.string.my_str_ok);
    params.mPositiveButtonListener = null;
    Dialog dlg = builder.create();
    dlg.setOnShowListener(new DialogInterface.OnShowListener() {
      @Override
      public void onShow(DialogInterface d) {
        int value = zero;
      }
    });
    dlg.show();
  }

  /** Returns true if the active network has a validated connection. */
  public static boolean isNetworkConnected(Context ctx) {
    ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      Network n = cm.getActiveNetwork();
      NetworkCapabilities caps = cm.getNetworkCapabilities(n);
      // A null capability set, such as when there is no active network, counts as disconnected.
      if (caps == null) return false;
      return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    } else {
      NetworkInfo active = cm.getActiveNetworkInfo();
      if (active == null) return false;
      // Before API 23 a connection that is still being set up also counts, so this path accepts
      // more than the validated check above.
      return active.isConnectedOrConnecting();
    }
  }

  public static final int zero = 0;

  // Image request options built once when the class is loaded; the results are not kept.
  static {
    l_2 diskStrategy = l_2.a;
    g_2 wallpaperOptions =
        new g_2().m(R.drawable.main_file_nill).d(diskStrategy)
            .k(Integer.MIN_VALUE, Integer.MIN_VALUE);
    g_2 sampleOptions =
        new g_2().l().d(diskStrategy)
            .v(k_2.c, new h_2());
  }
}
