// Stand-in for appcompat's ActionMenuView: a plain holder of its presenter t.
package androidx.appcompat.widget;

public class ActionMenuView {
    public n_2 t;
}
