// Stand-in for the ad SDK's impression rules: reads a banner's impression setting and finds views drawn over the ad.
package com.tp.common;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public final class InnerImpressionUtils {
    private InnerImpressionUtils() {
    }

    /** A banner's impression setting; none (null) is the default, an impression at first layout. */
    public static final class Setting {
        public boolean needVisible;
        /** The share (percent) of the ad's w x h that other views may cover. */
        public int coverPercent;
        public int validCount;
    }

    public static boolean isDefaultImpressionSetting(Setting setting) {
        return setting == null;
    }

    public static boolean needViewVisible(Setting setting) {
        return setting.needVisible;
    }

    public static int getValidCount(Setting setting) {
        return setting.validCount;
    }

    /**
     * True when the visible views drawn after view (its later siblings and those of its parents)
     * cover more than the setting's share of the ad's w x h, or when none of view shows.
     */
    public static boolean isCover(View view, Setting setting, int w, int h) {
        Rect ad = new Rect();
        if (!view.getGlobalVisibleRect(ad)) {
            return true;
        }
        long covered = 0;
        Rect other = new Rect();
        View child = view;
        while (child.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) child.getParent();
            for (int i = parent.indexOfChild(child) + 1; i < parent.getChildCount(); i++) {
                View above = parent.getChildAt(i);
                if (above.getVisibility() == View.VISIBLE && above.getGlobalVisibleRect(other) && other.intersect(ad)) {
                    covered += (long) other.width() * other.height();
                }
            }
            child = parent;
        }
        return covered * 100 > (long) w * h * setting.coverPercent;
    }
}
