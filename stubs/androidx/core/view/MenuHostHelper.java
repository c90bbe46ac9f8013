// Stand-in for androidx's MenuHostHelper: a plain holder of the menu providers b.
package androidx.core.view;

import java.util.ArrayList;
import java.util.List;

public class MenuHostHelper {
    public final List<Object> b = new ArrayList<>();
}
