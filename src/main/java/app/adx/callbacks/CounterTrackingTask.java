/*
 * Fires one tracking request for url through the shared InnerTrackingManager. A
 * TrackingCounterListener records the outcome in the shared TrackingEventCounter, so the group
 * result is reported once every request has finished.
 */
package app.adx.callbacks;

import com.tp.adx.sdk.tracking.InnerTrackingManager;

public final class CounterTrackingTask implements Runnable {
    public final String url;
    public final TrackingEventCounter counter;

    public CounterTrackingTask(String url, TrackingEventCounter counter) {
        this.url = url;
        this.counter = counter;
    }

    @Override
    public final void run() {
        InnerTrackingManager manager = InnerTrackingManager.getInstance();
        TrackingCounterListener listener = new TrackingCounterListener(this);
        manager.innerTracking(this.url, listener);
    }
}
