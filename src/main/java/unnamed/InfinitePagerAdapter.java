/*
 * Base ViewPager adapter that can show its items as a loop: when isInfinite is set and there are
 * at least two items, it adds one page before and one after the real items and maps each page back
 * to an item index. Subclasses create and bind views per view type; instantiateItem() reuses a
 * cached view of the same type if there is one, and destroyItem() caches removed views. Setting
 * new items clears that cache and notifying bypasses it, while POSITION_NONE makes every page be
 * rebuilt.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import androidx.viewpager.widget.PagerAdapter;

public abstract class InfinitePagerAdapter<T> extends PagerAdapter {
    /**
     * Keyed by view type and holding one view per type: a later put for the same type replaces the
     * earlier view.
     */
    public SparseArray<View> recycledViews;
    public boolean isInfinite;
    /**
     * Set by setItems(): true only for more than one item, so a single item never gets the two
     * extra loop pages.
     */
    public boolean loopEnabled;
    public List<T> items;
    public boolean isNotifying;

    public abstract void bindView(View reusedView, int position, int viewType);

    public int getViewType(int position) {
        return 0;
    }

    public abstract View createView(int viewType, ViewGroup container, int position);

    public int getLastRealPosition() {
        int lastPosition;
        if (this.isInfinite) {
            lastPosition = this.items != null ? this.items.size() : 0;
        } else {
            lastPosition = this.items != null ? this.items.size() - 1 : 0;
        }

        return lastPosition;
    }

    public int getRealCount() {
        return this.items == null ? 0 : this.items.size();
    }

    // maps an adapter position, including the two extra loop pages, to a position in items
    public final int toRealPosition(int position) {
        int realPosition = position;
        if (this.isInfinite && this.loopEnabled) {
            if (position == 0) {
                // Example with 3 items, where getCount() is 5: position 0 maps to 2 (the last item),
                // positions 1 to 3 map to 0 to 2, and position 4 maps to 0.
                realPosition = this.getCount() - 1 - 2;
            } else if (position > this.getCount() - 2) {
                realPosition = 0;
            } else {
                realPosition = position - 1;
            }
        }

        return realPosition;
    }

    /**
     * items must be non-null because its size is read; a fresh cache keeps views bound to old data
     * from being reused.
     */
    public void setItems(List<T> items) {
        this.recycledViews = new SparseArray<>();
        this.items = items;
        this.loopEnabled = items.size() > 1;
        this.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // While this flag is set, destroyItem() does not cache the views removed during the notify pass.
        this.isNotifying = true;
        super.notifyDataSetChanged();
        this.isNotifying = false;
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so on each notify every current page counts as removed
        // and is instantiated again.
        return -2;
    }

    @Override
    public int getCount() {
        int size = this.items != null ? this.items.size() : 0;
        // Example: 3 items in loop mode give 5 pages; 1 item gives 1 page, since loopEnabled is
        // then false.
        return this.isInfinite && this.loopEnabled ? size + 2 : size;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int targetPosition = position;
        if (this.isInfinite && this.loopEnabled) {
            targetPosition = this.toRealPosition(position);
        }

        int viewType = this.getViewType(targetPosition);
        View view;
        // SparseArray.get with a null default returns null when no view of this type is cached.
        if (this.recycledViews.get(viewType, null) == null) {
            view = this.createView(viewType, container, targetPosition);
        } else {
            view = this.recycledViews.get(viewType);
            // The cached view is taken out so the same View is not handed to two pages.
            this.recycledViews.remove(viewType);
        }

        this.bindView(view, targetPosition, viewType);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        int targetPosition = position;
        if (this.isInfinite && this.loopEnabled) {
            // The real position is used so the cache key matches the view type that
            // instantiateItem() used for this page.
            targetPosition = this.toRealPosition(position);
        }

        View view = (View) object;
        container.removeView(view);
        if (!this.isNotifying) {
            // Views removed during a notify pass are not cached.
            this.recycledViews.put(this.getViewType(targetPosition), view);
        }

    }

    public InfinitePagerAdapter(Context context, List<T> items, boolean isInfinite) {
        this.recycledViews = new SparseArray<>();
        this.isInfinite = false;
        this.loopEnabled = true;
        this.isInfinite = isInfinite;
        // This must run after isInfinite is set, because getCount() depends on it.
        this.setItems(items);
    }
}
