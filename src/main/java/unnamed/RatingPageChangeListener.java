/*
 * Keeps a rating gallery in step with its ViewPager. When a page is selected, it updates the
 * holder's position, the thumbnail highlight and scroll, the counter, the dish text and the
 * arrows; scroll callbacks are ignored.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

public final class RatingPageChangeListener implements ViewPager.OnPageChangeListener {

    public final DishViewHolder4 holder;
    public final RatingGalleryAdapter adapter;

    public RatingPageChangeListener(DishViewHolder4 mHolder, RatingGalleryAdapter RatingGalleryAdapter) {
        this.holder = mHolder;
        this.adapter = RatingGalleryAdapter;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        holder.setCurrentPosition(position);

        ThumbnailAdapter thumbnailAdapter = holder.getThumbnailAdapter();
        // The thumbnail highlight is updated only when a thumbnail adapter has been set.
        if (thumbnailAdapter != null) {
            thumbnailAdapter.setSelectedPosition(position);
        }

        holder.recyclerView.smoothScrollToPosition(position);
        List ratings = RatingGalleryAdapter.getRatings(adapter);
        // The counter is one-based: selecting page index 2 of 5 shows "03/05".
        holder.getCounterText().setText(String.format("%02d/%02d", (position + 1), ratings == null ? null : ratings.size()));

        RatingGalleryAdapter.bindPageItem(adapter, position, holder);
        RatingGalleryAdapter.updateArrowsForPage(adapter, position, holder);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
