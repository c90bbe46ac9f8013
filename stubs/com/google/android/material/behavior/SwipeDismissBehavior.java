// Stand-in for material's SwipeDismissBehavior: a plain holder of its swipe direction d (0 start to end, 1 end to start); any view may be swiped away.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior<V extends View> {
    public int d;

    /** Whether the view can be swiped away. */
    public boolean s(View view) {
        return true;
    }
}
