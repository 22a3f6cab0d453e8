package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * A drawable resource tinted with a colour resource and put into an ImageView:
 * with(context), setSource, setTint, apply, then into.
 */
public final class ImageRequest {
    private final Context context;
    private int source;
    private int tint;
    private Drawable drawable;

    private ImageRequest(Context context) {
        this.context = context;
    }

    public static ImageRequest with(Context context) {
        return new ImageRequest(context);
    }

    public void setSource(int drawableRes) {
        this.source = drawableRes;
    }

    public void setTint(int colorRes) {
        this.tint = colorRes;
    }

    /** Loads the drawable and tints a copy of it, so other users of the resource keep its colour. */
    public void apply() {
        Drawable loaded = ContextCompat.getDrawable(context, source);
        if (loaded != null) {
            drawable = DrawableCompat.wrap(loaded.mutate());
            DrawableCompat.setTint(drawable, ContextCompat.getColor(context, tint));
        }
    }

    public void into(ImageView view) {
        view.setImageDrawable(drawable);
    }
}
