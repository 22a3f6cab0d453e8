/*
 * Wraps a styled-attribute TypedArray together with the Context it came from, reading attributes
 * by index. One of three static factories creates it from a style resource, an AttributeSet, or an
 * AttributeSet with default style attribute and resource. Plain getters pass straight through to
 * the array. Colour lists, drawables and fonts are resolved first through resource helpers when
 * the attribute holds a resource reference. recycle must be the last call, because every getter
 * reads the same array.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

public class StyledAttributes {
    public final Context context;
    public final TypedArray typedArray;
    /**
     * Created on the first getFont call and reused by later font lookups on this wrapper.
     */
    public TypedValue tempValue;

    public StyledAttributes(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    public static StyledAttributes obtain(Context context, int resid, int[] attrs) {
        return new StyledAttributes(context, context.obtainStyledAttributes(resid, attrs));
    }

    public static StyledAttributes obtainFromSet(Context context, AttributeSet set, int[] attrs) {
        return new StyledAttributes(context, context.obtainStyledAttributes(set, attrs));
    }

    public static StyledAttributes obtainFromSetRange(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return new StyledAttributes(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
    }

    public boolean getBoolean(int index, boolean defValue) {
        return typedArray.getBoolean(index, defValue);
    }

    public int getColor(int index, int defValue) {
        return typedArray.getColor(index, defValue);
    }

    public ColorStateList getColorStateList(int index) {
        // When the attribute references a colour resource, the helper's list is preferred. The
        // typed array's own list is used when the attribute is absent, the resource id is 0 (for
        // example an inline colour), or the helper returns null.
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList list = ResourceCompat.getColorStateList(context, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    public float getDimension(int index, float defValue) {
        return typedArray.getDimension(index, defValue);
    }

    public int getDimensionPixelOffset(int index, int defValue) {
        return typedArray.getDimensionPixelOffset(index, defValue);
    }

    public int getDimensionPixelSize(int index, int defValue) {
        return typedArray.getDimensionPixelSize(index, defValue);
    }

    public Drawable getDrawable(int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                // Unlike getColorStateList, a nonzero resource id returns the helper's result
                // directly, even if it is null, with no fallback to the typed array.
                return ResourceCompat.getDrawable(context, resourceId);
            }
        }
        return typedArray.getDrawable(index);
    }

    public Drawable getAppCompatDrawable(int index) {
        // Stays null unless the attribute is a nonzero resource reference; the typed array's own
        // drawable is never consulted here.
        Drawable drawable = null;
        if (typedArray.hasValue(index)) {
            int drawableResId = typedArray.getResourceId(index, 0);
            if (drawableResId != 0) {
                drawable = DrawableManager.get().getDrawable(context, drawableResId, true);
            }
        }
        return drawable;
    }

    public float getFloat(int index, float defValue) {
        return typedArray.getFloat(index, defValue);
    }

    public Typeface getFont(int index, int baseFontStyle, FontResources.FontCallback callback) {
        int resId = typedArray.getResourceId(index, 0);
        // A missing attribute or one that is not a resource reference gives id 0, so null is
        // returned without touching the font loader.
        if (resId == 0) {
            return null;
        }
        if (tempValue == null) {
            tempValue = new TypedValue();
        }
        // The callback is passed through, so a font that loads later is delivered there instead of
        // through the return value.
        return FontResources.getFont(context, resId, tempValue, baseFontStyle, callback);
    }

    public int getInt(int index, int defValue) {
        return typedArray.getInt(index, defValue);
    }

    public int getInteger(int index, int defValue) {
        return typedArray.getInteger(index, defValue);
    }

    public int getLayoutDimension(int index, int defValue) {
        return typedArray.getLayoutDimension(index, defValue);
    }

    public int getResourceId(int index, int defValue) {
        return typedArray.getResourceId(index, defValue);
    }

    public String getString(int index) {
        return typedArray.getString(index);
    }

    public CharSequence getText(int index) {
        return typedArray.getText(index);
    }

    public CharSequence[] getTextArray(int index) {
        return typedArray.getTextArray(index);
    }

    /**
     * Exposes the wrapped array, so callers can read it directly and may also recycle it.
     */
    public TypedArray getTypedArray() {
        return typedArray;
    }

    public boolean hasValue(int index) {
        return typedArray.hasValue(index);
    }

    public void recycle() {
        // After recycling, the TypedArray must not be used again, so no getter on this wrapper may
        // be called afterwards.
        typedArray.recycle();
    }
}
