// Stand-in for androidx's window insets impl: holds the platform WindowInsets.
package androidx.core.view;

import android.view.WindowInsets;

public class g2_2 {
    public final WindowInsets a;

    public g2_2(WindowInsets insets) {
        this.a = insets;
    }

    /** Whether the insets are consumed. */
    public boolean m() {
        return a.isConsumed();
    }
}
