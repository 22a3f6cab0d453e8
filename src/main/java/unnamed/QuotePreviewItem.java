/*
 * Adapter item that renders one eatery quote preview: createViewHolder inflates the binding, and
 * bindViewHolder fills the avatar, name, photos and quote text. Whether the quote has photos
 * decides which text view is used: with no photos the bubble view and its triangle show, otherwise
 * the plain quote view. showActions shows or hides the like, share and divider views together.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.RatingType;
import lozi.loship_merchant.models.quote.QuoteItem;
import lozi.loship_merchant.widget.TextViewEx;

public final class QuotePreviewItem extends AdapterItem<QuotePreviewViewHolder> {
    public final EateryModel eatery;
    public final QuoteItem quote;
    public final boolean showActions;

    public QuotePreviewItem(EateryModel eatery, QuoteItem quote, boolean showActions) {
        this.eatery = eatery;
        this.quote = quote;
        this.showActions = showActions;
    }

    @Override
    public QuotePreviewViewHolder createViewHolder(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflated without a parent and not attached.
        ItemQuotePreviewAdsCommunityBinding binding = ItemQuotePreviewAdsCommunityBinding.inflate(inflater, null, false);

        return new QuotePreviewViewHolder(binding);
    }

    @Override
    public void bindViewHolder(QuotePreviewViewHolder viewHolder) {
        ItemQuotePreviewAdsCommunityBinding binding = viewHolder.getBinding();

        // A blank avatar skips loading and clears the image view.
        if (!StringUtils.isBlank(eatery.getAvatar())) {
            ImageLoader.loadImage(eatery.getAvatar(), binding.ivAvatar);
        } else {
            binding.ivAvatar.setImageDrawable(null);
        }

        binding.tvName.setText(eatery.getName());
        binding.photosView.bindPhotos(RatingType.VIEW_RATING, quote.toPhotos(), 6);

        // Only the text view made visible below receives the content.
        if (quote.getPhotos().isEmpty()) {
            binding.tvQuoteWithBubble.setText(quote.getContent());
        } else {
            binding.tvQuote.setText(quote.getContent());
        }

        AppCompatImageView ivTriangle = binding.ivTriangle;
        // The triangle and bubble show exactly when there are no photos, and the plain quote view
        // in the opposite case, so one quote text view is visible at a time.
        ViewUtils.setVisible(ivTriangle, quote.getPhotos().isEmpty(), 0, 2, null);

        TextViewEx tvQuoteWithBubble = binding.tvQuoteWithBubble;
        ViewUtils.setVisible(tvQuoteWithBubble, quote.getPhotos().isEmpty(), 0, 2, null);

        TextViewEx tvQuote = binding.tvQuote;
        ViewUtils.setVisible(tvQuote, !quote.getPhotos().isEmpty(), 0, 2, null);

        TextViewEx tvLike = binding.tvLike;
        // Like, share and the divider line all follow showActions, so they appear or hide as a
        // group.
        ViewUtils.setVisible(tvLike, showActions, 0, 2, null);

        TextViewEx tvShare = binding.tvShare;
        ViewUtils.setVisible(tvShare, showActions, 0, 2, null);

        View vLine = binding.vLine;
        ViewUtils.setVisible(vLine, showActions, 0, 2, null);
    }
}
