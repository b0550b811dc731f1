package app.common;

import android.content.Context;
import android.content.SharedPreferences;

/** Wraps the app's {@link SharedPreferences}, stored under the package name. */
public final class PrefsStore {
  public final SharedPreferences prefs;
  public final SharedPreferences.Editor editor;

  public PrefsStore(Context ctx) {
    // Mode 0 is MODE_PRIVATE, so only this app can read the file.
    prefs = ctx.getSharedPreferences(ctx.getPackageName(), 0);
    // One editor is created and shared; its changes are saved only after apply or commit.
    editor = prefs.edit();
  }

  /** {@link SharedPreferences#getString} with default = null. */
  public final String readString(String key) {
    return prefs.getString(key, null);
  }
}
