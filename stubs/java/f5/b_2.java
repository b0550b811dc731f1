// Stand-in for the Mobile Ads SDK's banner view.
package f5;

import android.content.Context;
import android.util.AttributeSet;

import e5.j_2;

public class b_2 extends j_2 {
    public b_2(Context context) {
        this(context, null);
    }

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
