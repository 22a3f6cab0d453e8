/*
 * List item showing the header of a supply order: the merchant's name, address and avatar, the
 * customer's note, the receiver's phone and a nested list of order lines. Merchant data comes from
 * the stored preferences rather than from the order. Everything else comes from the OrderModel
 * given at construction. Each bind rebuilds the nested list's layout manager and adapter and keeps
 * the new adapter in linesAdapter.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.eatery.EaterySojuModel;

public class SupplyOrderDetailAdapter extends AdapterItem<MerchantViewHolder> {
    public OrderModel orderModel;
    public Context context;
    public OrderLinesAdapter linesAdapter;

    public SupplyOrderDetailAdapter(OrderModel order, Context context) {
        orderModel = order;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_lo_supply_order_detail_layout, null);
        return new MerchantViewHolder(view);
    }

    @Override
    public void bindViewHolder(MerchantViewHolder holder) {
        // The eatery and its address are used without a null check, so one must be stored before
        // binding.
        EaterySojuModel eatery = LoshipPreferences.requireInstance().getEaterySoju();
        holder.merchantName.setText(eatery.getName());
        holder.address.setText(eatery.getAddress().getFull());
        ImageLoader.loadRoundedImage(eatery.getAvatar(), holder.avatar);

        // The note row shows only when the note has at least one character; otherwise it is
        // hidden.
        if (orderModel.getNote() != null && !TextUtils.isEmpty(orderModel.getNote())) {
            holder.userNote.setVisibility(View.VISIBLE);
            SpannableStringBuilder textBuilder = new SpannableStringBuilder();
            textBuilder.append(ResourceUtils2.getString(R.string.item_orderNote_note));
            // The note is placed between two copies of the text Html.fromHtml makes from "&quot",
            // after a leading space.
            String snippet = " " + Html.fromHtml("&quot").toString() +
                    orderModel.getNote() + Html.fromHtml("&quot").toString();
            SpanBuilder spanBuilder = SpanBuilder.with(textBuilder);
            spanBuilder.format("%s", snippet);
            spanBuilder.setFont(KeyboardUtils.Companion.getFont(holder.itemView.getContext()));
            spanBuilder.setColor(ResourceUtils2.getColor(R.color.text_default));
            spanBuilder.apply();
            holder.userNote.setText(textBuilder);
        } else {
            holder.userNote.setVisibility(View.GONE);
        }

        // The phone row needs routes, a destination and that destination's phone number all to be
        // non-null; any missing one hides the row.
        if (orderModel.getRoutes() != null && orderModel.getRoutes().getDestination() != null && orderModel.getRoutes().getDestination().getPhoneNumber() != null) {
            holder.receiverPhone.setVisibility(View.VISIBLE);
            // When the recipient changed, the order's name is appended in parentheses. For
            // example, the name An puts "(An)" right after the formatted phone text.
            if (orderModel.getRoutes().getDestination().isRecipientChanged()) {
                String name = "(" + orderModel.getName() + ")";
                // The %s in the string resource is replaced literally with replace rather than
                // through String.format.
                holder.receiverPhone.setText(ResourceUtils2.getString(R.string.merchant_info_phone_number)
                        .replace("%s", CurrencyFormatter.formatPhoneShort(orderModel.getRoutes().getDestination().getPhoneNumber())) + name);
            } else {
                holder.receiverPhone.setText(ResourceUtils2.getString(R.string.merchant_info_phone_number)
                        .replace("%s", CurrencyFormatter.formatPhoneShort(orderModel.getRoutes().getDestination().getPhoneNumber())));
            }
        } else {
            holder.receiverPhone.setVisibility(View.GONE);
        }
        // A new layout manager and animator are set on each bind, so a reused holder is set up
        // afresh.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        holder.dishRecycler.setLayoutManager(layoutManager);
        holder.dishRecycler.setItemAnimator(new DefaultItemAnimator());

        // linesAdapter is overwritten on each bind, so it refers to the adapter of the last holder
        // bound.
        linesAdapter = new OrderLinesAdapter(orderModel.getLines());
        holder.dishRecycler.setAdapter(linesAdapter);
    }

}
