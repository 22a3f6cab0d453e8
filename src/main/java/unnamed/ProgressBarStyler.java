/*
 * Restyles a ProgressBar from its XML attributes by rebuilding bitmap drawables inside its
 * indeterminate and progress drawables as rounded shapes painted with a repeating bitmap shader.
 * tileDrawable recurses through wrapper and layer drawables and wraps progress and
 * secondaryProgress layers in a horizontal ClipDrawable so their fill follows the level.
 * convertAnimation applies the same rebuild to every animation frame and sets it to full level.
 * The first bitmap met is kept in tileBitmap for later reads.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;
import androidx.appcompat.widget.TintTypedArray;

public class ProgressBarStyler {
    /**
     * The order matters: applyAttributes reads index 0 as indeterminateDrawable and index 1 as
     * progressDrawable.
     */
    public static final int[] STYLEABLE_ATTRS = new int[]{
            android.R.attr.indeterminateDrawable,
            android.R.attr.progressDrawable
    };
    public final ProgressBar progressBar;
    public Bitmap tileBitmap;

    public ProgressBarStyler(ProgressBar progressBar){
        this.progressBar = progressBar;
    }

    public final Shape createCornerShape() {
        float smallCornerRadius = 5;
        // Eight values give an x and a y radius for each of the four corners, all 5 pixels.
        float[] outerRadii = {smallCornerRadius, smallCornerRadius,
                smallCornerRadius, smallCornerRadius,

                smallCornerRadius, smallCornerRadius,
                smallCornerRadius, smallCornerRadius
        };
        return new RoundRectShape(outerRadii, null, null);
    }

    public Bitmap getTileBitmap() {
        return tileBitmap;
    }

    public void applyAttributes(AttributeSet attrs, int defStyleAttr) {
        TintTypedArray a =
                TintTypedArray.obtainStyledAttributes(
                        progressBar.getContext(), attrs, STYLEABLE_ATTRS, defStyleAttr,
                        /* defStyleRes= */ 0);
        // A null result leaves the bar's current indeterminate drawable in place; the same holds
        // for the progress drawable below.
        Drawable drawable = a.h(0);
        if (drawable != null) {
            progressBar.setIndeterminateDrawable(convertAnimation(drawable));
        }
        drawable = a.h(1);
        if (drawable != null) {
            // The top-level progress drawable is passed with isPattern false, so only layers
            // inside it with a progress id end up clipped.
            progressBar.setProgressDrawable(tileDrawable(drawable, false));
        }
        a.w();
    }

    /**
     * Rebuilds bitmap drawables as tiled rounded shapes; progress layers are clipped horizontally.
     */
    public final Drawable tileDrawable(Drawable drawable, boolean isPattern) {
        // When b() returns a drawable, its rebuilt form is passed to a(), and this branch falls
        // through to return the same wrapper object.
        if (drawable instanceof j8) {
            j8 wrappedDrawable =
                    (j8) drawable;
            Drawable inner = wrappedDrawable.b();
            if (inner != null) {
                wrappedDrawable.a(tileDrawable(inner, isPattern));
            }
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable bg = (LayerDrawable) drawable;
            final int N = bg.getNumberOfLayers();

            Drawable[] outDrawables = new Drawable[N];
            // Each layer is rebuilt on its own, and the caller's isPattern is not passed down: a
            // layer counts as a pattern only if its id is progress or secondaryProgress, so
            // background layers stay unclipped.
            for (int i = 0; i < N; i++) {
                int id = bg.getId(i);
                outDrawables[i] =
                        tileDrawable(
                                bg.getDrawable(i),
                                (id == android.R.id.progress || id == android.R.id.secondaryProgress));
            }
            LayerDrawable newBg = new LayerDrawable(outDrawables);

            // The new LayerDrawable starts without ids, so they are copied back by index; without
            // this, lookups by layer id such as android.R.id.progress would not find the layers.
            for (int i = 0; i < N; i++) {
                newBg.setId(i, bg.getId(i));
            }

            return newBg;

        } else if (drawable instanceof BitmapDrawable) {
            final BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            final Bitmap tileBitmap = bitmapDrawable.getBitmap();
            // Only the first bitmap encountered is stored; later bitmaps still build their own
            // shapes but do not replace it.
            if (this.tileBitmap == null) {
                this.tileBitmap = tileBitmap;
            }

            final ShapeDrawable shapeDrawable = new ShapeDrawable(createCornerShape());
            final BitmapShader bitmapShader =
                    new BitmapShader(tileBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            shapeDrawable.getPaint().setShader(bitmapShader);
            // Copies the source drawable's color filter so tinting survives the rebuild.
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());

            // A LEFT, HORIZONTAL ClipDrawable shows a width proportional to its level, e.g. level
            // 5000 of 10000 shows the left half.
            return (isPattern ? new ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL) : shapeDrawable);
        }

        // Other drawable types, and the wrapper from the first branch, are returned as they are.
        return drawable;
    }

    /**
     * Anything that is not an AnimationDrawable is returned unprocessed.
     */
    public final Drawable convertAnimation(Drawable drawable) {
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable bg = (AnimationDrawable) drawable;
            final int N = bg.getNumberOfFrames();
            AnimationDrawable newBg = new AnimationDrawable();
            newBg.setOneShot(bg.isOneShot());

            for (int i = 0; i < N; ++i) {
                // Frames are rebuilt as patterns, so bitmap frames become ClipDrawables; level
                // 10000 is the maximum and shows them whole instead of clipped to nothing at the
                // default level 0.
                Drawable frame = tileDrawable(bg.getFrame(i), true);
                frame.setLevel(10000);
                newBg.addFrame(frame, bg.getDuration(i));
            }
            newBg.setLevel(10000);
            drawable = newBg;
        }
        return drawable;
    }
}
