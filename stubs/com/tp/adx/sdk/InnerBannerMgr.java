// Stand-in for the ad SDK's banner manager: only the state and steps the banner impression callbacks use.
package com.tp.adx.sdk;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.tp.adx.sdk.event.InnerSendEventMessage;
import com.tp.adx.sdk.util.InnerLog;
import com.tp.common.InnerImpressionUtils;

import app.adx.callbacks.BannerImpressionCheckTask;

public class InnerBannerMgr {
    /** Time between two impression checks. */
    private static final long CHECK_INTERVAL_MS = 1000;

    /** The banner's container. */
    public ViewGroup h;
    /** The impression setting; null is the default. */
    public InnerImpressionUtils.Setting r;
    /** The ad shown. */
    public Bid t;
    public InnerSendEventMessage s = new InnerSendEventMessage();
    /** True once the impression checks have started. */
    public boolean j;
    /** Uncovered visible passes counted so far. */
    public int D;

    /** The shown ad: its size and the time (SystemClock.elapsedRealtime) it may show until. */
    public static final class Bid {
        public int w;
        public int h;
        public long showUntil;

        public int getW() {
            return w;
        }

        public int getH() {
            return h;
        }
    }

    /** True when view is shown and some of it is on screen. */
    public boolean a(View view, Bid bid) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    /** True when the ad's show time has run out. */
    public boolean a(Bid bid) {
        return SystemClock.elapsedRealtime() > bid.showUntil;
    }

    /** The impression. */
    public void e() {
        InnerLog.d("adx banner impression");
    }

    /** Schedules the next impression check of container. */
    public static void a(InnerBannerMgr mgr, ViewGroup container) {
        new Handler(Looper.getMainLooper()).postDelayed(new BannerImpressionCheckTask(mgr, container), CHECK_INTERVAL_MS);
    }

    public static void a(InnerBannerMgr mgr, boolean started) {
        mgr.j = started;
    }
}
