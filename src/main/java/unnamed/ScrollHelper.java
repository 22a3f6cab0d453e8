/*
 * Scrolls a target while a touch stays near its edges. onTouch turns each touch position into a
 * per-axis velocity from its distance to the edges and stores it in the EdgeScroller. When a
 * scrollable direction exists, it starts a ScrollRunnable that reposts itself every animation
 * frame and passes time-scaled deltas to scrollTargetBy. EdgeScroller ramps speed up from start()
 * and down after beginDecay(). The scrolling, needsReset and animating flags coordinate the touch
 * path with the frame loop.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

/**
 * A touch helper that allows to scroll a component while the touch point is near the margin of the component.
 */
public abstract class ScrollHelper implements View.OnTouchListener {
  public static final int tapTimeout = ViewConfiguration.getTapTimeout();
  public final View view;
  public final EdgeScroller scroller = new EdgeScroller();
  public final Interpolator interpolator = new AccelerateInterpolator();
  public boolean enabled;
  /**
   * Read only by onTouch's return value; while it and scrolling are both true, touches are
   * reported as handled.
   */
  public boolean consumeTouch;
  // In each pair, index 0 holds the horizontal value and index 1 the vertical one.
  public float[] edgeThreshold = { 0, 0 };
  public float[] maxRelativeVelocity = { Float.MAX_VALUE, Float.MAX_VALUE };
  public float[] relativeVelocity = { 0, 0 };
  public float[] minVelocity = { 0, 0 };
  public float[] maxVelocity = { Float.MAX_VALUE, Float.MAX_VALUE };
  public boolean sendCancel;
  public boolean animating;
  /**
   * True from startScrolling until the runnable's first frame calls scroller.start();
   * stopAnimation uses it to tell a pending start from a running scroll.
   */
  public boolean needsReset;
  public boolean scrolling;
  public int activationDelay;
  public int edgeType;
  public Runnable scrollRunnable;

  public ScrollHelper(final View view) {
    this.view = view;
    final float density = Resources.getSystem().getDisplayMetrics().density;
    // Rounds to whole pixels before storing: at density 2, 1575 * 2 + 0.5 truncates to 3150, kept
    // as 3.15 per millisecond, and the minimum becomes 0.63.
    final float maxVel = (int)(1575 * density + 0.5f);
    setMaxVelocity(maxVel, maxVel);
    final float minVel = (int)(315 * density + 0.5f);
    setMinVelocity(minVel, minVel);
    setEdgeType(1);
    setMaxRelativeVelocity(Float.MAX_VALUE, Float.MAX_VALUE);
    setEdgeThreshold(0.2f, 0.2f);
    setRelativeVelocity(1, 1);
    setActivationDelay(ScrollHelper.tapTimeout);
    setRampUpDuration(500);
    setRampDownDuration(500);
  }

  public abstract boolean canScrollAlong(int direction);

  public abstract boolean canScrollBack(int direction);

  public void cancelTouch() {
    final long now = SystemClock.uptimeMillis();
    final MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
    view.onTouchEvent(cancel);
    cancel.recycle();
  }

  /**
   * With defaults, density 2 and both sizes 1000, a touch at x = 50 gives an edge value of -0.75.
   * Interpolation turns that into -0.5625, and scaling by 0.001 * 1000 leaves it unchanged. The
   * magnitude is then raised to the 0.63 minimum, giving -0.63.
   */
  public final float computeTargetVelocity(final int direction, final float coordinate, final float maxCoordinate, final float scrollMaxCoordinate) {
    final float unprocessedVelocity = interpolateVelocity(edgeThreshold[direction], maxCoordinate, maxRelativeVelocity[direction], coordinate);
    if (unprocessedVelocity == 0) { return 0; }
    final float targetVelocity = unprocessedVelocity * (relativeVelocity[direction] * scrollMaxCoordinate);
    if (unprocessedVelocity > 0) { return clampFloat(targetVelocity, minVelocity[direction], maxVelocity[direction]); }
    // Negative velocities are clamped by magnitude so the minimum and maximum apply in both
    // directions.
    return -clampFloat(-targetVelocity, minVelocity[direction], maxVelocity[direction]);
  }

