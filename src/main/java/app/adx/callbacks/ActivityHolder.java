/*
 * Holds one InnerActivity reference in a final field, set once at construction.
 */
package app.adx.callbacks;

import com.tp.adx.sdk.ui.InnerActivity;

public final class ActivityHolder {
    public final InnerActivity activity;

    public ActivityHolder(InnerActivity activity) {
        this.activity = activity;
    }
}
