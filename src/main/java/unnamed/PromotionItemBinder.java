/*
 * Binds one promotion from a quote preview into a single text row. It picks a title string by
 * whether the promotion needs a group of users, a minimum order, both or neither, then appends the
 * styled value, group size and minimum order after it. The highlighted flag chooses the red_4d
 * color with the ads and red arrow icons, or black_33 with the default icons, and sets the color
 * and weight of every appended part. createViewHolder inflates the row binding and bindViewHolder
 * fills it.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.defination.PromotionType;
import lozi.loship_merchant.models.quote.PreviewInfoItem;
import lozi.loship_merchant.widget.TextViewEx;

public final class PromotionItemBinder extends AdapterItem<PromotionItemBinder.PromotionViewHolder> {
  public final PreviewInfoItem.PromotionItem promotion;
  /**
   * Read by both bindViewHolder and appendStyledText, so one flag styles the icons, the title
   * color and each value.
   */
  public final boolean highlighted;

  public PromotionItemBinder(
          PreviewInfoItem.PromotionItem promotion,
          boolean highlighted) {
    this.promotion = promotion;
    this.highlighted = highlighted;
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    ItemQuotePromotionBinding binding = ItemQuotePromotionBinding.inflate(inflater, null, false);
    return new PromotionViewHolder(binding);
  }

  @Override
  public void bindViewHolder(PromotionViewHolder viewHolder) {
    // A null holder, binding or root leaves the row as it was.
    ItemQuotePromotionBinding vh = viewHolder != null ? viewHolder.getBinding() : null;
    if (vh != null) {
      TextViewEx root = vh.getRoot();
      if (root != null) {
        boolean isLimitedByMinimumOrder = promotion.isLimitMinimumOrderValue();
        // Example: a minimum of 1 user is not a group, while 3 is.
        boolean isGroup = promotion.getMinimumUserToApply() > 1;
        int resId = getPromotionTitleRes(isLimitedByMinimumOrder, isGroup);
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(ResourceUtils2.getString(resId));
        PromotionType type = promotion.getPromotionType();
        // A null type, or any type other than DIRECT and PERCENT, appends no values, so only the
        // title is shown.
        if (type != null) {
          switch (type) {
            case DIRECT: {
              // The value ends with the currency string here and with "%" in the PERCENT case; the
              // group size and then the minimum order follow, each as its own styled part.
              appendStyledText(spanBuilder, CurrencyFormatter.formatNumber(promotion.getValue()) + ResourceUtils2.getString(R.string.general_currency));
              if (isGroup) {
                appendStyledText(spanBuilder, CurrencyFormatter.formatNumber(promotion.getMinimumUserToApply()));
              }
              if (isLimitedByMinimumOrder) {
                appendStyledText(spanBuilder, CurrencyFormatter.formatNumber(promotion.getMinimumOrderValue()) + "\u0111");
              }
              break;
            }

            case PERCENT: {
              appendStyledText(spanBuilder, CurrencyFormatter.formatNumber(promotion.getValue()) + "%");
              if (isGroup) {
                appendStyledText(spanBuilder, CurrencyFormatter.formatNumber(promotion.getMinimumUserToApply()));
              }
              if (isLimitedByMinimumOrder) {
                appendStyledText(spanBuilder, CurrencyFormatter.formatNumber(promotion.getMinimumOrderValue()) + "\u0111");
              }
              break;
            }
          }
        }
        // Drawables go left, top, right, bottom, so each branch sets a left icon and a right arrow
        // only.
        if (highlighted) {
          root.setCompoundDrawablesWithIntrinsicBounds(
                  ContextCompat.getDrawable(ResourceUtils2.getContext(), R.drawable.ic_ads_promotion),
                  null,
                  ContextCompat.getDrawable(ResourceUtils2.getContext(), R.drawable.ic_arrow_right_red),
                  null
          );
          root.setTextColor(ResourceUtils2.getColor(R.color.red_4d));
        } else {
          root.setCompoundDrawablesWithIntrinsicBounds(
                  ContextCompat.getDrawable(ResourceUtils2.getContext(), R.drawable.ic_promotion_lo_supply),
                  null,
                  ContextCompat.getDrawable(ResourceUtils2.getContext(), R.drawable.ic_arrow_right),
                  null
          );
          root.setTextColor(ResourceUtils2.getColor(R.color.black_33));
        }
        // The root text color applies to the title, while each appended part carries its own color
        // span.
        root.setText(spanBuilder);
      }
    }
  }

  /**
   * Each call adds one part to the shared builder: red_4d and BOLD when highlighted, black_33 and
   * NORMAL otherwise.
   */
  public final void appendStyledText(SpannableStringBuilder spanBuilder, String value) {
    SpanBuilder b = SpanBuilder.of(spanBuilder);
    b.appendFormat("%s", value);
    b.setColor(ResourceUtils2.getColor(highlighted ? R.color.red_4d : R.color.black_33));
    b.font(highlighted ? SpanAlignment.BOLD : SpanAlignment.NORMAL);
    b.build();
  }

  /**
   * The combined case is checked first; example: group true and minimum false gives
   * promotion_group, and both false gives promotion_info.
   */
  public final int getPromotionTitleRes(boolean isLimitedByMinimumOrder, boolean isGroup) {
    int resId;
    if (isGroup && isLimitedByMinimumOrder) {
      resId = R.string.promotion_group_minimum;
    } else if (isGroup) {
      resId = R.string.promotion_group;
    } else if (isLimitedByMinimumOrder) {
      resId = R.string.promotion_minimum;
    } else {
      resId = R.string.promotion_info;
    }
    return resId;
  }

  /**
   * Keeps the inflated binding, and its root view becomes the item view.
   */
  public static final class PromotionViewHolder
          extends RecyclerView.ViewHolder {
    public final ItemQuotePromotionBinding binding;

    public PromotionViewHolder(
            ItemQuotePromotionBinding
                    binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public final ItemQuotePromotionBinding getBinding() {
      return binding;
    }
  }
}
