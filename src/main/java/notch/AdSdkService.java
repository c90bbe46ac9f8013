package notch;

import android.app.Activity;
import android.graphics.Rect;

import java.util.List;
import java.util.function.Consumer;

/**
 * Finds the rects that a notch covers on the activity's screen.
 */
public interface AdSdkService {
    boolean isSupported(Activity activity);

    void requestRects(Activity activity, Consumer<List<Rect>> callback);
}
