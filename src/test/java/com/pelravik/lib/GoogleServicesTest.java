/*
 * Drives BaseActivity under Robolectric and checks how the library handles the remote ADS config,
 * Play Games sign-in and leaderboards, billing prices and purchases, sharing and delayed
 * analytics. Each test builds the activity with start, calls the static Helper bridge, then runs
 * the main looper with idle so posted and delayed work finishes before it asserts.
 * ShadowHelper.keys catches the keys the library hands back to the game, the activity shadow
 * catches started activities, and ShadowLog catches log lines. Singletons and LibConfig statics
 * are shared across tests, so setUp resets them and tearDown restores the id map, the order list
 * and mAdLen.
 */
package com.pelravik.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.games.LeaderboardsClient;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

/** Ad settings, sign-in, leaderboards, billing, share, analytics. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHelper.class)
public class GoogleServicesTest {
    private static final String ID_A = "ca-app-pub-0000000000000001/0000000001";
    private static final String ID_B = "ca-app-pub-0000000000000001/0000000002";
    /**
     * JUnit builds a new test instance before each setUp, and these copies are taken then, so
     * tearDown can put back whatever a parsed ADS node wrote into the shared LibConfig
     * collections.
     */
    private final Map<Integer, String> ids = new HashMap<>(LibConfig.IDS_ALL);
    private final Vector<Integer> seqs = new Vector<>(LibConfig.SEQS);
    private BaseActivity app;

    @Before
    public void setUp() throws Exception {
        ShadowHelper.keys.clear();
        // Nulls the singleton fields by reflection, so the next getInstance builds new
        // GoogleHelper and DBHelper objects for this test's activity instead of reusing ones from
        // an earlier test.
        reset(GoogleHelper.class, "instance", null);
        reset(DBHelper.class, "instance", null);
        // With mGetConfig false, the next parse can apply an ADS node again. An mAdLen of 20 is
        // the value the bad-input test expects to survive.
        LibConfig.mGetConfig = false;
        LibConfig.mAdLen = 20;
        LibConfig.mAdPrice = LibConfig.mDiamonds5000 = "";
        // Empties the billing catalogue and the owned and buying sets, so a test sees only the
        // products it adds itself.
        BillingClient.catalogue.clear();
        BillingClient.owned.clear();
        BillingClient.buying.clear();
        System.clearProperty("firebase.database.file");
    }

    @After
    public void tearDown() {
        System.clearProperty("firebase.database.file");
        LibConfig.IDS_ALL.clear();
        LibConfig.IDS_ALL.putAll(ids);
        LibConfig.SEQS.clear();
        LibConfig.SEQS.addAll(seqs);
        LibConfig.mAdLen = 20;
    }

    /**
     * Writes a static field through reflection, private ones included; a null value clears a
     * singleton.
     */
    private static void reset(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /**
     * Writes the JSON to a temp file and points the firebase.database.file property at it. The
     * tests expect the next start or DBHelper.getData call to read this content.
     */
    private static void database(String json) throws Exception {
        File file = File.createTempFile("ads", ".json");
        Files.write(file.toPath(), json.getBytes("UTF-8"));
        System.setProperty("firebase.database.file", file.getPath());
    }

    private void start() {
        app = Robolectric.buildActivity(BaseActivity.class).setup().get();
        idle();
    }

    /**
     * Runs the main looper for five simulated seconds, so queued and delayed callbacks due within
     * that time run before an assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /**
     * True when any message logged under the tag contains the text; the tests use it to see which
     * exception a failed parse logged.
     */
    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    @Test
    public void adsNodeAppliesOnceAndStartsAds() throws Exception {
        // ID_A is 38 characters long and lands at key 0. The id "short" is dropped, so key 1 stays
        // empty. Banner ids are keyed from 10, and the order "10:0:1" becomes SEQS [10, 0, 1].
        database("{\"ADS\":{\"native\":[\"" + ID_A + "\",\"short\"],\"banner\":[\"" + ID_B + "\"],"
                + "\"order_tradplus\":\"10:0:1\",\"ad_len\":\"100\"}}");
        start();
        assertTrue(LibConfig.mGetConfig);
        assertEquals(ID_A, LibConfig.IDS_ALL.get(0));
        assertNull("ids not 38 long are skipped", LibConfig.IDS_ALL.get(1));
        assertEquals("banners from 10", ID_B, LibConfig.IDS_ALL.get(10));
        assertEquals(Arrays.asList(10, 0, 1), LibConfig.SEQS);
        assertEquals(100f, LibConfig.mAdLen, 0);
        // The native rect's right edge follows mAdLen. For example, at a height of 1920 with
        // ad_len 100, (1920*0.179 - 100)*1000/1920 is about 126.9, which truncates to 126, giving
        // 1126.
        assertEquals((int) ((LibConfig.mHeight * 0.17899999f - 100) * 1000 / LibConfig.mHeight) + 1000,
                LibConfig.NATIVE_RECT.right);
        BaseAd first = AdManager.getInstance().mAds.get(0);
        assertEquals(2, AdManager.getInstance().mAds.size());
        assertEquals(10, first.mIndex);

        // the listener and each later read reach parseData again; only the first parse applies
        database("{\"ADS\":{\"order_tradplus\":\"0\",\"ad_len\":\"5\"}}");
        DBHelper.getInstance().getData();
        idle();
        assertEquals(Arrays.asList(10, 0, 1), LibConfig.SEQS);
        assertSame(first, AdManager.getInstance().mAds.get(0));
    }

    @Test
    public void missingNodeOrBadOrderIsLoggedNotApplied() throws Exception {
        database("{\"OTHER\":{\"ad_len\":\"5\"}}");
        start();
        // With no ADS node the parse fails with a NullPointerException, which is logged under
        // Admob rather than thrown. mGetConfig stays false, so a later read can still apply.
        assertFalse(LibConfig.mGetConfig);
        assertTrue(logged("Admob", "NullPointerException"));

        // A non-numeric order part makes parsing fail with NumberFormatException. The ad_len of 5
        // in the same node is not applied either, so mAdLen keeps 20.
        database("{\"ADS\":{\"order_tradplus\":\"1:x\",\"ad_len\":\"5\"}}");
        DBHelper.getInstance().getData();
        idle();
        assertFalse(LibConfig.mGetConfig);
        assertTrue(logged("Admob", "NumberFormatException"));
        assertEquals(20f, LibConfig.mAdLen, 0);
    }

    @Test
    public void signInAfterSilentCheckFails() {
        start();
        // doAction2(10) reports false before doAction(20), and true once the sign-in started by
        // that call has run on the looper.
        assertFalse(Helper.doAction2(10));
        Helper.doAction(20);
        idle();
        assertTrue(Helper.doAction2(10));
    }

    @Test
    public void leaderboardsOnceSignedIn() throws Exception {
        start();
        Helper.doAction(20);
        idle();
        // Index GameConst.PHB.length is one past the last board, so neither call starts an
        // activity.
        Helper.showLeaderboard(GameConst.PHB.length);
        Helper.submitScore(GameConst.PHB.length, 1);
        idle();
        assertNull(shadowOf(app).getNextStartedActivityForResult());

        // A valid index starts the single-board screen with request code 9004 and that board's id.
        // doAction(22) then starts the all-boards screen with code 5001.
        Helper.showLeaderboard(2);
        idle();
        IntentForResult one = shadowOf(app).getNextStartedActivityForResult();
        assertEquals(9004, one.requestCode);
        assertEquals(GameConst.PHB[2], one.intent.getStringExtra(LeaderboardsClient.EXTRA_LEADERBOARD_ID));
        Helper.doAction(22);
        idle();
        IntentForResult all = shadowOf(app).getNextStartedActivityForResult();
        assertEquals(5001, all.requestCode);
        assertEquals(LeaderboardsClient.ACTION_SHOW_ALL_LEADERBOARDS, all.intent.getAction());

        // The score is read back from the client's scores map, keyed by board id, after fetching
        // the private mLeaderboardsClient field.
        Helper.submitScore(0, 120);
        idle();
        Field client = GoogleHelper.class.getDeclaredField("mLeaderboardsClient");
        client.setAccessible(true);
        assertEquals(Long.valueOf(120),
                ((LeaderboardsClient) client.get(GoogleHelper.getInstance())).scores.get(GameConst.PHB[0]));
    }

    @Test
    public void emptyStoreLeavesAdsOn() {
        start();
        // doAction3(100) starts the billing query. After idling, doAction3(101) returns an empty
        // price because the catalogue is empty, and the game gets key 12.
        Helper.doAction3(100);
        idle();
        assertEquals("", Helper.doAction3(101));
        assertEquals(Arrays.asList(12), ShadowHelper.keys);
    }

    @Test
    public void ownedRemoveAdsAndBoughtDiamonds() {
        // Two products with prices: delads is already owned and 5000diamonds is placed in buying.
        // After the query the game gets key 11, and the two prices come back from doAction3(101)
        // and doAction3(102).
        BillingClient.catalogue.put("delads", "$1.99");
        BillingClient.catalogue.put("5000diamonds", "$0.99");
        BillingClient.owned.add("delads");
        BillingClient.buying.add("5000diamonds");
        start();
        Helper.doAction3(100);
        idle();
        assertEquals("$1.99", Helper.doAction3(101));
        assertEquals("$0.99", Helper.doAction3(102));
        assertEquals(Arrays.asList(11), ShadowHelper.keys);

        // Keys are cleared so only those from the purchase calls are checked: doAction3(111) sends
        // none and doAction3(112) sends 13.
        ShadowHelper.keys.clear();
        Helper.doAction3(111);
        idle();
        assertTrue("a flow the player does not complete buys nothing", ShadowHelper.keys.isEmpty());
        Helper.doAction3(112);
        idle();
        assertEquals(Arrays.asList(13), ShadowHelper.keys);
    }

    @Test
    public void shareImageOrTextAlone() throws Exception {
        start();
        File image = new File(app.getCacheDir(), "shot.jpg");
        Files.write(image.toPath(), new byte[] {1, 2, 3});
        Helper.socialShare(0, image.getPath(), "score 5");
        idle();
        Intent sent = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("image/*", sent.getType());
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("content", uri.getScheme());
        assertEquals("com.pelravik.lib.provider", uri.getAuthority());

        // A path to a file that does not exist falls back to text/plain, with the text alone and
        // no stream.
        Helper.socialShare(0, new File(app.getCacheDir(), "none.jpg").getPath(), "score 5");
        idle();
        sent = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("text/plain", sent.getType());
        assertEquals("score 5", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
    }

    @Test
    public void reportEventLogsAfterDelay() {
        start();
        // The event is logged between 10 and 20 simulated milliseconds after the call, so the
        // first 10 ms idle shows nothing and the second shows it.
        Helper.reportEvent("LEVEL_END");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertFalse(logged("FirebaseAnalytics", "LEVEL_END"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertTrue(logged("FirebaseAnalytics", "LEVEL_END"));
    }
}
