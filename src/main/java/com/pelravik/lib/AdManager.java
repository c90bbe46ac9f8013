/*
 * Turns the configured key order into a list of ad slots and drives them as one loading chain. The
 * class of each slot is chosen by key range. loadFrom starts the first slot at or after a position
 * that accepts a request, and each slot's answer resumes the chain through loadAfter. showAds
 * shows the first loaded slot, or keeps a pending wish and restarts the chain. onShow and hideAds
 * keep mShowIndex and mShouldShow in step. The list is empty until initAds runs, and initAds also
 * starts the rewarded video load.
 */
package com.pelravik.lib;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.pelravik.lib.admob.AdmobMBanner;
import com.pelravik.lib.admob.AdmobNative;
import com.pelravik.lib.tradeplus.TradPlusBanner;
import com.pelravik.lib.tradeplus.TradPlusNative;
import com.pelravik.lib.tradeplus.TradPlusVideo;

import java.util.ArrayList;

/**
 * Keeps one ad slot per key of LibConfig.SEQS, in that order. Slots load one after another
 * (each answer hands on through BaseAd.doNextCall), and a show takes the first loaded slot.
 */
public class AdManager {
    /**
     * Created lazily in the synchronized getInstance, so every caller shares one slot list.
     */
    private static AdManager instance;

    /**
     * Positions follow LibConfig.SEQS, minus keys that have no id; loadAfter and showAds rely on
     * this order.
     */
    final ArrayList<BaseAd> mAds = new ArrayList<>();
    /**
     * Set when a show finds no loaded slot; cleared by onShow or hideAds.
     */
    private boolean mShouldShow = false;
    private int mShowIndex = -1;

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * The ad SDK is ready.
     */
    public static void onInitializationComplete(InitializationStatus status) {
        getInstance().initAds();
    }

    public void initSDK() {
        // Helper.app is assigned in BaseActivity.onCreate, so this must not run before that.
        MobileAds.initialize(Helper.app, new AdInitListener());
    }

    /**
     * Keys 0-9 are AdMob native ids, 10-19 AdMob banner ids (as DBHelper stores them), 20-29
     * TradPlus native and 30 on TradPlus banner ids.
     */
    public void initAds() {
        // The old slots are destroyed before the list is cleared, so a second initialization does
        // not leave them alive.
        for (BaseAd ad : mAds) {
            ad.onDestroy();
        }
        mAds.clear();
        mShowIndex = -1;
        // Example: SEQS 20, 10, 0, 5 with ids for keys 0, 10, 20 and 30 gives TradPlusNative,
        // AdmobMBanner, AdmobNative. Key 5 has no id and is skipped, while an empty id still
        // yields a slot.
        for (int key : LibConfig.SEQS) {
            String id = LibConfig.IDS_ALL.get(key);
            if (id == null) {
                continue;
            }
            if (key < 10) {
                mAds.add(new AdmobNative(key, id));
            } else if (key < 20) {
                mAds.add(new AdmobMBanner(key, id));
            } else if (key < 30) {
                mAds.add(new TradPlusNative(key, id));
            } else {
                mAds.add(new TradPlusBanner(key, id));
            }
        }
        // Only one slot starts here; the rest wait for the chain.
        loadFrom(0);
        TradPlusVideo.getInstance().loadVideo();
    }

    /**
     * Starts the first slot from position start on that takes a request.
     */
    private void loadFrom(int start) {
        for (int i = start; i < mAds.size(); i++) {
            // A false answer means the slot refused, so the next position is tried; if every slot
            // refuses, the chain stops.
            if (mAds.get(i).loadAd(0)) {
                return;
            }
        }
    }

    void loadAfter(BaseAd ad) {
        // A slot that is no longer in the list, such as one from before a rebuild, gets -1 and
        // does not restart the chain.
        int i = mAds.indexOf(ad);
        if (i >= 0) {
            loadFrom(i + 1);
        }
    }

    public void showAds() {
        for (BaseAd ad : mAds) {
            if (ad.isLoaded()) {
                if (LibConfig.mInGame) {
                    ad.showGameAd();
                } else {
                    ad.showAd();
                }
                return;
            }
        }
        mShouldShow = true;
        loadFrom(0);
    }

    public void onShow(int index) {
        mShowIndex = index;
        mShouldShow = false;
    }

    public void hideAds() {
        mShouldShow = false;
        mShowIndex = -1;
        for (BaseAd ad : mAds) {
            ad.hideAD();
        }
        // The shown slot is spent, so loading restarts from the first position.
        loadFrom(0);
    }

    public boolean isShouldShow() {
        return mShouldShow;
    }

    public boolean isAdLoaded() {
        for (BaseAd ad : mAds) {
            if (ad.isLoaded()) {
                return true;
            }
        }
        return false;
    }

    public boolean isAdShow() {
        return mShowIndex >= 0;
    }

    public boolean isVideoLoaded() {
        return TradPlusVideo.getInstance().isLoaded();
    }

    public void showVideoAd() {
        if (isVideoLoaded()) {
            TradPlusVideo.getInstance().showVideo();
        }
    }

    public void onPause() {
        for (BaseAd ad : mAds) {
            ad.onPause();
        }
    }

    public void onResume() {
        for (BaseAd ad : mAds) {
            ad.onResume();
        }
    }

    public void onDestroy() {
        for (BaseAd ad : mAds) {
            ad.onDestroy();
        }
        TradPlusVideo.getInstance().onDestroy();
    }
}
