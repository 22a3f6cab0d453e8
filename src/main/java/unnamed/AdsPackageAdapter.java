/*
 * Shows one advertisement package as a picker row and reports a tap on it to the caller.
 * createViewHolder inflates an ItemAdsPackagePickerBinding into a BindingViewHolder10, and
 * bindViewHolder fills that row from the advertisement model. It sets the price, a name that
 * depends on the package type, the eatery-usage count, a tinted background and a popular badge.
 * Last, it wires a click on the container that hands the same model to onSelectPackage. The three
 * final fields set in the constructor are the only state, and every bind reads them again.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.AdsPackageType;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class AdsPackageAdapter extends AdapterItem<BindingViewHolder10> {

    public final AdvertisementModel advertisement;
    public final Function1<AdvertisementModel, Unit> onSelectPackage;
    public final int color;

    public AdsPackageAdapter(AdvertisementModel advertisementModel, Function1<? super AdvertisementModel, Unit> onSelectPackage, int color) {
        Intrinsics.checkNotNullParameter(advertisementModel, "mPackage");
        Intrinsics.checkNotNullParameter(onSelectPackage, "onSelectPackage");
        this.advertisement = advertisementModel;
        // The unchecked cast narrows the ? super callback type; the callback is only ever invoked
        // with this.advertisement, from SelectPackageAction.onSelect.
        this.onSelectPackage = (Function1<AdvertisementModel, Unit>) onSelectPackage;
        this.color = color;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "from(this)");
        // With a null parent the layout's root layout params are not applied here; RecyclerView
        // supplies params when it attaches the row.
        ItemAdsPackagePickerBinding inflate = ItemAdsPackagePickerBinding.inflate(from, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "context.viewHolderBinding(ItemAdsPackagePickerBinding::inflate)");
        return new BindingViewHolder10(inflate);
    }

    @Override
    public void bindViewHolder(BindingViewHolder10 viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        ItemAdsPackagePickerBinding dataBinding = viewHolder.getBinding();
        // UP_PACKAGE rows show the bare section name, while every other type formats the section
        // name together with a duration into the item_ads_title string.
        if (this.advertisement.getItemType() == AdsPackageType.UP_PACKAGE) {
            dataBinding.price.setText(NumberFormatUtils.formatCurrency(Double.valueOf(this.advertisement.getPrice())));
            dataBinding.name.setText(this.advertisement.getSectionName());
        } else {
            DurationFormatter priceHelper = DurationFormatter.INSTANCE;
            Double timeInterval = this.advertisement.getTimeInterval();
            // A missing interval counts as zero, and the double is truncated toward zero, so
            // 3600.9 becomes 3600 before formatDuration.
            String duration = priceHelper.formatDuration(timeInterval == null ? 0L : (long) timeInterval.doubleValue());
            dataBinding.price.setText(NumberFormatUtils.formatCurrency(Double.valueOf(this.advertisement.getPrice())));
            TextView nameView = dataBinding.name;
            kotlin.jvm.internal.StringCompanionObject formatHelper = kotlin.jvm.internal.StringCompanionObject.INSTANCE;
            String titleFormat = ResourceUtils2.getString(R.string.item_ads_title);
            Intrinsics.checkNotNullExpressionValue(titleFormat, "getString(R.string.item_ads_title)");
            String sectionName = this.advertisement.getSectionName();
            // The section name fills the first format argument and the duration the second;
            // Arrays.copyOf only copies the two-element array.
            String format = String.format(titleFormat, Arrays.copyOf(new Object[]{sectionName, duration}, 2));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            nameView.setText(format);
        }
        // unit stays null only when getEateryUsed returns null, which routes to the fallback below
        // that shows the same empty-count text as a zero count.
        Unit unit = null;
        Number eateryUsed = this.advertisement.getEateryUsed();
        if (eateryUsed != null) {
            // A non-integer Number is truncated here, so 2.7 is treated as 2 and shown through the
            // non-empty string.
            int intValue = eateryUsed.intValue();
            if (intValue == 0) {
                TextView countView = dataBinding.count;
                String countText = ResourceUtils2.getString(R.string.item_ads_package_picker_count_empty);
                Intrinsics.checkNotNullExpressionValue(countText, "getString(R.string.item_ads_package_picker_count_empty)");
                HtmlUtils.setHtmlText(countView, countText);
            } else {
                TextView countView = dataBinding.count;
                String countText = ResourceUtils2.getString(R.string.item_ads_package_picker_count, CurrencyFormatter.formatInteger(intValue));
                Intrinsics.checkNotNullExpressionValue(countText, "getString(R.string.item_ads_package_picker_count, NormalizeHelper.formatDecimalWithDot(count))");
                HtmlUtils.setHtmlText(countView, countText);
            }
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            TextView countView = dataBinding.count;
            String countText = ResourceUtils2.getString(R.string.item_ads_package_picker_count_empty);
            Intrinsics.checkNotNullExpressionValue(countText, "getString(R.string.item_ads_package_picker_count_empty)");
            HtmlUtils.setHtmlText(countView, countText);
        }
        // These three steps run on every bind and overwrite whatever a recycled holder showed for
        // an earlier package.
        tintBackground(viewHolder, this.color);
        updatePopularBadge(viewHolder);
        setupClickListener(viewHolder);
    }

    public final void tintBackground(BindingViewHolder10 viewHolder, int colorRes) {
        ItemAdsPackagePickerBinding binding = viewHolder.getBinding();
        // mutate() gives this row its own drawable state, so the tint does not spread to other
        // users of the same background resource.
        Drawable drawable = ResourceUtils2.getDrawable(R.drawable.bg_white_strock_gray_radius_5).mutate();
        // colorRes is a color resource id resolved through ResourceUtils2.getColor; bindViewHolder
        // passes this.color.
        drawable.setTint(ResourceUtils2.getColor(colorRes));
        Intrinsics.checkNotNullExpressionValue(drawable, "getDrawable(R.drawable.bg_white_strock_gray_radius_5).apply {\n                setTint(Resources.getColor(color))\n            }");
        binding.container.setBackground(drawable);
    }

    public final void setupClickListener(BindingViewHolder10 viewHolder) {
        // Each bind installs a new action tied to this adapter item, replacing the listener left
        // by a recycled row.
        ViewUtils.setOnClickListener(viewHolder.getBinding().container, new SelectPackageAction());
    }

    public final void updatePopularBadge(BindingViewHolder10 viewHolder) {
        TextViewEx textViewEx = viewHolder.getBinding().status;
        // The badge is hidden in the other branch because a reused holder may still be showing it
        // from a popular package.
        if (this.advertisement.isPopularPackage()) {
            textViewEx.setBackgroundResource(R.drawable.bg_green_radius_10);
            textViewEx.setText(R.string.ads_package_popular);
            Intrinsics.checkNotNullExpressionValue(textViewEx, "");
            ViewUtils.show(textViewEx);
            return;
        }
        Intrinsics.checkNotNullExpressionValue(textViewEx, "");
        ViewUtils.hide(textViewEx);
    }

    /**
     * Zero-argument function whose invoke forwards this item's advertisement to onSelectPackage
     * and returns Unit.
     */
    final class SelectPackageAction extends Lambda<Unit> implements Function0<Unit> {
        public SelectPackageAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            onSelect();
            return Unit.INSTANCE;
        }

        public final void onSelect() {
            AdsPackageAdapter.this.onSelectPackage.invoke(AdsPackageAdapter.this.advertisement);
        }
    }
}
