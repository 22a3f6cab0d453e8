/*
 * Gives static view helpers that work across Android versions. An implementation chosen once by
 * SDK level in the static block serves most calls. Overlay and window-id wrappers are instead
 * picked on each call, split at SDK 18. TRANSITION_ALPHA exposes transition alpha as an animatable
 * Property built on the same delegates.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

public class ViewUtils2 {

    /**
     * Assigned once at class load. Every delegating method calls through it, so replacing it
     * changes behaviour for all callers.
     */
    public static ViewUtilsImpl IMPL;

    public static void resetTransform(View view) {
        IMPL.resetTransform(view);
    }

    public static OverlayWrapper getOverlay(View view) {
        // SDK 18 and above wrap the view directly, while older versions use
        // OverlayWrapper14.create.
        return Build.VERSION.SDK_INT >= 18 ? new OverlayWrapper18(view) : OverlayWrapper14.create(view);
    }

    public static float getTransitionAlpha(View view) {
        return IMPL.getTransitionAlpha(view);
    }

    public static WindowIdWrapper getWindowId(View view) {
        // Below SDK 18 the wrapper is built from the view's window token instead of the view.
        return (Build.VERSION.SDK_INT >= 18) ? new WindowIdWrapper18(view) : new WindowIdWrapper14(view.getWindowToken());
    }

    public static void clearNonTransform(View v) {
        IMPL.clearNonTransform(v);
    }

    public static void setLeftTopRightBottom(View v, int left, int top, int right, int bottom) {
        IMPL.setLeftTopRightBottom(v, left, top, right, bottom);
    }

    public static void setTransitionAlpha(View view, float alpha) {
        IMPL.setTransitionAlpha(view, alpha);
    }

    public static void setLeftTop(View v, int left) {
        IMPL.setLeftTop(v, left);
    }

    public static void transformMatrixToGlobal(View view, Matrix m) {
        IMPL.transformMatrixToGlobal(view, m);
    }

    public static void transformMatrixToLocal(View view, Matrix m) {
        IMPL.transformMatrixToLocal(view, m);
    }

    /**
     * Reads and writes go through getTransitionAlpha and setTransitionAlpha, so they follow
     * whichever IMPL was chosen.
     */
    public static final Property<View, Float> TRANSLATION_ALPHA;

    static {
        int version = Build.VERSION.SDK_INT;
        // Checks run from the highest level down and the first match wins. Example: SDK 26 gets
        // ViewUtilsImpl23, and SDK 20 gets ViewUtilsImpl19.
        if (version >= 29) {
            IMPL = new ViewUtilsImpl29();
        } else if (version >= 23) {
            IMPL = new ViewUtilsImpl23();
        } else if (version >= 22) {
            IMPL = new ViewUtilsImpl22();
        } else if (version >= 21) {
            IMPL = new ViewUtilsImpl21();
        } else if (version >= 19) {
            IMPL = new ViewUtilsImpl19();
        } else {
            IMPL = new ViewUtilsImpl();
        }
        TRANSLATION_ALPHA = new Property<View, Float>(Float.class, "translationAlpha") {
            @Override
            public Float get(View object) {
                return getTransitionAlpha(object);
            }

            @Override
            public void set(View object, Float value) {
                // The Float is unboxed here, so a null value throws NullPointerException.
                setTransitionAlpha(object, value);
            }
        };
        new Property<View, Rect>(Rect.class, "clipBounds") {
            @Override
            public Rect get(View object) {
                // Clip bounds are read and written through ViewCompat rather than IMPL.
                return ViewCompat.getClipBounds(object);
            }

            @Override
            public void set(View object, Rect value) {
                ViewCompat.setClipBounds(object, value);
            }
        };
    }
}
