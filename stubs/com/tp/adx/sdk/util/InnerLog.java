// Stand-in for the ad SDK's logger: writes to android.util.Log under the SDK's tag "InnerSDK".
package com.tp.adx.sdk.util;

import android.util.Log;

public final class InnerLog {
    private InnerLog() {
    }

    public static void d(String message) {
        Log.d("InnerSDK", message);
    }
}
