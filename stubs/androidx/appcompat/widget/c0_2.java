// Stand-in for a builder the shrinker named c0_2: kind 18 builds the scheduler config, b holding the clock and c the values by priority.
package androidx.appcompat.widget;

import java.util.HashMap;

public class c0_2 {
    public final int a;
    public Object b;
    public Object c = new HashMap<>();

    public c0_2(int kind) {
        this.a = kind;
    }
}