  public final float computeEdgeValue(final float diff, final float max) {
    if (max == 0) { return 0; }
    // Edge types 0 and 1 ramp up inside the edge zone, type 1 also keeps full speed past it; type 2 only reacts outside.
    switch (edgeType) {
      case 1:
      case 0: {
        if (diff < max) {
          if (diff >= 0) { return 1 - diff / max; }
          if (scrolling && edgeType == 1) { return 1; }
        }
        return 0;
      }
      case 2: {
        // A touch 100 beyond the edge with a range of 200 gives 0.5; larger values aren't capped
        // here but are clamped to 1 after interpolation.
        return diff < 0 ? diff / -max : 0;
      }
    }
    return 0;
  }

  public final float interpolateVelocity(final float edge, final float maxPosition, final float rvMax, final float coordinate) {
    // The edge zone is the threshold fraction of the size, capped by maxRelativeVelocity; a 0.2
    // threshold on 1000 gives 200.
    final float maxRange = clampFloat(edge * maxPosition, 0, rvMax);
    final float minTarget = computeEdgeValue(coordinate, maxRange);
    final float maxTarget = computeEdgeValue(maxPosition - coordinate, maxRange);
    // Closeness to the far edge pushes positive and closeness to the near edge negative, so a
    // touch inside both zones gets their difference.
    final float velocity = maxTarget - minTarget;
    final float interpolated;
    if (velocity < 0) {
      interpolated = -interpolator.getInterpolation(-velocity);
    }
    else if (velocity > 0) {
      interpolated = interpolator.getInterpolation(velocity);
    }
    else {
      return 0;
    }
    return clampFloat(interpolated, -1, 1);
  }

  /**
   * Enables or disables the helper for the current scrollable component.
   *
   * @param enabled
   *          true 값.
   * @return The builder, for chaining calls.
   */
  public ScrollHelper setEnabled(final boolean enabled) {
    // Disabling while enabled calls stopAnimation so an active scroll winds down without further
    // touch input.
    if (this.enabled && !enabled) {
      stopAnimation();
    }
    this.enabled = enabled;
    return this;
  }

  /**
   * 스크롤 이벤트를 실행한다.
   *
   * @param horizontal
   *          가로 스크롤 이벤트
   * @param vertical
   *          세로 스크롤 이벤트
   */
  public abstract void scrollTargetBy(final int horizontal, final int vertical);

  public ScrollHelper setRampUpDuration(final int durationMillis) {
    scroller.setRampUpDuration(durationMillis);
    return this;
  }

  public ScrollHelper setRampDownDuration(final int durationMillis) {
    scroller.setRampDownDuration(durationMillis);
    return this;
  }

  public ScrollHelper setEdgeType(final int edgeType) {
    this.edgeType = edgeType;
    return this;
  }

  public ScrollHelper setEdgeThreshold(final float horizontal, final float vertical) {
    edgeThreshold[0] = horizontal;
    edgeThreshold[1] = vertical;
    return this;
  }

  public ScrollHelper setMaxRelativeVelocity(final float horizontal, final float vertical) {
    maxRelativeVelocity[0] = horizontal;
    maxRelativeVelocity[1] = vertical;
    return this;
  }

  public ScrollHelper setMaxVelocity(final float horizontal, final float vertical) {
    // Inputs are per second; dividing by 1000 gives per-millisecond values that
    // EdgeScroller.update multiplies by elapsed milliseconds.
    maxVelocity[0] = horizontal / 1000;
    maxVelocity[1] = vertical / 1000;
    return this;
  }

  public ScrollHelper setMinVelocity(final float horizontal, final float vertical) {
    minVelocity[0] = horizontal / 1000;
    minVelocity[1] = vertical / 1000;
    return this;
  }

