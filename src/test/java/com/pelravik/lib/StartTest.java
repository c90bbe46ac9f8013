/*
 * Checks BaseActivity start-up and the device-facing parts of the Helper bridge on a 360x640 dp
 * xxhdpi screen. It covers the ad rects laid out at start, the full-screen and cutout window
 * flags, store and url intents, answers about the package and device, the notch rule, the daily
 * preference reset, native rect updates, and how lifecycle calls reach ad slots and billing. setUp
 * resets the LibConfig statics the assertions depend on and builds a resumed activity through its
 * controller, so tests can drive later lifecycle steps. idle runs posted work before intents, keys
 * or preferences are read.
 */
package com.pelravik.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewRootImpl;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.android.billingclient.api.BillingClient;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewRootImpl;

/** Start, rate, open url, device answers, daily reset, initNativeAd, lifecycle. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHelper.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class StartTest {
    private ActivityController<BaseActivity> controller;
    private BaseActivity app;

    @Before
    public void setUp() {
        ShadowHelper.keys.clear();
        // mLiuhai and mAdLen are static and survive between tests, so they are put back before the
        // activity is built.
        LibConfig.mLiuhai = false;
        LibConfig.mAdLen = 20;
        controller = Robolectric.buildActivity(BaseActivity.class).setup();
        app = controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void startLaysOutRectsFullScreen() {
        assertSame(app, Helper.app);
        // The screen is 1920 pixels high at xxhdpi. With mAdLen 20, (1920*0.179 - 20)*1000/1920 is
        // about 168.6, which truncates to 168, so the native right edge is 1168.
        assertEquals(new Rect(0, 960, 1168, 616), LibConfig.NATIVE_RECT);
        assertEquals(new Rect(90, 960, 10098, 750), LibConfig.BANNER_RECT);
        assertTrue((app.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                app.getWindow().getAttributes().layoutInDisplayCutoutMode);
        assertTrue(GoogleHelper.getInstance().mFirebaseAnalytics != null);
    }

    @Test
    public void rateOpensStoreAppOrWebPage() {
        // With no store app that resolves, the rating call opens the store's https page.
        Helper.doAction(70);
        idle();
        assertEquals("https://play.google.com/store/apps/details?id=com.pelravik.lib",
                shadowOf(app).getNextStartedActivity().getDataString());
        // Registering a launcher activity for the store package makes it resolvable. rateMe then
        // sends a market: uri straight to that package.
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "Store";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.android.vending"), store);
        Helper.rateMe();
        idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=com.pelravik.lib", intent.getDataString());
        assertEquals("com.android.vending", intent.getComponent().getPackageName());
    }

    @Test
    public void openUrlStartsView() {
        Helper.openUrl("https://example.com/page");
        idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/page", intent.getDataString());
    }

    @Test
    public void deviceAnswers() {
        // On this screen with no cutout, doAction3(10) and doAction3(11) give empty strings, and
        // doAction3(0) gives the package name.
        assertEquals("com.pelravik.lib", Helper.doAction3(0));
        assertEquals("", Helper.doAction3(10));
        assertEquals("", Helper.doAction3(11));
        assertTrue(Helper.doAction2(100));
        assertEquals(1, Utils.getVersionCode(app));
        assertEquals(2, Utils.getUserCountry(app).length());
    }

    /** The host's window reports a centred top cutout 400 of 1080 wide. */
    @Implements(value = ViewRootImpl.class, isInAndroidSdk = false)
    public static class ShadowCutoutRoot extends ShadowViewRootImpl {
        @Implementation
        protected WindowInsets getWindowInsets(boolean forceConstruct) {
            return new WindowInsets.Builder().setDisplayCutout(new DisplayCutout(Insets.of(0, 80, 0, 0),
                    null, new Rect(340, 0, 740, 80), null, null)).build();
        }
    }

    @Test
    @Config(shadows = {ShadowHelper.class, ShadowCutoutRoot.class})
    public void centredWideCutoutIsANotch() {
        // Idling runs posted work first. With the 400-wide centred cutout from ShadowCutoutRoot,
        // doAction3(10) then answers 1 rather than the empty string seen in deviceAnswers.
        idle();
        assertEquals("1", Helper.doAction3(10));
    }

    @Test
    public void notchRuleNeedsCentreAndWidth() {
        // On a 1080-pixel width the cutout must be centred near 540 and wide enough. A 240-wide
        // rect passes, a 200-wide one does not, and 0..500 fails as off centre. While available is
        // false, rects are ignored whatever their shape.
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.widthPixels = 1080;
        notch.RectCollector rects = new notch.RectCollector();
        rects.rects.add(new Rect(340, 0, 740, 80));
        Utils.detectNotch(metrics, rects);
        assertFalse("unavailable rects are ignored", LibConfig.mLiuhai);
        rects.available = true;
        rects.rects.set(0, new Rect(0, 0, 500, 80));
        Utils.detectNotch(metrics, rects);
        assertFalse("off centre", LibConfig.mLiuhai);
        rects.rects.set(0, new Rect(440, 0, 640, 80));
        Utils.detectNotch(metrics, rects);
        assertFalse("200 of 1080 is too narrow", LibConfig.mLiuhai);
        rects.rects.set(0, new Rect(420, 0, 660, 80));
        Utils.detectNotch(metrics, rects);
        assertTrue(LibConfig.mLiuhai);
    }

    @Test
    public void dailyResetKeepsOtherKeys() {
        SharedPreferences prefs = app.getSharedPreferences("Cocos2dxPrefsFile", 0);
        // doAction(1000) must remove dbc1 and dbChan from the Cocos2dxPrefsFile preferences while
        // bc1 keeps its value.
        prefs.edit().putInt("dbc1", 5).putInt("dbChan", 7).putInt("bc1", 9).commit();
        Helper.doAction(1000);
        idle();
        assertFalse(prefs.contains("dbc1") || prefs.contains("dbChan"));
        assertEquals(9, prefs.getInt("bc1", 0));
    }

    @Test
    public void initNativeAdRelaysRectKeys() {
        // With mAdLen 100, (1920*0.179 - 100)*1000/1920 is about 126.9, which truncates to 126,
        // plus 1000. The new rect is applied without any key sent to the game.
        LibConfig.mAdLen = 100;
        Helper.initNativeAd(0, 0);
        idle();
        assertTrue(ShadowHelper.keys.isEmpty());
        assertEquals(1126, LibConfig.NATIVE_RECT.right);
    }

    @Test
    public void lifecycleReachesSlotsAndBilling() throws Exception {
        List<String> calls = new ArrayList<>();
        // This anonymous slot records only pause, resume and destroy, so the controller's stop
        // leaves no entry in the list.
        AdManager.getInstance().mAds.add(new BaseAd(99) {
            @Override public void onPause() { calls.add("pause"); }
            @Override public void onResume() { calls.add("resume"); }
            @Override public void onDestroy() { calls.add("destroy"); }
        });
        // doAction3(100) connects billing. The client is read from the private mBillingConnector
        // field to check that it is ready, and later that destroy leaves it not ready.
        Helper.doAction3(100);
        idle();
        Field connector = GoogleHelper.class.getDeclaredField("mBillingConnector");
        connector.setAccessible(true);
        BillingClient billing = ((p5.l_2) connector.get(GoogleHelper.getInstance())).c;
        assertTrue(billing.isReady());
        controller.pause().resume().pause().stop().destroy();
        assertEquals(Arrays.asList("pause", "resume", "pause", "destroy"), calls);
        assertFalse(billing.isReady());
    }

    @Test
    public void initConfigureBannerBranches() {
        // With height 2000 and mAdLen 100, the banner top is 1100 at both densities, but the right
        // edge depends on density: 10150 at density 2, and 10000 + (1000-750-100)*1000/2000 =
        // 10075 at density 3.
        LibConfig.mHeight = 2000;
        LibConfig.mDensity = 2;
        LibConfig.mAdLen = 100;
        Utils.initConfigure();
        assertEquals(1100, LibConfig.BANNER_RECT.top);
        assertEquals(10150, LibConfig.BANNER_RECT.right);
        LibConfig.mDensity = 3;
        Utils.initConfigure();
        assertEquals(1100, LibConfig.BANNER_RECT.top);
        assertEquals(10000 + (1000 - 750 - 100) * 1000 / 2000, LibConfig.BANNER_RECT.right);
    }
}
