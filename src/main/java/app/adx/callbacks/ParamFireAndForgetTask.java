/*
 * Builds a tracking URL from url and param with an empty middle argument and sends it through
 * InnerTrackingManager. A NoOpTrackingListener ignores the result, so nothing is counted and
 * nothing reacts to it.
 */
package app.adx.callbacks;

import com.tp.adx.sdk.tracking.InnerTrackingManager;

public final class ParamFireAndForgetTask implements Runnable {
    public final String url;
    public final String param;

    public ParamFireAndForgetTask(String url, String param) {
        this.url = url;
        this.param = param;
    }

    @Override
    public final void run() {
        InnerTrackingManager manager = InnerTrackingManager.getInstance();
        String trackingUrl = TrackingUrlBuilder.build(this.url, "", this.param);
        manager.innerTracking(trackingUrl, new NoOpTrackingListener());
    }
}
