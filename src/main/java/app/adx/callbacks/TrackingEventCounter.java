/*
 * Aggregates the outcomes of target tracking requests. When completedCount equals target, it tells
 * the ThirdClickCallback whether every request succeeded. The message is held weakly, so the
 * callback is skipped if the message has been collected.
 */
package app.adx.callbacks;

import com.tp.adx.sdk.event.InnerSendEventMessage;

import java.lang.ref.WeakReference;

public final class TrackingEventCounter {
    public int successCount;
    public int completedCount;
    public final int target;
    public final WeakReference<InnerSendEventMessage> messageRef;
    public final ThirdClickCallback listener;

    public TrackingEventCounter(int target, InnerSendEventMessage message, ThirdClickCallback listener) {
        this.target = target;
        this.messageRef = new WeakReference<>(message);
        this.listener = listener;
    }

    // 全部请求完成后，回调是否全部成功
    public final synchronized void fireIfReady() {
        // Equality rather than >= means the callback fires only on the call that reaches target
        // exactly; e.g. target 3 with two successes calls back with false.
        if (this.target == this.completedCount) {
            InnerSendEventMessage message = this.messageRef.get();
            if (message != null) {
                this.listener.onThirdClick(this.successCount == this.completedCount, message);
            }
        }
    }
}
