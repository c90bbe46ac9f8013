// Stand-in for the ad SDK's full-screen ad activity: a plain Activity with the views and state the video and app detail callbacks use.
package com.tp.adx.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tp.adx.open.TPInnerMediaView;
import com.tp.adx.sdk.event.InnerSendEventMessage;
import com.tp.adx.sdk.util.InnerLog;

import views.DetailActionListener;

public class InnerActivity extends Activity {
    public InnerSendEventMessage d = new InnerSendEventMessage();
    /** The last touch point, carried by the unclickable reports. */
    public float k0;
    public float l0;
    /** The ad whose video progress is reported. */
    public String c;
    /** The app detail the progress bars show. */
    public String h0;
    /** 1 for a rewarded ad. */
    public int s;
    /** The progress style: 1 countdown (i, j), 2 bar e0, else bar f0. */
    public int g0;
    /** Seconds before the skip button k may show: y for a rewarded ad, Q otherwise. */
    public int y;
    public int Q;
    /** The reward is earned. */
    public boolean t;
    /** The skip button stays hidden. */
    public boolean A;
    public VideoListener n;
    public TPInnerMediaView a;
    /** The countdown box and its text. */
    public View i;
    public TextView j;
    /** The skip button. */
    public View k;
    /** The app detail panel. */
    public View c0;
    public DetailBar e0;
    public DetailBar f0;

    /** The publisher's video listener. */
    public interface VideoListener {
        void onVideoStart();

        void onVideoEnd();
    }

    /** A progress bar that shows an app detail and reports its actions. */
    public static final class DetailBar extends ProgressBar {
        public String detail;
        public DetailActionListener listener;

        public DetailBar(Context context) {
            super(context, null, android.R.attr.progressBarStyleHorizontal);
        }

        public void a(String detail, DetailActionListener listener) {
            this.detail = detail;
            this.listener = listener;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        a = new TPInnerMediaView(this);
        FrameLayout countdown = new FrameLayout(this);
        j = new TextView(this);
        countdown.addView(j);
        i = countdown;
        TextView skip = new TextView(this);
        skip.setText("Skip");
        k = skip;
        c0 = new TextView(this);
        e0 = new DetailBar(this);
        f0 = new DetailBar(this);
        for (View view : new View[]{a, i, k, c0, e0, f0}) {
            root.addView(view);
        }
        for (View view : new View[]{i, j, k, e0, f0}) {
            view.setVisibility(View.GONE);
        }
        setContentView(root);
    }

    /** Seconds of the video left at position. */
    public double a(int position, int duration) {
        return (duration - position) / 1000.0;
    }

    /** Handles an app detail event. */
    public void d(String event) {
        InnerLog.d("app detail event " + event);
    }

    /** The video shows. */
    public void f() {
        InnerLog.d("video shown");
    }

    /** The video could not show. */
    public void i(String code) {
        InnerLog.d("video show failed " + code);
    }

    /** The video is over. */
    public void l() {
        InnerLog.d("video over");
    }
}
