/*
 * Reports a finished tracking group through sendThirdClickStart with the fixed code "6250",
 * passing result 1 when all requests succeeded and 2 otherwise.
 */
package app.adx.callbacks;

import com.tp.adx.sdk.event.InnerSendEventMessage;

public final class ThirdClickEventSender implements ThirdClickCallback {
    @Override
    public final void onThirdClick(boolean allSucceeded, InnerSendEventMessage message) {
        String code = "6250";
        int result = allSucceeded ? 1 : 2;
        message.sendThirdClickStart(code, result);
    }
}
