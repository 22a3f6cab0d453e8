/*
 * Draws one dashed line through the middle of the view, either horizontal or vertical. Stroke
 * width, dash length, gap length, color and orientation are read from XML attributes at
 * construction. The Paint built in the constructor is reused on every draw, and setLineColor
 * changes that Paint and asks for a redraw.
 */
package lozi.loship_merchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.StyleableAttrs;

public class DashedLineView extends View {

    /**
     * Paint for the dashed line.
     */
    public Paint mLinePaint;

    /**
     * A mutable static that starts at 0; an orientation attribute of 0, or none at all, equals it
     * and gives a horizontal line, and any other value gives a vertical one.
     */
    public static int HORIZONTAL;
    public int mOrientation;

    public DashedLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.attrGroupB, 0, 0);
        int strokeWidth, dashLength, holeLength, color;
        try {
            // Attribute indices follow StyleableAttrs.attrGroupB; missing sizes fall back to 5, 5
            // and 3 pixels, and a missing color falls back to black.
            strokeWidth = typedArray.getDimensionPixelSize(1, 5);
            dashLength = typedArray.getDimensionPixelSize(2, 5);
            holeLength = typedArray.getDimensionPixelSize(3, 3);
            color = typedArray.getColor(0, Color.BLACK);
            mOrientation = typedArray.getInt(4, HORIZONTAL);
        } finally {
            typedArray.recycle();
        }

        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setColor(color);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(strokeWidth);
        // The dash pattern is {dash, gap} with phase 0: with the defaults, 5 px are drawn and then
        // 3 px skipped, repeating from the start of the line.
        mLinePaint.setPathEffect(new DashPathEffect(new float[]{dashLength, holeLength}, 0));
    }

    public void setLineColor(@ColorInt int color) {
        mLinePaint.setColor(color);
        invalidate();
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        if (mOrientation == HORIZONTAL) {
            float y = getHeight() * 0.5f;
            canvas.drawLine(0, y, getWidth(), y, mLinePaint);
        } else {
            float x = getWidth() * 0.5f;
            canvas.drawLine(x, 0, x, getHeight(), mLinePaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size that super.onMeasure records is replaced by the one computed below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int minw = getSuggestedMinimumWidth();
        int w = getDefaultSize(minw, widthMeasureSpec);
        int minh = getSuggestedMinimumHeight();
        int h = getDefaultSize(minh, heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    /**
     * This is static, so it hides View.getDefaultSize rather than overriding it. AT_MOST and
     * EXACTLY both take the full spec size (AT_MOST 300 gives 300), while UNSPECIFIED and any
     * unknown mode use the suggested minimum.
     */
    public static int getDefaultSize(int desiredSize, int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            default:
            case MeasureSpec.UNSPECIFIED:
                return desiredSize;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                return size;
        }
    }
}
