/*
 * Cursor used while laying out RecyclerView children: next() takes the view at currentPosition and
 * moves it by itemDirection, and hasMore() keeps it within bounds.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LayoutState {
   public boolean recycle = true;
   public int available;
   public int currentPosition;
   public int itemDirection;
   public int layoutDirection;
   public int startLine = 0;
   public int endLine = 0;
   public boolean infinite;
   public boolean stopInFocusable;

   public boolean hasMore(RecyclerView.a0 state) {
      // True while currentPosition is non-negative and below the count returned by state.b().
      return this.currentPosition >= 0 && this.currentPosition < state.b();
   }

   public View next(RecyclerView.v recycler) {
      View view = recycler.o(this.currentPosition);
      // The position advances after the fetch, so the next call reads the following item in
      // itemDirection.
      this.currentPosition += this.itemDirection;
      return view;
   }

   @Override
   public String toString() {
      return "LayoutState{mAvailable=" + this.available + ", mCurrentPosition=" + this.currentPosition + ", mItemDirection=" + this.itemDirection + ", mLayoutDirection=" + this.layoutDirection + ", mStartLine=" + this.startLine + ", mEndLine=" + this.endLine + '}';
   }
}
