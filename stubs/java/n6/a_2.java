// Stand-in for Play services' object wrapper over a binder.
package n6;

import android.os.IBinder;

public final class a_2 implements b_2 {
    private final IBinder a;

    public a_2(IBinder a) {
        this.a = a;
    }

    @Override
    public final IBinder asBinder() {
        return this.a;
    }
}
