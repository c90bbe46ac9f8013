/*
 * Builds a tracking URL from url and param, with an empty middle argument to
 * TrackingUrlBuilder.build, and fires it. The outcome is counted in the shared
 * TrackingEventCounter via TrackingWithParamListener, as in CounterTrackingTask.
 */
package app.adx.callbacks;

import com.tp.adx.sdk.tracking.InnerTrackingManager;

public final class ParamCounterTrackingTask implements Runnable {
    public final String url;
    public final String param;
    public final TrackingEventCounter counter;

    public ParamCounterTrackingTask(String url, String param, TrackingEventCounter counter) {
        this.url = url;
        this.param = param;
        this.counter = counter;
    }

    @Override
    public final void run() {
        InnerTrackingManager manager = InnerTrackingManager.getInstance();
        String trackingUrl = TrackingUrlBuilder.build(this.url, "", this.param);
        manager.innerTracking(trackingUrl, new TrackingWithParamListener(this));
    }
}
