// Stand-in for androidx's object helper: a is a null-safe equals.
package androidx.core.util;

import java.util.Objects;

public final class b_2 {
    private b_2() {
    }

    public static boolean a(Object x, Object y) {
        return Objects.equals(x, y);
    }
}
