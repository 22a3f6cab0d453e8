/*
 * Binds one order action TextView for the shipper. It is visible while the order is purchasing, or
 * when the bill is paid and the purchase is at most a day old; otherwise it is hidden. The label
 * and click handler are set from the order status either way, and clicks reach OrderListener2 with
 * the shipper's phone or the whole order.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.defination.OrderStatus;

/**
 * Binds the shipper action button: calls the shipper while the order is purchasing,
 * otherwise offers to rate the shipper
 */
public class ShipperInfoRow extends OrderActionRow {
    public ShipperInfoRow(OrderModel orderModel, OrderListener2 orderListener) {
        super(orderModel, orderListener);
    }

    @Override
    public void bind(TextView textView) {
        // 24 * 60 * 60 * 1000 is 86,400,000 ms, or one day. A paid bill purchased 25 hours ago, on
        // an order that is not purchasing, hides the view.
        if ((order.isBillValuePaid()
                && DateUtils.millisSince(order.getPurchasedAt()) <= 24 * 60 * 60 * 1000)
                || order.getStatus() == OrderStatus.PURCHASING) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        if (order.getStatus() == OrderStatus.PURCHASING) {
            textView.setText(ResourceUtils2.getString(R.string.item_shipper_info_call_shipper));
            textView.setOnClickListener(this::callShipper);
        }else {
            textView.setText(ResourceUtils2.getString(R.string.item_orderShipper_rating));
            textView.setOnClickListener(this::rateShipper);
        }

    }

    private void callShipper(View ignored) {
        // The phone is read from the order's shipper at click time, not at bind time.
        listener.onCallShipper(order.getShipper().getPhone());
    }

    private void rateShipper(View ignored) {
        listener.onRateShipper(order);
    }
}
