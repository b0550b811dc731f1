/*
 * Adapts a View click listener to a dialog button: a click cancels the dialog first, then calls
 * the wrapped listener with a null View.
 */
package app.common;

import android.content.DialogInterface;
import android.view.View;

public final class DismissingClickListener implements DialogInterface.OnClickListener {
  public final View.OnClickListener listener;

  public DismissingClickListener(View.OnClickListener l) {
    listener = l;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
    listener.onClick(null);
  }
}
