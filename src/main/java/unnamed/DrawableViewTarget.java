/*
 * Glide target that shows each loaded Drawable in its ImageView by handing it straight to
 * setImageDrawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import com.bumptech.glide.request.target.ImageViewTarget;

public class DrawableViewTarget extends ImageViewTarget<Drawable> {

    public DrawableViewTarget(ImageView view) {
        super(view);
    }
    @Override
    public void setResource(Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
