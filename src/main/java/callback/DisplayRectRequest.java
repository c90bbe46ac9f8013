package callback;

import android.util.DisplayMetrics;

/**
 * The screen metrics a rect request is made for, with its flags.
 */
public class DisplayRectRequest {
    public final DisplayMetrics metrics;
    public final int flags;

    public DisplayRectRequest(DisplayMetrics metrics, int flags) {
        this.metrics = metrics;
        this.flags = flags;
    }
}
