/*
 * Static functions link the game to Android services through integer action codes, dispatching to
 * AdManager, GoogleHelper, LibConfig, Cocos2dxHelper and platform intents. Most public entry
 * points post their work to the main thread through sMainThreadHandler with a 10 or 20 ms delay,
 * while onSpecialKeyUp sends results back on the GL thread as HelperRunnable tasks.
 * initHandleAndGLSurfaceView must run first: until then runOnMainThread drops every task and
 * runOnGLThread runs tasks on the calling thread. The activity in app is used to start intents and
 * is read by GoogleHelper.
 */
package com.pelravik.lib;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class Helper {
    /**
     * Set by initHandleAndGLSurfaceView; while null, runOnGLThread runs tasks on the caller's
     * thread.
     */
    protected static GLSurfaceView sGLSurfaceView;
    /**
     * The no-argument Handler binds to the Looper of the thread that creates it, so
     * initHandleAndGLSurfaceView must be called on the main thread for posted tasks to run there.
     */
    protected static Handler sMainThreadHandler = null;
    /**
     * Current activity; intent starts, sign-in, billing and Firebase all dereference it without a
     * null check, so it must be set before those paths run.
     */
    public static BaseActivity app = null;
    public static volatile boolean acting = false;

    public static void shareSocialText(String imagePath, String content) {
        doSocialShare(imagePath, content);
    }

    public static void sendKeyUp(int key) {
        sendKeyUpNow(key);
    }

    public static void rateMeOnStore() {
        rateMeOnStoreNow();
    }

    public static void doAction(int action) {
        // Posted as a HelperRunnable tagged 3 after 10 ms; nothing happens if the handler does not
        // exist yet.
        Helper.runOnMainThread(new HelperRunnable(action, 3), 10);
    }

    /**
     * Answers on the calling thread without posting: 1, 2 and 3 query AdManager, 10 returns the
     * sign-in flag, 100 reports whether the API level is 28 or higher, and any other code gives
     * false.
     */
    public static boolean doAction2(int action) {

        if (action == 1) {
            return AdManager.getInstance().isAdLoaded();
        } else if (action == 2) {
            return AdManager.getInstance().isAdShow();
        } else if (action == 3) {
            return AdManager.getInstance().isVideoLoaded();
        } else if (action == 10) {
            return GoogleHelper.getInstance().isSignedIn();
        } else if (action == 100) {
            // Example: API level 27 returns false, 28 or later returns true.
            if (android.os.Build.VERSION.SDK_INT < 28) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Codes 0, 10, 11, 101 and 102 return a value at once; flags come back as "1" for true and ""
     * for false. Prices are "" until billing has fetched products. Any other code posts a
     * HelperRunnable tagged 1 and returns "".
     */
    public static String doAction3(int action) {
        if (action == 0) {
            return app.getPackageName();
        } else if (action == 10) {
            if (LibConfig.mLiuhai) {
                return "1";
            } else {
                return "";
            }
        } else if (action == 11) {
            if (LibConfig.mHuawei) {
                return "1";
            } else {
                return "";
            }
        } else if (action == 101) {
            return LibConfig.mAdPrice;
        } else if (action == 102) {
            return LibConfig.mDiamonds5000;
        } else {
            Helper.runOnMainThread(new HelperRunnable(action, 1), 10);
        }
        return "";
    }

    public static void handleAction(int action) {
        doActionInternal(action);
    }

    public static void logFirebaseEvent(String event) {
        logFirebaseEventNow(event);
    }

    public static void showLeaderboardByIndex(int index) {
        showLeaderboardByIndexNow(index);
    }

    public static void doOpenUrl() {
        openUrlNow();
    }

    public static void handlePayAction(int action) {
        handlePayActionNow(action);
    }

    public static void initHandleAndGLSurfaceView(GLSurfaceView gLSurfaceView) {
        if (Helper.sMainThreadHandler == null) {
            Helper.sMainThreadHandler = new Handler();
        }
        Helper.sGLSurfaceView = gLSurfaceView;
    }

    public static void initNativeAd(int expendH, int shadowH) {
        Utils.initConfigure();
    }

    /**
     * Runs on the caller's thread. Each code matches at most one branch; 3 and 4 both show ads,
     * and 2 does nothing.
     */
    private static void doActionInternal(int action) {
        if (action == 20) {
            GoogleHelper.getInstance().initLogin();
        }

        if (action == 22) {
            GoogleHelper.getInstance().showLeaderboards();
        }

        //显示广告
        if (action == 3) {
            AdManager.getInstance().showAds();
        } else if (action == 4) {
            AdManager.getInstance().showAds();
        } else if (action == 5) {
            AdManager.getInstance().hideAds();
        } else if (action == 2) {
        } else if (action == 10) {
            AdManager.getInstance().showVideoAd();
        }

        if (action == 50) {
            AdManager.getInstance().initSDK();
        }

        if (action == 51) {
            AdManager.getInstance().initAds();
        }

        if (action == 60) {
            LibConfig.mInGame = false;
        }
        if (action == 61) {
            LibConfig.mInGame = true;
        }

        if (action == 70) {
            rateMe();
        }

        if (action == 1000) {
            // Clears the stored daily-best key through the Cocos2d-x helper.
            Cocos2dxHelper.deleteKeys(GameConst.KeyDailyBestNew);
        }
    }


    /**
     * Code 100 initialises billing; 111 buys SKUID index 0 and 112 buys index 1.
     */
    private static void handlePayActionNow(int action) {

        if (action == 100) {
            GoogleHelper.getInstance().initPay();
        }

        if (action == 111) {
            GoogleHelper.getInstance().doPurchase(0);
        }
        if (action == 112) {
            GoogleHelper.getInstance().doPurchase(1);
        }

    }

    private static void sendKeyUpNow(int key) {
        nativeKeyUp(key);
    }

    /**
     * If the store app is not installed, getLaunchIntentForPackage returns null and setComponent
     * throws, so the catch opens the store's web page in any app that handles the URL instead.
     */
    private static void rateMeOnStoreNow() {
        String packageName = Helper.app.getPackageName();
        try {
            Intent storeIntent = Cocos2dxActivity.getContext().getPackageManager().getLaunchIntentForPackage("com.android.vending");
            storeIntent.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity"));
            storeIntent.setData(Uri.parse("market://details?id=" + packageName));
            Helper.app.startActivity(storeIntent);
        } catch (Exception e) {
            Helper.app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    private static void logFirebaseEventNow(String event) {

        // Events are dropped until GoogleHelper.initFirebase has created the analytics instance;
        // each is logged with an empty Bundle.
        if (GoogleHelper.getInstance().mFirebaseAnalytics != null) {
            GoogleHelper.getInstance().mFirebaseAnalytics.logEvent(event, new Bundle());
        }

    }

    private static void showLeaderboardByIndexNow(int index) {

        // An index past the end of GameConst.PHB, or one with an empty id, opens nothing; the id
        // check also keeps showLeaderboard from falling back to all leaderboards.
        if (index >= GameConst.PHB.length || TextUtils.isEmpty(GameConst.PHB[index])) {
            return;
        }
        GoogleHelper.getInstance().showLeaderboard(GameConst.PHB[index]);
    }

    /**
     * Copies the image at imagePath to share.jpg in the external cache. If the copy or the
     * FileProvider lookup fails, the share goes out as text only. The authority is the package
     * name plus ".provider", which must match the manifest.
     */
    private static void doSocialShare(String imagePath, String content) {
        BaseActivity app = Helper.app;
        Uri sharedImgUri = null;
        try {
            try (FileInputStream is = new FileInputStream(imagePath); // 打开图片文件
                 FileOutputStream out = new FileOutputStream(app.getExternalCacheDir() + "/share.jpg")) { // 打开空白图片
                // Copies in 1 KB chunks; read returns -1 at end of file, so the > 0 test ends the
                // loop.
                byte[] buffer = new byte[1024];
                int len = 0;
                while ((len = is.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }
            }
            sharedImgUri = FileProvider.getUriForFile(app, app.getApplicationContext().getPackageName() + ".provider", new File(app.getExternalCacheDir() + "/share.jpg"));
        } catch (Exception e) {

        }

        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, content);
            intent.putExtra("sms_body", content);
            intent.putExtra("Kdescription", content);
            if (sharedImgUri != null) {
                intent.putExtra(Intent.EXTRA_STREAM, sharedImgUri);
                intent.setType("image/*");
            } else {
                intent.setType("text/plain");
            }
            // Any failure to start the chooser is caught and the share is dropped without an
            // error.
            app.startActivity(Intent.createChooser(intent, "Share"));
        } catch (Exception e) {
        }
    }

    /**
     * Always returns true; the key is wrapped in a HelperRunnable tagged 0 and run on the GL
     * thread. GoogleHelper sends 11, 12 and 13 through here from billing callbacks.
     */
    public static boolean onSpecialKeyUp(final int key) {
        try {
            runOnGLThread(new HelperRunnable(key, 0));
        } catch (Exception e) {
        }
        return true;
    }

    public static boolean openUrl(String url) {
        // Returns true straight away, before the URL has been opened.
        Helper.runOnMainThread(() -> openUrlNow(url), 10);
        return true;
    }

    public static void rateMe() {
        Helper.runOnMainThread(Helper::rateMeOnStoreNow, 10);
    }

    public static void reportEvent(String event, String value) {
        Helper.reportEvent(event, true);
    }

    public static void runOnGLThread(Runnable r) {
        GLSurfaceView sGLSurfaceView = Helper.sGLSurfaceView;
        if (sGLSurfaceView != null) {
            // queueEvent runs the task on the GLSurfaceView's render thread.
            sGLSurfaceView.queueEvent(r);
        } else {
            Log.i("Helper", "runOnGLThread sGLSurfaceView is null");
            r.run();
        }
    }

    public static void runOnMainThread(Runnable r, long delayMillis) {
        Handler sMainThreadHandler = Helper.sMainThreadHandler;
        if (sMainThreadHandler == null) {
            return;
        }
        // The delay counts from this call; a task posted before the handler exists is lost, not
        // queued.
        sMainThreadHandler.postDelayed(r, delayMillis);
    }

    private static void sendEmail(String subject, String content) {
        try {
            Uri uri = Uri.parse("mailto:" + "support@mail.example");
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);

            // Asks the package manager for every activity that accepts the mailto intent.
            List<ResolveInfo> resInfos = app.getPackageManager().queryIntentActivities(intent, 0);
            ArrayList<String> packageNames = new ArrayList<>();
            List<Intent> intents = new ArrayList<>();
            for (ResolveInfo info : resInfos) {
                String packageName = info.activityInfo.packageName;
                // One activity may appear several times per package, so names are deduplicated;
                // the chooser is shown only if at least one mail app was found.
                if (!packageNames.contains(packageName)) {
                    packageNames.add(packageName);
                    intents.add(app.getPackageManager().getLaunchIntentForPackage(packageName));
                }
            }
            if (!intents.isEmpty()) {
                // 构建intent
                intent = new Intent(Intent.ACTION_SENDTO, uri);
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_TEXT, content);

                // 构建任选intent
                Intent chooser = Intent.createChooser(intent, "Select Mail");

                if (chooser != null) {
                    app.startActivity(chooser);
                }
            }
        } catch (Exception e) {
        }

    }

    public static void showLeaderboard(int index) {
        // Posted as a HelperRunnable tagged 2 after 10 ms.
        Helper.runOnMainThread(new HelperRunnable(index, 2), 10);
    }

    public static boolean socialShare(int index, String imagePath, String content) {
        // Posted after 20 ms, so the call returns true before the copy and share have run.
        Helper.runOnMainThread(() -> shareSocialText(imagePath, content), 20);
        return true;
    }

    public static void submitScore(int index, int score) {
        runOnMainThread(() -> {
            // The bounds and empty-id checks run on the main thread when the task executes, the
            // same checks as showLeaderboardByIndexNow.
            if (index >= GameConst.PHB.length || TextUtils.isEmpty(GameConst.PHB[index])) {
                return;
            }
            GoogleHelper.getInstance().updateScore(GameConst.PHB[index], score);
        } , 10);
    }

    public static void reportEvent(String event) {
        reportEvent(event, true);
    }

    public static void reportEvent(String event, boolean log) {
        LogsUtils.log("admob", event);
        // The text is logged at once, while the Firebase event follows 20 ms later on the main
        // thread.
        Helper.runOnMainThread(() -> logFirebaseEvent(event), 20);
    }

    private static void openUrlNow() {
    }

    private static void openUrlNow(String url) {
        Helper.app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Implemented in native code; sendKeyUpNow calls it on whatever thread calls sendKeyUp.
     */
    public static native void nativeKeyUp(int keyCode);
}
