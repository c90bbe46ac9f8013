// Stand-in for the TradPlus SDK's TPCustomNativeAd: showAd inflates the given layout into the container and fills its tp_native_title, tp_native_text, tp_native_icon_image and tp_native_cta_btn views (looked up by name, as a library does in the app's resources) from the unit id.
package com.tradplus.ads.mgr.nativead;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tradplus.ads.base.bean.TPBaseAd;

public class TPCustomNativeAd extends TPBaseAd {
    private final String adUnitId;
    private View adView;

    public TPCustomNativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void showAd(ViewGroup container, int layoutId, String sceneId) {
        adView = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
        setText("tp_native_title", "Ad " + adUnitId);
        setText("tp_native_text", adUnitId);
        setText("tp_native_cta_btn", "Open");
        View icon = find("tp_native_icon_image");
        if (icon instanceof ImageView) {
            ((ImageView) icon).setImageDrawable(new ColorDrawable(Color.rgb(255, 152, 0)));
        }
        container.addView(adView);
    }

    private View find(String name) {
        Context context = adView.getContext();
        return adView.findViewById(context.getResources().getIdentifier(name, "id", context.getPackageName()));
    }

    private void setText(String name, String text) {
        View view = find(name);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public void onDestroy() {
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }
}
