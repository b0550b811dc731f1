// Stand-in for Glide's RequestManagerRetriever and RequestManager.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public final class RequestManager {
    public RequestManager b(Context context) {
        return this;
    }

    public RequestManager c(Activity activity) {
        return this;
    }

    public m_2 m(String model) {
        return new m_2(model);
    }
}
