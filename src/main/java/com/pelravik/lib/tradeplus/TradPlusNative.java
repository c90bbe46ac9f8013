/*
 * Wraps a TradPlus TPNative as a BaseAd slot. loadAd schedules initAd, which replaces the loader,
 * marks the slot as loading and starts a request; the listener then calls doLoaded or doError.
 * Readiness comes from the SDK's isReady, while mLoadState only tracks whether a request is in
 * flight. showAd renders the current ad through makeNativeAd into a FrameLayout placed at
 * NATIVE_RECT. hideAD empties and hides that container and releases the shown ad. onDestroy also
 * removes the container and the loader.
 */
package com.pelravik.lib.tradeplus;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.mgr.nativead.TPCustomNativeAd;
import com.tradplus.ads.open.nativead.NativeAdListener;
import com.tradplus.ads.open.nativead.TPNative;
import com.pelravik.lib.AdManager;
import com.pelravik.lib.BaseAd;
import com.pelravik.lib.Helper;
import com.pelravik.lib.LibConfig;
import com.pelravik.lib.LogsUtils;
import com.pelravik.lib.R;

public class TradPlusNative extends BaseAd {
	private TPNative mNativeAd;
	private TPCustomNativeAd mCurNative;
	private FrameLayout mNativeAdView;

	public TradPlusNative(int index, String id) {
		super(index, id);
	}

	/**
	 * Stops if the activity is finishing or being recreated. The container is built once and
	 * reused until onDestroy; nothing is shown when the SDK has no ad ready.
	 */
	private void makeNativeAd() {
		if (Helper.app.isFinishing() || Helper.app.isChangingConfigurations()) {
			onDestroy();
			return;
		}
		if (mNativeAd == null || LibConfig.NATIVE_RECT == null) {
			return;
		}
		if (mNativeAdView == null) {
			mNativeAdView = new FrameLayout(Helper.app);
			FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, LibConfig.NATIVE_RECT.bottom);
			mNativeAdView.setY(LibConfig.NATIVE_RECT.top);
			mNativeAdView.setX(LibConfig.NATIVE_RECT.left);
			Helper.app.getRootLayout().addView(mNativeAdView, param);
		}

