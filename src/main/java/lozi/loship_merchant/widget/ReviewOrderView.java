/*
 * Shows a summary card for a list of orders: the count of all orders plus the status, delivery
 * address and icon of the first one. The constructor inflates the layout and caches its views,
 * which every bind method needs. setOrders then stores the list and runs bindOrders, which hides
 * the card for an empty list and otherwise binds each part. Taps on the see-all and detail texts
 * reach onClick, which forwards them to the two listeners set from outside, passing the first
 * order's code to the detail listener.
 */
package lozi.loship_merchant.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.defination.OrderStatus;

import unnamed.ResourceUtils2;
import unnamed.SpanAlignment;
import unnamed.SpanBuilder;

public class ReviewOrderView extends FrameLayout implements View.OnClickListener {
    public View rootView;
    public TextView quantityText;
    public TextView viewAllText;
    public TextView statusText;
    public TextView addressText;
    public TextView detailText;
    public View statusAllLayout;
    public View dividerLine;
    public OnOrderDetailClickListener orderDetailListener;
    public OnViewAllClickListener allOrdersListener;
    /**
     * Kept as given by setOrders; only its first element is shown in detail.
     */
    public List<OrderModel> orders;
    /**
     * The first order of the last bound list; bindStatus and the detail click both read it.
     */
    public OrderModel order;
    public ImageView serviceIcon;
    public View rootLayout;

    public ReviewOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(inflateView(context));
    }

    public void setOrders(List<OrderModel> orders) {
        this.orders = orders;
        bindOrders(orders);
    }

    /**
     * Fills the %s in the delivery string with the destination address; if routes, destination or
     * address is null, the text stays as any earlier bind left it.
     */
    public final void bindAddress(OrderModel order) {
        if(order.getRoutes() != null) {
            if(order.getRoutes().getDestination() != null) {
                if(order.getRoutes().getDestination().getAddress() != null) {
                    String addressFull = ResourceUtils2.getString(R.string.tv_delivery).replace("%s", order.getRoutes().getDestination().getAddress());
                    addressText.setText(addressFull);
                }

            }
        }
    }

    public final void bindIcon() {
        serviceIcon.setImageResource(R.drawable.ic_lo_supply_svg);
    }

    public final void bindQuantity(List<OrderModel> orders) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String content = ResourceUtils2.getString(R.string.tv_you_have_quantity_delivery);
        builder.append(content);
        SpanBuilder spanBuilder = SpanBuilder.create(builder);

        // The placeholder takes the size of the whole list, not just the order shown.
        spanBuilder.replacePlaceholder("%s", Integer.toString(orders.size()));

        spanBuilder.setForegroundColor(ResourceUtils2.getColor(R.color.black));
        spanBuilder.setAlignment(SpanAlignment.DEFAULT);

        spanBuilder.build();

        quantityText.setText(builder);
        // The status-all layout appears only when there is more than one order: hidden for 1,
        // shown for 2.
        if(orders.size() > 1) {
            statusAllLayout.setVisibility(VISIBLE);
        } else {
            statusAllLayout.setVisibility(GONE);
        }
    }

    /**
     * Needs order to be set first; bindOrders assigns it before calling here.
     */
    public final void bindStatus() {
        String textStatus = ResourceUtils2.getString(R.string.tv_order_status_delivery);
        String textStatusUI;
        if(order.getStatus() == null) {
            textStatusUI = "...";
            statusText.setText(textStatusUI);
            return;
        }
        // Later checks override earlier ones: pre-order gets its own text, ordered and assigning
        // share one, purchasing and delivering share another, and any other status keeps the
        // generic delivery text.
        if(order.getStatus() == OrderStatus.PRE_ORDER) {
            textStatusUI = ResourceUtils2.getString(R.string.tv_order_status_pre_order);
        } else {
            textStatusUI = textStatus;
        }
        if(order.getStatus() == OrderStatus.ORDERED || order.getStatus() == OrderStatus.ASSIGNING) {
            textStatusUI = ResourceUtils2.getString(R.string.tv_order_status_ordered);
        }
        if(order.getStatus() == OrderStatus.PURCHASING || order.getStatus() == OrderStatus.DELIVERYING) {
            textStatusUI = ResourceUtils2.getString(R.string.tv_order_status_purchasing_delivery);
        }
        statusText.setText(textStatusUI);
    }

    public final void bindViewAll() {
        String seeAll = ResourceUtils2.getString(R.string.title_see_all);
        viewAllText.setText(seeAll);
        dividerLine.setVisibility(VISIBLE);
    }

    public final void bindTitle() {
        String reviewOrder = ResourceUtils2.getString(R.string.tv_review_order);
        detailText.setText(reviewOrder);
    }

    public void bindOrders(List<OrderModel> orders) {
        // A null first element also hides the card, since status, address and the detail click all
        // read it.
        if(orders == null || orders.size() == 0 || orders.get(0) == null) {
            rootLayout.setVisibility(GONE);
            return;
        }
        rootLayout.setVisibility(VISIBLE);
        bindQuantity(orders);
        order = orders.get(0);
        bindStatus();
        bindAddress(order);
        bindIcon();
        bindViewAll();
        bindTitle();
    }


    public final View inflateView(Context context) {
        // Inflated without a parent; the constructor adds the result to this FrameLayout.
        rootView = LayoutInflater.from(context).inflate(R.layout.widget_review_order_layout, null);
        quantityText = rootView.findViewById(R.id.tv_quantity_delivery);
        viewAllText = rootView.findViewById(R.id.tv_view_all);
        statusText = rootView.findViewById(R.id.tv_status_order);
        addressText = rootView.findViewById(R.id.tv_address_order);
        detailText = rootView.findViewById(R.id.tv_order_detail);
        TextView priceText = rootView.findViewById(R.id.tv_total_price);
        statusAllLayout = rootView.findViewById(R.id.rl_order_status_all);
        detailText.setOnClickListener(this);
        viewAllText.setOnClickListener(this);
        serviceIcon = rootView.findViewById(R.id.ic_service);
        dividerLine = rootView.findViewById(R.id.v_line_1);
        rootLayout = rootView.findViewById(R.id.rl_rootview);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_view_all:
                if(allOrdersListener != null) {
                    allOrdersListener.onViewAllClick();
                }
                break;
            case R.id.tv_order_detail: {
                // Skipped while no listener is set, no order is bound, or the order has no code.
                if(orderDetailListener != null && order != null && order.getCode() != null) {
                    orderDetailListener.onOrderDetailClick(order.getCode());
                }
                break;
            }
        }
    }

    public void setNavigationAllOrdersListener(OnViewAllClickListener listener) {
        this.allOrdersListener = listener;
    }

    public void setNavigationOrderDetailListener(OnOrderDetailClickListener orderDetailListener) {
        this.orderDetailListener = orderDetailListener;
    }

    public interface OnViewAllClickListener {
        void onViewAllClick();
    }

    public interface OnOrderDetailClickListener {
        void onOrderDetailClick(String orderId);
    }
}
