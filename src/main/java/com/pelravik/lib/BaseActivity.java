package com.pelravik.lib;

import android.os.Bundle;
import android.widget.FrameLayout;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity. The ads are added to the engine's frame layout.
 */
public class BaseActivity extends Cocos2dxActivity {

    public FrameLayout getRootLayout() {
        return mFrameLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Helper.app = this;
        // onCreate runs on the main thread, so the handler binds to the main looper.
        Helper.initHandleAndGLSurfaceView(mGLSurfaceView);
        Utils.hideVirtualButton(this);
        Utils.initRect();
        GoogleHelper.getInstance().initFirebase();
        DBHelper.getInstance().getData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdManager.getInstance().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.getInstance().onResume();
    }

    @Override
    protected void onDestroy() {
        AdManager.getInstance().onDestroy();
        GoogleHelper.getInstance().onDestroyed();
        super.onDestroy();
    }
}
