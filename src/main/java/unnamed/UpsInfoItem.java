/*
 * Adapter item for a single row that shows turnCount through a formatted string and passes taps on
 * its buy-more button to the callback given at construction. The count is fixed when the item is
 * built and is written into the title again on every bind.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class UpsInfoItem
  extends AdapterItem<BuyMoreViewHolder>
{
  public final int turnCount;
  public final Function0<Unit> onClickListener;
  
  public UpsInfoItem(int turnCount, Function0<Unit> onClickListener)
  {
    Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
    this.turnCount = turnCount;
    this.onClickListener = onClickListener;
  }
  
  /**
   * Static bridge that lets the local click class reach the callback.
   */
  public static final Function0 accessOnClickListener(UpsInfoItem item) {
    return item.onClickListener;
  }
  
  @Override
  public RecyclerView.ViewHolder createViewHolder(Context context) { View view = LayoutInflater.from(context).inflate(R.layout.item_ads_up_info, null);
    Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.layout.item_ads_up_info, null)");
    return new BuyMoreViewHolder(view);
  }
  
  @Override
  public void bindViewHolder(BuyMoreViewHolder holder)
  {
    // A null holder is skipped without binding.
    if (holder == null) {
      return;
    }
    final class OnBuyMoreClick extends Lambda<Unit> implements Function0<Unit> {
      @Override
      public Unit invoke() {
        onClick();
        return Unit.INSTANCE;
      }
      
      public final void onClick() {
        UpsInfoItem.accessOnClickListener(UpsInfoItem.this).invoke();
      }
      
      public OnBuyMoreClick() {
        super(0);
      }
    }
    // The click listener is set again on each bind, so a recycled holder calls this item's
    // callback.
    ViewUtils.setOnSafeClick(holder.getBuyMoreButton(), ViewUtils.SAFE_CLICK_INTERVAL, new OnBuyMoreClick());
    TextView titleView = holder.getTitleView();
    // turnCount fills the string's format argument; for example, 3 is inserted as "3". The result
    // is applied as HTML, so markup in the resource is rendered.
    String text = ResourceUtils2.getString(R.string.number_of_ups_left, new Object[] { Integer.valueOf(turnCount) });
    Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.number_of_ups_left, turnCount)");
    HtmlUtils.setHtmlText(titleView, text);
  }
}
