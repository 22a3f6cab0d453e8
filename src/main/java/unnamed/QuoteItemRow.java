/*
 * Shows one quote as a selectable list row and reports a user's choice through the onClickItem
 * callback. bindViewHolder fills the inflated ItemAdsAnnouncementBinding from the quote. The radio
 * and content selection follow isSelected, the creation time is reformatted, and the image badge
 * shows only when the quote has photos. Sponsored quotes get the ads marker, a disabled radio icon
 * and a click handler that does nothing, so they cannot be picked. Other quotes get a
 * QuoteSelectAction, which marks the quote selected and then calls back.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.quote.QuoteItem;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
* Represents an adapter item for a quote with a view and view holder
*/
public final class QuoteItemRow extends AdapterItem<BindingViewHolder16> {

  public final QuoteItem quote;
  public final Function1<QuoteItem, Unit> onClickItem;

  public QuoteItemRow(QuoteItem quote, Function1<? super QuoteItem, Unit> onClickItem) {
    this.quote = quote;
    this.onClickItem = (Function1<QuoteItem, Unit>) onClickItem;
  }

  /**
   * Static accessor that lets QuoteSelectAction reach the callback of the row that created it.
   */
  public static final Function1 getOnClickItem(QuoteItemRow row) {
    return row.onClickItem;
  }

  /**
  * Binds the quote data to the view holder
  * @param viewHolder The view holder to be bound
  */
  @Override
  public void bindViewHolder(BindingViewHolder16 viewHolder) {
    ItemAdsAnnouncementBinding binding = viewHolder.getBinding();
    QuoteItem quote = this.quote;
    // Selection is shown through the radio's enabled state, not a checked state.
    binding.ivRadio.setEnabled(quote.isSelected());
    binding.layoutContent.setSelected(quote.isSelected());
    // Parses the ISO createdAt text into milliseconds, then prints it in UTC with the
    // day/month/year hour:minute pattern.
    binding.tvCreatedAt.setText(
        DateUtils.formatMillisUtc(DateUtils.parseIsoMillis(quote.getCreatedAt()),
            "dd/MM/yyyy HH:mm"));
    binding.tvContent.setText(quote.getContent());
    if (quote.getPhotos().isEmpty()) {
      AppCompatImageView ivImage = binding.ivImage;
      ViewUtils.hide(ivImage);
      TextViewEx tvQuantityImg = binding.tvQuantityImg;
      ViewUtils.hide(tvQuantityImg);
    } else {
      binding.tvQuantityImg.setText(
          ResourceUtils2.getFormattedString(R.string.item_announcement_quantity_img, quote.getPhotos().size()));
      AppCompatImageView ivImage = binding.ivImage;
      ViewUtils.show(ivImage);
      TextViewEx tvQuantityImg = binding.tvQuantityImg;
      ViewUtils.show(tvQuantityImg);
    }
    if (quote.isSponsored()) {
      FrameLayout flAds = binding.flAds;
      ViewUtils.show(flAds);
      binding.ivRadio.setImageDrawable(
          ContextCompat.getDrawable(ResourceUtils2.getContext(), R.drawable.ic_radio_disable));
      // The click handler only returns Unit, so tapping a sponsored row never changes the
      // selection or fires the callback.
      ViewUtils.setOnSafeClick(binding.getRoot(), 0, () -> Unit.INSTANCE, 1, null);
    } else {
      FrameLayout flAds = binding.flAds;
      ViewUtils.hide(flAds);
      binding.ivRadio.setImageDrawable(
          ContextCompat.getDrawable(ResourceUtils2.getContext(), R.drawable.sl_red_radio_button));
      ViewUtils.setOnSafeClick(binding.getRoot(), 0, new QuoteSelectAction(quote, binding, this), 1, null);
    }
  }

  @Override
  public BindingViewHolder16 createViewHolder(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    ItemAdsAnnouncementBinding binding = ItemAdsAnnouncementBinding.inflate(inflater, null, false);
    return new BindingViewHolder16(binding);
  }
}
