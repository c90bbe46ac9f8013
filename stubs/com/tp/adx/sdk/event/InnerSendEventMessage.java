// Stand-in for the ad SDK's event reporter: logs (tag "InnerSDK") each event it would send.
package com.tp.adx.sdk.event;

import com.tp.adx.sdk.util.InnerLog;

public class InnerSendEventMessage {
    public void sendThirdClickStart(String code, int result) {
        InnerLog.d("sendThirdClickStart " + code + " " + result);
    }

    public void sendUnClickable(float x, float y, String where, String event) {
        InnerLog.d("sendUnClickable " + x + " " + y + " " + where + " " + event);
    }

    public void sendShowEndAd(int code) {
        InnerLog.d("sendShowEndAd " + code);
    }
}
