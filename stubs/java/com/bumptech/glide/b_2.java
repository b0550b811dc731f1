// Stand-in for Glide's entry point.
package com.bumptech.glide;

import android.content.Context;

public final class b_2 {
    public static RequestManager b(Context context) {
        return new RequestManager();
    }
}
