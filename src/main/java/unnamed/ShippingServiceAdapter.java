/*
 * A list row with a register button and a shipping service icon. createViewHolder inflates a
 * binding-backed holder. bindViewHolder sets a fresh ListenerClickAction on the register button,
 * which forwards taps to the listener's onRetry, and then sets the icon. The icon is picked by
 * comparing the service string with the names of ShipServiceName constants, and the placeholder is
 * kept when nothing matches or the string is null. Both fields are final, so one instance shows
 * the same service and reports to the same listener on every bind.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.ship.model.defination.ShipServiceName;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ShippingServiceAdapter
        extends AdapterItem<ShippingServiceAdapter.ViewHolder> {

    /**
     * Compared with ShipServiceName constant names to pick the icon.
     */
    public final String shippingService;
    /**
     * Receives onRetry when the register button is tapped.
     */
    public final PaymentCallback2 listener;

    public ShippingServiceAdapter(String shippingService, PaymentCallback2 listener) {
        super();
        this.shippingService = shippingService;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent and not attached, since the RecyclerView adds the root view
        // itself.
        ItemNewMerchantOpenSaleBinding binding = ItemNewMerchantOpenSaleBinding.inflate(inflater, null, false);
        return new ViewHolder(binding);
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder) {
        // A new click action is set on every bind; it calls listener.onRetry.
        ViewUtils.setOnClickAction(viewHolder.getBinding().registerButton,
                new ListenerClickAction()
        );

        bindServiceIcon(viewHolder, shippingService);
    }

    public final void bindServiceIcon(ViewHolder holder, String service) {
        // The placeholder stays when the service matches no name below, including when it is null.
        int icon = R.drawable.ic_loship_placeholder;
        // Each branch compares with the constant's name(), so a match must be exact and
        // case-sensitive.
        if (Intrinsics.areEqual(service, ShipServiceName.loship.name())) {
            icon = R.drawable.ic_loship_svg;
        } else if (Intrinsics.areEqual(service, ShipServiceName.lomart.name())) {
            icon = R.drawable.ic_lomart;
        } else if (Intrinsics.areEqual(service, ShipServiceName.lozat.name())) {
            icon = R.drawable.ic_lozat_svg;
        } else if (Intrinsics.areEqual(service, ShipServiceName.lomed.name())) {
            icon = R.drawable.ic_lomed;
        } else if (Intrinsics.areEqual(service, ShipServiceName.lopet.name())) {
            icon = R.drawable.ic_lopet;
        } else if (Intrinsics.areEqual(service, ShipServiceName.lohoa.name())) {
            icon = R.drawable.ic_lohoa;
        } else if (Intrinsics.areEqual(service, ShipServiceName.lobeauty.name())) {
            icon = R.drawable.ic_lobeauty;
        } else if (Intrinsics.areEqual(service, ShipServiceName.lozi.name())) {
            icon = R.drawable.ic_lozi;
        } else if (Intrinsics.areEqual(service, ShipServiceName.losupply.name())) {
            icon = R.drawable.ic_lo_supply_svg;
        }
        // The drawable is loaded through ResourceUtils2 and set on the bound icon view.
        holder.getBinding().serviceIcon.setImageDrawable(ResourceUtils2.getDrawable(icon));
    }

    /**
     * Holds the binding so binds can reach registerButton and serviceIcon.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public final ItemNewMerchantOpenSaleBinding binding;

        public ViewHolder(ItemNewMerchantOpenSaleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemNewMerchantOpenSaleBinding getBinding() {
            return binding;
        }
    }

    /**
     * Function0 form that ViewUtils.setOnClickAction takes; being an inner class, it reaches the
     * outer listener.
     */
    private final class ListenerClickAction implements Function0<Unit> {

        @Override
        public Unit invoke() {
            onItemClicked();
            return Unit.INSTANCE;
        }

        private final void onItemClicked() {
            listener.onRetry();
        }
    }
}
