// Stand-in for the ad SDK's task manager: posts a task on the main looper.
package com.tp.adx.sdk.common;

import android.os.Handler;
import android.os.Looper;

public final class InnerTaskManager {
    private static final InnerTaskManager INSTANCE = new InnerTaskManager();

    public static InnerTaskManager getInstance() {
        return INSTANCE;
    }

    public void runOnMainThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
