/*
 * Shows an ad's keyword package: a title, one chip per keyword in a FlexboxLayout, and an
 * extra-keyword row with a count and a total price. The chip colour, paddings, background and
 * layout params come from lazies. Each lazy computes its value on first read and returns it for
 * every later chip. bindAds removes the old chips before adding new ones, so it can be called
 * again on the same view.
 */
package lozi.loship_merchant.widget.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.flexbox.FlexboxLayout;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.widget.TextViewEx;

import unnamed.ResourceIds5;
import unnamed.ResourceUtils2;
import unnamed.TextFormatUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class AdsKeywordView extends FrameLayout {
    /**
     * These four lazies run their shared supplier only on first getValue; the getters below unbox
     * the stored Integer.
     */
    public final Lazy exTextColor$delegate = LazyKt.lazy(TextColorSupplier.INSTANCE);

    public final Lazy tenDp$delegate = LazyKt.lazy(TenDpSupplier.INSTANCE);

    public final Lazy fiveDp$delegate = LazyKt.lazy(FiveDpSupplier.INSTANCE);

    public final Lazy exBackground$delegate = LazyKt.lazy(BackgroundSupplier.INSTANCE);

    /**
     * This field is assigned in the constructor instead of here, because its supplier calls
     * get_10dp on this instance.
     */
    public final Lazy exLayoutParams$delegate;

    private final int getExTextColor() {
        return ((Number)this.exTextColor$delegate.getValue()).intValue();
    }

    private final int get_10dp() {
        return ((Number)this.tenDp$delegate.getValue()).intValue();
    }

    private final int get_5dp() {
        return ((Number)this.fiveDp$delegate.getValue()).intValue();
    }

    private final int getExBackground() {
        return ((Number)this.exBackground$delegate.getValue()).intValue();
    }

    private final FlexboxLayout.LayoutParams getExLayoutParams() {
        return (FlexboxLayout.LayoutParams)this.exLayoutParams$delegate.getValue();
    }

    public AdsKeywordView(Context context) {
        super(context);

        // This local class captures the enclosing view, so the margins it builds use this view's
        // 10dp lazy.
        final class LayoutParamsProvider extends Lambda<FlexboxLayout.LayoutParams> implements Function0<FlexboxLayout.LayoutParams> {
            LayoutParamsProvider() {
                super(0);
            }

            @Override
            public final FlexboxLayout.LayoutParams invoke() {
                // wrap_content in both directions
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The chips get a 10dp top and right margin with no left or bottom margin, which
                // spaces them apart in the flex rows.
                params.setMargins(0, get_10dp(), get_10dp(), 0);
                return params;
            }
        }

        this.exLayoutParams$delegate = LazyKt.lazy(new LayoutParamsProvider());

        Intrinsics.checkNotNullParameter(context, "context");
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.widget_ads_keyword_view, this, false);

        addView(view);
    }

    public final void bindAds(AdvertisementModel ads) {
        Intrinsics.checkNotNullParameter(ads, "ads");

        // The extra-keyword row is hidden when the standard count is null.
        if (ads.getStandardKeywordCount() == null) {
            ((LinearLayout)this.findViewById(R.id.layoutExtraKeyword)).setVisibility(GONE);
        } else {
            Integer standardKeywordCount = ads.getStandardKeywordCount();
            Intrinsics.checkNotNull(standardKeywordCount);
            // The row is shown only above 3: a count of 3 hides it and 4 shows it. The price shown
            // is extraKeywordPrice_2 times extraKeywordCount, so a price of 20000 with 2 extra
            // keywords shows 40000.
            if (standardKeywordCount.intValue() <= 3) {
                ((LinearLayout)this.findViewById(R.id.layoutExtraKeyword)).setVisibility(GONE);
            } else {
                ((LinearLayout)this.findViewById(R.id.layoutExtraKeyword)).setVisibility(VISIBLE);
                ((TextViewEx)this.findViewById(R.id.tvExtraKeywordCount)).setText(ResourceUtils2.getFormattedString(R.string.ads_extra_keyword, ads.getExtraKeywordCount()));
                ((TextViewEx)this.findViewById(R.id.tvExtraKeywordPrice)).setText(TextFormatUtils.formatCurrencyVndGerman(ads.getExtraKeywordPrice_2() * ads.getExtraKeywordCount()));
            }
        }

        ((TextViewEx)this.findViewById(R.id.tvPackageTitle)).setText(ResourceUtils2.getString(R.string.item_ads_title_package_keyword));
        ((FlexboxLayout)this.findViewById(R.id.flexKeywords)).removeAllViews();

        // When keywords is null, the flex stays empty after the removeAllViews above.
        String[] keywords = ads.getKeywords();

        if (keywords != null) {
            for (int i = 0, len = keywords.length; i < len; i++) {
                String keyword = keywords[i];
                // The flex layout and the context are looked up again on every pass of the loop.
                ViewGroup group = (FlexboxLayout)this.findViewById(R.id.flexKeywords);
                Context it = this.getContext();
                Intrinsics.checkNotNullExpressionValue(it, "context");
                group.addView(createKeywordView(it, keyword));
            }
        }
    }

    /**
     * Builds one chip: a single line of text at size 16, cut with an ellipsis at the end, with
     * 10dp horizontal and 5dp vertical padding. The background resource id is resolved to a
     * drawable here.
     */
    public final TextViewEx createKeywordView(Context context, String keyword) {
        TextViewEx ex = new TextViewEx(context);

        ex.setText(keyword);
        ex.setTextSize(16);
        ex.setTextColor(getExTextColor());
        ex.setMaxLines(1);
        ex.setLines(1);
        ex.setEllipsize(TextUtils.TruncateAt.END);
        ex.setBackground(ResourceUtils2.getDrawable(getExBackground()));
        ex.setPadding(get_10dp(), get_5dp(), get_10dp(), get_5dp());
        // Every chip gets the one LayoutParams instance that the lazy holds.
        ex.setLayoutParams(getExLayoutParams());
        
        return ex;
    }
}
