/*
 * Builds cubic or path-based interpolators, using the platform PathInterpolator on API 21 and
 * above and InterpolatorImpl on older devices.
 */
package unnamed;

import android.graphics.Path;
import android.os.Build;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class InterpolatorCompat {
    /**
     * The arguments are the control points x1, y1, x2, y2 of a cubic curve from (0,0) to (1,1).
     */
    public static Interpolator createCubicInterpolator(float f, float f2, float f3, float f4) {
        if (Build.VERSION.SDK_INT >= 21) {
            return new PathInterpolator(f, f2, f3, f4);
        }
        return new InterpolatorImpl(f, f2, f3, f4);
    }

    public static Interpolator createPathInterpolator(Path path) {
        if (Build.VERSION.SDK_INT >= 21) {
            return new PathInterpolator(path);
        }
        return new InterpolatorImpl(path);
    }
}
