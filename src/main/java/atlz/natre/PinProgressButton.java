/*
 * A CompoundButton that, after the parent's own drawing, paints a background disc at its centre
 * and a progress wedge swept clockwise from the top in proportion to progress over max. It
 * requests a 200 px square and draws the disc at a 50 px base size that grows once progress
 * exceeds 100. max, progress and both colours start from defaults that XML attributes may
 * override. setMax and setProgress redraw the view, and SavedState carries both values through
 * instance-state save and restore.
 */
package atlz.natre;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import lozi.loship_merchant.R;

/**
 * A circular button, that shows progress as a pie wedge for filling and unfilling.
 */
public class PinProgressButton extends CompoundButton {
    /**
     * Divisor of the sweep angle in onDraw, so a max of 0 would throw ArithmeticException there.
     */
    public int max;        // max progression
    /**
     * May exceed max; above 100 it also enlarges the drawn disc.
     */
    public int progress;   // current progression
    
    /**
     * Reused on every draw instead of being allocated per frame.
     */
    public Rect bounds = new Rect();
    public RectF arcBounds = new RectF();
    
    public Paint backgroundPaint;
    public Paint progressPaint;
    
    /**
     * Fixed in initAttributes after attribute parsing, so no XML attribute changes these.
     */
    public int size;       // view height and width in pixels
    public int baseSize;   // progress-less circle width
    
    public PinProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }
    
    /**
     * Sets defaults first, then lets any XML attributes override max, progress and the two
     * colours.
     */
    public final void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        max = 100;
        progress = 0;
        Resources resources = getResources();
        // Resource colours act as defaults so XML only needs to override what differs.
        int bgColor = resources.getColor(R.color.pin_background);
        int pressedBgColor = resources.getColor(R.color.pin_progress);
        
        if (attrs != null) {
            TypedArray pinButtonAttrs = context.obtainStyledAttributes(attrs, R.styleable.PinProgressButton, defStyle, 0);
            max = pinButtonAttrs.getInteger(R.styleable.PinProgressButton_android_max, max);
            progress = pinButtonAttrs.getInteger(R.styleable.PinProgressButton_android_progress, progress);
            
            bgColor = pinButtonAttrs.getColor(R.styleable.PinProgressButton_pinBackgroundColor, bgColor);
            pressedBgColor = pinButtonAttrs.getColor(R.styleable.PinProgressButton_pinProgressColor, pressedBgColor);
            
            // TypedArray must be recycled once read.
            pinButtonAttrs.recycle();
        }
        
        size = 200;
        baseSize = 50;
        
        backgroundPaint = new Paint();
        backgroundPaint.setColor(bgColor);
        backgroundPaint.setAntiAlias(true);
        
        progressPaint = new Paint();
        progressPaint.setColor(pressedBgColor);
        progressPaint.setAntiAlias(true);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }

    /**
     * @return maximum progression amount
     */
    public int getMax() {
        return max;
    }
    
    /**
     * @return progression amount
     */
    public int getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        bounds.set(0, 0, size, size);
        // Centres the square: a 300 px wide view with size 200 shifts it right by 50.
        bounds.offset((getWidth() - size) / 2, (getHeight() - size) / 2);
        
        // At or below 100 the diameter is baseSize; above it scales linearly, capped at size - 10:
        // progress 250 gives 125, progress 400 gives 200 capped to 190.
        int progressScale = progress > 100 ? (int) Math.min(progress * 1.f / 100.f * baseSize, size - 10) : baseSize;
        // Adds half a pixel on each side, so the oval is progressScale + 1 across.
        arcBounds.set(-0.5f, -0.5f, progressScale + 0.5f, progressScale + 0.5f);
        // Centres the disc with integer division: a 200 px view and a scale of 50 offsets by 75.
        arcBounds.offset((getWidth() - progressScale) / 2, (getHeight() - progressScale) / 2);
        
        canvas.drawArc(arcBounds, 0, 360, true, backgroundPaint);
        // Starts at -90 degrees, the top, and sweeps clockwise; multiplying before dividing keeps
        // the integer result exact, e.g. progress 25 of 100 gives 90 degrees.
        canvas.drawArc(arcBounds, -90, 360 * progress / max, true, progressPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize uses the spec's size for EXACTLY, the smaller of 200 and the spec for
        // AT_MOST, and 200 for UNSPECIFIED.
        final int measuredWidth = resolveSize(size, widthMeasureSpec);
        final int measuredHeight = resolveSize(size, heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }
    
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // State that is not a SavedState passes to the parent unchanged.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        
        max = ss.max;
        progress = ss.progress;
    }
    
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // With saving disabled only the parent's state is returned, so max and progress are not
        // restored.
        if (!isSaveEnabled()) {
            return superState;
        }
        
        SavedState ss = new SavedState(superState);
        
        ss.max = max;
        ss.progress = progress;

        return ss;
    }

    /**
     * Sets the maximum progression amount
     */
    public void setMax(int aMax) {
        max = aMax;
        invalidate();
    }
    
    /**
     * Sets the current progression amount
     */
    public void setProgress(int newProgress) {
        progress = newProgress;
        invalidate();
    }
    
    /**
     * Parcel order matters: progress is written before max, and the Parcel constructor reads them
     * in the same order.
     */
    public static class SavedState extends View.BaseSavedState {
        public int max;
        public int progress;

        /**
         * Constructor called from {@link PinProgressButton#onSaveInstanceState()}
         */
        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Constructor called from {@link #CREATOR}
         */
        
        public SavedState(Parcel in) {
            super(in);
            progress = in.readInt();
            max = in.readInt();
        }
        
        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(progress);
            out.writeInt(max);
        }

        /**
         * Parcelable needs this static CREATOR to rebuild SavedState from a Parcel when the state
         * is restored.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
