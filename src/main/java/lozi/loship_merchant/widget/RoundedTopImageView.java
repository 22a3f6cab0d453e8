/*
 * Draws a bitmap scaled to the view width, with the height following the bitmap's aspect ratio,
 * inside a shape whose top two corners are rounded. setImageDrawable caches the bitmap, works out
 * the height and builds the scaling matrix. onMeasure runs it again once the view's size is known,
 * and onDraw fills the shape in white, clips to it and draws the bitmap through the matrix.
 */
package lozi.loship_merchant.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.CurrencyFormatter;
import unnamed.NumberFormatUtils;
import unnamed.TextFormatUtils;

public class RoundedTopImageView extends ImageView {

  public Paint paint;
  public Path path;
  public Bitmap bitmap;
  public Drawable drawable;
  public int cornerRadius;
  public int viewWidth;
  public int viewHeight;
  public Matrix matrix;

  public RoundedTopImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initPaint();
  }

  public RoundedTopImageView(Context context) {
    super(context);
    initPaint();
  }

  public final void initPaint() {
    paint = new Paint();
    paint.setColor(Color.WHITE);
    path = new Path();
    // The corner radius is 10 dp, converted through CurrencyFormatter.dpToPx.
    cornerRadius = CurrencyFormatter.dpToPx(10);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Nothing extra is drawn until setImageDrawable has cached a bitmap.
    if (bitmap == null) return ;
    canvas.drawColor(Color.TRANSPARENT);
    // outline with rounded top corners
    path.reset();
    // Starts below the top-left corner, runs down, across the bottom and up the right side, then
    // curves through each top corner with a quadratic curve.
    path.moveTo(0, cornerRadius);
    path.lineTo(0, canvas.getHeight());
    path.lineTo(canvas.getWidth(), canvas.getHeight());
    path.lineTo(canvas.getWidth(), cornerRadius);
    path.quadTo(canvas.getWidth(), 0, canvas.getWidth() - cornerRadius, 0);
    path.lineTo(cornerRadius, 0);
    path.quadTo(0, 0, 0, cornerRadius);
    canvas.drawPath(path, paint);
    canvas.clipPath(path);
    canvas.drawBitmap(bitmap, matrix,  paint);
  }

  @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    viewWidth = MeasureSpec.getSize(widthMeasureSpec);
    viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    // Applies the drawable again with the measured width, so its derived height replaces the
    // measured one; passing the same drawable requests no further layout.
    if (drawable != null && viewHeight > 0 && viewWidth > 0) {
      setImageDrawable(drawable);
    }
  }

  @Override public void setImageDrawable(Drawable drawable) {
    // A new image measures the view again, as its height follows the image.
    if (drawable != this.drawable) requestLayout();
    this.drawable = drawable;
    if (drawable == null) return;
    if (drawable instanceof BitmapDrawable) {
      BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
      if (bitmapDrawable.getBitmap() != null) {
        bitmap = bitmapDrawable.getBitmap();
      }
    }
    if (bitmap == null) return;
    int bmWidth = bitmap.getWidth();
    int bmHeight = bitmap.getHeight();
    // Keeps the bitmap's aspect ratio: width 300 with a 600 by 400 bitmap gives height 200.
    viewHeight = (int) ((float) (viewWidth * bmHeight) / (float) bmWidth);

    matrix = getImageMatrix();
    RectF src = new RectF(0, 0, bmWidth, bmHeight);
    RectF dst = new RectF(0, 0, viewWidth, viewHeight);
    matrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL); setMeasuredDimension(viewWidth, viewHeight);
    invalidate();
  }
}
