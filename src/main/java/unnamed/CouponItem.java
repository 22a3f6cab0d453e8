/*
 * Supplies one coupon row in the promotion picker. It reads the coupon's own name, description and
 * end date, but all three taps act on the promotion the coupon carries. The selected flag decides
 * which of the use and unuse buttons shows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.PromotionModel;
import lozi.loship_merchant.models.coupon.CouponBillingModel;

/**
 * One coupon the merchant bought, in the promotion picker: its name, description and end date,
 * with use (or unuse when it is the one applied) and detail taps on the promotion it carries.
 */
public final class CouponItem extends AdapterItem<RecyclerView.ViewHolder> {
    /**
     * Both the coupon text and the promotion passed to the listener come from this model.
     */
    public final CouponBillingModel coupon;
    public final boolean selected;
    public final PromotionActionListener listener;

    public CouponItem(CouponBillingModel coupon, boolean selected, PromotionActionListener listener) {
        this.coupon = coupon;
        this.selected = selected;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon, null, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view.
        // Child views are then looked up on each bind instead of being kept in the holder.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        PromotionModel promotion = coupon.getPromotion();
        ((TextView) view.findViewById(R.id.tv_coupon_name)).setText(coupon.getCoupon().getName());
        ((TextView) view.findViewById(R.id.tv_coupon_description)).setText(coupon.getCoupon().getDescription());
        // An empty end date leaves the expiry line blank. Any other value is reformatted as
        // day/month/year inside the coupon end-time text.
        String activeTo = coupon.getCoupon().getActiveTo();
        ((TextView) view.findViewById(R.id.tv_coupon_expire)).setText(activeTo.isEmpty() ? ""
                : ResourceUtils2.getFormattedString(R.string.mycoupon_end_time, DateUtils.formatDate(activeTo, "dd/MM/yyyy")));
        View use = view.findViewById(R.id.tv_use);
        View unUse = view.findViewById(R.id.btn_un_use);
        // Exactly one of the two buttons is visible. INVISIBLE keeps both buttons' space, so the
        // row does not shift when the selection changes.
        use.setVisibility(selected ? View.INVISIBLE : View.VISIBLE);
        unUse.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        // Use, unuse and a tap on the row each pass the same promotion object. They differ only in
        // the listener method they call.
        use.setOnClickListener(v -> listener.selectPromotion(promotion));
        unUse.setOnClickListener(v -> listener.postPromotionRemoved(promotion));
        view.setOnClickListener(v -> listener.returnPromotionResult(promotion));
    }
}
