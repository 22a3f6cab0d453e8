/*
 * Fills the shared ReviewRowHolder with the eatery's name (null when there is no eatery), an open
 * or closed label chosen by isOpeningHour, and the switch-merchant action text. The action text is
 * wired to listener.openMerchantSwitcher.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.profile.ProfileModel;

/**
 * The ordering merchant's row on the checkout: its name, whether it is within opening hours, and
 * a tap to order for another of the account's merchants.
 */
public final class EateryProfileItem extends AdapterItem<ReviewRowHolder> {
    public final EateryModel eatery;
    public final ProfileModel profile;
    public final boolean isOpeningHour;
    public final ViewClickListener listener;

    public EateryProfileItem(EateryModel eatery, ProfileModel profile, boolean isOpeningHour, ViewClickListener listener) {
        this.eatery = eatery;
        this.profile = profile;
        this.isOpeningHour = isOpeningHour;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return ReviewRowHolder.create(context);
    }

    @Override
    public void bindViewHolder(ReviewRowHolder holder) {
        holder.show(eatery == null ? null : eatery.getName(),
                ResourceUtils2.getString(isOpeningHour ? R.string.review_order_eatery_open : R.string.review_order_eatery_closed),
                ResourceUtils2.getString(R.string.review_order_switch_merchant));
        // The lambda reads listener only when tapped, so a null listener fails at tap time, not at
        // bind time. The listener is set again on every bind, replacing one left from an earlier
        // row.
        holder.actionText.setOnClickListener(v -> listener.openMerchantSwitcher());
    }
}
