// Stand-in for appcompat's action menu presenter: a plain holder of its menu c, its callback e, the open submenu's item id y and whether its overflow shows.
package androidx.appcompat.widget;

import k.b0_2;
import k.o_2;

public class n_2 {
    public o_2 c;
    public b0_2 e;
    public int y;
    public boolean overflowShowing;

    /** Whether the overflow menu is showing. */
    public boolean m() {
        return overflowShowing;
    }
}
