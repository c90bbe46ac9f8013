/*
 * Handles the two advertiser-link actions, copying or opening the link read from
 * mgr.j.getExt().getAboutAdvertiserLink(). The target Activity is held through a WeakReference, so
 * this listener does not keep it alive.
 */
package app.adx.callbacks;

import android.app.Activity;
import android.widget.Toast;

import com.tp.adx.sdk.InnerMediaVideoMgr;

import java.lang.ref.WeakReference;

import utils.AdUtils;

public final class AdvertiserLinkActions implements AdvertiserLinkListener {
    public final InnerMediaVideoMgr mgr;
    public final WeakReference<Activity> activityRef;

    public AdvertiserLinkActions(InnerMediaVideoMgr mgr, WeakReference<Activity> activityRef) {
        this.mgr = mgr;
        this.activityRef = activityRef;
    }

    @Override
    public final void onCopyLink() {
        Activity activity = this.activityRef.get();
        // Both actions do nothing once the Activity has been collected or is finishing, so nothing
        // is shown on a screen that is going away.
        if (activity != null && !activity.isFinishing()) {
            AdUtils.copyToClipboard(activity, this.mgr.j.getExt().getAboutAdvertiserLink());
            Toast.makeText(activity, "Copy to clipboard successful!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onOpenLink() {
        Activity activity = this.activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            AdUtils.openLink(activity, this.mgr.j.getExt().getAboutAdvertiserLink());
        }
    }
}
