// Stand-in for the TradPlus SDK's TPReward: a load answers on the main looper (an empty unit id gets no fill); showing a ready ad plays no video and reports impression, reward and close, in that order, on the main looper.
package com.tradplus.ads.open.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public class TPReward {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private RewardAdListener listener;
    private boolean ready = false;

    public TPReward(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(RewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(adUnitId)) {
                listener.onAdFailed(new TPAdError(3, "No fill"));
                return;
            }
            ready = true;
            listener.onAdLoaded(new TPAdInfo(adUnitId));
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(Activity activity, String sceneId) {
        if (!ready) {
            return;
        }
        ready = false;
        TPAdInfo info = new TPAdInfo(adUnitId);
        info.currencyName = "reward";
        info.amount = 1;
        handler.post(() -> {
            if (listener != null) {
                listener.onAdImpression(info);
                listener.onAdReward(info);
                listener.onAdClosed(info);
            }
        });
    }

    public void onDestroy() {
        listener = null;
        ready = false;
    }
}
