// Stand-in for Play services ads' context provider.
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface ad0 {
    Context a();
}
