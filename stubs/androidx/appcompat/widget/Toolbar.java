// Stand-in for appcompat's Toolbar: a plain holder of its menu view a_3 and its menu host T.
package androidx.appcompat.widget;

import androidx.core.view.MenuHostHelper;

public class Toolbar {
    public ActionMenuView a_3 = new ActionMenuView();
    public final MenuHostHelper T = new MenuHostHelper();
}
