// Stand-in for AndroidX Core's DrawableCompat, shrunk: wrap and set the tint mode.
package f0;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class a_2 {
    public static Drawable g(Drawable drawable) {
        return drawable;
    }

    public static final class b_2 {
        public static void i(Drawable drawable, PorterDuff.Mode mode) {
            drawable.setTintMode(mode);
        }
    }
}
