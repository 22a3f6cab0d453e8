/*
 * Shows one dish-rating gallery as a single list item: a photo ViewPager, a horizontal thumbnail
 * strip, a page counter, dish and shop text, and left and right arrows. All setup happens once in
 * createViewHolder, and bindViewHolder does nothing. Later changes come from the arrow click
 * handlers and from a RatingPageChangeListener, which calls back into bindRating and
 * updateNavArrows through the static bridge methods at the end. The view holder's current position
 * is the shared state that the pager, thumbnails, counter and arrows read.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.losupply.MerchantSupplyRatingImageModel;
import lozi.loship_merchant.widget.layout_manager.SpeedyGridLayoutManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class RatingGalleryAdapter extends AdapterItem<DishViewHolder4> {

    public final Context context;
    public final List<MerchantSupplyRatingImageModel> ratings;
    public final int initialPosition;

    public RatingGalleryAdapter(Context context, List<? extends MerchantSupplyRatingImageModel> mRatingModels, int mInitialPosition) {
        super();
        Intrinsics.checkNotNullParameter(mRatingModels, "mRatingModels");
        this.context = context;
        // Keeps the caller's list, not a copy; the pager and thumbnails take its images when the
        // view is created.
        this.ratings = (List<MerchantSupplyRatingImageModel>) mRatingModels;
        this.initialPosition = mInitialPosition;
    }

    public final void scrollToNext(DishViewHolder4 view) {
        // Moves forward only while the holder's current position is below the number of ratings;
        // with no holder nothing happens.
        if (view != null && view.getCurrentPosition() < ratings.size()) {
            view.showNext();
        }
    }

    public final void scrollToPrevious(DishViewHolder4 view) {
        if (view != null && view.getCurrentPosition() > 0) {
            view.showPrevious();
        }
    }

    public final void updateNavArrows(int i, DishViewHolder4 viewHolder) {
        // With zero or one rating both arrows hide. INVISIBLE keeps their space, so the layout
        // does not shift. Example: with three ratings, page 0 hides only the left arrow, page 2
        // only the right, and page 1 shows both.
        if (ratings.size() <= 1) {
            viewHolder.getLeftIndicator().setVisibility(View.INVISIBLE);
            viewHolder.getRightIndicator().setVisibility(View.INVISIBLE);
            return;
        }
        boolean isFirst = i <= 0;
        boolean isLast = i >= ratings.size() - 1;
        viewHolder.getLeftIndicator().setVisibility(isFirst ? View.INVISIBLE : View.VISIBLE);
        viewHolder.getRightIndicator().setVisibility(isLast ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_lo_supply_dish_rating_gallery_layout, null);
        Intrinsics.checkNotNullExpressionValue(v, "from(context).inflate(R.layout.item_lo_supply_dish_rating_gallery_layout, null)");
        DishViewHolder4 holder = new DishViewHolder4(v);
        // bindRating reads index 0 here, so the list must hold at least one rating. The page
        // listener is attached before setupPager gives the pager its adapter and starting item.
        // The arrows are wired last, so updateNavArrows runs after every other step.
        bindRating(0, holder);
        registerPageListener(holder);
        setupImages(holder);
        setupPager(holder);
        holder.onThumbnailSelected(initialPosition);
        bindListeners(holder);
        return holder;
    }

    /**
     * Left empty; all content is built in createViewHolder, so rebinding does not refresh it.
     */
    @Override
    public void bindViewHolder(DishViewHolder4 viewHolder) {

    }

    public final void bindListeners(final DishViewHolder4 view) {
        view.getLeftIndicator().setOnClickListener(v -> onPrevClick(RatingGalleryAdapter.this, view, v));
        view.getRightIndicator().setOnClickListener(v -> onNextClick(RatingGalleryAdapter.this, view, v));
        updateNavArrows(view.getCurrentPosition(), view);
    }

    public final void setupImages(DishViewHolder4 view) {
        // Thumbnails and pager pages are built from ratings in the same order, so a thumbnail
        // index equals its page index.
        List<String> photos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ratings, 10));
        for (MerchantSupplyRatingImageModel rating : ratings) {
            photos.add(rating.getImage());
        }
        setupIndicatorAndGrid(view, photos);
    }

    public final void setupPager(DishViewHolder4 viewHolder) {
        ViewPager pager = viewHolder.getViewPager();
        // Keeps up to four pages on each side of the current one alive.
        pager.setOffscreenPageLimit(4);
        // When the adapter was built without a Context, ResourceUtils2.getContext() is used
        // instead, both here and in setupIndicatorAndGrid.
        pager.getLayoutParams().height = ScreenUtils.calculateHeight(context != null ? context : ResourceUtils2.getContext());
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(context != null ? context : ResourceUtils2.getContext());

        List<String> photos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ratings, 10));
        for (MerchantSupplyRatingImageModel rating : ratings) {
            photos.add(rating.getImage());
        }
        adapter.setPhotos(photos);
        pager.setAdapter(adapter);
        pager.setCurrentItem(viewHolder.getCurrentPosition());
    }

    public final void registerPageListener(final DishViewHolder4 view) {
        final RatingPageChangeListener listener = new RatingPageChangeListener(view, this);
        view.getViewPager().addOnPageChangeListener(listener);
    }

    public final void setupIndicatorAndGrid(final DishViewHolder4 view, List<String> photos) {
        final int position = view.getCurrentPosition();
        DishPhotoAdapter2 adapter = new DishPhotoAdapter2(photos, position, view);
        view.setThumbnailAdapter(adapter);

        Context context = this.context != null ? this.context : ResourceUtils2.getContext();
        // One span laid out horizontally gives a single row of thumbnails.
        view.recyclerView.setLayoutManager(new SpeedyGridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false, 100));
        view.recyclerView.setAdapter(view.getThumbnailAdapter());
        view.recyclerView.setVerticalScrollBarEnabled(false);
        view.recyclerView.setVisibility(View.VISIBLE);
        view.getThumbnailShadow().setVisibility(View.VISIBLE);
        // The counter starts at page 1, zero-padded to two digits: five ratings show "01/05".
        view.getCounterText().setText(String.format("%02d/%02d", 1, ratings == null ? null : ratings.size()));
        view.getCounterText().setVisibility(View.VISIBLE);
    }

    public final void bindRating(final int position, final DishViewHolder4 view) {
        if (ratings != null) {
            MerchantSupplyRatingImageModel rating = ratings.get(position);
            if (rating != null) {
                view.getDishNameText().setText(rating.getDishName() == null ? "" : rating.getDishName());

                // The description appears only when both the eatery name and the last purchase
                // date are non-empty; otherwise GONE removes it from the layout.
                if (rating.getEateryName() != null && rating.getEateryName().length() != 0 && rating.getSupplyLastPurchasedAt() != null && rating.getSupplyLastPurchasedAt().length() != 0) {
                    String format = ResourceUtils2.getString(R.string.item_losuppy_dish_gallery_desc);
                    Intrinsics.checkNotNullExpressionValue(format, "getString(R.string.item_losuppy_dish_gallery_desc)");
                    // The resource string receives two arguments: the eatery name and the purchase
                    // date formatted as dd/MM/yyyy.
                    String text = String.format(format, Arrays.copyOf(new Object[]{rating.getEateryName(), DateUtils.formatDate(rating.getSupplyLastPurchasedAt(), "dd/MM/yyyy")}, 2));
                    Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");

                    view.getDescText().setVisibility(View.VISIBLE);
                    view.getDescText().setText(text);
                } else {
                    view.getDescText().setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * These static bridges are what the arrow lambdas and RatingPageChangeListener call to reach
     * the instance methods and the ratings list.
     */
    public static final void onPrevClick(RatingGalleryAdapter this$0, DishViewHolder4 it, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "$view");
        this$0.scrollToPrevious(it);
    }

    public static final void onNextClick(RatingGalleryAdapter this$0, DishViewHolder4 it, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "$view");
        this$0.scrollToNext(it);
    }

    public static final void updateArrowsForPage(RatingGalleryAdapter this$0, int position, DishViewHolder4 mHolder) {
        this$0.updateNavArrows(position, mHolder);
    }

    public static final void bindPageItem(RatingGalleryAdapter this$0, int position, DishViewHolder4 mHolder) {
        this$0.bindRating(position, mHolder);
    }

    public static final List getRatings(RatingGalleryAdapter adapter) {
        return adapter.ratings;
    }
}
