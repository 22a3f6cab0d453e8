/*
 * Acts as a ViewPager2 page-change callback that, while the pager scrolls, calls the stored
 * PageTransformer on every child the LinearLayoutManager currently has laid out. Each child gets
 * its offset from the current page. Nothing is transformed until setPageTransformer has supplied a
 * transformer.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Locale;

public final class CarouselPageTransformer extends ViewPager2.OnPageChangeCallback
{
    /**
     * Stays null until setPageTransformer is called, and while it is null onPageScrolled returns
     * at once.
     */
    public ViewPager2.PageTransformer pageTransformer;
    public final LinearLayoutManager layoutManager;
    
    public CarouselPageTransformer(final LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }
    
    public ViewPager2.PageTransformer getPageTransformer() {
        return this.pageTransformer;
    }
    
    public void a(final int n) {
    }
    
    @Override
    public void onPageScrolled(final int n, final float n2, final int n3) {
        if (this.pageTransformer == null) {
            return;
        }
        // The offset is negated because pages ahead of the current one must get positive positions
        // that shrink as the scroll moves towards them.
        final float n4 = -n2;
        for (int i = 0; i < this.layoutManager.getChildCount(); ++i) {
            final View child = this.layoutManager.getChildAt(i);
            if (child == null) {
                // A null child means the manager's child count and its children disagree, so this
                // fails loudly rather than skipping a page.
                throw new IllegalStateException(String.format(Locale.US, "LayoutManager returned a null child at pos %d/%d while transforming pages", i, this.layoutManager.getChildCount()));
            }
            // Position equals adapter position minus current page minus scroll fraction; e.g.
            // child 5, current page 4, offset 0.25 gives 5 - 4 - 0.25 = 0.75.
            final float position = this.layoutManager.getPosition(child) - n + n4;
            this.pageTransformer.transformPage(child, position);
        }
    }
    
    public void c(final int n) {
    }
    
    public void setPageTransformer(final ViewPager2.PageTransformer pageTransformer) {
        this.pageTransformer = pageTransformer;
    }
}
