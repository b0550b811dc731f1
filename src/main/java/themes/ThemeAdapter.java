/*
 * Copies the visible entries once at construction, so positions index that filtered copy and later
 * changes to the source list need a new adapter.
 */
package themes;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ConfigEntry;

import com.valneria.batterycharging.batteryanimation.ethenity.R;
import com.valneria.batterycharging.batteryanimation.ethenity.files.SelectImageFile;
import com.valneria.batterycharging.batteryanimation.ethenity.files.ShowFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One row per visible theme. A tap on an enabled one opens ShowFile with the theme's URL as its
 * path and gallery "theme", so ShowFile downloads the file on apply.
 */
public final class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeHolder> {
  public final SelectImageFile activity;
  public final ArrayList<ConfigEntry> themes = new ArrayList<>();

  public ThemeAdapter(SelectImageFile activity, List<ConfigEntry> all) {
    this.activity = activity;
    // Hidden entries are dropped here; disabled ones stay listed but ignore taps.
    for (ConfigEntry entry : all) {
      if (entry.visible) {
        themes.add(entry);
      }
    }
  }

  @Override
  public ThemeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ThemeHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.theme_item, parent, false));
  }

  @Override
  public void onBindViewHolder(ThemeHolder holder, int position) {
    // The entry is captured per bind, so a recycled row's listener points at the theme now shown
    // in it.
    final ConfigEntry entry = themes.get(position);
    holder.name.setText(entry.name);
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (!entry.enabled) {
          return;
        }
        Intent intent = new Intent(activity, ShowFile.class);
        // videoName is the URL's last segment, so ".../t/a.mp4" gives "a.mp4"; path and thumb both
        // carry the full URL.
        intent.putExtra("videoName", new File(entry.value).getName());
        intent.putExtra("path", entry.value);
        intent.putExtra("thumb", entry.value);
        // The media type is read at tap time, and 0 means the theme counts as a video.
        intent.putExtra("isVideo", activity.mediaType == 0);
        intent.putExtra("gallery", "theme");
        // ShowFile's result returns to SelectImageFile's onActivityResult with request code 9.
        activity.startActivityForResult(intent, 9);
      }
    });
  }

  @Override
  public int getItemCount() {
    return themes.size();
  }

  /**
   * Holds the row's name view, looked up once per inflated row.
   */
  public static final class ThemeHolder extends RecyclerView.ViewHolder {
    public final TextView name;

    public ThemeHolder(View itemView) {
      super(itemView);
      name = itemView.findViewById(R.id.txt_theme_name);
    }
  }
}
