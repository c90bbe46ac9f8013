/*
 * Drives the InnerActivity screen from video player events. It toggles which progress view is
 * shown, updates its text or percentage, reports end or failure, and forwards start, progress and
 * completion to j_2.e().g(...) and activity.n. activity.g0 selects the view: 1 uses activity.i
 * with activity.j as a seconds label, 2 uses activity.e0, and any other value uses activity.f0.
 * The e0 or f0 view receives activity.h0 and a mode-0 AppDetailCallback only on play start.
 */
package app.adx.callbacks;

import android.util.Log;
import android.view.View;

import com.google.common.reflect.j_2;
import com.tp.adx.open.TPInnerMediaView;
import com.tp.adx.sdk.common.InnerTaskManager;
import com.tp.adx.sdk.ui.InnerActivity;
import com.tp.adx.sdk.util.InnerLog;

public final class VideoPlayerListener implements TPInnerMediaView.OnPlayerListener {
    public final InnerActivity activity;

    public VideoPlayerListener(InnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onVideoMute() {
        Log.v("InnerSDK", "onVideoMute");
    }

    @Override
    public final void onVideoNoMute() {
        Log.v("InnerSDK", "onVideoNoMute");
    }

    @Override
    public final void onVideoPlayCompletion() {
        Log.v("InnerSDK", "onVideoPlayCompletion");
        // When activity.s is 1, completion also sets activity.t, the same flag that is set later
        // once play passes 30 seconds.
        if (this.activity.s == 1 && !this.activity.t) {
            this.activity.t = true;
        }

        View progressView;
        if (this.activity.g0 == 1) {
            this.activity.j.setVisibility(View.GONE);
            progressView = this.activity.i;
        } else {
            progressView = this.activity.g0 == 2 ? this.activity.e0 : this.activity.f0;
        }

        // The progress view chosen by g0 is hidden before end code 1 is reported and activity.l()
        // is called.
        progressView.setVisibility(View.GONE);
        this.activity.d.sendShowEndAd(1);
        this.activity.l();
        if (null != this.activity.n) {
            this.activity.n.onVideoEnd();
        }

        if (this.activity.c != null) {
            j_2.e().g(100, this.activity.c);
        }

        // activity.a.release() comes last, after all reporting, and is skipped when activity.a is
        // null.
        if (null != this.activity.a) {
            this.activity.a.release();
        }

    }

    @Override
    public final void onVideoPlayProgress(int progress) {
        if (this.activity.c != null) {
            j_2.e().g(progress, this.activity.c);
        }

    }

    @Override
    public final void onVideoPlayStart() {
        if (null != this.activity.n) {
            this.activity.n.onVideoStart();
        }

        if (this.activity.c != null) {
            j_2.e().g(0, this.activity.c);
        }

        View progressView;
        if (this.activity.g0 == 1) {
            this.activity.j.setVisibility(View.VISIBLE);
            progressView = this.activity.i;
        } else {
            // A mode-0 callback forwards every detail event to the activity and ignores close.
            AppDetailCallback callback = new AppDetailCallback(this.activity, 0);
            if (this.activity.g0 == 2) {
                this.activity.e0.a(this.activity.h0, callback);
                progressView = this.activity.e0;
            } else {
                this.activity.f0.a(this.activity.h0, callback);
                progressView = this.activity.f0;
            }
        }

        progressView.setVisibility(View.VISIBLE);
        this.activity.f();
    }

    @Override
    public final void onVideoShowFailed() {
        // Show failure reports "405" through activity.i(...) and then calls activity.l(), as
        // completion does.
        this.activity.i("405");
        this.activity.l();
    }

    @Override
    public final void onVideoUpdateProgress(int position, int duration) {
        double playTime = this.activity.a(position, duration);
        // Posts an androidx.activity.d_2 task built with this listener and 21 to the main thread
        // on each update, but only once duration exceeds 1000.
        if (duration > 1000) {
            InnerTaskManager.getInstance().runOnMainThread(new androidx.activity.d_2(this, 21));
        }

        InnerLog.d("videoPlayTime = " + playTime);
        if (playTime > 0.0D) {
            // Errors in updating the progress display are caught and printed, so the threshold
            // checks below still run.
            try {
                double displayValue;
                if (this.activity.g0 == 1) {
                    displayValue = this.activity.a(position, duration);
                    // The label shows the value truncated plus one; e.g. 4.6 from activity.a
                    // becomes "5s".
                    int seconds = (int) displayValue + 1;
                    this.activity.j.setText(seconds + "s");
                } else {
                    // Percentage of the way through the video; e.g. position 15000 of duration
                    // 60000 gives 25.0 and setProgress(25).
                    displayValue = (double) position / duration * 100.0D;
                    int progress = (int) displayValue;
                    InnerLog.d("progressD = " + displayValue + " progress = " + progress + " progress = " + position + " maxlength = " + duration);
                    (this.activity.g0 == 2 ? this.activity.e0 : this.activity.f0).setProgress(progress);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

            int threshold;
            // The threshold comes from activity.y when s is 1 and from activity.Q otherwise, and
            // is compared in seconds.
            if (this.activity.s == 1) {
                threshold = this.activity.y;
            } else {
                threshold = this.activity.Q;
            }

            // These checks run only for videos whose player duration in seconds exceeds threshold;
            // e.g. threshold 5, duration 60000 and playTime 20 give 60 - 20 = 40 > 5, so
            // activity.k becomes visible unless activity.A is set.
            if (this.activity.a.getDuration() / 1000 > threshold) {
                // When s is 1, a position past 30 seconds sets activity.t once.
                if (this.activity.s == 1 && position / 1000 > 30 && !this.activity.t) {
                    this.activity.t = true;
                }

                if (duration / 1000 - playTime > threshold && !this.activity.A) {
                    this.activity.k.setVisibility(View.VISIBLE);
                }
            }
        } else if (!this.activity.t && this.activity.s == 1) {
            // When s is 1, a non-positive playTime also sets activity.t.
            this.activity.t = true;
        }

    }
}
