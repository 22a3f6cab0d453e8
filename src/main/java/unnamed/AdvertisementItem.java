/*
 * Builds one list row for choosing an ad package, inflated from item_package_selection into a
 * PackageViewHolder. Binding fills the available-package text from count and shows the change
 * button only when an advertisement is present. A tap on that button passes this item's
 * advertisement to the onChange callback given at construction.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class AdvertisementItem extends AdapterItem<PackageViewHolder> {
    public final AdvertisementModel advertisement;
    public final int count;
    public final Function1<AdvertisementModel, Unit> onChange;

    public AdvertisementItem(AdvertisementModel advertisement, int count, Function1<? super AdvertisementModel, Unit> onChange) {
        this.advertisement = advertisement;
        this.count = count;
        // The cast drops the wildcard, so the field can be invoked with an AdvertisementModel.
        this.onChange = (Function1<AdvertisementModel, Unit>) onChange;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View view = LayoutInflater.from(context)
                .inflate(lozi.loship_merchant.R.layout.item_package_selection, null);
        return new PackageViewHolder(view);
    }

    @Override
    public void bindViewHolder(PackageViewHolder viewHolder) {
        bindChangeClick(viewHolder);
        // count is boxed to fill the string's placeholder; a count of 3 puts 3 into
        // ads_package_available.
        viewHolder.getAvailableView().setText(ResourceUtils2.getFormattedString(lozi.loship_merchant.R.string.ads_package_available, Integer.valueOf(count)));
        TextViewEx textViewEx = viewHolder.getBtnChange();
        // The button is visible only when advertisement is non-null, so the callback is not
        // reachable from a row without one.
        ViewUtils.setVisible(textViewEx, advertisement != null, 0, 2, null);
    }

    public final void bindChangeClick(PackageViewHolder holder) {
        // Local class that adapts the tap into a zero-argument Function0 for ViewUtils.setOnClick;
        // invoke forwards to notifyChange, which hands the current advertisement to onChange.
        final class ChangeClickAction extends Lambda<Unit> implements Function0<Unit> {
            ChangeClickAction() {
                // The 0 passed to Lambda is the function's arity, matching Function0.
                super(0);
            }

            @Override
            public Unit invoke() {
                notifyChange();
                return Unit.INSTANCE;
            }

            public final void notifyChange() {
                onChange.invoke(advertisement);
            }
        }

        ViewUtils.setOnClick(holder.getBtnChange(), new ChangeClickAction());
    }
}
