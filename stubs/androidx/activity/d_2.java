// Stand-in for the ad SDK's shrunk main-thread task (androidx.activity.d_2): a Runnable that logs which task ran for whom.
package androidx.activity;

import android.util.Log;

public final class d_2 implements Runnable {
    private final Object target;
    private final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.d("InnerSDK", "task " + kind + " for " + target.getClass().getSimpleName());
    }
}
