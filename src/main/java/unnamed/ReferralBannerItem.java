/*
 * List item for a referral banner showing a fixed price. createViewHolder inflates the banner row.
 * bindViewHolder builds the title and details texts from string resources, putting the formatted
 * price followed by the currency string in place of %s and setting a colour. It then sets both
 * texts on the holder's two text views.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import kotlin.jvm.internal.Intrinsics;

public final class ReferralBannerItem extends AdapterItem<ReferralBannerViewHolder> {
    public final double price;

    public ReferralBannerItem(double price) {
        this.price = price;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated with no parent view, so the row is not attached here.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_referral_banner, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(R.layout.item_referral_banner, null)");
        return new ReferralBannerViewHolder(inflate);
    }

    @Override
    public void bindViewHolder(ReferralBannerViewHolder referralBannerViewHolder) {
        String priceText = CurrencyFormatter.formatNumber(this.price);
        SpannableStringBuilder titleText = new SpannableStringBuilder(ResourceUtils2.getString(R.string.title_referral_earn_10_togetther));
        SpanBuilder titleSpan = SpanBuilder.create(titleText);
        // stringPlus joins the two strings with no separator, so the inserted text is the
        // formatted price directly followed by the currency text.
        titleSpan.replace("%s", Intrinsics.stringPlus(priceText, ResourceUtils2.getString(R.string.general_currency)));
        titleSpan.setColor(ResourceUtils2.getColor(R.color.black_33));
        titleSpan.apply();
        SpannableStringBuilder detailsText = new SpannableStringBuilder(ResourceUtils2.getString(R.string.title_referral_earn_10_togetther_details));
        SpanBuilder detailsSpan = SpanBuilder.create(detailsText);
        detailsSpan.replace("%s", Intrinsics.stringPlus(priceText, ResourceUtils2.getString(R.string.general_currency)));
        detailsSpan.setColor(ResourceUtils2.getColor(R.color.black_33));
        detailsSpan.apply();
        TextView subtitleView = null;
        // A null holder, or a missing title or subtitle view, skips that setText; the spans are
        // still built first.
        TextView titleView = referralBannerViewHolder == null ? null : referralBannerViewHolder.titleView;
        if (titleView != null) {
            titleView.setText(titleText);
        }
        if (referralBannerViewHolder != null) {
            subtitleView = referralBannerViewHolder.subtitleView;
        }
        if (subtitleView != null) {
            subtitleView.setText(detailsText);
        }
    }
}
