/*
 * Forwards app-detail close and event callbacks to an InnerActivity, reporting each through
 * activity.d.sendUnClickable with the "appdetail" tag and activity.k0 and activity.l0. The mode
 * picks the behavior: mode 0 ignores close, while any other mode reports the close and hides
 * activity.c0.
 */
package app.adx.callbacks;

import android.view.View;

import com.tp.adx.sdk.ui.InnerActivity;

import views.DetailActionListener;

public final class AppDetailCallback implements DetailActionListener {
    public final int mode;
    public final InnerActivity activity;

    public AppDetailCallback(InnerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClose() {
        switch (this.mode) {
            case 0:
                break;
            default:
                this.activity.d.sendUnClickable(this.activity.k0, this.activity.l0, "appdetail", "close");
                this.activity.c0.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onEvent(String event) {
        switch (this.mode) {
            case 0:
                this.activity.d(event);
                this.activity.d.sendUnClickable(this.activity.k0, this.activity.l0, "appdetail", event);
                break;
            default:
                // Outside mode 0, a "background" event is still reported but is not passed to
                // activity.d(event).
                if (!"background".equals(event)) {
                    this.activity.d(event);
                }
                this.activity.d.sendUnClickable(this.activity.k0, this.activity.l0, "appdetail", event);
        }
    }
}
