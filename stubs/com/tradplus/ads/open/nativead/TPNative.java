// Stand-in for the TradPlus SDK's TPNative: a load answers on the main looper with a native ad made from the unit id (an empty unit id gets no fill); getNativeAd hands the ready ad out once; onDestroy drops the ready ad and any answer still to come.
package com.tradplus.ads.open.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.mgr.nativead.TPCustomNativeAd;

public class TPNative {
    private final String adUnitId;
    private NativeAdListener listener;
    private TPCustomNativeAd ready;

    public TPNative(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(adUnitId)) {
                listener.onAdLoadFailed(new TPAdError(3, "No fill"));
                return;
            }
            ready = new TPCustomNativeAd(adUnitId);
            listener.onAdLoaded(new TPAdInfo(adUnitId), ready);
        });
    }

    public boolean isReady() {
        return ready != null;
    }

    public TPCustomNativeAd getNativeAd() {
        TPCustomNativeAd ad = ready;
        ready = null;
        return ad;
    }

    public void onDestroy() {
        listener = null;
        ready = null;
    }
}
