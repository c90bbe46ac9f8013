/*
 * Keeps a single rewarded-video object, reached through getInstance with the fixed index 101.
 * loadVideo creates the TPReward and its listener on the first call, and each call starts a load.
 * showVideo plays the ad only when the SDK reports it ready and then clears isFinish. onAdReward
 * sets isFinish, and onAdClosed passes 30 to Helper.onSpecialKeyUp only when that flag is set, so
 * the key event fires only for a show that granted a reward. loadVideo must run before showVideo,
 * since rewardedAd is created there.
 */
package com.pelravik.lib.tradeplus;

import android.util.Log;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.reward.RewardAdListener;
import com.tradplus.ads.open.reward.TPReward;
import com.pelravik.lib.BaseAd;
import com.pelravik.lib.Helper;

public class TradPlusVideo extends BaseAd {

	private static TradPlusVideo instance;
	private TPReward rewardedAd;
	/**
	 * Set only by onAdReward and cleared when a show starts, so it marks whether the current show
	 * paid out.
	 */
	private boolean isFinish = false;

	public TradPlusVideo(int index) {
		super(index);
	}

	/**
	 * Synchronized so that concurrent first calls cannot create two instances.
	 */
	public static synchronized TradPlusVideo getInstance() {
		if (instance == null) {
			instance = new TradPlusVideo(101);
		}
		return instance;
	}

	@Override
	public boolean isLoaded() {
		return rewardedAd != null && rewardedAd.isReady();
	}

	public void loadVideo() {
		if (rewardedAd == null) {
			rewardedAd = new TPReward(Helper.app, "YOUR_TRADPLUS_REWARD_AD_UNIT_ID");
			rewardedAd.setAdListener(new RewardAdListener() {
				@Override
				public void onAdLoaded(TPAdInfo tpAdInfo) {
					Log.i(TAG, "onAdLoaded: ");
				}

				@Override
				public void onAdFailed(TPAdError error) {
					Log.i(TAG, "onAdFailed: ");
				}

				@Override
				public void onAdImpression(TPAdInfo tpAdInfo) {
					Log.i(TAG, "onAdImpression: 广告" + tpAdInfo.adSourceName + "展示");
				}

				@Override
				public void onAdClosed(TPAdInfo tpAdInfo) {
					Log.i(TAG, "onAdClosed: 广告" + tpAdInfo.adSourceName + "被关闭");
					// The flag is read through the singleton rather than the listener's enclosing
					// object, which matters only if the constructor is called directly.
					if (getInstance().isFinish) {
						Helper.onSpecialKeyUp(30);
					}
				}

				@Override
				public void onAdReward(TPAdInfo tpAdInfo) {
					Log.i(TAG, "onAdReward: " +
							"奖励项目：" + tpAdInfo.currencyName + " ，" +
							" 奖励数量：" + tpAdInfo.amount);
					getInstance().isFinish = true;
				}

				@Override
				public void onAdClicked(TPAdInfo tpAdInfo) {
					Log.i(TAG, "onAdClicked: 广告" + tpAdInfo.adSourceName + "被点击");
				}

				@Override
				public void onAdVideoStart(TPAdInfo tpAdInfo) {

				}

				@Override
				public void onAdVideoError(TPAdInfo tpAdInfo, TPAdError tpAdError) {

				}

				@Override
				public void onAdVideoEnd(TPAdInfo tpAdInfo) {

				}
			});
		}
		// Repeated calls reuse the existing object and listener and only issue another load.
		rewardedAd.loadAd();
	}

	@Override
	public void onDestroy() {
		if (rewardedAd != null) {
			rewardedAd.onDestroy();
		}
	}

	public void showVideo() {
		if (rewardedAd.isReady()) {
			rewardedAd.showAd(Helper.app, "0");
			getInstance().isFinish = false;
		}
	}
}
