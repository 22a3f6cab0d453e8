package unnamed;

import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class MerchantAdsBuyItem extends AdapterItem<AdsBuyButtonViewHolder> {

  public final AdsBuyListener listener;

  public MerchantAdsBuyItem(Integer campaignId, AdsBuyListener listener) {
    super();
    this.listener = listener;
  }

  /**
  * Returns a new instance of a view holder for this item.
  * @param context The context in which the view holder will be created
  * @return A new instance of a view holder for this item
  */
  @Override
  public RecyclerView.ViewHolder createViewHolder(Context context) {
    View view = LayoutInflater.from(context)
        .inflate(lozi.loship_merchant.R.layout.item_merchant_ads_buy, null);
    return new AdsBuyButtonViewHolder(view);
  }

  /**
  * Binds the item to the view holder
  * @param viewHolder The view holder to bind the item to
  */
  @Override
  public void bindViewHolder(AdsBuyButtonViewHolder viewHolder) {
    // Wraps the listener call so that each click on the buy button goes to onBuyAdsClick.
    final class ClickAction extends Lambda<Unit> implements Function0<Unit> {

      public final void onClick() {
        MerchantAdsBuyItem.this.getListener().onBuyAdsClick();
      }

      /**
      * Invokes the click action.
      * @return Unit
      */
      @Override
      public Unit invoke() {
        onClick();
        return Unit.INSTANCE;
      }

      public ClickAction() {
        super(0);
      }
    }
    // A null holder or a missing button makes binding a no-op rather than throwing.
    if (viewHolder != null) {
      TextView view = viewHolder.getBuyAdsButton();
      if (view != null) {
        ViewUtils.setClickAction(view, new ClickAction());
      }
    }
  }

  /**
   * Returns the listener given at construction; the field is final, so it is never reassigned.
   */
  public final AdsBuyListener getListener() {
    return this.listener;
  }
}
