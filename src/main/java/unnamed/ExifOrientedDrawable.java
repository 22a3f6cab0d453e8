/*
 * Draws a wrapped drawable rotated or mirrored by a rotation angle and an orientation code.
 * onBoundsChange builds rotationMatrix and sets the child's bounds to the target rect mapped
 * through its inverse; draw then concatenates the matrix so the content fills the target rect.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import androidx.appcompat.graphics.drawable.DrawableWrapper;

public class ExifOrientedDrawable extends DrawableWrapper {
    public final Matrix inverseMatrix;
    public final RectF mappedBounds;
    public int orientation;
    public int rotationAngle;
    public final Matrix rotationMatrix;

    public ExifOrientedDrawable(Drawable drawable, int i, int i2) {
        super(drawable);
        this.inverseMatrix = new Matrix();
        this.rotationMatrix = new Matrix();
        this.mappedBounds = new RectF();
        // Rounds toward zero to a multiple of 90: 135 gives 90, -100 gives -90.
        this.rotationAngle = i - i % 90;
        // Codes outside 0..8 fall back to 0.
        this.orientation = (i2 < 0 || i2 > 8) ? 0 : i2;
    }

    @Override
    public void draw(Canvas canvas) {
        int i;
        // Angle at most 0 with code 0 or 1 skips the matrix, as onBoundsChange does.
        if (this.rotationAngle <= 0 && ((i = this.orientation) == 0 || i == 1)) {
            super.draw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.concat(this.rotationMatrix);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public void applyTransform(Matrix matrix) {
        applyParentTransform(matrix);
        if (this.rotationMatrix.isIdentity()) {
            return;
        }
        matrix.preConcat(this.rotationMatrix);
    }

    @Override
    public int getIntrinsicHeight() {
        int i = this.orientation;
        // Codes 5 and 7, and angles such as 90 or 270, swap width and height.
        return (i == 5 || i == 7 || this.rotationAngle % 180 != 0) ? super.getIntrinsicWidth() : super.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        int i = this.orientation;
        return (i == 5 || i == 7 || this.rotationAngle % 180 != 0) ? super.getIntrinsicHeight() : super.getIntrinsicWidth();
    }

    @Override
    public void onBoundsChange(Rect rect) {
        Drawable current = getCurrent();
        int i = this.rotationAngle;
        if (i <= 0) {
            int i2 = this.orientation;
            if (i2 == 0 || i2 == 1) {
                current.setBounds(rect);
                return;
            }
        }
        int i3 = this.orientation;
        if (i3 != 2) {
            if (i3 != 7) {
                if (i3 != 4) {
                    if (i3 != 5) {
                        // Any other code, including 3, 6 and 8, rotates by rotationAngle around
                        // the rect's center.
                        this.rotationMatrix.setRotate(i, rect.centerX(), rect.centerY());
                    } else {
                        this.rotationMatrix.setRotate(270.0f, rect.centerX(), rect.centerY());
                        this.rotationMatrix.postScale(1.0f, -1.0f);
                    }
                } else {
                    this.rotationMatrix.setScale(1.0f, -1.0f);
                }
            } else {
                this.rotationMatrix.setRotate(270.0f, rect.centerX(), rect.centerY());
                this.rotationMatrix.postScale(-1.0f, 1.0f);
            }
        } else {
            // Codes 2 and 4 mirror about the origin; the inverse moves the child's bounds to
            // negative coordinates, which the matrix maps back.
            this.rotationMatrix.setScale(-1.0f, 1.0f);
        }
        this.inverseMatrix.reset();
        this.rotationMatrix.invert(this.inverseMatrix);
        this.mappedBounds.set(rect);
        // Example: rect (0,0,200,100) at angle 90 rotates about (100,50); the inverse gives
        // (50,-50,150,150), a 100 by 200 child that draw turns back to fill the rect.
        this.inverseMatrix.mapRect(this.mappedBounds);
        RectF rectF = this.mappedBounds;
        current.setBounds((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
    }
}
