// Stand-in for the ad SDK's media view: a FrameLayout that knows its video's duration; players report through OnPlayerListener.
package com.tp.adx.open;

import android.content.Context;
import android.widget.FrameLayout;

public class TPInnerMediaView extends FrameLayout {
    /** The video's length in ms. */
    public int duration;
    public boolean released;

    public TPInnerMediaView(Context context) {
        super(context);
    }

    public int getDuration() {
        return duration;
    }

    /** Stops the player for good. */
    public void release() {
        released = true;
    }

    public interface OnPlayerListener {
        void onVideoMute();

        void onVideoNoMute();

        void onVideoPlayCompletion();

        void onVideoPlayProgress(int progress);

        void onVideoPlayStart();

        void onVideoShowFailed();

        void onVideoUpdateProgress(int position, int duration);
    }
}
