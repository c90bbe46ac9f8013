// Stand-in for the TradPlus SDK's TPAdInfo: which source served an ad, and a rewarded ad's reward.
package com.tradplus.ads.base.bean;

public class TPAdInfo {
    public String adSourceName;
    public String currencyName;
    public int amount;

    public TPAdInfo(String adSourceName) {
        this.adSourceName = adSourceName;
    }
}
