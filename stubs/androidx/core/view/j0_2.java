// Stand-in for an androidx view helper: b tells whether the view fits system windows.
package androidx.core.view;

import android.view.View;

public final class j0_2 {
    private j0_2() {
    }

    public static boolean b(View view) {
        return view.getFitsSystemWindows();
    }
}
