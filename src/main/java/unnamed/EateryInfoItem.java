/*
 * An adapter item that shows an eatery summary: name, distance, status, category chips, rating,
 * quote text and photo thumbnails. createViewHolder inflates the item binding and wraps it in
 * EateryInfoViewHolder. bindViewHolder fills every view from the item's final fields. The chip
 * group and the photo row are cleared before children are added, so a recycled holder does not
 * build up views from earlier binds. Chips come from addCategoryChip and thumbnails from
 * createPhotoView. Both are inserted in list order.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.Iterator;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.utils.lozi.model.PhotoInfoModel;
import lozi.loship_merchant.widget.TextViewEx;

public final class EateryInfoItem extends AdapterItem<EateryInfoItem.EateryInfoViewHolder> {
    public final List<PhotoInfoModel> quotePhotos;
    /**
     * Thumbnail edge length: 40 dp converted to pixels when the item is built. It is used for the
     * width, the height and the maximum size of each photo view.
     */
    public final int photoSize = CurrencyFormatter.dpToPx(40);
    /**
     * Right margin after each thumbnail, 10 dp in pixels. The last photo gets it too.
     */
    public final int photoSpacing = CurrencyFormatter.dpToPx(10);
    public final List<String> categories;
    public final boolean hasRating;
    public final String name;
    /**
     * A color resource id. It is resolved with ResourceUtils2.getColor and applied to the status
     * text.
     */
    public final int ratingColorRes;
    public final String status;
    public final String quoteContent;
    /**
     * Raw distance. It is formatted by TextFormatUtils.formatDistance and then placed into the
     * distance string resource.
     */
    public final int distance;
    public final String ratingPercent;
    public final int ratingCount;

    public EateryInfoItem(String name, List<String> categories, int distance, String status, int ratingColorRes, boolean hasRating, String ratingPercent, int ratingCount, String quoteContent, List<? extends PhotoInfoModel> quotePhotos) {
        this.name = name;
        this.categories = categories;
        this.distance = distance;
        this.status = status;
        this.ratingColorRes = ratingColorRes;
        this.hasRating = hasRating;
        this.ratingPercent = ratingPercent;
        this.ratingCount = ratingCount;
        this.quoteContent = quoteContent;
        // The cast only drops the wildcard so the field can be typed as List<PhotoInfoModel>.
        // Reading elements as PhotoInfoModel stays valid.
        this.quotePhotos = (List<PhotoInfoModel>) quotePhotos;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent and without attaching. RecyclerView attaches the root view
        // itself.
        ItemQuoteEateryInfoBinding binding = ItemQuoteEateryInfoBinding.inflate(inflater, null, false);
        return new EateryInfoViewHolder(binding);
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void bindViewHolder(EateryInfoViewHolder eateryInfoViewHolder) {
        // A null holder leaves nothing bound.
        if (eateryInfoViewHolder == null) {
            return;
        }
        ItemQuoteEateryInfoBinding binding = eateryInfoViewHolder.getBinding();
        binding.tvName.setText(this.name);
        binding.tvDistance.setText(ResourceUtils2.getFormattedString(R.string.eatery_info_distance, TextFormatUtils.formatDistance(this.distance)));
        binding.tvSeeTime.setText(this.status);
        // The status text takes the rating color resource, not a fixed color.
        binding.tvSeeTime.setTextColor(ResourceUtils2.getColor(this.ratingColorRes));
        HorizontalScrollView horizontalScrollView = binding.scrollView;
        // The category strip is shown only when there is at least one category.
        ViewUtils.setVisible(horizontalScrollView, !this.categories.isEmpty(), false, 2, null);
        // The listener returns true for every touch, so the HorizontalScrollView's own touch
        // handling never runs for these events.
        binding.scrollView.setOnTouchListener((view, motionEvent) -> onTouchScrollView(view, motionEvent));
        // Clearing first prevents a recycled holder from showing chips left over from its previous
        // item.
        binding.categoryGroup.removeAllViews();
        Iterator<String> iterator = this.categories.iterator();
        // The running index places each chip at its list position. For categories ["Pho", "Tea"],
        // Pho goes in at index 0 and Tea at index 1.
        int index = 0;
        while (iterator.hasNext()) {
            String category = iterator.next();
            int position = index;
            index = index + 1;
            ChipGroup chipGroup = binding.categoryGroup;
            addCategoryChip(position, category, chipGroup);
        }
        ImageView likeIcon = binding.ivLike;
        // The like icon and the percentage depend only on hasRating. The count and the see-all
        // text also need ratingCount > 0. With hasRating true and ratingCount 0, the icon and the
        // percent show and the other two stay hidden.
        ViewUtils.setVisible(likeIcon, this.hasRating, false, 2, null);
        TextViewEx ratingPercentText = binding.tvRatingPercent;
        ViewUtils.setVisible(ratingPercentText, this.hasRating && this.hasRating, false, 2, null);
        // The text is set even when the view is hidden, so the view always holds this item's
        // value.
        binding.tvRatingPercent.setText(ResourceUtils2.getFormattedString(R.string.eatery_rating_percent, this.ratingPercent));
        TextViewEx ratingCountText = binding.tvRatingCount;
        ViewUtils.setVisible(ratingCountText, this.ratingCount > 0 && this.hasRating, false, 2, null);
        TextViewEx seeAllText = binding.tvSeeAllRating;
        ViewUtils.setVisible(seeAllText, this.ratingCount > 0 && this.hasRating, false, 2, null);
        binding.tvRatingCount.setText(ResourceUtils2.getFormattedString(R.string.eatery_rating_count, Integer.valueOf(this.ratingCount)));
        ImageView quoteIcon = binding.ivQuote;
        // quoteContent must be non-null, because length() is called on it. The quote icon depends
        // on the quote being non-empty.
        ViewUtils.setVisibleOrHidden(quoteIcon, this.quoteContent.length() > 0, 0, 2, null);
        binding.tvQuote.setCollapsedText(this.quoteContent, true);
        // With no photos, the strip is hidden and binding ends here, before the photo row is
        // touched.
        if (this.quotePhotos.isEmpty()) {
            HorizontalScrollView photoStrip = binding.svPhoto;
            ViewUtils.hide(photoStrip);
            return;
        }
        HorizontalScrollView photoStrip = binding.svPhoto;
        ViewUtils.show(photoStrip);
        // Cleared before adding, so there is one thumbnail per current photo.
        binding.lnlPhoto.removeAllViews();
        for (PhotoInfoModel it : this.quotePhotos) {
            LinearLayout linearLayout = binding.lnlPhoto;
            Context context = linearLayout.getContext();
            linearLayout.addView(createPhotoView(context, it));
        }
    }

    // Consumes every touch on the category scroll view.
    public static final boolean onTouchScrollView(View view, MotionEvent e) {
        return true;
    }

    /**
     * Builds one square, center-cropped thumbnail. The source is chosen in this order: the
     * in-memory bitmap, then a non-empty local path, then a non-empty caption, which is passed to
     * the loader as the image source. When all three are absent, the ImageView is returned empty.
     */
    public final ImageView createPhotoView(Context context, PhotoInfoModel it) {
        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.photoSize, this.photoSize);
        layoutParams.setMargins(0, 0, this.photoSpacing, 0);
        imageView.setLayoutParams(layoutParams);
        imageView.setMaxHeight(this.photoSize);
        imageView.setMaxWidth(this.photoSize);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (it.getOriginalBitmap() != null) {
            ImageLoader.loadRoundedBitmap(it.getOriginalBitmap(), imageView);
        } else {
            CharSequence localPath = it.getLocalPath();
            if (localPath != null && localPath.length() != 0) {
                ImageLoader.loadRoundedImageWithPlaceholder(it.getLocalPath(), imageView, R.drawable.dish_placeholder);
            } else {
                CharSequence caption = it.getCaption();
                if (caption != null && caption.length() != 0) {
                    ImageLoader.loadRoundedImageWithPlaceholder(it.getCaption(), imageView, R.drawable.dish_placeholder);
                }
            }
        }
        return imageView;
    }

    /**
     * The chip is themed through a ContextThemeWrapper with CategoryChipStyle, and the explicit
     * resource setters below then override height, stroke, background and corner radius. The chip
     * is not clickable and is inserted at the given index.
     */
    public final void addCategoryChip(int index, String text, ChipGroup chipGroup) {
        Chip chip = new Chip(new ContextThemeWrapper(chipGroup.getContext(), R.style.CategoryChipStyle));
        chip.setChipMinHeightResource(R.dimen.dimen_25);
        chip.setChipStrokeColorResource(R.color.gray_d8);
        chip.setChipBackgroundColorResource(R.color.white);
        chip.setChipCornerRadiusResource(R.dimen.dimen_8);
        chip.setChipStrokeWidthResource(R.dimen.dimen_1);
        chip.setClickable(false);
        chip.setText(text);
        chipGroup.addView(chip, index);
    }

    /**
     * Keeps the binding so bindViewHolder can reach every child view without lookups.
     */
    public static final class EateryInfoViewHolder extends RecyclerView.ViewHolder {
        public final ItemQuoteEateryInfoBinding binding;

        public EateryInfoViewHolder(ItemQuoteEateryInfoBinding itemQuoteEateryInfoBinding) {
            super(itemQuoteEateryInfoBinding.getRoot());
            this.binding = itemQuoteEateryInfoBinding;
        }

        public final ItemQuoteEateryInfoBinding getBinding() {
            return this.binding;
        }
    }
}
