/*
 * Receives the Mobile Ads SDK initialization callback and holds no fields, so one instance can
 * serve any number of callbacks.
 */
package com.pelravik.lib;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {
    
    @Override
    public final void onInitializationComplete(final InitializationStatus status) {
        // Passes the initialization status straight to AdManager.
        AdManager.onInitializationComplete(status);
    }

}
