/*
 * Prepares a drawable for tinting: null stays null, a null tint returns the same drawable, and a
 * real tint wraps and mutates the drawable before applying the tint.
 */
package app.tint;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

public final class TintHelper {
  public static Drawable tintDrawable(Drawable drawable, ColorStateList tint, PorterDuff.Mode mode) {
    boolean needsMutate = Build.VERSION.SDK_INT < 23;
    if (drawable == null) {
      return null;
    }
    if (tint == null) {
      // Without a tint, the drawable is only mutated below API 23.
      if (needsMutate) {
        drawable.mutate();
      }
      return drawable;
    }
    Drawable wrapped = f0.a_2.g(drawable);
    // Mutating before the tint is set keeps the change off other drawables that share the same
    // constant state.
    Drawable mutated = wrapped.mutate();
    mutated.setTintList(tint);
    if (mode != null) {
      f0.a_2.b_2.i(mutated, mode);
    }
    // This can be a different object from the input, so callers must use the returned drawable.
    return mutated;
  }
}
