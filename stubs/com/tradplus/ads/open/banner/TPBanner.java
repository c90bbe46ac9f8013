// Stand-in for the TradPlus SDK's TPBanner: a FrameLayout whose load answers on the main looper with a text block made from the unit id (an empty unit id gets no fill); the block shows on load, or on showAd once auto-show is closed.
package com.tradplus.ads.open.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public class TPBanner extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BannerAdListener listener;
    private boolean autoShow = true;
    private TextView ready;
    private TPAdInfo info;

    public TPBanner(Context context) {
        super(context);
    }

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void closeAutoShow() {
        autoShow = false;
    }

    public void loadAd(String adUnitId) {
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(adUnitId)) {
                listener.onAdLoadFailed(new TPAdError(3, "No fill"));
                return;
            }
            ready = new TextView(getContext());
            ready.setText("Ad " + adUnitId);
            ready.setTextColor(Color.WHITE);
            ready.setBackgroundColor(Color.DKGRAY);
            ready.setGravity(Gravity.CENTER);
            info = new TPAdInfo(adUnitId);
            listener.onAdLoaded(info);
            if (autoShow) {
                showAd();
            }
        });
    }

    public void showAd() {
        if (ready == null) {
            return;
        }
        removeAllViews();
        addView(ready, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ready = null;
        TPAdInfo shown = info;
        handler.post(() -> {
            if (listener != null) {
                listener.onAdImpression(shown);
            }
        });
    }

    public void onDestroy() {
        listener = null;
        ready = null;
        removeAllViews();
    }
}
