/*
 * Draws the image clipped to a rectangle that covers the whole view and has rounded corners, with
 * the corner radius read from XML attributes.
 */
package lozi.loship_merchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import unnamed.StyleableAttrs;

public class RoundCornerImageView extends ImageView {

  public Path path;
  public RectF rect;

  public float radius = 15;

  public RoundCornerImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initCorners(context, attrs);
  }

  public final void initCorners(Context context, AttributeSet attrs) {
    path = new Path();
    TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.RoundCornerImageView);
    // Attribute 0 is the corner radius, default 15, used for both the x and y radii; attribute 1
    // sets the selected state.
    radius = typedArray.getFloat(0, 15);
    boolean isRoundedCorners = typedArray.getBoolean(1, false);
    typedArray.recycle();
    setSelected(isRoundedCorners);
  }

  @Override
  public void setSelected(boolean selected) {
    super.setSelected(selected);
  }

  @Override
  public boolean isSelected() {
    return super.isSelected();
  }

  @Override
  public void onDraw(Canvas canvas) {
    // Rebuilt from the current size on every draw, so the clip follows any resize.
    rect = new RectF(0, 0, this.getWidth(), this.getHeight());

    path.reset();
    path.addRoundRect(rect, radius, radius, Path.Direction.CW);
    try {
        canvas.clipPath(path);
    } catch (UnsupportedOperationException e) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        try {
            canvas.clipPath(path);
        } catch (UnsupportedOperationException err) {
        }
    }
    super.onDraw(canvas);
    }
}
