/*
 * Process-wide static settings read and written by the ad, billing and helper code: ad ids and
 * their order, screen and ad sizes, timing values, device flags and the product prices fetched by
 * billing.
 */
package com.pelravik.lib;

import android.graphics.Rect;

import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class LibConfig {
    public static Rect BANNER_RECT;
    public static Rect NATIVE_RECT;
    /**
     * Keyed by integer id; SEQS lists which keys to use and in what order, currently only 30.
     */
    public static ConcurrentHashMap<Integer, String> IDS_ALL = new ConcurrentHashMap<Integer, String>() {
        {
            put(30, "11689B9DB7BBBE589F28F87B7442CDA0");
            put(20, "87E81E660C1C18900F861C78519B62C4");
        }

    };
    public static Vector<Integer> SEQS = new Vector<Integer>() {
        {
            add(30);
        }
    };
    public static int mMediaRatioType = 1;
    public static boolean mLiuhai = false;
    public static boolean mHuawei = false;
    public static boolean mTable = false;
    /**
     * Set to false by action code 60 and to true by 61 in Helper.doActionInternal.
     */
    public static boolean mInGame = false;
    public static boolean mGetConfig = false;


    public static float mDensity = 0;
    public static float mHeight = 0;
    public static float mAdLen = 20;
    public static long mRequestTime = 8000;
    public static long mMaxFailTime = 25000;
    public static long mGapTime = 10000;

    /**
     * Both prices start empty and are filled in by GoogleHelper when products are fetched;
     * Helper.doAction3 codes 101 and 102 return them.
     */
    public static String mAdPrice = "";
    public static String mDiamonds5000 = "";

    public static String mAppVersion = "1.0.0";

    public static boolean mShowAd = true;
}
