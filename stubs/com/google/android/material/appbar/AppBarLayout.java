// Stand-in for material's AppBarLayout: a LinearLayout holding its last insets g and its status bar foreground v; the top inset comes from g.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import androidx.core.view.i2_2;

public class AppBarLayout extends LinearLayout {
    public i2_2 g;
    public Drawable v;

    public AppBarLayout(Context context) {
        super(context);
    }

    public int getTopInset() {
        return g != null ? g.e() : 0;
    }
}
