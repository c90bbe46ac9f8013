// Stand-in for an androidx view helper: d gives the view's layout direction.
package androidx.core.view;

import android.view.View;

public final class k0_2 {
    private k0_2() {
    }

    public static int d(View view) {
        return view.getLayoutDirection();
    }
}
