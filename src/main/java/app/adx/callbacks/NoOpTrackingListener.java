package app.adx.callbacks;

import com.tp.adx.sdk.tracking.InnerTrackingManager;

/**
 * Both outcomes are ignored. ParamTrackingTask and ParamFireAndForgetTask use it when no follow-up
 * is needed.
 */
public final class NoOpTrackingListener implements InnerTrackingManager.InnerTrackingListener {
    @Override
    public final void onFailed(int code, String message) {
    }

    @Override
    public final void onSuccess(String response) {
    }
}
