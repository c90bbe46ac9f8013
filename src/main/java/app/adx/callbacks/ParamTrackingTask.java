/*
 * Sends one tracking request whose URL TrackingUrlBuilder.build makes from url, param and extra,
 * in that order. Both success and failure are discarded through NoOpTrackingListener; unlike
 * ParamFireAndForgetTask, the middle argument is supplied.
 */
package app.adx.callbacks;

import com.tp.adx.sdk.tracking.InnerTrackingManager;

public final class ParamTrackingTask implements Runnable {
    public final String url;
    public final String param;
    public final String extra;

    public ParamTrackingTask(String url, String param, String extra) {
        this.url = url;
        this.param = param;
        this.extra = extra;
    }

    @Override
    public final void run() {
        InnerTrackingManager manager = InnerTrackingManager.getInstance();
        manager.innerTracking(TrackingUrlBuilder.build(this.url, this.param, this.extra), new NoOpTrackingListener());
    }
}
