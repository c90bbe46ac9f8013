/*
 * Receives the combined result of a group of tracking requests.
 */
package app.adx.callbacks;

import com.tp.adx.sdk.event.InnerSendEventMessage;

public interface ThirdClickCallback {
    void onThirdClick(boolean allSucceeded, InnerSendEventMessage message);
}
