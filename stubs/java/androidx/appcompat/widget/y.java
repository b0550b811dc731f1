// Stand-in for a shrunk AndroidX AppCompat helper: the dialog button's text colour.
package androidx.appcompat.widget;

import android.content.res.Resources;

public final class y {
    public static int a(Resources resources) {
        return resources.getColor(android.R.color.black, null);
    }
}
