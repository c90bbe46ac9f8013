// Stand-in for androidx's ViewPager2: a FrameLayout holding its current item and whether user input is enabled (r).
package androidx.viewpager2.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ViewPager2 extends FrameLayout {
    public boolean r = true;
    private int currentItem;

    public ViewPager2(Context context) {
        super(context);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to the given item. */
    public void c(int item) {
        currentItem = item;
    }
}
