package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.ship.model.defination.OrderStatus;

public final class ShippingStatusItem extends AdapterItem<ShippingStatusViewHolder> {

  public final OrderStatus status;
  public final String orderCode;

  public ShippingStatusItem(OrderStatus status, String orderCode) {
    super();
    this.status = status;
    this.orderCode = orderCode;
  }

  /**
  * Creates a ShippingStatusViewHolder for the given context.
  * @param context The context of the view holder.
  * @return A ShippingStatusViewHolder for the given context.
  */
  @Override
  public RecyclerView.ViewHolder createViewHolder(Context context) {
    View view = LayoutInflater.from(context)
        .inflate(R.layout.item_shipping_status, null);
    return new ShippingStatusViewHolder(view);
  }

  /**
  * Binds the data to the viewHolder.
  * @param viewHolder The viewHolder to be bound.
  */
  @Override
  public void bindViewHolder(ShippingStatusViewHolder viewHolder) {
    if (viewHolder != null) {
      TextView statusView = viewHolder.getStatusView();
      OrderStatus status = this.status;
      String statusText;
      // A null status throws here, since switching on a null enum fails.
      switch (status) {
        // These four statuses share the shipper-finding text.
        case PRE_ORDER:
        case ORDERED:
        case ASSIGNING:
        case PURCHASING:
          statusText = ResourceUtils2.getString(R.string.shipper_status_finding);
          break;
        case DELIVERYING:
          statusText = ResourceUtils2.getString(R.string.shipper_status_is_going);
          break;
        // Other statuses clear the text, so a recycled view shows no stale status.
        default:
          statusText = "";
          break;
      }

      statusView.setText(statusText);
      // The order code is formatted into a string resource and shown for every status.
      viewHolder.getOrderCodeView().setText(
          ResourceUtils2.getFormattedString(R.string.shipper_shipping_order_code, this.orderCode));
    }
  }
}
