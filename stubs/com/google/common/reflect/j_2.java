// Stand-in for the ad SDK's shrunk video progress tracker (com.google.common.reflect.j_2): logs each progress it would report for an ad.
package com.google.common.reflect;

import android.util.Log;

public final class j_2 {
    private static final j_2 INSTANCE = new j_2();

    public static j_2 e() {
        return INSTANCE;
    }

    /** Reports that the ad's video reached progress (0 at start, 100 at completion). */
    public void g(int progress, String ad) {
        Log.d("InnerSDK", "video progress " + progress + " of " + ad);
    }
}
