// Stand-in for CoordinatorLayout's layout params: a_3 holds the child's behavior.
package b0;

import android.view.ViewGroup;

public class e_2 extends ViewGroup.MarginLayoutParams {
    public Object a_3;

    public e_2(int width, int height) {
        super(width, height);
    }
}
