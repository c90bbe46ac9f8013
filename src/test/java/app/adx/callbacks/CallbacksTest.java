/*
 * Robolectric tests of the ad callback classes against a local HTTP server that records each
 * request path and answers 500 for /fail and 200 otherwise. They cover counted tracking, url
 * building for fire-and-forget tasks, banner impression checks, video and app detail events,
 * advertiser link actions, image cover measuring and null checks. Most results are read from
 * messages logged under the InnerSDK tag.
 */
package app.adx.callbacks;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import com.sun.net.httpserver.HttpServer;
import com.tp.adx.sdk.InnerBannerMgr;
import com.tp.adx.sdk.InnerMediaVideoMgr;
import com.tp.adx.sdk.event.InnerSendEventMessage;
import com.tp.adx.sdk.ui.InnerActivity;
import com.tp.common.InnerImpressionUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class CallbacksTest {
    /**
     * Server threads add to this while the test thread reads it, hence the copy-on-write list.
     */
    private final List<String> hits = new CopyOnWriteArrayList<>();
    private final InnerSendEventMessage msg = new InnerSendEventMessage();
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        ShadowLog.clear();
        // Port 0 lets the system pick a free port; base is then built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            hits.add(ex.getRequestURI().toString());
            // 2 is the length of the "ok" body that follows.
            ex.sendResponseHeaders(ex.getRequestURI().getPath().equals("/fail") ? 500 : 200, 2);
            ex.getResponseBody().write("ok".getBytes());
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static long logged(String message) {
        return ShadowLog.getLogsForTag("InnerSDK").stream().filter(l -> l.msg.equals(message)).count();
    }

    /**
     * Polls up to 500 times, about five seconds. Each round idles the main looper so work posted
     * there can run while HTTP answers arrive on other threads.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    /**
     * Setting: the banner must be visible with at most 50 percent covered, over 3 valid checks,
     * for a 320 by 50 bid. A negative showMs puts showUntil in the past.
     */
    private static InnerBannerMgr banner(FrameLayout h, long showMs) {
        InnerBannerMgr mgr = new InnerBannerMgr();
        mgr.h = h;
        mgr.r = new InnerImpressionUtils.Setting();
        mgr.r.needVisible = true;
        mgr.r.coverPercent = 50;
        mgr.r.validCount = 3;
        mgr.t = new InnerBannerMgr.Bid();
        mgr.t.w = 320;
        mgr.t.h = 50;
        mgr.t.showUntil = SystemClock.elapsedRealtime() + showMs;
        return mgr;
    }

    @Test
    public void countedTracking() throws Exception {
        // Target 3: this counter gets two successes and one failure and must log the code 2 once,
        // while the counter with three successes logs the code 1 once.
        TrackingEventCounter failed = new TrackingEventCounter(3, msg, new ThirdClickEventSender());
        new CounterTrackingTask(base + "/ok", failed).run();
        new ParamCounterTrackingTask(base + "/fail", "a=1", failed).run();
        new CounterTrackingTask(base + "/ok", failed).run();
        TrackingEventCounter ok = new TrackingEventCounter(3, msg, new ThirdClickEventSender());
        for (int i = 0; i < 3; i++) {
            new ParamCounterTrackingTask(base + "/ok", "n=" + i, ok).run();
        }
        await(() -> logged("sendThirdClickStart 6250 2") + logged("sendThirdClickStart 6250 1") == 2);
        assertEquals(1, logged("sendThirdClickStart 6250 2"));
        assertEquals(1, logged("sendThirdClickStart 6250 1"));
        // /fail has no query, so the param is joined with '?'.
        assertTrue(hits.contains("/fail?a=1"));
    }

    @Test
    public void counterFiresAtExactTarget() {
        // With target 2, the second success fires the code 1. The failure after that fires
        // nothing, and a target of 0 is never reached by a count of 1.
        TrackingEventCounter two = new TrackingEventCounter(2, msg, new ThirdClickEventSender());
        TrackingCounterListener listener = new TrackingCounterListener(new CounterTrackingTask("", two));
        listener.onSuccess("");
        listener.onSuccess("");
        listener.onFailed(500, "");
        TrackingEventCounter zero = new TrackingEventCounter(0, msg, new ThirdClickEventSender());
        new TrackingWithParamListener(new ParamCounterTrackingTask("", "", zero)).onFailed(500, "");
        assertEquals(1, logged("sendThirdClickStart 6250 1"));
        assertEquals(0, logged("sendThirdClickStart 6250 2"));
    }

    @Test
    public void fireAndForgetSendsBuiltUrl() throws Exception {
        // TrackingUrlBuilder: "/p" gains "?a=1" and then "&b=2". "/f?x=0" already has a query, so
        // "y=3" is joined with '&'.
        new ParamTrackingTask(base + "/p", "a=1", "b=2").run();
        new ParamFireAndForgetTask(base + "/f?x=0", "y=3").run();
        await(() -> hits.size() == 2);
        assertTrue(hits.containsAll(List.of("/p?a=1&b=2", "/f?x=0&y=3")));
    }

    @Test
    public void bannerImpression() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(act);
        FrameLayout h = new FrameLayout(act);
        View cover = new View(act);
        root.addView(h, new FrameLayout.LayoutParams(320, 50));
        // cover lies exactly over the 320 by 50 banner, so it is fully covered and D stays 0 until
        // cover is gone. D then reaches validCount 3 and the impression is logged once.
        root.addView(cover, new FrameLayout.LayoutParams(320, 50));
        act.setContentView(root);
        InnerBannerMgr mgr = banner(h, 60000);
        h.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(mgr, h.getViewTreeObserver()));
        idle(3500);
        assertTrue(mgr.j);
        assertEquals(0, mgr.D);
        cover.setVisibility(View.GONE);
        idle(4500);
        assertEquals(3, mgr.D);
        assertEquals(1, logged("adx banner impression"));
    }

    @Test
    public void impressionCheckBranches() {
        FrameLayout detached = new FrameLayout(RuntimeEnvironment.getApplication());
        // An expired showUntil must end the show with code 14 and leave j false.
        InnerBannerMgr late = banner(detached, -1);
        new BannerLayoutListener(late, null).onGlobalLayout();
        assertEquals(1, logged("sendShowEndAd 14"));
        assertFalse(late.j);
        InnerBannerMgr def = banner(detached, 60000);
        // With no setting, two layout passes must still log only one impression.
        def.r = null;
        new BannerLayoutListener(def, null).onGlobalLayout();
        new BannerLayoutListener(def, null).onGlobalLayout();
        assertEquals(1, logged("adx banner impression"));
        InnerBannerMgr hidden = banner(detached, 60000);
        // A detached container never counts as seen, yet the task keeps rescheduling itself; once
        // h is null, nothing is left scheduled.
        new BannerImpressionCheckTask(hidden, detached).run();
        idle(3000);
        assertEquals(0, hidden.D);
        assertNotEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        hidden.h = null;
        idle(3000);
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void videoEvents() {
        InnerActivity a = Robolectric.buildActivity(InnerActivity.class).setup().get();
        VideoPlayerListener listener = new VideoPlayerListener(a);
        a.g0 = 1;
        a.s = 1;
        a.y = 5;
        a.c = "ad";
        a.a.duration = 60000;
        listener.onVideoPlayStart();
        assertEquals(View.VISIBLE, a.i.getVisibility());
        assertEquals(View.VISIBLE, a.j.getVisibility());
        // 60000 - 15300 leaves 44.7 seconds, shown as "45s".
        listener.onVideoUpdateProgress(15300, 60000);
        assertEquals("45s", a.j.getText().toString());
        assertEquals(View.VISIBLE, a.k.getVisibility());
        assertFalse(a.t);
        // Completion hides both views, sets t, releases the player and logs the end and 100
        // percent progress.
        listener.onVideoPlayCompletion();
        assertEquals(View.GONE, a.i.getVisibility());
        assertEquals(View.GONE, a.j.getVisibility());
        assertTrue(a.t && a.a.released);
        assertEquals(1, logged("sendShowEndAd 1"));
        assertEquals(1, logged("video progress 100 of ad"));
        a.g0 = 2;
        listener.onVideoPlayStart();
        assertEquals(View.VISIBLE, a.e0.getVisibility());
        assertEquals(0, ((AppDetailCallback) a.e0.listener).mode);
        // In mode 2 the bar shows progress instead: 15000 of 60000 is 25.
        listener.onVideoUpdateProgress(15000, 60000);
        assertEquals(25, a.e0.getProgress());
        listener.onVideoShowFailed();
        assertEquals(1, logged("video show failed 405"));
    }

    @Test
    public void appDetailModes() {
        InnerActivity a = Robolectric.buildActivity(InnerActivity.class).setup().get();
        // Closing in mode 0 must show c0, and closing in mode 1 must hide it and log a close. Both
        // modes send a background unclickable, but only one logs the background event.
        new AppDetailCallback(a, 0).onClose();
        assertEquals(View.VISIBLE, a.c0.getVisibility());
        new AppDetailCallback(a, 0).onEvent("background");
        new AppDetailCallback(a, 1).onEvent("background");
        new AppDetailCallback(a, 1).onEvent("click");
        new AppDetailCallback(a, 1).onClose();
        assertEquals(View.GONE, a.c0.getVisibility());
        assertEquals(1, logged("app detail event background"));
        assertEquals(1, logged("app detail event click"));
        assertEquals(2, logged("sendUnClickable 0.0 0.0 appdetail background"));
        assertEquals(1, logged("sendUnClickable 0.0 0.0 appdetail close"));
    }

    @Test
    public void advertiserLink() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        InnerMediaVideoMgr mgr = new InnerMediaVideoMgr();
        String link = "https://adv.example/about";
        mgr.j.ext.aboutAdvertiserLink = link;
        // The activity is held weakly; after finish, both actions must do nothing, so the toast
        // count stays 1 and no activity starts.
        AdvertiserLinkActions actions = new AdvertiserLinkActions(mgr, new WeakReference<>(act));
        actions.onCopyLink();
        ClipboardManager clipboard = act.getSystemService(ClipboardManager.class);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copy to clipboard successful!", ShadowToast.getTextOfLatestToast());
        actions.onOpenLink();
        Intent intent = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(link, intent.getDataString());
        act.finish();
        actions.onCopyLink();
        actions.onOpenLink();
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void imageCoverLayout() {
        ImageCoverLayout layout = new ImageCoverLayout(RuntimeEnvironment.getApplication());
        layout.setImageUrl("");
        // An exact 1000 by 700 spec must measure as 400 by 700, with two children of which the
        // second has a background.
        layout.measure(makeMeasureSpec(1000, EXACTLY), makeMeasureSpec(700, EXACTLY));
        assertEquals(400, layout.getMeasuredWidth());
        assertEquals(700, layout.getMeasuredHeight());
        assertEquals(2, layout.getChildCount());
        assertNotNull(layout.getChildAt(1).getBackground());
    }

    @Test
    public void nodeHoldersRefuseNull() {
        // Only MediaNodeHolder's message is checked. VastNodeChecked accepts null when its int is
        // 0.
        assertEquals("mediaNode cannot be null", assertThrows(NullPointerException.class, () -> new MediaNodeHolder(null)).getMessage());
        assertThrows(NullPointerException.class, () -> new XmlNodeHolder(null));
        assertThrows(NullPointerException.class, () -> new VastNodeChecked(null, 1));
        assertNull(new VastNodeChecked(null, 0).a);
    }
}
