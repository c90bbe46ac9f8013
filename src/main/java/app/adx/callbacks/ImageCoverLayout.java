/*
 * A FrameLayout that shows a remote image cropped to fill, with a drawable named "tp_img_cover"
 * stacked on top. Its measured width always follows its height at a 4:7 ratio, whatever width the
 * parent offers.
 */
package app.adx.callbacks;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tp.adx.sdk.common.InnerImageLoader;
import com.tp.adx.sdk.util.ResourceUtils;

public final class ImageCoverLayout extends FrameLayout {
    protected ImageCoverLayout(android.content.Context context) {
        super(context);
    }

    // 宽度固定为高度的 4/7
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.getDefaultSize(0, widthMeasureSpec);
        int height = View.getDefaultSize(0, heightMeasureSpec);
        this.setMeasuredDimension(width, height);
        // Height is read back after setMeasuredDimension so that the default-size result is used;
        // e.g. a height of 700 gives a width of 400, and integer division rounds down, so a height
        // of 100 gives 57.
        height = this.getMeasuredHeight();
        width = height * 4 / 7;
        int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        super.onMeasure(widthSpec, heightSpec);
    }

    public void setImageUrl(String url) {
        // Each call adds two more children, so a second call stacks another image and overlay
        // above the first pair.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ImageView image = new ImageView(this.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        InnerImageLoader.getInstance().loadImage(image, url);
        this.addView(image, params);
        // The overlay is added after the image so it draws above it.
        ImageView cover = new ImageView(this.getContext());
        cover.setBackgroundResource(ResourceUtils.getDrawableByName(this.getContext(), "tp_img_cover"));
        this.addView(cover, params);
    }
}
