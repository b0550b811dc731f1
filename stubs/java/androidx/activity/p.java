// Stand-in for a shrunk class that holds unrelated library members: the coroutines parallelism check, an ads provider slot and the activity back-press dispatcher.
package androidx.activity;

import com.google.android.gms.internal.ads.sj2;

public final class p {
    public static sj2 o;

    public static void a(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected a parallelism of at least 1, got " + parallelism);
        }
    }
}
