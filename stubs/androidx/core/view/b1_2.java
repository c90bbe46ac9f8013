// Stand-in for an androidx view helper: a is its weak map keyed by view (ObjectAdapter only reads it).
package androidx.core.view;

import android.view.View;

import java.util.WeakHashMap;

public final class b1_2 {
    public static final WeakHashMap<View, Object> a = new WeakHashMap<>();

    private b1_2() {
    }
}
