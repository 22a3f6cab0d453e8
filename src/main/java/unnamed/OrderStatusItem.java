/*
 * Binds one supply order into a card. The card shows the order code, creation time, a status label
 * coloured by status, a nested list of its lines, the total fee with a struck-out earlier total
 * when it changed, an estimated delivery time and a reorder button. The item is its own click
 * listener for the details and reorder buttons and forwards both to OrderListener. bindViewHolder
 * calls bindDeliveryTime and bindReorderVisibility last, and each sets visibility on both
 * branches, so a recycled card is always reset.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.defination.OrderStatus;

public class OrderStatusItem extends AdapterItem<SupplyOrderViewHolder> implements View.OnClickListener {
    public OrderListener listener;
    public OrderModel order;
    public Context context;
    /**
     * Replaced on every bind with a new adapter for the current order's lines.
     */
    public LineAdapter linesAdapter;

    public OrderStatusItem(OrderModel order, Context context, OrderListener listener) {
        this.order = order;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new SupplyOrderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_lo_supply_order_status_layout, null));
    }

    @SuppressLint("NewApi")
    @Override
    public void bindViewHolder(SupplyOrderViewHolder viewHolder) {
        viewHolder.codeText.setText("#" + order.getCode());
        // createdAt is parsed as an ISO timestamp into millis and shown as hours:minutes,
        // day/month/year.
        String dateStr = DateUtils.formatMillis(DateUtils.parseIsoMillis(order.getCreatedAt()), "HH:mm, dd/MM/yyyy");
        viewHolder.createdAtText.setText(dateStr);
        String text = "";
        int color = 0;
        // Statuses pair into labels: ordered and assigning share one, and delivering and
        // purchasing share another. Any status not listed keeps the empty text and colour 0, and a
        // null status makes the enum switch throw NullPointerException.
        switch (order.getStatus()) {
            case ORDERED:
            case ASSIGNING:
                text = ResourceUtils2.getString(R.string.item_lo_supply_assigned);
                color = ResourceUtils2.getColor(R.color.orange_f5);
                break;
            case DELIVERYING:
            case PURCHASING:
                text = ResourceUtils2.getString(R.string.item_lo_supply_deliverying);
                color = ResourceUtils2.getColor(R.color.blue_08);
                break;
            case DONE:
                text = ResourceUtils2.getString(R.string.item_lo_supply_ordered);
                color = ResourceUtils2.getColor(R.color.green_7e);
                break;
            case PRE_ORDER:
                text = ResourceUtils2.getString(R.string.item_lo_supply_pre_order);
                color = ResourceUtils2.getColor(R.color.orange_f5);
                break;
            case CANCEL:
                text = ResourceUtils2.getString(R.string.item_lo_supply_cancel);
                color = ResourceUtils2.getColor(R.color.red_eo);
                break;
        }
        viewHolder.statusText.setText(text);
        viewHolder.statusText.setTextColor(color);

        // A new layout manager, item animator and LineAdapter are installed on each bind, so the
        // nested list always reflects this order.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        viewHolder.dishList.setLayoutManager(mLayoutManager);
        viewHolder.dishList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        viewHolder.dishList.setAdapter(linesAdapter = new LineAdapter(order.getLines()));

        String totalPrice = CurrencyFormatter.formatNumber(order.getTotalUserFee()) + " đ";
        viewHolder.totalPriceText.setText(totalPrice);
        // The earlier total is shown struck through only when it is non-zero and differs from the
        // current total. For example, a first total of 120000 and a current one of 100000 shows
        // it; a first total of 0, or one equal to the current total, hides it.
        if (order.getTotalUserFeeFirst() != 0 && order.getTotalUserFeeFirst() != order.getTotalUserFee()) {
            String totalPriceFirstText = NumberFormatUtils.formatCurrency(order.getTotalUserFeeFirst() * 1.0);
            ViewUtils.visible(viewHolder.firstTotalPriceText);
            viewHolder.firstTotalPriceText.setText(ResourceUtils2.getFormattedString(R.string.text_total_user_fee_first, totalPriceFirstText));
            viewHolder.firstTotalPriceText.setPaintFlags(viewHolder.firstTotalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            ViewUtils.gone(viewHolder.firstTotalPriceText);
        }

        // Both buttons share this item as their listener; onClick tells them apart by view id.
        viewHolder.detailsButton.setOnClickListener(this);
        viewHolder.reorderButton.setOnClickListener(this);

        bindDeliveryTime(viewHolder);
        bindReorderVisibility(viewHolder);
    }

    /**
     * Reorder passes the whole order to onOrderSelected, while details passes the eatery id and
     * order code to onOrderError. Other ids are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnReorder:
                listener.onOrderSelected(order);
                break;
            case R.id.btn_details_order:
                listener.onOrderError(order.getEateryId(), order.getCode());
                break;
        }
    }

    /**
     * The estimate shows only when a delivery time exists and the status is pre-order or one of
     * the four in-progress statuses. The time is reformatted to HH:mm, and the layout and text are
     * toggled together.
     */
    public final void bindDeliveryTime(SupplyOrderViewHolder viewHolder) {
        if (order.getWillBeDeliveredAt() != null &&
                (order.getStatus() == OrderStatus.PRE_ORDER || order.getStatus() == OrderStatus.ORDERED || order.getStatus() == OrderStatus.ASSIGNING || order.getStatus() == OrderStatus.PURCHASING || order.getStatus() == OrderStatus.DELIVERYING)) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(DateUtils.reformatDate(order.getWillBeDeliveredAt(), "HH:mm"));
            viewHolder.estimateText.setText(spannableStringBuilder);
            viewHolder.estimateLayout.setVisibility(View.VISIBLE);
            viewHolder.estimateText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.estimateLayout.setVisibility(View.GONE);
            viewHolder.estimateText.setVisibility(View.GONE);
        }
    }

    /**
     * Reorder is offered only for finished orders, meaning DONE or CANCEL.
     */
    public final void bindReorderVisibility(SupplyOrderViewHolder viewHolder) {
        if (order.getStatus() == OrderStatus.DONE || order.getStatus() == OrderStatus.CANCEL) {
            viewHolder.reorderButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.reorderButton.setVisibility(View.GONE);
        }
    }
}
