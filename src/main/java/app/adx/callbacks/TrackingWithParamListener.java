/*
 * Counts the outcome of one ParamCounterTrackingTask request in the task's TrackingEventCounter,
 * in the same way as TrackingCounterListener: a failure adds only to completedCount, and a success
 * adds to both counts. The updates and fireIfReady run under the counter's lock, so concurrent
 * callbacks do not lose increments.
 */
package app.adx.callbacks;

import com.tp.adx.sdk.tracking.InnerTrackingManager;

public final class TrackingWithParamListener implements InnerTrackingManager.InnerTrackingListener {
    public final ParamCounterTrackingTask task;

    public TrackingWithParamListener(ParamCounterTrackingTask task) {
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
