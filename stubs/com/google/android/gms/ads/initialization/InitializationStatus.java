// Stand-in for the AdMob SDK's InitializationStatus: the SDK is ready; no adapters report here.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
