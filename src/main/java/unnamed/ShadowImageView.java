/*
 * Draws an image on a filled circular background with a shadow, and forwards the view's animation
 * start and end to an optional listener. On Lollipop and later the platform draws the shadow
 * through elevation. On older versions ShadowOvalShape paints a gradient ring itself, and the view
 * adds padding and grows its measured size by the shadow radius on each side to make room.
 * setBackgroundColor recolors the circle rather than replacing it.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

public class ShadowImageView extends ImageView {

    public int shadowColor;
    public int shadowRadius;
    public Animation.AnimationListener animationListener;

    public ShadowImageView(Context context) {
        super(context);
        // Sizes are dp converted to pixels and truncated. Example: at density 2.0 the Y offset is
        // (int) 3.5 = 3 px and the shadow radius is 7 px.
        float density = getContext().getResources().getDisplayMetrics().density;
        int shadowYOffset = (int) (1.75f * density);
        int shadowXOffset = (int) (0.0f * density);
        shadowRadius = (int) (3.5f * density);

        // Reads the fill color at index AttrIds.NONE of AttrIds.ATTRS, falling back to the literal
        // default. recycle returns the array once it is read.
        TypedArray a = getContext().obtainStyledAttributes(AttrIds.ATTRS);
        shadowColor = a.getColor(AttrIds.NONE, -328966);
        a.recycle();

        ShapeDrawable circle;
        if (isLollipop()) {
            circle = new ShapeDrawable(new OvalShape());
            // With elevation of 4 dp, the platform renders the shadow, so no padding or extra size
            // is needed.
            ViewCompat.setElevation(this, 4.0f * density);
        } else {
            // The older path paints the shadow itself through a shape that knows the radius.
            circle = new ShapeDrawable(new ShadowOvalShape(this, shadowRadius));
            setLayerType(View.LAYER_TYPE_SOFTWARE, circle.getPaint()); //must set for shadow...
            // The shadow layer is set on the circle's paint with the computed radius and offsets.
            circle.getPaint().setShadowLayer(shadowRadius, shadowXOffset, shadowYOffset, 503316480);
            // Padding of the shadow radius on every side keeps the image inside the ring.
            setPadding(shadowRadius, shadowRadius, shadowRadius, shadowRadius);
        }

        // Fill color applies to whichever circle was built above.
        circle.getPaint().setColor(shadowColor);
        ViewCompat.setBackground(this, circle);
    }

    public final boolean isLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public void setAnimationListener(Animation.AnimationListener listener) {
        animationListener = listener;
    }

    /**
     * Calls the listener after the platform handling, passing the view's current animation.
     */
    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        if (animationListener != null) {
            animationListener.onAnimationEnd(getAnimation());
        }
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        if (animationListener != null) {
            animationListener.onAnimationStart(getAnimation());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!isLollipop()) {
            // Example: a 40 px measured width with shadowRadius 7 becomes 54 px, leaving room for
            // the ring on both sides.
            setMeasuredDimension(getMeasuredWidth() + shadowRadius * 2, getMeasuredHeight()
                + shadowRadius * 2);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Only a ShapeDrawable background is recolored, which the constructor installs. For any
        // other background the call does nothing.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
            shadowColor = color;
        }
    }

    /**
     * Paints a radial gradient disc across the view's full width, then the filled circle inset by
     * the shadow radius, so the gradient shows as a ring.
     */
    public static class ShadowOvalShape extends OvalShape {

        public Paint shadowPaint;
        public ShadowImageView parentView;
        public int shadowRadius;

        public ShadowOvalShape(ShadowImageView parentView, int radius) {
            this.parentView = parentView;
            shadowPaint = new Paint();
            shadowRadius = radius;
            // The gradient is built from the shape's current rect here and rebuilt in onResize
            // when the size changes.
            updateShader((int) rect().width());
        }

        /**
         * Integer division places the center. Example: width 55 puts it at 27, and the color fades
         * to transparent over shadowRadius pixels.
         */
        public final void updateShader(int drawAreaWidth) {
            // Radial gradient centered in the drawing area,
            // fading to transparent over the shadow radius.
            RadialGradient gradient = new RadialGradient(
                (float) (drawAreaWidth / 2),
                (float) (drawAreaWidth / 2),
                shadowRadius,
                new int[]{0x3D000000, Color.TRANSPARENT},
                null,
                Shader.TileMode.CLAMP
            );
            // The shadow paint is used in draw()
            shadowPaint.setShader(gradient);
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            // Draws from the parent view's size, not the shape's own bounds. Example: width 54 and
            // radius 7 give an outer circle of 27 and an inner circle of 20.
            final int viewWidth = parentView.getWidth();
            final int viewHeight = parentView.getHeight();

            // Draw the shadow
            canvas.drawCircle(
                viewWidth / 2,
                viewHeight / 2,
                (float) (viewWidth / 2),
                shadowPaint
            );
            // Draw the view
            canvas.drawCircle(
                viewWidth / 2,
                viewHeight / 2,
                (viewWidth / 2) - shadowRadius,
                paint
            );

        }

        @Override
        public void onResize(float width, float height) {
            // Super runs first so the shape's rect matches the new size before the gradient is
            // rebuilt.
            super.onResize(width, height);
            // Rebuild the gradient for the new width
            updateShader((int) width);
        }
    }
}
