/*
 * Drawable wrapper that draws its child according to a Fresco ScalingUtils.ScaleType and an
 * optional focus point. configureBounds computes the child's bounds and a drawMatrix from the
 * wrapper bounds, the child's intrinsic size and the scale type. draw and getTransform call
 * updateStateIfChanged first, so a change in the child's size or in a stateful scale type's state
 * triggers that computation again before use. onBoundsChange, setCurrent and setFocusPoint also
 * recompute.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import javax.annotation.Nullable;
import androidx.appcompat.graphics.drawable.DrawableWrapper;
import com.facebook.drawee.drawable.ScalingUtils;

public class ScaleTypeDrawable extends DrawableWrapper {

  /**
   * Last state read from a stateful scale type, compared on each update to detect changes.
   */
  @Nullable
  public Object lastState;
  /**
   * Assigned only in the constructor in this file.
   */
  public ScalingUtils.ScaleType scaleType;
  /**
   * Null means the child fills the bounds directly; otherwise it points at tempMatrix.
   */
  @Nullable
  public Matrix drawMatrix;
  /**
   * Null means the center is used, passed to the scale type as 0.5f, 0.5f.
   */
  @Nullable
  public android.graphics.PointF focusPoint = null;
  /**
   * Cached intrinsic size from the last configureBounds, used to detect that the child's size has
   * changed.
   */
  public int intrinsicWidth = 0;
  public int intrinsicHeight = 0;
  /**
   * Reused on each configure instead of allocating a new matrix, so drawMatrix and tempMatrix are
   * the same object.
   */
  public Matrix tempMatrix = new Matrix();

  public ScaleTypeDrawable(@Nullable Drawable drawable, ScalingUtils.ScaleType scaleType) {
    super(drawable);
    this.scaleType = scaleType;
  }

  @Override
  public void draw(Canvas canvas) {
    updateStateIfChanged();
    if (drawMatrix != null) {
      // Saves the canvas, clips to the wrapper bounds so scaled content cannot draw outside them,
      // applies the matrix, then restores to the saved count.
      int saveCount = canvas.save();
      canvas.clipRect(getBounds());
      canvas.concat(drawMatrix);
      super.draw(canvas);
      canvas.restoreToCount(saveCount);
    } else {
      super.draw(canvas);
    }
  }

  @Override
  public void getTransform(Matrix transform) {
    // The parent transform comes first, and drawMatrix is pre-concatenated so that it applies to
    // child coordinates before the parent transform.
    getParentTransform(transform);
    updateStateIfChanged();
    if (drawMatrix != null) {
      transform.preConcat(drawMatrix);
    }
  }

  @Override
  @Nullable
  public Drawable setCurrent(
      @Nullable Drawable newDrawable) {
    Drawable previousDrawable = super.setCurrent(newDrawable);
    // A new child may have a different intrinsic size, so bounds and matrix are recomputed right
    // away.
    configureBounds();
    return previousDrawable;
  }

  @Override
  public void onBoundsChange(Rect bounds) {
    configureBounds();
  }

  /**
   * Updates local matrix using scale type parameters.
   */
  public void configureBounds() {
    final Drawable current = getCurrent();

    // With no child, the cached sizes are zeroed and no matrix is kept.
    if (current == null) {
      intrinsicHeight = 0;
      intrinsicWidth = 0;
      drawMatrix = null;
      return;
    }

    final Rect bounds = getBounds();
    final int availableW = bounds.width();
    final int availableH = bounds.height();
    final int intrinsicW = current.getIntrinsicWidth();
    intrinsicWidth = intrinsicW;
    final int intrinsicH = current.getIntrinsicHeight();
    intrinsicHeight = intrinsicH;

    // Drawables without an intrinsic size, such as plain color drawables, report -1 and are
    // stretched to the bounds.
    if (intrinsicW <= 0 || intrinsicH <= 0) {
      // Fallback for unknown Drawable size:
      current.setBounds(bounds);
      drawMatrix = null;
      return;
    }

    // Example: a 100x100 child in 100x100 bounds needs no transform.
    if (intrinsicW == availableW && intrinsicH == availableH) {
      // Drawable size matches bounds:
      current.setBounds(bounds);
      drawMatrix = null;
      return;
    }

    // FIT_XY stretches the child by giving it the bounds directly. For example, a 50x50 child in
    // 200x100 bounds is drawn at 200x100 with no matrix.
    if (scaleType == ScalingUtils.ScaleType.FIT_XY) {
      current.setBounds(bounds);
      drawMatrix = null;
    } else {
      // Other scale types draw the child at its natural size from the origin, for example
      // 0,0,50,50. The matrix then maps that rectangle into the wrapper bounds according to the
      // scale type and focus point.
      current.setBounds(0, 0, intrinsicW, intrinsicH);
      scaleType.getTransform(tempMatrix, bounds, intrinsicW, intrinsicH,
          focusPoint != null ? focusPoint.x : 0.5f, focusPoint != null ? focusPoint.y : 0.5f);
      drawMatrix = tempMatrix;
    }
  }

  /**
   * Updates current scale type's state if it is stateful and configures bounds when the state or
   * the drawable's intrinsic size has changed.
   */
  public final void updateStateIfChanged() {
    boolean stateChanged = false;
    // Only stateful scale types can report a change; for all other types, stateChanged stays
    // false.
    if (scaleType instanceof ScalingUtils.StatefulScaleType) {
      Object state = ((ScalingUtils.StatefulScaleType) scaleType).getState();
      // A null state counts as changed on every call, which forces configureBounds each time.
      stateChanged = (state == null || !state.equals(lastState));
      lastState = state;
    }
    // in case there's no current drawable
    Drawable current = getCurrent();
    // When there is no child, nothing is recomputed. configureBounds already zeroed the cache when
    // the child was removed.
    if (current == null) {
      return;
    }

    // Compares against the size cached by the last configureBounds, so an asynchronously loaded
    // child is laid out again once its size is known.
    boolean dimensionsChanged = intrinsicWidth != current.getIntrinsicWidth() ||
        intrinsicHeight != current.getIntrinsicHeight();
    if (dimensionsChanged || stateChanged) {
      configureBounds();
    }
  }

  @Nullable
  public PointF getFocusPoint() {
    return focusPoint;
  }

  public ScalingUtils.ScaleType getScaleType() {
    return scaleType;
  }

  public void setFocusPoint(@Nullable PointF focusPoint) {
    // An equal focus point is ignored, which avoids a recompute and an invalidate.
    if (ObjectUtils.equal(this.focusPoint, focusPoint)) {
      return;
    }
    if (focusPoint == null) {
      this.focusPoint = null;
    } else {
      // Copies the coordinates into a PointF owned by this drawable, so later changes to the
      // caller's object have no effect here.
      if (this.focusPoint == null) {
        this.focusPoint = new PointF();
      }
      this.focusPoint.set(focusPoint);
    }
    // Recomputes the matrix for the new focus point, then requests a redraw.
    configureBounds();
    invalidateSelf();
  }
}
