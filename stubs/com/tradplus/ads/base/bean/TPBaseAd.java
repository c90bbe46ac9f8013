// Stand-in for the TradPlus SDK's TPBaseAd: the ad object a load hands to its listener.
package com.tradplus.ads.base.bean;

public class TPBaseAd {
}
