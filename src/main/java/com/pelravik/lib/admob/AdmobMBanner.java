/*
 * Shows an AdMob AdView of size 300x250 in the app's root layout as a banner slot, driven by the
 * load and show states it shares with BaseAd. loadAd checks canLoad, marks a request as pending
 * and schedules initAd. initBanner then swaps in a new hidden AdView and requests an ad. The
 * listener callbacks set the load state, report the result and call doNextCall, and a successful
 * load may ask AdManager to show ads. showAd moves the view to BANNER_RECT.top and makes it
 * visible. hideAD hides it and destroys it if it was on screen.
 */
package com.pelravik.lib.admob;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.pelravik.lib.AdManager;
import com.pelravik.lib.BaseAd;
import com.pelravik.lib.Helper;
import com.pelravik.lib.LibConfig;
import com.pelravik.lib.LogsUtils;

public class AdmobMBanner extends BaseAd {
    private AdView mBannerAd = null;
    private String url = "";

    public AdmobMBanner(final int index, final String id) {
        super(index, id);
    }

    @Override
    public boolean canLoad() {
        // Loading is allowed only when nothing is showing, mTable is off, no request is pending
        // and no loaded ad is held (mLoadState <= 0), checkTimeLimit is false and an ad unit id is
        // set.
        return mShowState <= 0 && !LibConfig.mTable && mLoadState <= 0 && !checkTimeLimit() && !TextUtils.isEmpty(mID);
    }

    @Override
    public void hideAD() {
        if (mBannerAd != null) {
            mBannerAd.setVisibility(View.GONE);
            mBannerAd.setY(200);
        }
        // A banner that was on screen is destroyed rather than kept, so the next show needs a
        // fresh load; a loaded but unshown banner keeps its view.
        if (mShowState == 1) {
            onDestroy();
        }
        mShowState = 0;
    }

    @Override
    public void initAd() {
        mRequestTime = System.currentTimeMillis();
        initBanner();
    }

    public void initBanner() {
        // The previous AdView is detached and destroyed first, so repeated requests never stack
        // several views in the root layout.
        if (mBannerAd != null) {
            Helper.app.getRootLayout().removeView(mBannerAd);
            mBannerAd.destroy();
        }
        LogsUtils.log("Banner——request--" + mID);
        mBannerAd = new AdView(Helper.app);
        mBannerAd.setAdUnitId(mID);
        mBannerAd.setAdSize(new AdSize(300, 250));
        // Width fills the parent and height comes from BANNER_RECT.bottom; the view stays GONE
        // until showAd.
        Helper.app.getRootLayout().addView(mBannerAd, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LibConfig.BANNER_RECT.bottom));
        mBannerAd.setVisibility(View.GONE);
        mBannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                reportClick(mIndex);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Callbacks that arrive while the banner is on screen are ignored, so they neither
                // change its state nor start another doNextCall chain.
                if (mShowState == 1) return;
                mLoadState = 0;
                updateErr(true);
                reportErr(mIndex);
                LogsUtils.log("Admob", "onMBanAdErr--: " + mIndex + loadAdError);
                doNextCall();
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdLoaded() {
                if (mShowState == 1) return;
                // State 2 means loaded; isLoaded also needs the view to be non-null.
                mLoadState = 2;
                reportLoaded(mIndex);
                if (AdManager.getInstance().isShouldShow()) {
                    AdManager.getInstance().showAds();
                }
                updateErr(false);
                doNextCall();
            }
        });
        mBannerAd.setY(100);
        mBannerAd.loadAd(new AdRequest.Builder().build());
        reportReq(mIndex);
    }

    @Override
    public boolean isLoaded() {
        return mLoadState == 2 && mBannerAd != null;
    }

    @Override
    public boolean loadAd(final int delaySeconds) {
        if (canLoad()) {
            mLoadState = 1;
            // With delaySeconds 2 the delay passed is 2*1500+10 = 3010.
            Helper.runOnMainThread(this::initAd, delaySeconds * 1500L + 10);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        if (mBannerAd != null) {
            Helper.app.getRootLayout().removeView(mBannerAd);
            mBannerAd.destroy();
            // Nulling the view makes isLoaded false and turns pause, resume and show into no-ops
            // for the view.
            mBannerAd = null;
        }
        mShowState = 0;
    }

    @Override
    public void onPause() {
        if (mBannerAd != null) {
            mBannerAd.pause();
        }
    }

    @Override
    public void onResume() {
        if (mBannerAd != null) {
            mBannerAd.resume();
        }
    }

    @Override
    public boolean showAd() {
        if (mBannerAd != null) {
            mBannerAd.setY(LibConfig.BANNER_RECT.top);
            mBannerAd.setVisibility(View.VISIBLE);
            Helper.onSpecialKeyUp(LibConfig.BANNER_RECT.right);
        }
        AdManager.getInstance().onShow(mIndex);
        reportShow(mIndex);
        // Show state 1 blocks canLoad until hideAD or onDestroy resets it, and load state 0 marks
        // the loaded ad as used.
        mShowState = 1;
        mLoadState = 0;
        return true;
    }
}
