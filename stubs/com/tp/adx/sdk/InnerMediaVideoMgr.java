// Stand-in for the ad SDK's video ad manager: holds the ad (j) whose extras carry the "about advertiser" link.
package com.tp.adx.sdk;

public class InnerMediaVideoMgr {
    public Bid j = new Bid();

    public static final class Bid {
        public Ext ext = new Ext();

        public Ext getExt() {
            return ext;
        }
    }

    public static final class Ext {
        public String aboutAdvertiserLink;

        public String getAboutAdvertiserLink() {
            return aboutAdvertiserLink;
        }
    }
}
