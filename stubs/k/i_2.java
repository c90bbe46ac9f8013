// Stand-in for appcompat's cascading menu popup: the hover handler g (main looper) and the shown menus i, in order.
package k;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class i_2 {
    public final Handler g = new Handler(Looper.getMainLooper());
    public final List<h_2> i = new ArrayList<>();
}
