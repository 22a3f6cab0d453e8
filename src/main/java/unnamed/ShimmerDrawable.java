/*
 * Paints a moving gradient over its bounds: the config selects a linear or radial gradient, the
 * angle, direction, blend mode and timing, and a ValueAnimator drives the motion. setConfig
 * rebuilds the shader and the animator, and onBoundsChange resizes the clip rectangle and the
 * shader. Each animator frame invalidates the drawable, so draw reads the elapsed fraction and
 * shifts the gradient by that much. The animator is started only while a Callback is attached, and
 * replacing the config keeps a running animation running.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class ShimmerDrawable extends Drawable {
    /**
     * Stays null until setConfig receives a non-null config.
     */
    public ValueAnimator animator;
    public oj0 config;
    public final Paint paint = new Paint();
    /**
     * Bounds moved to the origin, set in onBoundsChange; draw fills exactly this rectangle.
     */
    public final Rect clipRect = new Rect();
    public final Matrix gradientMatrix = new Matrix();
    /**
     * Invalidating on every frame makes the view call draw again with a new fraction.
     */
    public final ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            ShimmerDrawable.this.invalidateSelf();
        }
    };

    public ShimmerDrawable() {
        this.paint.setAntiAlias(true);
    }

    /**
     * Linear blend, e.g. interpolate(-100, 100, 0.25) = -100 + 200 * 0.25 = -50.
     */
    public final float interpolate(float start, float end, float fraction) {
        return start + ((end - start) * fraction);
    }

    public final void updateAnimator() {
        oj0 currentConfig = this.config;
        if (currentConfig == null) {
            return;
        }
        ValueAnimator valueAnimator = this.animator;
        // Whether the old animator was running is read before it is cancelled, so the replacement
        // restarts only in that case.
        boolean isStarted = valueAnimator != null ? valueAnimator.isStarted() : false;
        ValueAnimator previousAnimator = this.animator;
        if (previousAnimator != null) {
            previousAnimator.cancel();
            // Removing the listeners stops the discarded animator from invalidating this drawable.
            this.animator.removeAllUpdateListeners();
        }
        // draw uses only the elapsed-time fraction, not the value that runs over this range.
        this.animator = ValueAnimator.ofFloat(0.0f, (currentConfig.t / this.config.s) + 1.0f);
        this.animator.setRepeatMode(this.config.r);
        this.animator.setRepeatCount(this.config.q);
        ValueAnimator newAnimator = this.animator;
        oj0 durationConfig = this.config;
        // Total duration is s + t, e.g. 1000 + 400 gives a 1400 ms cycle.
        newAnimator.setDuration(durationConfig.s + durationConfig.t);
        this.animator.addUpdateListener(this.updateListener);
        if (!isStarted) {
            return;
        }
        this.animator.start();
    }

    public final void updateShader() {
        oj0 currentConfig;
        Shader shader;
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // Zero-size bounds or no config leave the current shader as it was; onBoundsChange calls
        // this again once real bounds arrive.
        if (width == 0 || height == 0 || (currentConfig = this.config) == null) {
            return;
        }
        int shaderWidth = currentConfig.d(width);
        int shaderHeight = this.config.a(height);
        oj0 shapeConfig = this.config;
        if (shapeConfig.f == 1) {
            float centerX = shaderWidth / 2.0f;
            float centerY = shaderHeight / 2.0f;
            // Example: a 200 x 100 gradient centres at (100, 50) with radius 200 / 1.414 ≈ 141.4.
            double radius = Math.max(shaderWidth, shaderHeight) / Math.sqrt(2.0d);
            oj0 colorConfig = this.config;
            shader = new RadialGradient(centerX, centerY, (float) radius, colorConfig.b, colorConfig.a, Shader.TileMode.CLAMP);
        } else {
            int direction = shapeConfig.c;
            // Directions 1 and 3 sweep vertically, the others horizontally.
            boolean vertical = direction == 1 || direction == 3;
            // For direction 1 with shaderHeight 80 the gradient runs from (0, 0) to (0, 80); for
            // other directions it runs along x to shaderWidth.
            float endX = vertical ? 0 : shaderWidth;
            float endY = vertical ? shaderHeight : 0;
            oj0 colorConfig = this.config;
            shader = new LinearGradient(0.0f, 0.0f, endX, endY, colorConfig.b, colorConfig.a, Shader.TileMode.CLAMP);
        }
        this.paint.setShader(shader);
    }

    public boolean isAnimating() {
        ValueAnimator valueAnimator = this.animator;
        return valueAnimator != null && valueAnimator.isStarted();
    }

    public void maybeStartAnimation() {
        oj0 currentConfig;
        ValueAnimator valueAnimator = this.animator;
        // Starts only when an animator exists and is idle, the config's o flag is set and a
        // Callback is present to receive invalidations.
        if (valueAnimator == null || valueAnimator.isStarted() || (currentConfig = this.config) == null || !currentConfig.o || getCallback() == null) {
            return;
        }
        this.animator.start();
    }

    public void setConfig(oj0 config) {
        this.config = config;
        if (config != null) {
            // p chooses DST_IN over SRC_IN as the blend mode for the gradient paint.
            this.paint.setXfermode(new PorterDuffXfermode(this.config.p ? PorterDuff.Mode.DST_IN : PorterDuff.Mode.SRC_IN));
        }
        // The shader has to be rebuilt before draw can use the new config, and the animator is
        // rebuilt for its timing.
        updateShader();
        updateAnimator();
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // Nothing is drawn until both a config and a shader exist, for example before the first
        // non-empty bounds.
        if (this.config == null || this.paint.getShader() == null) {
            return;
        }
        // Widens the travel range to cover the tilt, e.g. a 100 x 50 clip at m = 20° (tan ≈ 0.364)
        // gives width 100 + 0.364 * 50 ≈ 118.2 and height 50 + 0.364 * 100 ≈ 86.4.
        float tan = (float) Math.tan(Math.toRadians(this.config.m));
        float height = this.clipRect.height() + (this.clipRect.width() * tan);
        float width = this.clipRect.width() + (tan * this.clipRect.height());
        ValueAnimator valueAnimator = this.animator;
        float animatedFraction = valueAnimator != null ? valueAnimator.getAnimatedFraction() : 0.0f;
        int i = this.config.c;
        float dx = 0.0f;
        float dy;
        // Direction 1 moves top to bottom, 2 right to left, 3 bottom to top, and any other value
        // left to right; at fraction 0.5 the offset is 0 in every case.
        if (i == 1) {
            dy = interpolate(-height, height, animatedFraction);
        } else if (i == 2) {
            dx = interpolate(width, -width, animatedFraction);
            dy = 0.0f;
        } else if (i == 3) {
            dy = interpolate(height, -height, animatedFraction);
        } else {
            dx = interpolate(-width, width, animatedFraction);
            dy = 0.0f;
        }
        // The matrix is reset each frame and then rotated about the clip centre before the
        // translation, so the offset is applied after the rotation.
        this.gradientMatrix.reset();
        this.gradientMatrix.setRotate(this.config.m, this.clipRect.width() / 2.0f, this.clipRect.height() / 2.0f);
        this.gradientMatrix.postTranslate(dx, dy);
        this.paint.getShader().setLocalMatrix(this.gradientMatrix);
        canvas.drawRect(this.clipRect, this.paint);
    }

    @Override
    public int getOpacity() {
        oj0 currentConfig = this.config;
        // -1 is PixelFormat.OPAQUE and -3 is PixelFormat.TRANSLUCENT; the result is translucent
        // only when the config sets n or p.
        return (currentConfig == null || !(currentConfig.n || currentConfig.p)) ? -1 : -3;
    }

    @Override
    public void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        int width = rect.width();
        int height = rect.height();
        // The rectangle keeps the size of the bounds but starts at the origin, because draw works
        // in the drawable's own coordinates.
        this.clipRect.set(0, 0, width, height);
        updateShader();
        // New bounds may be the first non-empty ones, so this is where an animation from setConfig
        // can begin.
        maybeStartAnimation();
    }

    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    /**
     * Unlike maybeStartAnimation, this ignores the config's o flag and needs only an idle animator
     * and an attached Callback.
     */
    public void startShimmer() {
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null && !isAnimating() && getCallback() != null) {
            this.animator.start();
        }
    }

    public void stopShimmer() {
        ValueAnimator valueAnimator = this.animator;
        // An animator that was never started, or is already stopped, is left untouched.
        if (valueAnimator == null || !isAnimating()) {
            return;
        }
        this.animator.cancel();
    }
}
