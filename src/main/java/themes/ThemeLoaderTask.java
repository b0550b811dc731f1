/*
 * Parses into local lists, then on the UI thread replaces the screen's lists and builds a fresh
 * adapter, so the screen's lists change in one step.
 */
package themes;

import app.common.ConfigEntry;

import com.valneria.batterycharging.batteryanimation.ethenity.files.SelectImageFile;

import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import remote.RemoteSource;

/**
 * Reads the stored "response", {"videos": [...], "photos": [...]} with entries {"name", "url",
 * "enabled", "visible"} and each url relative to the list's own, into the screen's theme lists,
 * then shows the list for its media type.
 */
public final class ThemeLoaderTask implements Runnable {
  public final SelectImageFile activity;

  public ThemeLoaderTask(SelectImageFile activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    final ArrayList<ConfigEntry> videos = new ArrayList<>();
    final ArrayList<ConfigEntry> photos = new ArrayList<>();
    try {
      JSONObject response = new JSONObject(activity.prefs.readString("response"));
      read(response.getJSONArray("videos"), videos);
      read(response.getJSONArray("photos"), photos);
    } catch (Exception e) {
      e.printStackTrace();
    }
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // Clearing before addAll replaces the lists' contents instead of appending to the previous
        // load.
        activity.videoThemes.clear();
        activity.videoThemes.addAll(videos);
        activity.photoThemes.clear();
        activity.photoThemes.addAll(photos);
        activity.themeAdapter = new ThemeAdapter(activity,
            activity.mediaType == 0 ? activity.videoThemes : activity.photoThemes);
        activity.recyclerView.setAdapter(activity.themeAdapter);
      }
    });
  }

  private static void read(JSONArray items, ArrayList<ConfigEntry> themes) throws Exception {
    for (int i = 0; i < items.length(); i++) {
      JSONObject item = items.getJSONObject(i);
      // A relative url resolves against the list's address, so "v/a.mp4" next to
      // ".../list/themes.json" becomes ".../list/v/a.mp4"; an absolute url stays as it is.
      String url = new URL(new URL(RemoteSource.get()), item.getString("url")).toString();
      themes.add(new ConfigEntry(item.getString("name"), url,
          item.getBoolean("enabled"), item.getBoolean("visible")));
    }
  }
}
