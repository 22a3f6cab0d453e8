/*
 * Draws a wrapped drawable rotated about the centre of its bounds and keeps it spinning. Each draw
 * schedules run 20 ms ahead. run advances angle by one step and invalidates, which causes the next
 * draw. The loop therefore continues only while the drawable keeps being drawn. With reverse true,
 * the canvas rotates by angle; with reverse false, it rotates by 360 minus angle, the opposite
 * direction.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class RotatingDrawable extends WrappingDrawable implements Runnable {
   
   public int period;
   public boolean reverse;

   public RotatingDrawable(Drawable drawable, int millisPerRotation) {
      this(drawable, millisPerRotation, true);
   }

   public RotatingDrawable(Drawable drawable, int millisPerRotation, boolean reverse) {
      super((Drawable)Checks.checkNotNull(drawable));
      this.period = millisPerRotation;
      this.reverse = reverse;
   }

   @Override
   public void draw(Canvas canvas) {
      // The canvas state is saved before rotating and restored afterwards, so the rotation does
      // not leak into whatever the caller draws next.
      int saveCount = canvas.save();
      Rect bounds = this.getBounds();
      int width = bounds.right - bounds.left;
      int height = bounds.bottom - bounds.top;
      canvas.rotate(reverse ? angle : 360 - angle, (bounds.left + width / 2), (bounds.top + height / 2));
      super.draw(canvas);
      canvas.restoreToCount(saveCount);
      this.scheduleNext();
   }

   // Degrees to advance for each 20 ms frame
   public final int getStepAngle() {
      // The step is truncated to an int. With period 1000, 20/1000×360 is 7.2, which becomes 7
      // degrees per frame, so one turn takes about 1029 ms instead of 1000.
      return (int)(20.0f / ((float)this.period) * 360.0f);
   }

   public final void scheduleNext() {
      // The scheduled flag makes repeated draws within one frame queue only one callback. run
      // clears it, allowing the next draw to schedule again.
      if (!scheduled) {
         scheduled = true;
         scheduleSelf(this, SystemClock.uptimeMillis() + 20L);
      }

   }

   @Override
   public void run() {
      scheduled = false;
      angle += this.getStepAngle();
      invalidateSelf();
   }

   public boolean scheduled = false;
   public float angle = 0.0f;

}
