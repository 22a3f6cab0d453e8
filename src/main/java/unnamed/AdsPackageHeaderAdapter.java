/*
 * Fills one list header row from two counts fixed at construction. createViewHolder inflates the
 * row binding and wraps it in HeaderViewHolder. bindViewHolder reads that binding back and, from
 * the two counts, picks the texts of two title views and decides whether a divider and the second
 * title are visible. No state changes after construction, so binding the same adapter again gives
 * the same result.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import kotlin.jvm.internal.Intrinsics;

public final class AdsPackageHeaderAdapter extends AdapterItem<AdsPackageHeaderAdapter.HeaderViewHolder> {

    /**
     * Count placed in the first title; zero or less switches both titles to their empty texts and
     * hides the divider.
     */
    public final int eateryCount;
    /**
     * Number of top ads shown in the second title, capped at 10; zero or less hides the second
     * title.
     */
    public final int topAdsCount;


    public AdsPackageHeaderAdapter(
            int eateryCount,
            int topAdsEatery) {
        this.eateryCount = eateryCount;
        this.topAdsCount = topAdsEatery;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent and not attached; the holder then uses the binding's root as its
        // item view.
        ItemAdsPackagePickerHeaderBinding binding = ItemAdsPackagePickerHeaderBinding.inflate(inflater, null, false);
        return new HeaderViewHolder(binding);
    }

    @Override
    public void bindViewHolder(HeaderViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        ItemAdsPackagePickerHeaderBinding binding = viewHolder.getBinding();

        // Both titles get a 1.1 line-spacing multiplier on every bind, before any text is set.
        binding.firstTitle.setLineSpacing(0f, 1.1f);
        binding.tvSecondTitle.setLineSpacing(0f, 1.1f);

        int eateryCount = this.eateryCount;
        if (eateryCount <= 0) {
            TextView tvFirstTitle = binding.firstTitle;
            String firstTitle = ResourceUtils2.getString(R.string.item_ads_package_picker_header_first_title_empty);
            HtmlUtils.setHtmlText(tvFirstTitle, firstTitle);

            TextView tvSecondTitle = binding.tvSecondTitle;
            String secondTitle = ResourceUtils2.getString(R.string.item_ads_package_picker_header_second_title_empty);
            HtmlUtils.setHtmlText(tvSecondTitle, secondTitle);

            View viewLine = binding.viewLine;
            ViewUtils.hide(viewLine);
        } else {
            TextView tvFirstTitle = binding.firstTitle;
            // The count goes through NormalizeHelper.formatDecimalWithDot before it fills the
            // string's placeholder; the second title's count is passed as a plain int.
            String firstTitle = ResourceUtils2.getString(
                    R.string.item_ads_package_picker_header_first_title,
                    NormalizeHelper.formatDecimalWithDot(eateryCount));
            HtmlUtils.setHtmlText(tvFirstTitle, firstTitle);

            View viewLine = binding.viewLine;
            ViewUtils.show(viewLine);

            int ads = this.topAdsCount;
            // With zero or negative top ads the second title is hidden and its text is not
            // set here.
            if (ads <= 0) {
                TextView tvSecondTitle = binding.tvSecondTitle;
                ViewUtils.hide(tvSecondTitle);
            } else if (ads >= 1 && ads <= 10) {
                TextView tvSecondTitle = binding.tvSecondTitle;
                String secondTitle = ResourceUtils2.getString(
                        R.string.item_ads_package_picker_header_second_title,
                        ads);
                HtmlUtils.setHtmlText(tvSecondTitle, secondTitle);

                TextView secondTitleView = binding.tvSecondTitle;
                ViewUtils.show(secondTitleView);
            } else if (ads > 10) {
                TextView tvSecondTitle = binding.tvSecondTitle;
                String secondTitle = ResourceUtils2.getString(
                        R.string.item_ads_package_picker_header_second_title,
                        10);
                HtmlUtils.setHtmlText(tvSecondTitle, secondTitle);

                TextView secondTitleView = binding.tvSecondTitle;
                ViewUtils.show(secondTitleView);
            }
        }

    }

    /**
     * Keeps the inflated binding so bindViewHolder can reach both titles and the divider through
     * its fields.
     */
    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final ItemAdsPackagePickerHeaderBinding binding;

        public HeaderViewHolder(ItemAdsPackagePickerHeaderBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final ItemAdsPackagePickerHeaderBinding getBinding() {
            return binding;
        }
    }
}
