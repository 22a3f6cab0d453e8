/*
 * List item that shows a single action button for one order. Its holder can be created in two
 * ways: without a parent, or against the list parent. Each bind resets the holder to the button
 * state. A click swaps the button for a progress view and passes the order to the listener, which
 * receives no further callback from this class.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.OrderModel;
import kotlin.Unit;

public final class OrderActionAdapter
  extends AdapterItem<OrderActionViewHolder> {
  public OrderModel order;
  public OrderCallbacks listener;
  
  public OrderActionAdapter(final OrderModel
                                mOrder, final OrderCallbacks
                                mListener) {
    super();
    order = mOrder;
    listener = mListener;
  }
  
  public final OrderModel getOrder() {
    return this.order;
  }
  
  public final OrderCallbacks getListener() {
    return this.listener;
  }
  
  @Override
  public RecyclerView.ViewHolder createViewHolder(final Context context) {
    // With a null parent the inflated root gets no layout params from a container.
    final View view = LayoutInflater.from(context).inflate(R.layout.item_order_detail_action_layout, null);
    return new OrderActionViewHolder(view);
  }

  /** Inflated in the list, so the row keeps its layout's height. */
  @Override
  public RecyclerView.ViewHolder createOptionalViewHolder(final Context context, final android.view.ViewGroup parent) {
    return new OrderActionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_detail_action_layout, parent, false));
  }
  
  @Override
  public void bindViewHolder(final OrderActionViewHolder viewHolder) {
    // The state is reset on every bind, because a holder reused after an earlier click would
    // otherwise still be showing the progress view.
    viewHolder.actionView.setBackgroundResource(R.drawable.sl_blue_radius);
    viewHolder.actionView.setVisibility(View.VISIBLE);
    viewHolder.progressView.setVisibility(View.GONE);
    // on click the button gives way to the progress view and the order goes to the listener
    ViewUtils.setOnClick(viewHolder.actionView, () -> {
      viewHolder.progressView.setVisibility(View.VISIBLE);
      viewHolder.actionView.setVisibility(View.GONE);
      getListener().onOrderAction(getOrder());
      // The click handler has to return Unit.INSTANCE to satisfy the Kotlin function type that
      // ViewUtils.setOnClick expects.
      return Unit.INSTANCE;
    });
  }
}
