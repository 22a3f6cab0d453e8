/*
 * Renders one review: reviewer name or username, date, order code, avatar, a rating icon with a
 * colored label, content, a scrollable row of photos and a group of category chips.
 * createViewHolder inflates an ItemReviewBinding, and bindViewHolder fills it from the review on
 * each call, clearing the photo and chip containers first so a reused holder keeps no old
 * children. Photo size and margin are resolved once per item through lazy values. Tapping a photo
 * reports the full photo list and the tapped index; tapping the order code reports the order code.
 */
package unnamed;

import android.util.TypedValue;
import androidx.core.content.ContextCompat;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.review.Category;
import lozi.loship_merchant.models.review.Review;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function2;
import kotlin.LazyKt;

public final class ReviewItem extends AdapterItem<BindingViewHolder11> {
    public final Review review;
    /**
     * Receives the review's full photo list and the index of the tapped photo.
     */
    public final Function2<List<String>, Integer, Unit> onClickPhotos;
    /**
     * Receives the order code when the order code view is tapped.
     */
    public final Function1<String, Unit> onClickOrder;

    public ReviewItem(Review review, Function2<? super List<String>, ? super Integer, Unit> onClickPhotos, Function1<? super String, Unit> onClickOrder) {
        super();
        this.review = review;
        // The casts narrow the wildcard types to the stored field types; these functions are only
        // ever called with a List<String> and Integer, or a String.
        this.onClickPhotos = (Function2<List<String>, Integer, Unit>) onClickPhotos;
        this.onClickOrder = (Function1<String, Unit>) onClickOrder;
        // The dimension resources are read on the first use of each value, not at construction.
        this.imageSizePx = LazyKt.lazy(ImageSizeDimenProvider.INSTANCE);
        this.imageMarginPx = LazyKt.lazy(MarginDimenProvider.INSTANCE);
    }

    public final Lazy<Integer> imageSizePx;
    public final Lazy<Integer> imageMarginPx;

    public final int getImageSizePx() {
        return this.imageSizePx.getValue();
    }

    public final int getImageMarginPx() {
        return this.imageMarginPx.getValue();
    }

    /**
     * Builds a square photo view at the dimen_96 size with a dimen_10 right margin, cropped to
     * fill, and starts loading the photo with a placeholder and a radius argument of 10.
     */
    public final ImageView createPhotoView(String photo) {
        ImageView imageView = new ImageView(ResourceUtils2.getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ReviewItem.this.getImageSizePx(), ReviewItem.this.getImageSizePx());
        layoutParams.setMargins(0, 0, ReviewItem.this.getImageMarginPx(), 0);
        imageView.setLayoutParams(layoutParams);
        imageView.setMaxHeight(ReviewItem.this.getImageSizePx());
        imageView.setMaxWidth(ReviewItem.this.getImageSizePx());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadImageWithRadius(photo, imageView, lozi.loship_merchant.R.drawable.ic_dish_place_holder, 10);
        return imageView;
    }

    @Override
    public BindingViewHolder11 createViewHolder(Context ctx) {
        LayoutInflater layoutInflater = LayoutInflater.from(ctx);
        final ItemReviewBinding binding = ItemReviewBinding.inflate(layoutInflater, null, false);
        return new BindingViewHolder11(binding);
    }

