// Stand-in for material's insets listener that also gets the view's initial padding.
package com.google.android.material.internal;

import android.view.View;

import androidx.core.view.i2_2;
import androidx.recyclerview.widget.n0_2;

public interface e0_2 {
    i2_2 n(View view, i2_2 insets, n0_2 padding);
}
