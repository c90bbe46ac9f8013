package com.pelravik.lib;

/**
 * One ad slot. mIndex is the slot's key in LibConfig.IDS_ALL and mID its unit id. For mLoadState,
 * 1 means a request is pending; a failed load stamps mLastErrTime.
 */
public class BaseAd {
    protected final String TAG = getClass().getSimpleName();
    protected int mIndex;
    protected String mID;
    protected int mLoadState = 0;
    protected int mShowState = 0;
    protected long mRequestTime = 0;
    protected long mLastErrTime = 0;

    public BaseAd(int index) {
        this(index, "");
    }

    public BaseAd(int index, String id) {
        mIndex = index;
        mID = id;
    }

    public boolean canLoad() {
        return false;
    }

    public void hideAD() {
    }

    public void initAd() {
    }

    public boolean isLoaded() {
        return false;
    }

    public boolean isLoading() {
        return mLoadState == 1;
    }

    public boolean loadAd(int delaySeconds) {
        return false;
    }

    public void onDestroy() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public boolean showAd() {
        return false;
    }

    public void showGameAd() {
        showAd();
    }

    /**
     * True while the last failure is less than LibConfig.mGapTime ago.
     */
    public boolean checkTimeLimit() {
        return mLastErrTime > 0 && System.currentTimeMillis() - mLastErrTime < LibConfig.mGapTime;
    }

    public void updateErr(boolean failed) {
        mLastErrTime = failed ? System.currentTimeMillis() : 0;
    }

    /**
     * Called once this slot's load has answered: the next slot in LibConfig.SEQS order loads.
     */
    public void doNextCall() {
        AdManager.getInstance().loadAfter(this);
    }

    public void reportReq(int index) {
        Helper.reportEvent("AD_REQ_" + index);
    }

    public void reportLoaded(int index) {
        Helper.reportEvent("AD_LOADED_" + index);
    }

    public void reportErr(int index) {
        Helper.reportEvent("AD_ERR_" + index);
    }

    public void reportShow(int index) {
        Helper.reportEvent("AD_SHOW_" + index);
    }

    public void reportClick(int index) {
        Helper.reportEvent("AD_CLICK_" + index);
    }
}
