// Stand-in for the ad SDK's image loader: reads and decodes the image at url off the main thread, shows it on the main thread.
package com.tp.adx.sdk.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.tp.adx.sdk.util.InnerLog;

import java.io.InputStream;
import java.net.URL;

public final class InnerImageLoader {
    private static final InnerImageLoader INSTANCE = new InnerImageLoader();

    public static InnerImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(ImageView view, String url) {
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(bitmap));
            } catch (Exception e) {
                InnerLog.d("image load failed " + url + ": " + e);
            }
        }, "InnerImageLoader").start();
    }
}
