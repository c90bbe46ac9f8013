/*
 * Loads AdMob native ads through an AdLoader, queues them, and renders the head of the queue into
 * an inflated NativeAdView attached to the app's root layout. loadAd schedules initAd only when
 * the queue is empty and no request is pending. doLoaded and doError are the loader's callbacks:
 * they reset the load state and call doNextCall, and on success they queue the ad and may ask
 * AdManager to show ads. showAd and showGameAd build the view with makeNativeAd. hideAD detaches
 * and destroys that view and, after a show, dequeues and destroys the shown ad. onDestroy hides
 * the view and then empties the queue.
 */
package com.pelravik.lib.admob;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.pelravik.lib.AdManager;
import com.pelravik.lib.BaseAd;
import com.pelravik.lib.Helper;
import com.pelravik.lib.LibConfig;
import com.pelravik.lib.LogsUtils;
import com.pelravik.lib.R;

import java.util.concurrent.ConcurrentLinkedQueue;

public class AdmobNative extends BaseAd {
    /**
     * Loaded ads, oldest first; the head is the one rendered, and it leaves the queue only through
     * hideAD after a show, or through teardown.
     */
    public final ConcurrentLinkedQueue<NativeAd> mNativeAd = new ConcurrentLinkedQueue<>();
    public final ConcurrentLinkedQueue<String> mNID = new ConcurrentLinkedQueue<>();
    private AdLoader mAdLoader = null;
    /**
     * The attached view; it is set by makeNativeAd and cleared by hideAD.
     */
    private NativeAdView mNativeAdView;

    public AdmobNative(final int index, final String id) {
        super(index, id);
    }

    private void makeNativeAd(final NativeAd unifiedNativeAd, final boolean game) {
        // While the activity is finishing or being recreated, no view is built and every queued ad
        // is destroyed instead.
        if (Helper.app.isFinishing() || Helper.app.isChangingConfigurations()) {
            while (!mNativeAd.isEmpty()) {
                NativeAd ad = mNativeAd.poll();
                ad.destroy();
            }
            return;
        }
        // Both layouts must contain every id looked up below, since the same registration code
        // serves either one.
        mNativeAdView = (NativeAdView) Helper.app.getLayoutInflater().inflate(game ? R.layout.admob_native_phone_game : R.layout.admob_native_phone, null);

        mNativeAdView.setCallToActionView(mNativeAdView.findViewById(R.id.ad_call_to_action));
        mNativeAdView.setIconView(mNativeAdView.findViewById(R.id.ad_app_icon));
        mNativeAdView.setHeadlineView(mNativeAdView.findViewById(R.id.ad_headline));
        // The ad_advertiser view serves as the body slot when a body exists and as the advertiser
        // slot otherwise, matching the text populateNativeAdView writes into it.
        if (unifiedNativeAd.getBody() != null) {
            mNativeAdView.setBodyView(mNativeAdView.findViewById(R.id.ad_advertiser));
        } else {
            mNativeAdView.setAdvertiserView(mNativeAdView.findViewById(R.id.ad_advertiser));
        }
        mNativeAdView.setStarRatingView(mNativeAdView.findViewById(R.id.ad_stars));
        MediaView mediaView = mNativeAdView.findViewById(R.id.ad_media);
        mNativeAdView.setMediaView(mediaView);
        populateNativeAdView(unifiedNativeAd, mNativeAdView);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Helper.app.getRootLayout().addView(mNativeAdView, layoutParams);
        // The top edge comes from NATIVE_RECT.top, while populateNativeAdView set the template
        // height from NATIVE_RECT.bottom.
        mNativeAdView.setY(LibConfig.NATIVE_RECT.top);
        Helper.onSpecialKeyUp(LibConfig.NATIVE_RECT.right);
    }

