/*
 * Runs one scripted session against BaseActivity, calling Helper the way the native game would and
 * printing each call with what came back: returned values, keys sent to the game, started
 * activities and new analytics events. Every step goes through answer, which prints a value
 * already computed, or game, which runs the step and then the main looper for ten simulated
 * seconds. After that, game prints and drains whatever keys, intents and events arrived, so they
 * appear under the step that caused them.
 */
package com.pelravik.lib;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The start (README): launches BaseActivity and plays the native game's part through the Helper
 * bridge, printing what the game gets back. Not part of the test run (its name is no test's).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHelper.class)
public class StartSession {
    private BaseActivity app;
    /**
     * Counts the FirebaseAnalytics log lines already printed. ShadowLog keeps lines for the whole
     * test, so game prints only those past this index.
     */
    private int events = 0;

    @Test
    public void session() throws Exception {
        app = Robolectric.buildActivity(BaseActivity.class).setup().get();
        game("start", () -> { });
        game("doAction 50, 51", () -> { Helper.doAction(50); Helper.doAction(51); });
        game("doAction 3", () -> Helper.doAction(3));
        // The three doAction2 calls run left to right while the string is built, before answer
        // prints, and get no looper time between them.
        answer("doAction2 1, 2, 3", Helper.doAction2(1) + ", " + Helper.doAction2(2) + ", " + Helper.doAction2(3));
        game("doAction 5", () -> Helper.doAction(5));
        game("doAction 61, 3", () -> { Helper.doAction(61); Helper.doAction(3); });
        game("doAction 60, 5", () -> { Helper.doAction(60); Helper.doAction(5); });
        game("doAction 10", () -> Helper.doAction(10));
        game("doAction 20", () -> Helper.doAction(20));
        answer("doAction2 10", String.valueOf(Helper.doAction2(10)));
        game("showLeaderboard 0", () -> Helper.showLeaderboard(0));
        game("doAction 22", () -> Helper.doAction(22));
        game("submitScore 0, 120", () -> Helper.submitScore(0, 120));
        // The second answer is wrapped in quotes, so an empty result still shows as a pair of
        // quotes.
        answer("doAction3 0, 10", Helper.doAction3(0) + ", \"" + Helper.doAction3(10) + "\"");
        answer("doAction2 100", String.valueOf(Helper.doAction2(100)));
        game("doAction3 100", () -> Helper.doAction3(100));
        answer("doAction3 101", "\"" + Helper.doAction3(101) + "\"");
        game("doAction3 111", () -> Helper.doAction3(111));
        // A small file in the cache dir gives socialShare an existing image to send.
        File image = new File(app.getCacheDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[] {1, 2, 3});
        }
        game("socialShare", () -> Helper.socialShare(0, image.getPath(), "My score"));
        game("openUrl", () -> Helper.openUrl("https://example.com/"));
        game("doAction 70", () -> Helper.doAction(70));
        game("doAction 1000", () -> Helper.doAction(1000));
        game("reportEvent", () -> Helper.reportEvent("LEVEL_END"));
    }

    private void answer(String call, String value) {
        System.out.println("> " + call + " -> " + value);
    }

    private void game(String call, Runnable r) {
        System.out.println("> " + call);
        r.run();
        // Ten simulated seconds let delayed work from the call finish before its results are
        // printed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        for (int key : ShadowHelper.keys) {
            System.out.println("  key " + key);
        }
        ShadowHelper.keys.clear();
        Intent intent;
        // Drains every started activity. An intent that wraps another in EXTRA_INTENT is printed
        // by the inner one.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
            Intent shown = inner == null ? intent : inner;
            System.out.println("  intent " + shown.getAction() + " " + shown.getDataString() + " " + shown.getExtras());
        }
        java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseAnalytics");
        for (; events < logs.size(); events++) {
            System.out.println("  event " + logs.get(events).msg);
        }
    }
}
