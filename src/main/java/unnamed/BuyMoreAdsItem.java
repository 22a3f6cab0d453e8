/*
 * Recycler row for buying extra ad up turns, showing the package price and up-turn count from its
 * AdvertisementModel. Binding restores the checkbox from the item's checked field and wires two
 * click targets: the checkbox area toggles through ToggleCheckBoxAction, and the help icon calls
 * onHelp.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.AdvertisementModel;

/**
 * Row offering more ad turns. It reports toggles and help taps through callbacks, and keeps the
 * box's state so a rebind shows it as last toggled.
 */
public final class BuyMoreAdsItem extends AdapterItem<BindingViewHolder19> {
    public final AdvertisementModel ads;
    public final Function0<Unit> onChange;
    public final Function0<Unit> onHelp;
    // Starts checked, as the owner starts with the up package bought along.
    public boolean checked = true;

    public BuyMoreAdsItem(AdvertisementModel ads, Function0<Unit> onChange, Function0<Unit> onHelp) {
        super();
        this.ads = ads;
        this.onChange = onChange;
        this.onHelp = onHelp;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        ItemMerchantAdsBuyMoreBinding binding = ItemMerchantAdsBuyMoreBinding.inflate(
                LayoutInflater.from(context), null, false);

        return new BindingViewHolder19(binding);
    }

    @Override
    public void bindViewHolder(BindingViewHolder19 holder) {
        // A null holder is ignored and nothing is bound.
        if (holder == null) return;

        ItemMerchantAdsBuyMoreBinding binding = holder.getBinding();
        CheckBox checkBox = binding.cb;
        // Set from the item, not from the view, because a reused holder may still show another
        // row's state.
        checkBox.setChecked(checked);
        // The click is attached to the surrounding rltCb area; the action receives this item so
        // the toggle is stored here and survives rebinding.
        ViewUtils.setOnClickAction(binding.rltCb, new ToggleCheckBoxAction(checkBox, this));

        final class HelpAction extends Lambda<Unit> implements Function0<Unit> {
            HelpAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                onHelp.invoke();
                return Unit.INSTANCE;
            }
        }
        ViewUtils.setOnClickAction(binding.imvHelp, new HelpAction());

        // The price is boxed into a Double because that is what the formatter takes.
        binding.tvPrice.setText(TextFormatUtils.formatCurrencyVndGerman(Double.valueOf(ads.getPrice())));
        // The formatted string receives getUpTurnCount_2() as its argument.
        binding.tvUpTurnCount.setText(ResourceUtils2.getString(R.string.item_merchant_ads_buy_more_up_count, ads.getUpTurnCount_2()));
    }
}