		mCurNative = mNativeAd.getNativeAd();
		// 添加自定义view
		if (mCurNative == null) {
			return;
		}
		// The position is set again on every show because hideAD moves the container to y = 100.
		mNativeAdView.setY(LibConfig.NATIVE_RECT.top);
		mNativeAdView.setVisibility(View.VISIBLE);
		mCurNative.showAd(mNativeAdView, R.layout.tp_native_phone, "");
		Helper.onSpecialKeyUp(LibConfig.NATIVE_RECT.right);
	}

	@Override
	public boolean canLoad() {
		// Unlike the banner, this does not check mShowState, so it depends only on the SDK's
		// readiness, the request flag, the ID and the time limit.
		return !this.isLoading() && !this.isLoaded() && !TextUtils.isEmpty(mID) && !checkTimeLimit();
	}

	public void doError() {
		doNextCall();
		mLoadState = 0;
		// The load state returns to 0 so isLoading turns false and a later loadAd may try again.
		mLastErrTime = System.currentTimeMillis();
		reportErr(mIndex);
		LogsUtils.log("Admob", "loadNativeError__" + mIndex);
	}

	public void doLoaded() {
		doNextCall();
		// State 2 only ends isLoading; isLoaded ignores it and asks the SDK.
		mLoadState = 2;
		reportLoaded(mIndex);
		if (AdManager.getInstance().isShouldShow()) {
			AdManager.getInstance().showAds();
		}
		LogsUtils.log("Admob", "onNativeAdLoaded__ " + mIndex);
	}

	@Override
	public void hideAD() {
		try {
			if (mNativeAdView != null) {
				// The container stays attached to the root layout so makeNativeAd can reuse it;
				// only its content is removed.
				mNativeAdView.setY(100);
				mNativeAdView.setVisibility(View.GONE);
				mNativeAdView.removeAllViews();
			}
			if (mCurNative != null) {
				mCurNative.onDestroy();
				mCurNative = null;
			}
		} catch (Exception e) {
			Helper.reportEvent("Exception_3", true);
		}
		mShowState = 0;
	}

	@Override
	public void initAd() {
		LogsUtils.log("Admob", "Native --" + mIndex);
		mRequestTime = System.currentTimeMillis();
		// Each call builds a new TPNative, which replaces and releases any earlier one.
		if (mNativeAd != null) {
			mNativeAd.onDestroy();
		}
		mNativeAd = new TPNative(Helper.app, mID);
		mNativeAd.setAdListener(new NativeAdListener() {
			@Override
			public void onAdLoaded(TPAdInfo tpAdInfo, TPBaseAd tpBaseAd) {
				LogsUtils.log(TAG, "onAdLoaded: " + tpAdInfo.adSourceName + "加载成功");
				doLoaded();
			}

			@Override
			public void onAdLoadFailed(TPAdError error) {
				doError();
				LogsUtils.log(TAG, "onAdLoadFailed: 加载失败 , code : " +error.getErrorCode() +", msg :" + error.getErrorMsg());
			}

			@Override
			public void onAdImpression(TPAdInfo tpAdInfo) {
				LogsUtils.log(TAG, "onAdImpression: " + tpAdInfo.adSourceName + "展示");
			}

			@Override
			public void onAdShowFailed(TPAdError error, TPAdInfo tpAdInfo) {
				LogsUtils.log(TAG, "onAdShowFailed: " + tpAdInfo.adSourceName + "展示失败");
			}

			@Override
			public void onAdClicked(TPAdInfo tpAdInfo) {
				LogsUtils.log(TAG, "onAdClicked: " + tpAdInfo.adSourceName + "被点击");
			}

			@Override
			public void onAdClosed(TPAdInfo tpAdInfo) {
				LogsUtils.log(TAG, "onAdClosed: " + tpAdInfo.adSourceName + "广告关闭");
			}
		});

		// The loading flag is set just before the request rather than in loadAd, so it only
		// becomes true once the delayed initAd runs.
		mLoadState = 1;
		mNativeAd.loadAd();
		reportReq(mIndex);
	}

	@Override
	public boolean isLoaded() {
		// Once the SDK hands out its ad, isReady can turn false, which lets canLoad allow a new
		// request.
		return mNativeAd != null && mNativeAd.isReady();
	}

	@Override
	public boolean isLoading() {
		// Also requires a live loader, so a stale mLoadState of 1 after onDestroy does not count
		// as loading.
		return mNativeAd != null && mLoadState == 1;
	}

	@Override
	public boolean loadAd(int delaySeconds) {
		// The same conditions as canLoad are checked here inline, with the time limit checked
		// last.
		if (this.isLoading() || this.isLoaded() || TextUtils.isEmpty(mID)) {
			return false;
		} else if (checkTimeLimit()) {
			return false;
		}
		// Staggered, e.g. delaySeconds = 1 waits 1 * 1000 + 20 = 1020 ms.
		Helper.runOnMainThread(this::initAd, delaySeconds * 1000L + 20);
		return true;
	}

	@Override
	public void onDestroy() {
		// The current ad is released before its container is taken off the root layout, and the
		// loader after them, so the next show builds a new container.
		hideAD();
		if (mNativeAdView != null) {
			Helper.app.getRootLayout().removeView(mNativeAdView);
			mNativeAdView = null;
		}
		if (mNativeAd != null) {
			mNativeAd.onDestroy();
			mNativeAd = null;
		}
	}

	@Override
	public boolean showAd() {
		makeNativeAd();
		AdManager.getInstance().onShow(mIndex);
		reportShow(mIndex);
		return true;
	}
}
