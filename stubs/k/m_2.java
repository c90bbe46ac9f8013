// Stand-in for appcompat's menu callback.
package k;

import android.view.MenuItem;

public interface m_2 {
    boolean g(o_2 menu, MenuItem item);

    void h(o_2 menu);
}