    private void populateNativeAdView(final NativeAd nativeAd, final NativeAdView adView) {
        View templateViewBg = adView.findViewById(R.id.native_outer_view);
        ViewGroup.LayoutParams layoutParams = templateViewBg.getLayoutParams();
        layoutParams.height = LibConfig.NATIVE_RECT.bottom;
        templateViewBg.setLayoutParams(layoutParams);

        MediaView mediaView = adView.getMediaView();
        mediaView.setMediaContent(nativeAd.getMediaContent());
        mediaView.setImageScaleType(ImageView.ScaleType.FIT_CENTER);

        // A missing call to action uses INVISIBLE, so the button keeps its space, while a missing
        // icon, headline or rating uses GONE.
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getHeadline() == null) {
            adView.getHeadlineView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(Math.max(4.0f, nativeAd.getStarRating().floatValue()));
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getBody() != null) {
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        } else if (nativeAd.getAdvertiser() != null) {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        }
        // The ad is bound only after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
    }

    @Override
    public boolean canLoad() {
        // Needs an empty queue, load state exactly 0, an ad unit id and no time limit; loadAd
        // applies its own check, accepting any state other than 1.
        return mNativeAd.isEmpty() && !TextUtils.isEmpty(mID) && !checkTimeLimit() && mLoadState == 0;
    }

    public void doError(final LoadAdError code) {
        mLoadState = 0;
        // The failure time is stamped directly on mLastErrTime.
        mLastErrTime = System.currentTimeMillis();
        reportErr(mIndex);
        LogsUtils.log("Admob", "loadNativeError__" + mIndex + code);
        doNextCall();
    }

    public void doLoaded(final NativeAd ad) {
        mLoadState = 0;
        // doNextCall runs before the icon check, so the chain continues even when this ad is
        // dropped; ads without an icon are destroyed and never queued or counted as loaded.
        doNextCall();
        if (ad.getIcon() == null) {
            ad.destroy();
            return;
        }
        reportLoaded(mIndex);
        mNativeAd.add(ad);
        if (AdManager.getInstance().isShouldShow()) {
            AdManager.getInstance().showAds();
        }
    }

    @Override
    public void hideAD() {
        try {
            if (mNativeAdView != null) {
                mNativeAdView.setY(100);
                mNativeAdView.setVisibility(View.GONE);
                if (mNativeAdView.getParent() != null) {
                    ((ViewGroup) mNativeAdView.getParent()).removeView(mNativeAdView);
                }
                mNativeAdView.removeAllViews();
                mNativeAdView.destroy();
                mNativeAdView = null;
            }
            // The head ad is consumed only after a show; hiding without a show keeps the loaded ad
            // queued.
            if (mShowState > 0 && !mNativeAd.isEmpty()) {
                NativeAd ad = mNativeAd.poll();
                ad.destroy();
            }
        } catch (Exception e) {
            // Any exception during teardown is reported as an event and swallowed, and the show
            // state is still reset.
            Helper.reportEvent("Exception_3", true);
        }
        mShowState = 0;
    }

    @Override
    public void initAd() {
        mRequestTime = System.currentTimeMillis();
        // Each loaded ad goes to doLoaded, and each failure reaches doError through the listener.
        mAdLoader = new AdLoader.Builder(Helper.app, mID)
                .forNativeAd(this::doLoaded)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        reportClick(mIndex);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        doError(loadAdError);
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .setRequestMultipleImages(false)
                        .setMediaAspectRatio(LibConfig.mMediaRatioType)
                        .setVideoOptions(new VideoOptions.Builder()
                                .setStartMuted(true)
                                .build())
                        .build())
                .build();
        mAdLoader.loadAd(new AdRequest.Builder().build());
        reportReq(mIndex);
    }

    @Override
    public boolean isLoaded() {
        return !mNativeAd.isEmpty() && mNativeAd.peek() != null;
    }

    @Override
    public boolean loadAd(final int delaySeconds) {
        if (mNativeAd.isEmpty() && mLoadState != 1 && !TextUtils.isEmpty(mID) && !checkTimeLimit()) {
            mLoadState = 1;
            // With delaySeconds 2 the delay passed is 2*2000+20 = 4020.
            Helper.runOnMainThread(this::initAd, delaySeconds * 2000L + 20);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        hideAD();
        // hideAD has already dropped the shown ad, so this destroys whatever remains queued.
        while (!mNativeAd.isEmpty()) {
            NativeAd ad = mNativeAd.poll();
            ad.destroy();
        }
        mAdLoader = null;
        mLoadState = 0;
    }

    @Override
    public boolean showAd() {
        mShowState = 1;
        // peek leaves the ad at the head of the queue while it is shown, so hideAD can find and
        // destroy it.
        makeNativeAd(mNativeAd.peek(), false);
        AdManager.getInstance().onShow(mIndex);
        reportShow(mIndex);
        return true;
    }

    @Override
    public void showGameAd() {
        mShowState = 1;
        makeNativeAd(mNativeAd.peek(), true);
        // The view is null when makeNativeAd returned early during activity teardown.
        if (mNativeAdView == null) {
            return;
        }
        View view = mNativeAdView.findViewById(R.id.native_outer_view);
        ViewGroup.LayoutParams p = view.getLayoutParams();
        // With mHeight 1920 the template is 480 tall and placed at y 1440, filling the bottom
        // quarter; FIT_XY then stretches the media to fill its box.
        p.height = (int) (LibConfig.mHeight * 0.25f);
        view.setLayoutParams(p);
        mNativeAdView.setY(LibConfig.mHeight * 0.75f);
        mNativeAdView.getMediaView().setImageScaleType(ImageView.ScaleType.FIT_XY);
    }
}
