// Stand-in for ExoPlayer's DefaultTrackSelector.
package y4;

import android.content.Context;

public class e_2 {
    /**
     * Context is ignored; ExoPlayer derives default parameters from it.
     */
    public e_2(Context context) {
    }
}
