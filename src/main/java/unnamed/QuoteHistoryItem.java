/*
 * List row for one past quote. It shows the quote's creation time and text, an ads badge when the
 * quote is sponsored, and a photo icon with a count when the quote has photos. The row is marked
 * selected while the quote is active. A tap passes the quote to the callback given at
 * construction. The static accessors expose both fields to the anonymous click handler.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.quote.QuoteItem;
import lozi.loship_merchant.widget.TextViewEx;

public final class QuoteHistoryItem extends AdapterItem<QuoteHistoryViewHolder> {
    public final QuoteItem quote;

    public final Function1<QuoteItem, Unit> onItemClick;

    public QuoteHistoryItem(QuoteItem quote, Function1<? super QuoteItem, Unit> onClickItem) {
        super();
        Intrinsics.checkNotNullParameter(quote, "quote");
        Intrinsics.checkNotNullParameter(onClickItem, "onClickItem");
        this.quote = quote;
        // Narrowing the wildcard type is safe here, because only the QuoteItem held by this row is
        // ever passed to the callback.
        this.onItemClick = (Function1<QuoteItem, Unit>) onClickItem;
    }

    public static final Function1<QuoteItem, Unit> getOnItemClick(QuoteHistoryItem $this) {
        return $this.onItemClick;
    }

    public static final QuoteItem getQuote(QuoteHistoryItem $this) {
        return $this.quote;
    }

    @Override
    public void bindViewHolder(QuoteHistoryViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        QuoteHistoryBinding binding = viewHolder.getBinding();
        // The ISO timestamp is parsed to milliseconds and then formatted in UTC, not the device's
        // zone, as day/month/year with 24-hour time.
        binding.createdAt.setText(DateUtils.formatMillisUtc(DateUtils.parseIsoMillis(this.quote.getCreatedAt()), "dd/MM/yyyy HH:mm"));
        binding.content.setText(this.quote.getContent());
        // Both branches run on every bind, so a recycled row never keeps the badge from an earlier
        // quote.
        if (this.quote.isSponsored()) {
            FrameLayout flAds = binding.adsContainer;
            Intrinsics.checkNotNullExpressionValue(flAds, "flAds");
            ViewUtils.show(flAds);
        } else {
            FrameLayout flAds = binding.adsContainer;
            Intrinsics.checkNotNullExpressionValue(flAds, "flAds");
            ViewUtils.hide(flAds);
        }
        // With no photos, both the icon and the count are hidden. Otherwise the count is set first
        // and then both are shown, so a recycled row never shows an old count.
        if (this.quote.getPhotos().isEmpty()) {
            AppCompatImageView ivImage = binding.image;
            Intrinsics.checkNotNullExpressionValue(ivImage, "ivImage");
            ViewUtils.hide(ivImage);
            TextViewEx tvQuantityImg = binding.quantityText;
            Intrinsics.checkNotNullExpressionValue(tvQuantityImg, "tvQuantityImg");
            ViewUtils.hide(tvQuantityImg);
        } else {
            // The count is the size of the photo list, put into the item_announcement_quantity_img
            // format string.
            binding.quantityText.setText(ResourceUtils2.getFormattedString(R.string.item_announcement_quantity_img, this.quote.getPhotos().size()));
            AppCompatImageView ivImage = binding.image;
            Intrinsics.checkNotNullExpressionValue(ivImage, "ivImage");
            ViewUtils.show(ivImage);
            TextViewEx tvQuantityImg = binding.quantityText;
            Intrinsics.checkNotNullExpressionValue(tvQuantityImg, "tvQuantityImg");
            ViewUtils.show(tvQuantityImg);
        }
        // The selected state lets the container's background show which quote is active.
        binding.historyContainer.setSelected(this.quote.isActive());
        ViewUtils.setOnClick(viewHolder.itemView, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                notifyClick();
                return Unit.INSTANCE;
            }

            private void notifyClick() {
                // Reads the callback and the quote when the tap happens, so the quote bound to
                // this item is the one sent.
                getOnItemClick(QuoteHistoryItem.this).invoke(getQuote(QuoteHistoryItem.this));
            }
        });
    }

    @Override
    public QuoteHistoryViewHolder createViewHolder(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(inflater, "from(this)");
        // With a null parent, the root's layout params from the XML are not applied to the row.
        QuoteHistoryBinding binding = QuoteHistoryBinding.inflate(inflater, null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "context.viewHolderBinding(ItemQuoteHistoryBinding::inflate)");
        return new QuoteHistoryViewHolder(binding);
    }
}
