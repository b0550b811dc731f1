/*
 * Returns the theme_list_url string resource through MyApplication.instance, which must be set
 * before the first call.
 */
package remote;

import com.valneria.batterycharging.batteryanimation.ethenity.R;
import com.valneria.batterycharging.batteryanimation.ethenity.utils.MyApplication;

public final class RemoteSource {
  public static String get() {
    return MyApplication.instance.getString(R.string.theme_list_url);
  }
}
