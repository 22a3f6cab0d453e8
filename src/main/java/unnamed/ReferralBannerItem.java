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
        // Inflated without a parent, so the item layout's root parameters are not applied to a
        // container.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_referral_banner, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(R.layout.item_referral_banner, null)");
        return new ReferralBannerViewHolder(inflate);
    }

    @Override
    public void bindViewHolder(ReferralBannerViewHolder referralBannerViewHolder) {
        // The price is formatted once and reused for both the title and the details text.
        String priceText = CurrencyFormatter.formatNumber(this.price);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(ResourceUtils2.getString(R.string.title_referral_earn_10_togetther));
        SpanBuilder span = SpanBuilder.create(spannableStringBuilder);
        // The "%s" keyword in the resource text gets the formatted price followed by the currency
        // text, drawn in the given color.
        span.replace("%s", Intrinsics.stringPlus(priceText, ResourceUtils2.getString(R.string.general_currency)));
        span.setColor(ResourceUtils2.getColor(R.color.black_33));
        // apply runs only after the keyword and color are set. The same steps repeat for the
        // details text.
        span.apply();
        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(ResourceUtils2.getString(R.string.title_referral_earn_10_togetther_details));
        SpanBuilder span2 = SpanBuilder.create(spannableStringBuilder2);
        span2.replace("%s", Intrinsics.stringPlus(priceText, ResourceUtils2.getString(R.string.general_currency)));
        span2.setColor(ResourceUtils2.getColor(R.color.black_33));
        span2.apply();
        TextView textView = null;
        // A null holder is tolerated, and then neither text is set.
        TextView textView2 = referralBannerViewHolder == null ? null : referralBannerViewHolder.titleView;
        if (textView2 != null) {
            textView2.setText(spannableStringBuilder);
        }
        if (referralBannerViewHolder != null) {
            textView = referralBannerViewHolder.subtitleView;
        }
        if (textView != null) {
            textView.setText(spannableStringBuilder2);
        }
    }
}
