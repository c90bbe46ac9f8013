// Stand-in for the ad SDK's ResourceUtils: finds an app resource id by its name.
package com.tp.adx.sdk.util;

import android.content.Context;

public final class ResourceUtils {
    private ResourceUtils() {
    }

    /** The id of drawable name in the app's package, 0 when there is none. */
    public static int getDrawableByName(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
