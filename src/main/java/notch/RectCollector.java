package notch;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the notch rects of the screen. available stays false until a service has answered.
 */
public class RectCollector {
    public boolean available = false;
    public final List<Rect> rects = new ArrayList<>();
}
