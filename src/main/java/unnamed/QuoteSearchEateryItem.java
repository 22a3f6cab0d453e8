/*
 * A list item that draws one eatery search result. The constructor captures every display value,
 * createViewHolder inflates an ItemQuoteSearchEateryBinding, and bindViewHolder copies the values
 * into it and shows or hides each badge by its flag. formatDistanceKm turns distanceMeters into
 * the kilometre text placed in the free-ship label. The fields are final, so each bind of the same
 * item shows the same data.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class QuoteSearchEateryItem extends AdapterItem<QuoteSearchEateryItem.ViewHolder> {

    public final String imageUrl;
    public final String name;
    public final boolean showSpacing;
    /**
     * A ready-made distance text for the distance line, separate from distanceMeters, which only
     * feeds the free-ship label.
     */
    public final String distance;
    public final boolean showRatingPercent;
    public final String ratingPercent;
    public final boolean showConsiderate;
    public final boolean showPromotion;
    public final int distanceMeters;
    public final boolean showPartner;
    public final String quoteContent;

    /**
     * All five string arguments must be non-null; Kotlin's check throws NullPointerException
     * naming the first one that is null.
     */
    public QuoteSearchEateryItem(String imageUrl, String name, boolean showSpacing, String distance, boolean showRatingPercent, String ratingPercent, boolean showConsiderate, boolean showPromotion, int distanceMeters, boolean showPartner, String quoteContent) {
        super();
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(distance, "distance");
        Intrinsics.checkNotNullParameter(ratingPercent, "ratingPercent");
        Intrinsics.checkNotNullParameter(quoteContent, "quoteContent");
        this.imageUrl = imageUrl;
        this.name = name;
        this.showSpacing = showSpacing;
        this.distance = distance;
        this.showRatingPercent = showRatingPercent;
        this.ratingPercent = ratingPercent;
        this.showConsiderate = showConsiderate;
        this.showPromotion = showPromotion;
        this.distanceMeters = distanceMeters;
        this.showPartner = showPartner;
        this.quoteContent = quoteContent;

    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(inflater, "from(this)");
        // Inflated without a parent and not attached; the RecyclerView attaches the item view
        // itself.
        ItemQuoteSearchEateryBinding binding = ItemQuoteSearchEateryBinding.inflate(inflater, null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "context.viewHolderBinding(ItemQuoteSearchEateryBinding::inflate)");
        return new ViewHolder(binding);
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        // A null holder binds nothing.
        if (null != holder) {

                ItemQuoteSearchEateryBinding binding = holder.getBinding();
                ImageLoader.loadRoundedImageWithPlaceholder(this.imageUrl, binding.ivDish, R.drawable.ic_dish_place_holder);
                binding.tvName.setText(this.name);
                View spacing = binding.vSpacing;
                Intrinsics.checkNotNullExpressionValue(spacing, "vSpacing");
                ViewUtils.setVisible(spacing, this.showSpacing, false, 2, (Object) null);
                TextViewEx tvQc = binding.tvQc;
                Intrinsics.checkNotNullExpressionValue(tvQc, "tvQc");
                ViewUtils.setVisible(tvQc, this.showSpacing, false, 2, (Object) null);
                // The distance text fills the placeholder in the eatery_info_distance format
                // string.
                binding.tvDistance.setText(ResourceUtils2.getFormattedString(R.string.eatery_info_distance, this.distance));
                TextViewEx tvRatingPercent = binding.tvRatingPercent;
                Intrinsics.checkNotNullExpressionValue(tvRatingPercent, "tvRatingPercent");
                ViewUtils.setVisible(tvRatingPercent, this.showRatingPercent, false, 2, (Object) null);
                binding.tvRatingPercent.setText(ResourceUtils2.getFormattedString(R.string.eatery_rating_percent, this.ratingPercent));
                TextViewEx tvConsiderate = binding.tvConsiderate;
                Intrinsics.checkNotNullExpressionValue(tvConsiderate, "tvConsiderate");
                ViewUtils.setVisible(tvConsiderate, this.showConsiderate, false, 2, (Object) null);
                TextViewEx tvPromotion = binding.tvPromotion;
                Intrinsics.checkNotNullExpressionValue(tvPromotion, "tvPromotion");
                ViewUtils.setVisible(tvPromotion, this.showPromotion, false, 2, (Object) null);
                // Runs after the flag-based visibility above, so it overrides it: with
                // showPromotion true but distanceMeters 0 or negative, the promotion stays hidden.
                if (this.showPromotion && this.distanceMeters <= 0) {
                    TextViewEx promotionView = binding.tvPromotion;
                    Intrinsics.checkNotNullExpressionValue(promotionView, "tvPromotion");
                    ViewUtils.hide(promotionView);
                }

                // The text is set even when the view is hidden, so it is always current if the
                // view is shown again.
                binding.tvPromotion.setText(ResourceUtils2.getFormattedString(R.string.free_ship, this.formatDistanceKm()));
                TextViewEx partner = binding.tvPartner;
                Intrinsics.checkNotNullExpressionValue(partner, "tvPartner");
                ViewUtils.setVisible(partner, this.showPartner, false, 2, (Object) null);
                TextViewEx quote = binding.tvQuote;
                Intrinsics.checkNotNullExpressionValue(quote, "tvQuote");
                // Visible only when quoteContent has a non-whitespace character; for example "" or
                // "   " hides the quote.
                ViewUtils.setVisible(quote, StringsKt.isBlank(this.quoteContent) ^ true, true);
                binding.tvQuote.setText(this.quoteContent);
        }

    }

    /**
     * Returns the distance in whole kilometres as text, with a floor of "0.1" for short positive
     * distances.
     */
    public final String formatDistanceKm() {
        boolean withinFirstHundredMeters = false;
        // Any distance from 1 to 100 metres shows "0.1", for example 40 gives "0.1".
        if (1 <= this.distanceMeters && 100 >= this.distanceMeters) {
            withinFirstHundredMeters = true;
        }

        if (withinFirstHundredMeters) {
            return "0.1";
        } else {
            // Divides by 1000.0 to get kilometres as a double, then %.0f rounds to a whole number
            // in the default locale. For example 3200 gives 3.2, shown as "3"; 250 gives 0.25,
            // shown as "0"; 0 gives "0".
            Object[] formatArgs = new Object[]{Double.valueOf(this.distanceMeters / 1000.0)};
            String formatted = String.format("%.0f", Arrays.copyOf(formatArgs, 1));
            Intrinsics.checkNotNullExpressionValue(formatted, "format(this, *args)");
            return formatted;
        }
    }

    /**
     * Uses the binding's root as the item view and keeps the binding so bindViewHolder can reach
     * the child views directly.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public final ItemQuoteSearchEateryBinding binding;

        public ViewHolder(ItemQuoteSearchEateryBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final ItemQuoteSearchEateryBinding getBinding() {
            return this.binding;
        }
    }
}
