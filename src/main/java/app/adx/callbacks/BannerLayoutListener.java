/*
 * Reacts to the first global layout of a banner. It unregisters itself, then either reports a
 * timeout with sendShowEndAd(14) or, when mgr.j is false, calls InnerBannerMgr.a(mgr, true). After
 * that it calls mgr.e() directly for the default impression setting, or InnerBannerMgr.a(mgr,
 * mgr.h) for any other setting.
 */
package app.adx.callbacks;

import android.util.Log;
import android.view.ViewTreeObserver;

import com.tp.adx.sdk.InnerBannerMgr;
import com.tp.adx.sdk.util.InnerLog;
import com.tp.common.InnerImpressionUtils;

public final class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final InnerBannerMgr mgr;
    public final ViewTreeObserver observer;

    public BannerLayoutListener(InnerBannerMgr mgr, ViewTreeObserver observer) {
        this.mgr = mgr;
        this.observer = observer;
    }

    @Override
    public final void onGlobalLayout() {
        // Removing the listener first makes it one-shot; the isAlive check matters because
        // removing from a dead ViewTreeObserver throws.
        if (this.observer != null && this.observer.isAlive()) {
            this.observer.removeOnGlobalLayoutListener(this);
        }

        // A true result from mgr.a(mgr.t) is treated as a timeout, which is logged and reported
        // with end code 14.
        if (this.mgr.a(this.mgr.t)) {
            Log.v("InnerSDK", "adx banner time out");
            this.mgr.s.sendShowEndAd(14);
        } else {
            if (null != this.mgr.h) {
                InnerLog.d("adx banner " + this.mgr.h.getWidth() + " height = " + this.mgr.h.getHeight());
            }

            if (!this.mgr.j) {
                InnerBannerMgr.a(this.mgr, true);
                if (InnerImpressionUtils.isDefaultImpressionSetting(this.mgr.r)) {
                    this.mgr.e();
                } else {
                    InnerBannerMgr.a(this.mgr, this.mgr.h);
                }

            }
        }
    }
}
