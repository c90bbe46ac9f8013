package notch;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * Holds the service that reads the display cutout of the window (API 28 and up).
 */
public class AdSdkHolder {
    public static final AdSdkHolder instance = new AdSdkHolder();

    public final AdSdkService service = new AdSdkService() {
        @Override
        public boolean isSupported(Activity activity) {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
        }

        /**
         * The root insets exist once the decor view is attached, so the rects are read in a post.
         */
        @Override
        public void requestRects(Activity activity, Consumer<List<Rect>> callback) {
            View decor = activity.getWindow().getDecorView();
            decor.post(() -> {
                WindowInsets insets = decor.getRootWindowInsets();
                DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
                callback.accept(cutout == null ? Collections.emptyList() : cutout.getBoundingRects());
            });
        }
    };
}
