/*
 * Binds one shipper's avatar, name and phone into a list row, and shows a call button whose
 * visibility depends on the order status. `bindViewHolder` runs the avatar, name, phone,
 * visibility and click steps in turn. Tapping the button passes the shipper's phone to
 * `PhoneCallListener`.
 */
package unnamed;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.ads.ShipperModel;
import lozi.loship_merchant.models.defination.OrderStatus;

public class ShipperInfoAdapter extends AdapterItem<ShipperViewHolder> {
    /**
     * These fields are public and read at bind time, so a change shows only on the next bind.
     */
    public ShipperModel shipper;
    public PhoneCallListener listener;
    public OrderModel order;

    public interface PhoneCallListener {
        void dialPhone(String phone);
    }

    public ShipperInfoAdapter(ShipperModel shipper, PhoneCallListener listener, OrderModel order) {
        this.shipper = shipper;
        this.listener = listener;
        this.order = order;
    }

    private void callShipper(View view) {
        // The listener gets the raw phone from the model, not the shortened text shown. Only
        // `bindPhone` checks for null, so this value may be null.
        listener.dialPhone(shipper.getPhone());
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // With a null parent, the `layout_*` attributes on the inflated root are not applied.
        View root = LayoutInflater.from(context).inflate(R.layout.item_shipper_info_layout, null);
        return new ShipperViewHolder(root);
    }

    @Override
    public void bindViewHolder(ShipperViewHolder vh) {
        loadAvatar(vh);
        bindName(vh);
        bindPhone(vh);
        updateStatusVisibility(vh);
        bindCallClick(vh);
    }

    // The call button is only shown while the order is being purchased or delivered.
    public final void updateStatusVisibility(ShipperViewHolder vh) {
        if (order.getStatus() == OrderStatus.PURCHASING || order.getStatus() == OrderStatus.DELIVERYING) {
            vh.callButton.setVisibility(View.VISIBLE);
        } else {
            vh.callButton.setVisibility(View.GONE);
        }
    }

    public final void bindCallClick(ShipperViewHolder vh) {
        // Each bind replaces the previous listener, so a recycled holder calls the shipper it was
        // last bound to.
        vh.callButton.setOnClickListener(view -> callShipper(view));
    }

    public final void loadAvatar(ShipperViewHolder vh) {
        // A null avatar, name or phone leaves that view untouched, so a recycled holder keeps the
        // previous shipper's value.
        if (shipper.getAvatar() != null) {
            Glide
                    .with(ResourceUtils2.getContext())
                    .load(shipper.getAvatar())
                    .into(vh.avatarView);
        }
    }

    public final void bindName(ShipperViewHolder vh) {
        if (shipper.getName() != null) {
            vh.nameView.setText(shipper.getName());
        }
    }

    public final void bindPhone(ShipperViewHolder vh) {
        if (shipper.getPhone() != null) {
            vh.phoneView.setText(CurrencyFormatter.formatPhoneShort(shipper.getPhone()));
        }
    }
}
