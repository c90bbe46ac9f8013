// Stand-in for material's BottomAppBar: a plain holder of which sides follow the insets (t0 bottom, u0 left, v0 right),
// the insets kept (A0 bottom, B0 right, C0 left) and its two animators; it has no fab or menu view, so F and E have nothing to move.
package com.google.android.material.bottomappbar;

import android.animation.Animator;

public class BottomAppBar {
    public boolean t0;
    public boolean u0;
    public boolean v0;
    public int A0;
    public int B0;
    public int C0;
    public Animator j0;
    public Animator k0;

    /** Places the fab again. */
    public void F() {
    }

    /** Places the menu again. */
    public void E() {
    }
}
