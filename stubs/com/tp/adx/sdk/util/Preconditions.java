// Stand-in for the ad SDK's Preconditions: hands on to Guava's checkNotNull (NullPointerException).
package com.tp.adx.sdk.util;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        return com.google.common.base.Preconditions.checkNotNull(reference);
    }

    public static <T> T checkNotNull(T reference, String message) {
        return com.google.common.base.Preconditions.checkNotNull(reference, message);
    }
}
