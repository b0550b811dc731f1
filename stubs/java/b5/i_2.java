// Stand-in for ExoPlayer's HandlerWrapper, on the main looper.
package b5;

import android.os.Handler;
import android.os.Looper;

public final class i_2 {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public boolean e(Runnable runnable) {
        return handler.post(runnable);
    }

    public void g() {
        handler.removeCallbacksAndMessages(null);
    }
}