    public final void bindCategories(ItemReviewBinding binding, List<String> categories) {
        ViewGroup group = binding.group;
        // Cleared first because the same binding is reused across binds; otherwise chips from an
        // earlier review would remain.
        group.removeAllViews();
        group.setClickable(false);
        // Shown only when there are categories and none of them is blank
        boolean visible = true;
        if (!categories.isEmpty()) {
            for (String it : categories) {
                if (StringsKt.isBlank(it)) {
                    visible = false;
                    break;
                }
            }
        } else {
            visible = false;
        }
        // Example: categories "Fast" and " " hide the group because one entry is blank, although
        // both chips are still added below.
        ViewUtils.setVisible(group, visible, 0, 2, null);
        int index = 0;
        for (String category : categories) {
            // Each chip gets a context themed with RatingChipStyle, so the style applies to a chip
            // that is created in code.
            Chip chip = new Chip(new ContextThemeWrapper(ResourceUtils2.getContext(), lozi.loship_merchant.R.style.RatingChipStyle));
            chip.setText(category);
            chip.setClickable(false);
            chip.setIncludeFontPadding(false);
            chip.setRippleColorResource(lozi.loship_merchant.R.color.transparent);
            chip.setTypeface(FontProvider.INSTANCE.getTypeface(chip.getContext()));
            chip.setEnsureMinTouchTargetSize(false);
            // Pixels match what getDimension returns, so the size is not scaled a
            // second time.
            chip.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils2.getResources().getDimension(lozi.loship_merchant.R.dimen.text_size_normal));
            chip.setIncludeFontPadding(false);
            chip.setChipBackgroundColorResource(lozi.loship_merchant.R.color.gray_eb);
            // Vertical padding is removed so the chip fits the dimen_32 height set next.
            chip.setPadding(chip.getPaddingLeft(), 0, chip.getPaddingRight(), 0);
            chip.setHeight(ResourceUtils2.getResources().getDimensionPixelSize(lozi.loship_merchant.R.dimen.dimen_32));
            // index keeps the chips in the same order as the categories list.
            group.addView(chip, index);
            ++index;
        }
    }

    @Override
    public void bindViewHolder(BindingViewHolder11 viewHolder) {
        ItemReviewBinding binding = viewHolder.getBinding();
        CharSequence fullName = this.review.getCreatedBy().getFullName();
        // Falls back to the username when the full name is empty.
        binding.name.setText(fullName.length() == 0 ? this.review.getCreatedBy().getUsername() : fullName);
        binding.createdAt.setText(this.review.getCreatedAt());
        binding.orderCode.setText(ResourceUtils2.getFormattedString(lozi.loship_merchant.R.string.ordercode_with_symbol, this.review.getOrder().getCode()));
        ImageLoader.loadAvatar(this.review.getCreatedBy(), binding.avatar);
        // Ratings other than these two leave the icon and label as an earlier bind of this holder
        // set them.
        switch (this.review.getRating()) {
            case RECOMMEND: {
                binding.ratingIcon.setImageDrawable(ContextCompat.getDrawable(ResourceUtils2.getContext(), lozi.loship_merchant.R.drawable.ic_rating_good));
                binding.ratingText.setText(ResourceUtils2.getString(lozi.loship_merchant.R.string.item_review_count_rating_good));
                binding.ratingText.setTextColor(ResourceUtils2.getColor(lozi.loship_merchant.R.color.yellow_f5));
                break;
            }
            case NOT_RECOMMEND: {
                binding.ratingIcon.setImageDrawable(ContextCompat.getDrawable(ResourceUtils2.getContext(), lozi.loship_merchant.R.drawable.ic_rating_bad));
                binding.ratingText.setText(ResourceUtils2.getString(lozi.loship_merchant.R.string.item_review_count_rating_bad));
                binding.ratingText.setTextColor(ResourceUtils2.getColor(lozi.loship_merchant.R.color.violet_A9));
                break;
            }
            default:
                break;
        }
        binding.content.setContent(this.review.getContent(), true);
        HorizontalScrollView scrollImage = binding.scrollImage;
        // The photo row is hidden when there are no photos, and imageContainer is emptied first so
        // a reused holder shows only this review's photos.
        ViewUtils.setVisible(scrollImage, !this.review.getPhotos().isEmpty(), 0, 2, null);
        binding.imageContainer.removeAllViews();
        int index = 0;
        for (String photo : this.review.getPhotos()) {
            ImageView photoView = ReviewItem.this.createPhotoView(photo);
            // Copied into a final local so each click handler reports its own photo's index; with
            // three photos the handlers report 0, 1 and 2.
            final int position = index;
            ViewUtils.setClickAction(photoView, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ReviewItem.this.onClickPhotos.invoke(ReviewItem.this.review.getPhotos(), position);
                    return Unit.INSTANCE;
                }
            });
            binding.imageContainer.addView(photoView);
            ++index;
        }
        // Categories are turned into their string values so bindCategories works on plain text.
        final List<String> categories = new ArrayList<>();
        for (Category category : (Iterable<Category>) this.review.getCategories()) {
            categories.add(category.getValue());
        }
        bindCategories(binding, categories);
        // The order code is read when the view is tapped, not when the holder is bound.
        ViewUtils.setClickAction(binding.orderCode, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                ReviewItem.this.onClickOrder.invoke(ReviewItem.this.review.getOrder().getCode());
                return Unit.INSTANCE;
            }
        });
    }
}
