// Stand-in for the Cocos2d-x engine's activity: a FrameLayout content root holding the GL view the game
// draws in. No GL thread runs here, so the GL view runs queued events on the main thread.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
    private static Context sContext = null;
    protected FrameLayout mFrameLayout;
    protected GLSurfaceView mGLSurfaceView;

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        mFrameLayout = new FrameLayout(this);
        final Handler main = new Handler(Looper.getMainLooper());
        mGLSurfaceView = new GLSurfaceView(this) {
            @Override
            public void queueEvent(Runnable r) {
                main.post(r);
            }
        };
        mFrameLayout.addView(mGLSurfaceView);
        setContentView(mFrameLayout);
    }
}
