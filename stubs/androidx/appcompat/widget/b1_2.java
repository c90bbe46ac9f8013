// Stand-in for appcompat's menu item hover listener.
package androidx.appcompat.widget;

import android.view.MenuItem;

import k.o_2;
import k.q_2;

public interface b1_2 {
    void e(o_2 menu, q_2 item);

    void f(o_2 menu, MenuItem item);
}
