/*
 * Smoothly scrolls a RecyclerView toward a target position, then settles the target view inside
 * the padded bounds with a deceleration. While the target is not laid out, updateActionForTarget
 * sets a linear scroll along the normalized target vector. onSeekTargetStep counts down the
 * remaining distance and refreshes that action once both axes reach zero. onTargetFound computes
 * the offset that fits the view, using the direction of the last vector. onStop clears this shared
 * state. Speed is derived lazily from the display density.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CenterSmoothScroller extends RecyclerView.SmoothScroller
{
	public final LinearInterpolator linearInterpolator = new LinearInterpolator();
	public final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
	public final DisplayMetrics displayMetrics;
	public float millisPerPixel;
	public boolean millisPerPixelComputed = false;
	public PointF targetVector;
	public int dxRemaining = 0;
	public int dyRemaining = 0;

	public CenterSmoothScroller(Context context)
	{
		this.displayMetrics = context.getResources().getDisplayMetrics();
	}

	/**
	 * Computes millisPerPixel on first use and caches it; the flag tells "not yet computed" apart
	 * from any stored value.
	 */
	public final float getMillisPerPixel()
	{
		if (!millisPerPixelComputed)
		{
			this.millisPerPixel = calculateSpeedPerPixel(this.displayMetrics);
			millisPerPixelComputed = true;
		}
		return millisPerPixel;
	}

	/**
	 * Returns 1, -1 or 0 from the sign of the last vector's y, and 0 when no vector is held; this
	 * serves as the snap preference, so a downward approach aligns the view's end.
	 */
	public int getVerticalDirection()
	{
		return this.targetVector != null && (double) this.targetVector.y != (double) 0.0F ? ((double) this.targetVector.y > (double) 0.0F ? 1 : -1) : 0;
	}

	public int getHorizontalDirection()
	{
		return this.targetVector != null && (double) this.targetVector.x != (double) 0.0F ? ((double) this.targetVector.x > (double) 0.0F ? 1 : -1) : 0;
	}

	/**
	 * Subtracts the scrolled delta and clamps to 0 when the remaining distance reaches or crosses
	 * zero; e.g. 100 minus 30 gives 70, but 20 minus 30 gives -10, whose product with 20 is
	 * negative, so 0.
	 */
	public final int applyScrollDelta(int remaining, int delta)
	{
		final int newValue = remaining - delta;
		return remaining * newValue <= 0 ? 0 : newValue;
	}

	/**
	 * With no usable direction, jumps straight to the position and stops; otherwise sets a linear
	 * scroll along the unit vector covering 1.2 times a 10000-pixel budget.
	 */
	public void updateActionForTarget(RecyclerView.SmoothScroller.Action action)
	{
		final PointF vector = computeScrollVectorForPosition(getTargetPosition());
		if (vector == null || vector.x == (double) 0.0F && vector.y == (double) 0.0F)
		{
			action.jumpTo(getTargetPosition());
			this.stop();
		}
		else
		{
			// Normalizing to unit length makes 10000 times each component a pixel distance; e.g.
			// vector (0,1) gives dyRemaining 10000.
			this.normalize(vector);
			this.targetVector = vector;
			this.dxRemaining = (int) (vector.x * (float) 10000);
			this.dyRemaining = (int) (vector.y * (float) 10000);
			// The time is for 10000 pixels at the cached speed; distance and duration are both
			// scaled by 1.2, so the speed is unchanged.
			int time = this.calculateScaledTime(10000);
			int dx = (int) ((float) this.dxRemaining * 1.2F);
			int dy = (int) ((float) this.dyRemaining * 1.2F);
			action.update(dx, dy, (int) ((float) time * 1.2F), this.linearInterpolator);
		}
	}

	@Override
	public void onStart()
	{
	}

	@Override
	public void onSeekTargetStep(int dx, int dy, RecyclerView.State state, RecyclerView.SmoothScroller.Action action)
	{
		if (this.getChildCount() == 0)
		{
			this.stop();
		}
		else
		{
			this.dxRemaining = applyScrollDelta(this.dxRemaining, dx);
			this.dyRemaining = applyScrollDelta(this.dyRemaining, dy);
			// The action is refreshed only when both axes have used up their budget; otherwise the
			// current scroll continues.
			if (this.dxRemaining == 0 && this.dyRemaining == 0)
			{
				this.updateActionForTarget(action);
			}
		}
	}

	@Override
	public void onStop()
	{
		this.dyRemaining = this.dxRemaining = 0;
		this.targetVector = null;
	}

	@Override
	public void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action)
	{
		int dx = this.getDxToFit(targetView, getHorizontalDirection());
		int dy = this.getDyToFit(targetView, getVerticalDirection());
		// Uses the Euclidean length of the fit offset, truncated to int; e.g. dx 30 and dy 40 give
		// 50.
		int dist = (int) Math.sqrt((double) (dx * dx + dy * dy));
		int time = this.calculateTimeForDistance(dist);
		if (time > 0)
		{
			// Runs only for a positive time, so a view that already fits gets no update. The
			// deltas are negated because calculateSnapDelta gives how far the view must move,
			// while the action takes the scroll amount.
			action.update(-dx, -dy, time, this.decelerateInterpolator);
		}
	}

	/**
	 * Returns the offset that brings the view into [boundStart, boundEnd]: -1 aligns the starts, 1
	 * aligns the ends, and 0 moves the least needed; e.g. view 50..150 in bounds 0..100 with 0
	 * gives -50. Any other value throws.
	 */
	public int calculateSnapDelta(int viewStart, int viewEnd, int boundStart, int boundEnd, int snapPreference)
	{
		switch (snapPreference)
		{
			case -1:
				return boundStart - viewStart;
			case 0:
				int dtStart = boundStart - viewStart;
				if (dtStart > 0)
				{
					return dtStart;
				}
				int dtEnd = boundEnd - viewEnd;
				return dtEnd < 0 ? dtEnd : 0;
			case 1:
				return boundEnd - viewEnd;
			default:
				throw new IllegalArgumentException(
						"snap preference should be one of the constants defined in SmoothScroller, starting with SNAP_");
		}
	}

	public int getDxToFit(@NonNull View view, int snap)
	{
		RecyclerView.LayoutManager layoutManager = getLayoutManager();

		if (layoutManager != null && layoutManager.canScrollHorizontally())
		{
			// Margins widen the decorated box, so they are also kept inside the padded bounds.
			ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
			return this.calculateSnapDelta(layoutManager.getDecoratedLeft(view) - lp.leftMargin, layoutManager.getDecoratedRight(view) + lp.rightMargin, layoutManager.getPaddingLeft(), layoutManager.getWidth() - layoutManager.getPaddingRight(), snap);
		}
		else
		{
			return 0;
		}
	}

	public int getDyToFit(@NonNull View view, int snap)
	{
		RecyclerView.LayoutManager layoutManager = getLayoutManager();

		if (layoutManager != null && layoutManager.canScrollVertically())
		{
			ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
			return this.calculateSnapDelta(layoutManager.getDecoratedTop(view) - lp.topMargin, layoutManager.getDecoratedBottom(view) + lp.bottomMargin, layoutManager.getPaddingTop(), layoutManager.getHeight() - layoutManager.getPaddingBottom(), snap);
		}
		else
		{
			return 0;
		}
	}

	public float calculateSpeedPerPixel(DisplayMetrics displayMetrics)
	{
		// Divides 25 by the screen density in dots per inch; e.g. 400 dpi gives 0.0625 ms per
		// pixel.
		return 25.0F / (float) displayMetrics.densityDpi;
	}

	public int calculateTimeForDistance(int distance)
	{
		// Stretches the linear time by dividing it by 0.3356; e.g. 50 px at 0.0625 gives
		// ceil(3.125) = 4, then ceil(4/0.3356) = 12 ms.
		return (int) Math.ceil(calculateScaledTime(distance) / 0.3356);
	}

	public int calculateScaledTime(int dx)
	{
		// The absolute value makes the time independent of direction, and ceil keeps any non-zero
		// distance at least 1 ms.
		int ms = (int) Math.ceil(Math.abs(dx) * this.getMillisPerPixel());
		return ms;
	}

}
