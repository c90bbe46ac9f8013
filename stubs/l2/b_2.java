// Stand-in for datatransport's scheduler config: the clock a and the values b by priority.
package l2;

import com.google.android.datatransport.Priority;

import java.util.Map;

public class b_2 {
    public final o2.a a;
    public final Map<Priority, c_2> b;

    public b_2(o2.a clock, Map<Priority, c_2> values) {
        this.a = clock;
        this.b = values;
    }
}
