/*
 * Reports whether paging is on by asking the PagerController it was built with, reading the
 * controller afresh on every call.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerGate {
    public final PagerController controller;

    public PagerGate(
            ViewPager2 viewPager,
            PagerController controller,
            RecyclerView nestedRecyclerView
    ) {
        this.controller = controller;
    }

    public boolean isEnabled() {
        return controller.isPagingEnabled();
    }
}
