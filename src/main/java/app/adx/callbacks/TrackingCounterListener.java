/*
 * Records the outcome of one CounterTrackingTask request in its TrackingEventCounter: a failure
 * bumps only completedCount, while a success bumps both successCount and completedCount. Both
 * paths lock the counter around the update and the fireIfReady check, so concurrent callbacks
 * cannot interleave their increments.
 */
package app.adx.callbacks;

import com.tp.adx.sdk.tracking.InnerTrackingManager;

public final class TrackingCounterListener implements InnerTrackingManager.InnerTrackingListener {
    public final CounterTrackingTask task;

    public TrackingCounterListener(CounterTrackingTask task) {
        this.task = task;
    }

    @Override
    public final void onFailed(int code, String message) {
        TrackingEventCounter counter = this.task.counter;
        synchronized (counter) {
            counter.completedCount++;
            counter.fireIfReady();
        }
    }

    @Override
    public final void onSuccess(String response) {
        TrackingEventCounter counter = this.task.counter;
        synchronized (counter) {
            counter.successCount++;
            counter.completedCount++;
            counter.fireIfReady();
        }
    }
}
