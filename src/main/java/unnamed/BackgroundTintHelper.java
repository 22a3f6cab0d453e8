/*
 * Tints a View's background from three sources: an internal tint that the drawable manager derives
 * from the background resource, a support tint set by callers, and the tint set on the view
 * through ViewCompat. Layout attributes are read once in loadFromAttributes, and later background
 * changes arrive through onSetBackgroundResource or onSetBackgroundDrawable. Each change ends in
 * applySupportBackgroundTint. When shouldApplyFrameworkTint allows it, that method first tries the
 * view's ViewCompat tint, then the support tint, then the internal tint.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.view.ViewCompat;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.appcompat.widget.TintInfo;

public class BackgroundTintHelper {
    /**
     * Internal tint from the background resource; null when the resource has none or a drawable
     * was set directly.
     */
    public TintInfo backgroundTint;
    /**
     * -1 means no known background resource.
     */
    public int backgroundResId = -1;
    /**
     * Scratch TintInfo reused by applyFrameworkTint, cleared and refilled on every call.
     */
    public TintInfo frameworkTint;
    // Tint information set through setSupportBackgroundTintList and setSupportBackgroundTintMode
    public TintInfo supportBackgroundTint;
    public final View view;
    public final AppCompatDrawableManager tintManager;


    public BackgroundTintHelper(View view) {
        this.view = view;
        tintManager = AppCompatDrawableManager.get();
    }

    /**
     * Must run after the view exists, because it reads the view's context and writes the tint list
     * and mode straight onto the view.
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(view.getContext(), attrs,
                Styleable.ViewBackgroundHelper, defStyleAttr, 0);
        ViewCompat.saveAttributeDataForStyleable(view, view.getContext(),
                Styleable.ViewBackgroundHelper, attrs, a.getWrappedTypeArray(),
                defStyleAttr, 0);
        try {
            if (a.hasValue(Styleable.ViewBackgroundHelper_android_background)) {
                // getResourceId falls back to -1 when the background is not a resource reference,
                // for example a raw color value.
                backgroundResId = a.getResourceId(Styleable.ViewBackgroundHelper_android_background, -1);
                ColorStateList tl = tintManager.getTintList(
                        view.getContext(), backgroundResId);
                if (tl != null) {
                    setInternalBackgroundTint(tl);
                }
            }

            if (a.hasValue(Styleable.ViewBackgroundHelper_backgroundTint)) {
                // Stored on the view itself, where applyFrameworkTint later reads it back through
                // ViewCompat.getBackgroundTintList.
                ViewCompat.setBackgroundTintList(view, a.getColorStateList(
                        Styleable.ViewBackgroundHelper_backgroundTint));
            }

            if (a.hasValue(Styleable.ViewBackgroundHelper_backgroundTintMode)) {
                ViewCompat.setBackgroundTintMode(view, DrawableUtils.parseTintMode(a.getInt(
                        Styleable.ViewBackgroundHelper_backgroundTintMode, -1), null));
            }
        } finally {
            // Recycled in finally so the typed array is released even when a read throws.
            a.recycle();
        }
    }

    public void onSetBackgroundResource(int resId) {
        backgroundResId = resId;
        // Update the default background tint
        setInternalBackgroundTint(tintManager != null
                ? tintManager.getTintList(view.getContext(), resId) : null);
        applySupportBackgroundTint();
    }

    /**
     * A drawable set directly has no resource id, so the internal tint is dropped and only the
     * support tint can still apply.
     */
    public void onSetBackgroundDrawable(Drawable background) {
        backgroundResId = -1;
        setInternalBackgroundTint(null);
        applySupportBackgroundTint();
    }

    public void setSupportBackgroundTintList(ColorStateList tint) {
        if (supportBackgroundTint == null) {
            supportBackgroundTint = new TintInfo();
        }
        supportBackgroundTint.mTintList = tint;
        // The flag is set even when tint is null, so a null list is recorded as an explicit value.
        supportBackgroundTint.mHasTintList = true;

        applySupportBackgroundTint();
    }

    public ColorStateList getSupportBackgroundTintList() {
        // Returns null both when no support tint was ever set and when it was set to null.
        return supportBackgroundTint != null ? supportBackgroundTint.mTintList : null;
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (supportBackgroundTint == null) {
            supportBackgroundTint = new TintInfo();
        }
        supportBackgroundTint.mTintMode = tintMode;
        supportBackgroundTint.mHasTintMode = true;

        applySupportBackgroundTint();
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return supportBackgroundTint != null ? supportBackgroundTint.mTintMode : null;
    }

    /**
     * Does nothing while the view has no background. For example, on API 28 with no internal tint,
     * shouldApplyFrameworkTint is false, so the support tint is used if set, else nothing happens.
     */
    public void applySupportBackgroundTint() {
        final Drawable background = view.getBackground();
        if (background != null) {
            if (shouldApplyFrameworkTint() && applyFrameworkTint(background)) {
                // Framework take care of backgrounds tint and we are ready.
                return;
            }

            // Else, we will try and manually apply it now...
            if (supportBackgroundTint != null) {
                AppCompatDrawableManager.tintDrawable(background, supportBackgroundTint,
                        view.getDrawableState());
            } else if (backgroundTint != null) {
                AppCompatDrawableManager.tintDrawable(background, backgroundTint,
                        view.getDrawableState());
            }
        }
    }

    /**
     * Passing null clears the internal tint, so only the support tint or the view's own tint can
     * apply afterwards.
     */
    public void setInternalBackgroundTint(ColorStateList tint) {
        if (tint != null) {
            if (backgroundTint == null) {
                backgroundTint = new TintInfo();
            }
            backgroundTint.mTintList = tint;
            backgroundTint.mHasTintList = true;
        } else {
            backgroundTint = null;
        }
        applySupportBackgroundTint();
    }

    /**
     * Returns true only when the view carries a tint list or a tint mode. Otherwise nothing is
     * drawn here and the caller falls through to its own tint infos.
     */
    public final boolean applyFrameworkTint(Drawable background) {

        if (frameworkTint == null) {
            frameworkTint = new TintInfo();
        }
        final TintInfo info = frameworkTint;
        info.clear();

        // Use the tint list and mode currently set on the view
        final ColorStateList tintList = ViewCompat.getBackgroundTintList(view);
        if (tintList != null) {
            info.mHasTintList = true;
            info.mTintList = tintList;
        }
        final PorterDuff.Mode mode = ViewCompat.getBackgroundTintMode(view);
        if (mode != null) {
            info.mHasTintMode = true;
            info.mTintMode = mode;
        }

        if (info.mHasTintList || info.mHasTintMode) {
            AppCompatDrawableManager.tintDrawable(background, info,
                    view.getDrawableState());
            return true;
        }

        return false;
    }

    public final boolean shouldApplyFrameworkTint() {
        final int sdk = Build.VERSION.SDK_INT;
        if (sdk > 21) {
            // Above API 21 the framework tint is only re-applied when an internal tint is set
            return backgroundTint != null;
        } else if (sdk == 21) {
            // On API 21 the framework tint is always re-applied
            return true;
        }
        // Else, we're running pre-L and we should apply our own background tint...
        return false;
    }
}
