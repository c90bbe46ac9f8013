// Stand-in for androidx's window insets listener.
package androidx.core.view;

import android.view.View;

public interface z_2 {
    i2_2 l(View view, i2_2 insets);
}
