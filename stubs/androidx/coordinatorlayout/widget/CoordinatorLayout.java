// Stand-in for androidx's CoordinatorLayout: a FrameLayout holding its last insets n and whether they have a top o.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.core.view.i2_2;

public class CoordinatorLayout extends FrameLayout {
    public i2_2 n;
    public boolean o;

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
