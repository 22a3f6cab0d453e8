/*
 * Manages image tinting for one ImageView. loadFromAttributes reads the source drawable and the
 * tint attributes from XML into the view. The support setters record a tint list or mode in
 * imageTintInfo and re-tint at once. applySupportImageTint picks one tint source: the view's own
 * tint, read back through ImageViewTintCompat when shouldApplyFrameworkTint allows, else
 * imageTintInfo, else imageTintInfoFallback.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewTintHelper {
    /**
     * Tint recorded by the support setters. It takes precedence over imageTintInfoFallback, and
     * both getters read only this state.
     */
    public TintState imageTintInfo;
    /**
     * Besides serving as the last tint source, on SDK levels above 21 its being non-null turns on
     * the framework tint path.
     */
    public TintState imageTintInfoFallback;
    public final ImageView imageView;
    /**
     * Scratch state, cleared and reused on each applyTintToDrawable call so that no new object is
     * allocated per tint.
     */
    public TintState tmpTintInfo;

    public ImageViewTintHelper(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * Returns false when the view reports neither a tint list nor a tint mode, letting the caller
     * fall through to the stored tint states.
     */
    public final boolean applyTintToDrawable(Drawable drawable) {
        if (this.tmpTintInfo == null) {
            this.tmpTintInfo = new TintState();
        }
        TintState tintInfo = this.tmpTintInfo;
        tintInfo.clear();
        ColorStateList tintList = ImageViewTintCompat.getImageTintList(this.imageView);
        if (tintList != null) {
            tintInfo.hasTintList = true;
            tintInfo.tintList = tintList;
        }
        PorterDuff.Mode tintMode = ImageViewTintCompat.getImageTintMode(this.imageView);
        if (tintMode != null) {
            tintInfo.hasTintMode = true;
            tintInfo.tintMode = tintMode;
        }
        if (!tintInfo.hasTintList && !tintInfo.hasTintMode) {
            return false;
        }
        DrawableTinting.tintDrawable(drawable, tintInfo, this.imageView.getDrawableState());
        return true;
    }

    /**
     * For example, SDK 21 always gives true, SDK 28 gives true only when imageTintInfoFallback is
     * set, and SDK 19 gives false.
     */
    public final boolean shouldApplyFrameworkTint() {
        int i = Build.VERSION.SDK_INT;
        if (i > 21) {
            return this.imageTintInfoFallback != null;
        }
        return i == 21;
    }

    public void applySupportImageTint() {
        Drawable drawable = this.imageView.getDrawable();
        if (drawable != null) {
            DrawableFixes.fixDrawable(drawable);
        }
        if (drawable != null) {
            // If the framework path is allowed but finds no tint on the view, control falls
            // through to the stored states.
            if (shouldApplyFrameworkTint() && applyTintToDrawable(drawable)) {
                return;
            }
            TintState tintInfo = this.imageTintInfo;
            if (tintInfo != null) {
                DrawableTinting.tintDrawable(drawable, tintInfo, this.imageView.getDrawableState());
                return;
            }
            TintState tintInfo2 = this.imageTintInfoFallback;
            if (tintInfo2 != null) {
                DrawableTinting.tintDrawable(drawable, tintInfo2, this.imageView.getDrawableState());
            }
        }
    }

    public ColorStateList getSupportImageTintList() {
        TintState tintInfo = this.imageTintInfo;
        if (tintInfo != null) {
            return tintInfo.tintList;
        }
        return null;
    }

    public PorterDuff.Mode getSupportImageTintMode() {
        TintState tintInfo = this.imageTintInfo;
        if (tintInfo != null) {
            return tintInfo.tintMode;
        }
        return null;
    }

    /**
     * False only on SDK 21 and above when the background is a RippleDrawable; every other case
     * reports overlapping rendering.
     */
    public boolean hasOverlappingRendering() {
        Drawable background = this.imageView.getBackground();
        return Build.VERSION.SDK_INT < 21 || !(background instanceof RippleDrawable);
    }

    public void loadFromAttributes(AttributeSet attributeSet, int i) {
        int srcId;
        TintTypedAttributes attrs = TintTypedAttributes.obtainStyledAttributes(this.imageView.getContext(), attributeSet, StyleableAttrs.imageView, i, 0);
        ImageView imageView = this.imageView;
        ViewAttributeCompat.saveAttributeData(imageView, imageView.getContext(), StyleableAttrs.imageView, attributeSet, attrs.getWrappedTypedArray(), i, 0);
        try {
            Drawable drawable = this.imageView.getDrawable();
            // The src attribute is used only when the view has no drawable yet, and -1 is the
            // default returned when the attribute has no resource.
            if (drawable == null && (srcId = attrs.getResourceId(StyleableAttrs.imageViewSrc, -1)) != -1 && (drawable = ResourceCompat.getDrawable(this.imageView.getContext(), srcId)) != null) {
                this.imageView.setImageDrawable(drawable);
            }
            if (drawable != null) {
                DrawableFixes.fixDrawable(drawable);
            }
            int i2 = StyleableAttrs.imageViewTint;
            if (attrs.hasValue(i2)) {
                ImageViewTintCompat.setImageTintList(this.imageView, attrs.getColorStateList(i2));
            }
            int i3 = StyleableAttrs.imageViewTintMode;
            if (attrs.hasValue(i3)) {
                ImageViewTintCompat.setImageTintMode(this.imageView, DrawableFixes.parseTintMode(attrs.getInt(i3, -1), null));
            }
        } finally {
            // The typed attributes are recycled in finally, so they are released even when reading
            // a drawable or a tint throws.
            attrs.recycle();
        }
    }

    public void setImageResource(int i) {
        // Resource id 0 clears the image; in both cases the current tint is reapplied afterwards.
        if (i != 0) {
            Drawable drawable = ResourceCompat.getDrawable(this.imageView.getContext(), i);
            if (drawable != null) {
                DrawableFixes.fixDrawable(drawable);
            }
            this.imageView.setImageDrawable(drawable);
        } else {
            this.imageView.setImageDrawable(null);
        }
        applySupportImageTint();
    }

    public void setSupportImageTintList(ColorStateList colorStateList) {
        if (this.imageTintInfo == null) {
            this.imageTintInfo = new TintState();
        }
        TintState tintInfo = this.imageTintInfo;
        tintInfo.tintList = colorStateList;
        // The flag is set even when colorStateList is null, so a null list still counts as a
        // recorded tint list.
        tintInfo.hasTintList = true;
        applySupportImageTint();
    }

    public void setSupportImageTintMode(PorterDuff.Mode mode) {
        if (this.imageTintInfo == null) {
            this.imageTintInfo = new TintState();
        }
        TintState tintInfo = this.imageTintInfo;
        tintInfo.tintMode = mode;
        tintInfo.hasTintMode = true;
        applySupportImageTint();
    }
}
