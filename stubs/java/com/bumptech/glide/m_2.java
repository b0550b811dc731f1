// Stand-in for Glide's RequestBuilder: decodes a file path or http URL off the main thread.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import f3.a_2;

import images.LoadListener;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

public final class m_2 extends a_2<m_2> {
    private final String model;
    private LoadListener<?> listener;

    m_2(String model) {
        this.model = model;
    }

    public m_2 E(LoadListener<?> listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Sets the view before calling the listener, whereas Glide calls its listener first; nothing
     * is cached, and no option from the base class applies.
     */
    public void C(ImageView view) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = decode();
            main.post(() -> {
                if (bitmap == null) {
                    if (listener != null) listener.onLoadFailed();
                    return;
                }
                view.setImageBitmap(bitmap);
                if (listener != null) listener.onLoaded(new BitmapDrawable(view.getResources(), bitmap));
            });
        }).start();
    }

    private Bitmap decode() {
        try (InputStream in = model.startsWith("http") ? new URL(model).openStream() : new FileInputStream(model)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
