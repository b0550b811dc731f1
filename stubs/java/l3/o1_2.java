// Stand-in for ExoPlayer's StreamVolumeManager.
package l3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class o1_2 {
    public final Context a;
    public b_2 e;

    public o1_2(Context context) {
        this.a = context;
    }

    /**
     * Its receiver ignores every broadcast, so volume changes never reach the player.
     */
    public static final class b_2 extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}
