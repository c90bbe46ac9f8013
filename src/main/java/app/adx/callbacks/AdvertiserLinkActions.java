package app.adx.callbacks;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.tp.adx.sdk.InnerMediaVideoMgr;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import utils.AdUtils;

/**
 * Both actions use mgr.j's advertiser link. Copy puts it on the clipboard and shows a toast, and
 * open passes it to AdUtils.openLink.
 */
public final class AdvertiserLinkActions implements AdvertiserLinkListener {
    public final InnerMediaVideoMgr mgr;
    public final WeakReference activityRef;

    public AdvertiserLinkActions(InnerMediaVideoMgr mgr, WeakReference activityRef) {
        this.mgr = mgr;
        this.activityRef = activityRef;
    }

    @Override
    public final void onCopyLink() {
        Reference ref = this.activityRef;
        // The tap is dropped silently once the activity is gone or finishing.
        if (ref.get() != null && !((Activity) ref.get()).isFinishing()) {
            AdUtils.copyToClipboard((Context) ref.get(), this.mgr.j.getExt().getAboutAdvertiserLink());
            Toast.makeText((Context) ref.get(), "Copy to clipboard successful!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onOpenLink() {
        Reference ref = this.activityRef;
        if (ref.get() != null && !((Activity) ref.get()).isFinishing()) {
            AdUtils.openLink((Context) ref.get(), this.mgr.j.getExt().getAboutAdvertiserLink());
        }
    }
}
