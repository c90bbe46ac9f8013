package com.pelravik.lib;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The native game's side of Helper.nativeKeyUp: records each key the game gets.
 */
@Implements(Helper.class)
public class ShadowHelper {
    public static final List<Integer> keys = new ArrayList<>();

    @Implementation
    protected static void nativeKeyUp(int keyCode) {
        keys.add(keyCode);
    }
}
