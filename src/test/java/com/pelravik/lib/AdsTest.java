/*
 * Robolectric tests of AdManager and its slots, driven through Helper.doAction codes and read back
 * through Helper.doAction2. ShadowHelper records the keys that reach it in a static list. Each
 * test starts from fresh singletons and four configured ids, one of them empty, inside a launched
 * BaseActivity.
 */
package com.pelravik.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.pelravik.lib.admob.AdmobMBanner;
import com.pelravik.lib.tradeplus.TradPlusNative;
import com.pelravik.lib.tradeplus.TradPlusVideo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Ads start and load, show and hide, ad state, rewarded video, and their rules. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHelper.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class AdsTest {
    private BaseActivity app;

    @Before
    public void setUp() throws Exception {
        // Both singletons are reset by reflection, so state from one test does not leak into the
        // next.
        for (Class<?> c : new Class<?>[] {AdManager.class, TradPlusVideo.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        ShadowHelper.keys.clear();
        LibConfig.mInGame = false;
        LibConfig.mGetConfig = true;
        LibConfig.IDS_ALL.clear();
        LibConfig.IDS_ALL.put(20, "");
        LibConfig.IDS_ALL.put(10, "ca-banner");
        LibConfig.IDS_ALL.put(0, "ca-native");
        LibConfig.IDS_ALL.put(30, "tp-banner");
        // setup runs onCreate, which sets Helper.app and the handler that the ads use.
        app = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void seqs(Integer... seqs) {
        LibConfig.SEQS.clear();
        LibConfig.SEQS.addAll(Arrays.asList(seqs));
    }

    /**
     * Returns the manager's live list, so later idles show its slots changing.
     */
    private static List<BaseAd> start(Integer... keys) {
        seqs(keys);
        Helper.doAction(50);
        Helper.doAction(51);
        idle(15);
        return AdManager.getInstance().mAds;
    }

    private <T extends View> T shown(Class<T> type) {
        ViewGroup root = app.getRootLayout();
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            if (type.isInstance(v) && v.getVisibility() == View.VISIBLE) {
                return type.cast(v);
            }
        }
        return null;
    }

    @Test
    public void startLoadsSlotsOneAfterAnotherSkippingEmptyIds() {
        // Key 5 has no id, so three slots remain. Key 20 has an empty id and refuses to load, so
        // key 10 loads first and key 0 waits for its answer.
        List<BaseAd> ads = start(20, 10, 0, 5);
        assertEquals(3, ads.size());
        assertTrue(ads.get(1).isLoading());
        assertEquals("the next slot waits for the first answer", 0, ads.get(2).mLoadState);
        idle(1000);
        assertTrue(ads.get(1).isLoaded() && ads.get(2).isLoaded());
        assertFalse(ads.get(0).isLoaded());
        assertEquals("empty id never requested, so never failed", 0, ads.get(0).mLastErrTime);
    }

    @Test
    public void showPutsFirstLoadedSlotAtItsRectAndHideReloads() {
        // After the show, the loaded banner of key 10 must sit at BANNER_RECT.top with one
        // recorded key; hiding removes it and starts that slot loading again.
        List<BaseAd> ads = start(20, 10, 0);
        idle(1000);
        Helper.doAction(3);
        idle(50);
        AdView banner = shown(AdView.class);
        assertEquals(LibConfig.BANNER_RECT.top, banner.getY(), 0);
        assertEquals(Arrays.asList(LibConfig.BANNER_RECT.right), ShadowHelper.keys);
        assertTrue(shown(NativeAdView.class) == null);
        Helper.doAction(5);
        idle(15);
        assertTrue(banner.getParent() == null && shown(AdView.class) == null);
        assertTrue(ads.get(1).isLoading());
        idle(1000);
        assertTrue(ads.get(1).isLoaded());
    }

    @Test
    public void stateAnswersFromSlots() {
        assertFalse(Helper.doAction2(1) || Helper.doAction2(2) || Helper.doAction2(3));
        start(10);
        idle(1000);
        assertTrue(Helper.doAction2(1) && Helper.doAction2(3));
        assertFalse(Helper.doAction2(2));
        Helper.doAction(3);
        idle(50);
        assertTrue(Helper.doAction2(2));
        assertFalse("a shown banner is spent", Helper.doAction2(1));
        Helper.doAction(5);
        idle(15);
        assertFalse(Helper.doAction2(2));
    }

    @Test
    public void rewardThenCloseSendsKey30Once() {
        // With no slots the rewarded video still loads; the second doAction(10) must add no key.
        start();
        idle(100);
        Helper.doAction(10);
        idle(100);
        assertEquals(Arrays.asList(30), ShadowHelper.keys);
        assertFalse(Helper.doAction2(3));
        Helper.doAction(10);
        idle(100);
        assertEquals(1, ShadowHelper.keys.size());
    }

    @Test
    public void showWishIsKeptUntilALoadArrives() {
        // Only 51 runs here, so the wish set by the show must wait for the load and be served when
        // it arrives.
        seqs(30);
        Helper.doAction(51);
        Helper.doAction(3);
        idle(15);
        assertTrue(ShadowHelper.keys.isEmpty());
        assertTrue(AdManager.getInstance().isShouldShow());
        idle(1000);
        assertEquals(Arrays.asList(LibConfig.BANNER_RECT.right), ShadowHelper.keys);
        assertFalse(AdManager.getInstance().isShouldShow());
        assertTrue(Helper.doAction2(2));
    }

    @Test
    public void inGameNativeTakesBottomQuarter() {
        // The in-game native must start at three quarters of the height and fill the last quarter;
        // once the activity is finishing, a show adds nothing.
        start(0);
        idle(1000);
        Helper.doAction(61);
        Helper.doAction(3);
        idle(50);
        NativeAdView ad = shown(NativeAdView.class);
        assertEquals(LibConfig.mHeight * 0.75f, ad.getY(), 0);
        assertEquals((int) (LibConfig.mHeight * 0.25f), ad.findViewById(R.id.native_outer_view).getLayoutParams().height);
        assertEquals("Ad ca-native", ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(Arrays.asList(LibConfig.NATIVE_RECT.right), ShadowHelper.keys);
        Helper.doAction(5);
        idle(1000);
        app.finish();
        Helper.doAction(3);
        idle(50);
        assertTrue("nothing is shown while finishing", shown(NativeAdView.class) == null);
    }

    @Test
    public void tradPlusNativeKeepsItsReadyAdAndShowsAgainAfterDestroy() {
        TradPlusNative slot = new TradPlusNative(20, "tp-native");
        assertTrue(slot.loadAd(0));
        idle(1100);
        assertTrue(slot.isLoaded());
        assertFalse("a ready ad is not replaced", slot.loadAd(0));
        slot.showAd();
        slot.onDestroy();
        assertTrue(app.getRootLayout().findViewById(R.id.tp_native_title) == null);
        assertTrue(slot.loadAd(0));
        idle(1100);
        slot.showAd();
        TextView title = app.getRootLayout().findViewById(R.id.tp_native_title);
        assertEquals("Ad tp-native", title.getText().toString());
    }

    @Test
    public void failedSlotWaitsGapTime() {
        // The failure stamp blocks loading until it is pushed back by mGapTime.
        AdmobMBanner slot = new AdmobMBanner(10, "ca-banner");
        slot.updateErr(true);
        assertTrue(slot.checkTimeLimit());
        assertFalse(slot.loadAd(0));
        slot.mLastErrTime -= LibConfig.mGapTime;
        assertFalse(slot.checkTimeLimit());
        assertTrue(slot.loadAd(0));
    }
}