  public ScrollHelper setRelativeVelocity(final float horizontal, final float vertical) {
    // The default of 1 becomes 0.001, which computeTargetVelocity multiplies by the target's size,
    // so a full edge value on a 1000-wide target means 1 per millisecond before clamping.
    relativeVelocity[0] = horizontal / 1000;
    relativeVelocity[1] = vertical / 1000;
    return this;
  }

  @Override
  public boolean onTouch(final View v, final MotionEvent event) {
    if (!enabled) { return false; }

    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        // A new gesture re-arms the single synthetic cancel and makes the next start wait for the
        // activation delay.
        sendCancel = true;
        animating = false;
        // fall through
      case MotionEvent.ACTION_MOVE:
        // The touch position is measured against v, the view that got the event, while the speed
        // scales with the target view's size.
        final float targetVelocityX = computeTargetVelocity(0, event.getX(), v.getWidth(), view.getWidth());
        final float targetVelocityY = computeTargetVelocity(1, event.getY(), v.getHeight(), view.getHeight());
        scroller.setVelocity(targetVelocityX, targetVelocityY);
        if (!scrolling && shouldAnimate()) {
          startScrolling();
        }
        break;
      case MotionEvent.ACTION_UP:
        stopAnimation();
        break;
      case MotionEvent.ACTION_CANCEL:
        stopAnimation();
        break;
    }
    return consumeTouch && scrolling;
  }

  public final void startScrolling() {
    if (scrollRunnable == null) {
      scrollRunnable = new ScrollRunnable();
    }
    scrolling = true;
    needsReset = true;
    // Only the first start of a gesture waits, by default for the tap timeout, so a quick tap near
    // an edge does not scroll; restarts later in the same gesture run at once.
    if (!animating && activationDelay > 0) {
      ViewCompat.postOnAnimationDelayed(view, scrollRunnable, activationDelay);
    }
    else {
      scrollRunnable.run();
    }
    animating = true;
  }

  public final void stopAnimation() {
    // If the first frame has not run yet, clearing scrolling makes the posted runnable return
    // without scrolling; otherwise the scroller winds down over its decay time.
    if (needsReset) {
      scrolling = false;
    }
    else {
      scroller.beginDecay();
    }
  }

  public ScrollHelper setActivationDelay(final int delay) {
    activationDelay = delay;
    return this;
  }

  /**
   * The vertical direction is checked with canScrollBack and the horizontal one with
   * canScrollAlong; a zero direction skips its axis.
   */
  public boolean shouldAnimate() {
    final EdgeScroller scroller = this.scroller;
    final int verticalDirection = scroller.getDirectionY();
    final int horizontalDirection = scroller.getDirectionX();
    return verticalDirection != 0 && canScrollBack(verticalDirection) || horizontalDirection != 0 && canScrollAlong(horizontalDirection);
  }

  public static float clampFloat(final float value, final float min, final float max) {
    if (value > max) { return max; }
    if (value < min) { return min; }
    return value;
  }

  public static int clampInt(final int value, final int min, final int max) {
    if (value > max) { return max; }
    if (value < min) { return min; }
    return value;
  }

  public class ScrollRunnable implements Runnable {
    public ScrollRunnable() {}

    @Override
    public void run() {
      if (!scrolling) { return; }

      // start() runs here, on the first frame after any delay, so the ramp begins when scrolling
      // actually begins.
      if (needsReset) {
        needsReset = false;
        scroller.start();
      }

      final EdgeScroller scroller = ScrollHelper.this.scroller;
      // The loop ends when the decay has passed or no direction can move; clearing scrolling lets
      // the next touch start it again.
      if (scroller.isFinished() || !shouldAnimate()) {
        scrolling = false;
        return;
      }

      // Once per gesture the view receives an ACTION_CANCEL, so its own handling of the ongoing
      // touch is cancelled when automatic scrolling takes over.
      if (sendCancel) {
        sendCancel = false;
        cancelTouch();
      }
      scroller.update();
      final int deltaX = scroller.getDeltaX();
      final int deltaY = scroller.getDeltaY();
      scrollTargetBy(deltaX, deltaY);
      ViewCompat.postOnAnimation(view, this);
    }
  }

  public static class EdgeScroller {
    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1;
    public long lastUpdate = 0;

    public float velocityX;
    public float velocityY;
    public int deltaX = 0;
    public int deltaY = 0;

    public int rampUpDuration;
    public int rampDownDuration;
    public int decayDuration;
    public float stopRamp;

    public EdgeScroller() {}

    public void update() {
      if (lastUpdate == 0) { throw new RuntimeException("Cannot compute scroll delta before calling start()"); }
      final long now = AnimationUtils.currentAnimationTimeMillis();
      // With a 500 ms ramp, 250 ms after start the ramp is 0.25 and the coefficient 0.75. A 16 ms
      // frame then counts as 12 ms, so a velocity of 0.63 yields a delta of 7 after truncation.
      final float coefficient = parabolic(computeRamp(now));
      final long elapsed = now - lastUpdate;
      lastUpdate = now;
      final float ms = elapsed * coefficient;
      deltaX = (int)(velocityX * ms);
      deltaY = (int)(ms * velocityY);
    }

    public int getDeltaX() {
      return deltaX;
    }

    public int getDeltaY() {
      return deltaY;
    }

    public int getDirectionX() {
      // Gives 1 or -1 for a nonzero velocity; for 0 the division yields NaN, which the int cast
      // turns into 0.
      return (int)(velocityX / Math.abs(velocityX));
    }

    public int getDirectionY() {
      return (int)(velocityY / Math.abs(velocityY));
    }

    public void setRampDownDuration(final int duration) {
      rampDownDuration = duration;
    }

    public void setRampUpDuration(final int duration) {
      rampUpDuration = duration;
    }

    public void setVelocity(final float horizontal, final float vertical) {
      this.velocityX = horizontal;
      this.velocityY = vertical;
    }

    public boolean isFinished() {
      // stopTime stays -1 until beginDecay, so the scroller can only finish after decay has begun.
      return stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > stopTime + decayDuration;
    }

    public final float parabolic(final float t) {
      // The parabola is 0 at 0 and at 1, peaks at 1 when t is 0.5, and is symmetric around 0.5.
      return -4 * t * t + t * 4;
    }

    public void beginDecay() {
      final long now = AnimationUtils.currentAnimationTimeMillis();
      // Decay lasts as long as the scroll has run, up to rampDownDuration: stopping 200 ms in with
      // a 500 ms limit gives 200 ms.
      decayDuration = clampInt((int)(now - startTime), 0, rampDownDuration);
      stopRamp = computeRamp(now);
      stopTime = now;
    }

    public void start() {
      startTime = AnimationUtils.currentAnimationTimeMillis();
      stopTime = -1;
      lastUpdate = startTime;
      stopRamp = 0.5f;
      deltaX = 0;
      deltaY = 0;
    }

    public final float computeRamp(final long now) {
      final long start = startTime;
      final long stop = stopTime;
      // Before stop, the ramp rises from 0 to 0.5 over rampUpDuration, so the coefficient climbs
      // to full speed.
      if (now < start) { return 0; }
      else if ((stop < 0) || (now < stop)) {
        final float value = clampFloat((now - start) / (float)rampUpDuration, 0, 1);
        return value * 0.5f;
      }
      else {
        final float value = clampFloat((now - stop) / (float)decayDuration, 0, 1);
        // After stop, the ramp jumps to 1 - stopRamp and rises to 1. Because the parabola is
        // symmetric, stopping at ramp 0.2 resumes at 0.8 with the same coefficient 0.64, which
        // then falls to 0.
        return 1f - stopRamp + stopRamp * value;
      }
    }
  }
}
