/*
 * Wraps a TradPlus TPBanner as a BaseAd slot. loadAd checks canLoad, sets mLoadState to 1 and
 * schedules initAd on the main thread. initAd builds the banner once, attaches it to the root
 * layout and starts a request. The listener sets mLoadState to 2 and may ask AdManager to show
 * ads, or resets it to 0 on failure. showAd moves the view to BANNER_RECT.top, sets mShowState to
 * 1 and clears the load state. hideAD tucks the view away and destroys a showing banner, so the
 * next load starts from a new TPBanner.
 */
package com.pelravik.lib.tradeplus;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.banner.BannerAdListener;
import com.tradplus.ads.open.banner.TPBanner;
import com.pelravik.lib.AdManager;
import com.pelravik.lib.BaseAd;
import com.pelravik.lib.Helper;
import com.pelravik.lib.LibConfig;
import com.pelravik.lib.LogsUtils;

public class TradPlusBanner extends BaseAd {
	private TPBanner mBannerAd = null;

	public TradPlusBanner(int index, String id) {
		super(index, id);
	}

	@Override
	public boolean canLoad() {
		// mLoadState must be 0 or lower, so a slot that is loading (1) or loaded (2) is refused.
		// showAd resets mLoadState to 0, but mShowState 1 still blocks reloads until hideAD or
		// onDestroy clears it.
		return mShowState <= 0 && !LibConfig.mTable && mLoadState <= 0 && !checkTimeLimit() && !TextUtils.isEmpty(mID);
	}

	@Override
	public void hideAD() {
		if (mBannerAd != null) {
			mBannerAd.setVisibility(View.GONE);
			mBannerAd.setY(100);
		}

		// A banner that was on screen is torn down, so the next initAd creates and attaches a
		// fresh TPBanner.
		if (mShowState == 1) {
			onDestroy();
		}
		mShowState = 0;
	}

	@Override
	public void initAd() {
		mRequestTime = System.currentTimeMillis();
		// Without a root layout the view has nowhere to attach, so no request is made.
		if (Helper.app.getRootLayout() == null) return;
		if (mBannerAd == null) {
			mBannerAd = new TPBanner(Helper.app);
			mBannerAd.setAdListener(new BannerAdListener() {
				@Override
				public void onAdLoaded(TPAdInfo tpAdInfo) {
					doNextCall();
					mLoadState = 2;
					reportLoaded(mIndex);
					// A load that finishes while a banner is showing only records the loaded state
					// and does not trigger another show.
					if (mShowState == 1) return;
					if (AdManager.getInstance().isShouldShow()) {
						AdManager.getInstance().showAds();
					}
					updateErr(false);
					LogsUtils.log(TAG, "onMBanLoad--: " + mID);
				}

				@Override
				public void onAdLoadFailed(TPAdError tpAdError) {
					doNextCall();
					// A failure while showing leaves the load state and error record untouched.
					if (mShowState == 1) return;
					mLoadState = 0;
					updateErr(true);
					reportErr(mIndex);
					LogsUtils.log(TAG, "onMBanAdErr--: " + mID);
				}

				@Override
				public void onAdClicked(TPAdInfo tpAdInfo) {
					reportClick(mIndex);
				}

				@Override
				public void onAdImpression(TPAdInfo tpAdInfo) {
					LogsUtils.log(TAG, "onTPBanAdImpression1");
				}

				@Override
				public void onAdClosed(TPAdInfo tpAdInfo) {

				}
			});
			// The height comes from BANNER_RECT.bottom.
			Helper.app.getRootLayout().addView(mBannerAd, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, LibConfig.BANNER_RECT.bottom));
		}
		// Auto display is turned off so the banner becomes visible only through showAd.
		mBannerAd.closeAutoShow();
		mBannerAd.loadAd(mID);

		reportReq(mIndex);
	}

	@Override
	public boolean isLoaded() {
		// Both checks are needed because onDestroy nulls the banner without touching mLoadState.
		return mLoadState == 2 && mBannerAd != null;
	}

	@Override
	public boolean loadAd(int delaySeconds) {
		if (canLoad()) {
			mLoadState = 1;
			// Requests are staggered, e.g. delaySeconds = 2 waits 10 + 2 * 1500 = 3010 ms.
			Helper.runOnMainThread(this::initAd, 10 + delaySeconds * 1500L);
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onDestroy() {
		if (mBannerAd != null) {
			Helper.app.getRootLayout().removeView(mBannerAd);
			mBannerAd.onDestroy();
			mBannerAd = null;
		}
		mShowState = 0;
	}

	@Override
	public boolean showAd() {
		if (mBannerAd != null) {
			mBannerAd.showAd();
			mBannerAd.setVisibility(View.VISIBLE);
			mBannerAd.setY(LibConfig.BANNER_RECT.top);
			Helper.onSpecialKeyUp(LibConfig.BANNER_RECT.right);
		}
		AdManager.getInstance().onShow(mIndex);
		reportShow(mIndex);
		mShowState = 1;
		// Resetting to 0 makes isLoaded false, so the same loaded banner is not shown twice.
		mLoadState = 0;
		return true;
	}
}
