/*
 * Exposes an optional drawable and wraps another, possibly null, drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import javax.annotation.Nullable;

public interface DrawableHolder {
    @Nullable
    Drawable getDrawable();

    @Nullable
    Drawable wrap(@Nullable Drawable inner);
}
