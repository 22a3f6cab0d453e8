/*
 * Spaces ViewPager2 pages apart by shifting each page in proportion to its position, along the
 * pager's orientation and mirrored for right-to-left layouts.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A PageTransformer which adds a margin between pages
 */
public final class ViewPagerMarginTransformer implements ViewPager2.PageTransformer {

  public final int margin;

  public ViewPagerMarginTransformer(int margin) {
    // A negative margin throws IllegalArgumentException at construction.
    androidx.core.util.Preconditions.checkArgumentNonnegative(margin, "Margin must be non-negative");
    this.margin = margin;
  }

  @Override
  public void transformPage(View page, float position) {
    // The pager is looked up on every call from the page's own parents.
    ViewPager2 viewPager = getViewPager(page);
    // Example: margin 20 at position -1 gives offset -20, and at position 0.5 gives 10.
    float offset = margin * position;
    if (viewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
      // The offset is mirrored when the pager lays out right to left.
      page.setTranslationX(viewPager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? -offset : offset);
    } else {
      page.setTranslationY(offset);
    }
  }

  public final ViewPager2 getViewPager(View page) {
    // ViewPager2 -> RecyclerView -> page.
    ViewParent parent = page.getParent();
    ViewParent parentParent = parent.getParent();
    // Only a page whose parent is a RecyclerView directly inside a ViewPager2 passes; any other
    // layout throws.
    if (parent instanceof RecyclerView && parentParent instanceof ViewPager2)
      return ((ViewPager2) parentParent);

    throw new IllegalStateException("Expected the page view to be managed by a ViewPager2 instance.");
  }
}
