/*
 * Collects device data (screen metrics, country code, version code) and derives the ad rectangles
 * kept in LibConfig. initRect reads real metrics from Helper.app and runs notch detection, either
 * at once or from an ad SDK service callback. It then stores density and height, builds
 * NATIVE_RECT and BANNER_RECT, and lets initConfigure adjust them; dip2px and initConfigure read
 * those stored values.
 */
package com.pelravik.lib;

import static com.pelravik.lib.LibConfig.BANNER_RECT;
import static com.pelravik.lib.LibConfig.NATIVE_RECT;
import static com.pelravik.lib.LibConfig.mAdLen;
import static com.pelravik.lib.LibConfig.mDensity;
import static com.pelravik.lib.LibConfig.mHeight;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Rect;
import android.os.Build;
import android.os.LocaleList;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Method;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxReflectionHelper;

public class Utils {

    /**
     * 判断是否是刘海屏，结果写入 LibConfig.mLiuhai
     */
    public static void detectNotch(final DisplayMetrics displayMetrics,
                                   final notch.RectCollector rects) {
        checkNotchRects(displayMetrics, rects);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncation: 250 dp at density 2.75 gives
     * 687.5 + 0.5, truncated to 688.
     */
    public static int dip2px(float dp) {
        return (int) (dp * LibConfig.mDensity + 0.5f);
    }

    public static String getCountry() {
		String country = "";
        try {
            Locale locale = null;

            if(Build.VERSION.SDK_INT >= 24) {
                locale = LocaleList.getDefault().get(0);
            } else{
                locale = Locale.getDefault();
            }

            country = locale.getCountry().toUpperCase();

            return country;
        } catch (Exception e) {

        }

        return country;
    }

    /**
     * Fills the metrics through a reflective call to Display.getRealMetrics, which counts system
     * bars; if that call throws, the metrics come back unfilled.
     */
    public static DisplayMetrics getDisplayMetrics(Activity context) {
        Display display = context.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        try {
            Class<?> c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
        } catch (Exception e) {
        }
        return dm;
    }

    /**
     * Tries the SIM country, then on non-CDMA phones the network country, taking either only if it
     * has exactly two letters; otherwise, or on any exception, falls back to getCountry.
     */
    public static String getUserCountry(Context context) {
        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            final String simCountry = tm.getSimCountryIso();
            if (simCountry != null && simCountry.length() == 2) { // SIM country code  is available
                return simCountry.toUpperCase(Locale.US);
            }
            else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) { // not a CDMA phone
                String networkCountry = tm.getNetworkCountryIso();
                if (networkCountry != null && networkCountry.length() == 2) { // network country code is available
                    return networkCountry.toUpperCase(Locale.US);
                }
            }
        }
        catch (Exception e) { }
        return getCountry();
    }

    public static int getVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        int versionCode = 0;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (NameNotFoundException e) {
            // ignore
        }
        return versionCode;
    }

    /**
     * On API 28 and later lets content use short-edge cutouts, then ORs six View system-UI flags
     * looked up by name and applies them to the decor view.
     */
    public static void hideVirtualButton(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			activity.getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        try {
            int uiOptions =
            ((Integer) Cocos2dxReflectionHelper.getConstantValue(View.class, "SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION")).intValue() |
            ((Integer) Cocos2dxReflectionHelper.getConstantValue(View.class, "SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN")).intValue() |
            ((Integer) Cocos2dxReflectionHelper.getConstantValue(View.class, "SYSTEM_UI_FLAG_HIDE_NAVIGATION")).intValue() |
            ((Integer) Cocos2dxReflectionHelper.getConstantValue(View.class, "SYSTEM_UI_FLAG_FULLSCREEN")).intValue() |
            ((Integer) Cocos2dxReflectionHelper.getConstantValue(View.class, "SYSTEM_UI_FLAG_IMMERSIVE_STICKY")).intValue() |
            ((Integer) Cocos2dxReflectionHelper.getConstantValue(View.class, "SYSTEM_UI_FLAG_LAYOUT_STABLE")).intValue() ;
            Cocos2dxReflectionHelper.invokeInstanceMethod(activity.getWindow().getDecorView(), "setSystemUiVisibility", 
                    new Class[] { int.class },
                    new Object[] { uiOptions });
        }catch(NullPointerException e) {
        }
    }
	
    public static void initConfigure() {



        // Overwrites NATIVE_RECT.right with thousandths of mHeight plus 1000: with mHeight 2000
        // and mAdLen 100, (357.99998 - 100) * 1000 / 2000 truncates to 128, giving 1128.
        LibConfig.NATIVE_RECT.right = (int) ((mHeight * 0.17899999f - mAdLen) * 1000 / mHeight) + 1000;

        // At height 2000 and density 2.0, 600 >= 500, so top becomes 1100 and right (400 - 100) *
        // 1000 / 2000 + 10000 = 10150; at height 1500, 450 < 500, top is kept and right is 10100.
        if(mHeight * 0.3f >= dip2px(250)){

            BANNER_RECT.top = (int)(mHeight* 0.8f - dip2px(250));
            BANNER_RECT.right = (int)((mHeight* 0.2f - mAdLen) * 1000 / mHeight) + 10000;
        }else{

            BANNER_RECT.right = (int)((mHeight* 0.5f - dip2px(250) - mAdLen) * 1000 / mHeight) + 10000;
        }
    }

    public static void initRect() {
        final DisplayMetrics displayMetrics = getDisplayMetrics(Helper.app);
        final notch.AdSdkHolder adSdkHolder = notch.AdSdkHolder.instance;
        final BaseActivity app = Helper.app;
        final callback.DisplayRectRequest displayRectRequest = new callback.DisplayRectRequest(displayMetrics, 0x10);
        final notch.RectCollector rects = new notch.RectCollector();
        final notch.AdSdkService adSdkService = adSdkHolder.service;
        if (adSdkService == null || !adSdkService.isSupported(app)) {
            detectNotch(displayMetrics, rects);
        }
        else {
            // The collector is filled, marked available and checked inside the callback, so
            // mLiuhai is decided only when the service answers, possibly after initRect returns.
            adSdkService.requestRects(app, found -> { rects.rects.addAll(found); rects.available = true; detectNotch(displayRectRequest.metrics, rects); });
        }
        // Stored before the dip2px calls below and before initConfigure, which both read these
        // LibConfig values.
        mDensity = displayMetrics.density;
        mHeight = displayMetrics.heightPixels;

        NATIVE_RECT = new Rect(0, (int)(displayMetrics.heightPixels * 0.5f),
                0, (int)(displayMetrics.heightPixels * 0.321));

        // left centres a 300 dp slot (width 1080 at density 2.75: dip2px(300) = 825, left = 127),
        // and bottom holds 250 dp in pixels.
        BANNER_RECT = new Rect((int)(0.5f * (displayMetrics.widthPixels - dip2px(300))),
                (int)(displayMetrics.heightPixels * 0.5f), 0, dip2px(250));

        initConfigure();

    }
    
    /**
     * Sets mLiuhai only when the collector is available and a rectangle spans the horizontal
     * centre and exceeds 20% of the width, never clearing it; at width 1080, a rect from 400 to
     * 700 crosses 540 and is 300 > 216 wide.
     */
    private static void checkNotchRects(final DisplayMetrics displayMetrics,
        final notch.RectCollector rects) {
    	if(rects.available) {

            for(Rect rect : rects.rects) {
                if((rect.left < displayMetrics.widthPixels / 2) &&
                        (displayMetrics.widthPixels / 2 < rect.right)) {
                    if(rect.right - rect.left > displayMetrics.widthPixels * 0.2) {
                        LibConfig.mLiuhai = true;
                    }
                }
            }
        }
    }

}
