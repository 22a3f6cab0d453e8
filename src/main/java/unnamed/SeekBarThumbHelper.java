/*
 * Adds a second drawable to a SeekBar: applyAttributes sets the thumb from styled attributes and
 * stores the tick-mark drawable in thumbDrawable, along with an optional tint list and tint mode.
 * Tinting goes to a mutated, wrapped copy, drawTickMarks stamps that drawable at even steps across
 * the padded track, and the remaining methods keep it in step with the bar's drawable state and
 * callbacks.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;
import androidx.core.graphics.drawable.DrawableCompat;

public class SeekBarThumbHelper extends ProgressBarStyler {
    public ColorStateList thumbTintList = null;
    public PorterDuff.Mode thumbTintMode = null;
    /**
     * Record whether tint or mode came from the attributes, so applyThumbTint leaves the drawable
     * untouched when neither did.
     */
    public boolean hasThumbTint = false;
    public boolean hasThumbTintMode = false;

    public final SeekBar seekBar;
    public Drawable thumbDrawable;

    public SeekBarThumbHelper(SeekBar seekBar) {
        super(seekBar);
        this.seekBar = seekBar;
    }

    @Override
    public void applyAttributes(AttributeSet attrs, int defStyleAttr) {
        super.applyAttributes(attrs, defStyleAttr);
        StyledAttributes a = StyledAttributes.obtainFromSetRange(
                this.seekBar.getContext(),
                 attrs,
                 Styleable.SEEKBAR_ATTRS,
                 defStyleAttr,
                 0);
        ViewCompat.saveAttributeDataForStyleable(
                this.seekBar, this.seekBar.getContext(),
                Styleable.SEEKBAR_ATTRS,
                attrs,
                a.getTypedArray(),
                defStyleAttr,
                0);
        Drawable drawableThumb = a.getAppCompatDrawable(Styleable.THUMB);
        if (drawableThumb != null) {
            this.seekBar.setThumb(drawableThumb);
        }
        // setThumbDrawable runs before the tint attributes are read, so the tint is applied again
        // at the end.
        setThumbDrawable(a.getDrawable(Styleable.TICK_MARK));
        int i = Styleable.THUMB_TINT_MODE;
        if (a.hasValue(i)) {
            this.thumbTintMode = TintModeUtils.parseTintMode(a.getInt(i, -1), this.thumbTintMode);
            this.hasThumbTintMode = true;
        }
        int i2 = Styleable.THUMB_TINT;
        if (a.hasValue(i2)) {
            this.thumbTintList = a.getColorStateList(i2);
            this.hasThumbTint = true;
        }
        // The typed array is recycled only after its last read, including the one made by
        // saveAttributeDataForStyleable.
        a.recycle();
        applyThumbTint();
    }

    public final void applyThumbTint() {
        Drawable drawable = this.thumbDrawable;
        if (drawable != null && (this.hasThumbTint || this.hasThumbTintMode)) {
            // mutate gives the drawable its own state so the tint doesn't reach other users of the
            // same resource, and wrap returns a drawable that DrawableCompat can tint.
            this.thumbDrawable = DrawableCompat.wrap(drawable.mutate());
            if (this.hasThumbTint) {
                DrawableCompat.setTintList(this.thumbDrawable, this.thumbTintList);
            }
            if (this.hasThumbTintMode) {
                DrawableCompat.setTintMode(this.thumbDrawable, this.thumbTintMode);
            }
            if (this.thumbDrawable.isStateful()) {
                this.thumbDrawable.setState(this.seekBar.getDrawableState());
            }
        }
    }

    public void drawTickMarks(Canvas canvas) {
        if (this.thumbDrawable != null) {
            int count = this.seekBar.getMax();
            // Marks need a max of at least 2; the loop then draws max + 1 marks, both ends
            // included.
            if (count > 1) {
                int w = this.thumbDrawable.getIntrinsicWidth();
                int h = this.thumbDrawable.getIntrinsicHeight();
                // A negative intrinsic size falls back to a half-extent of 1, giving a 2 by 2
                // mark; a 10-pixel width gives bounds from -5 to 5.
                int halfW = w >= 0 ? w / 2 : 1;
                int halfH = h >= 0 ? h / 2 : 1;
                this.thumbDrawable.setBounds(-halfW, -halfH, halfW, halfH);
                // Spacing is the padded track width over max: width 220, paddings 10 each and max
                // 4 give 50, so marks land at x 10, 60, 110, 160 and 210.
                float spacing = (((float) ((this.seekBar.getWidth() - this.seekBar.getPaddingLeft()) - this.seekBar.getPaddingRight())) / ((float) count));
                int saveCount = canvas.save();
                canvas.translate((float) this.seekBar.getPaddingLeft(), (float) (this.seekBar.getHeight() / 2));
                for (int i = 0; i <= count; i++) {
                    this.thumbDrawable.draw(canvas);
                    canvas.translate(spacing, 0.0f);
                }
                canvas.restoreToCount(saveCount);
            }
        }
    }

    public void updateThumbState() {
        Drawable drawable = this.thumbDrawable;
        // The bar is invalidated only when setState reports that the drawable's appearance
        // changed.
        if (drawable != null && drawable.isStateful() && this.thumbDrawable.setState(this.seekBar.getDrawableState())) {
            this.seekBar.invalidateDrawable(this.thumbDrawable);
        }
    }

    public void jumpThumbToCurrentState() {
        Drawable drawable = this.thumbDrawable;
        if (drawable != null) {
            drawable.jumpToCurrentState();
        }
    }

    public void setThumbDrawable(Drawable thumb) {
        Drawable drawable = this.thumbDrawable;
        if (drawable != null) {
            drawable.setCallback(null);
        }
        this.thumbDrawable = thumb;
        if (thumb != null) {
            this.thumbDrawable.setCallback(this.seekBar);
            DrawableCompat.setLayoutDirection(thumb, ViewCompat.getLayoutDirection(this.seekBar));
            if (thumb.isStateful()) {
                thumb.setState(this.seekBar.getDrawableState());
            }
            applyThumbTint();
        }
        this.seekBar.invalidate();
    }
}
