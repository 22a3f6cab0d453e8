/*
 * Turns a list of suggested categories into one row whose flex container is refilled with a text
 * chip per category on every bind. The row's view is inflated without a parent. Each chip's click
 * listener closes over its own category, so a tap reports which category was chosen.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.eatery.CategoryModel;
import lozi.loship_merchant.widget.TextViewEx;

/**
 * The categories the keyword picker suggests, one chip each; a tap on a chip hands its category to
 * onSelect (KeywordSelectFragment passes it on to the presenter's toggleCategory).
 */
public final class KeywordCategoryAdapter extends AdapterItem<KeywordsViewHolder> {
    public final List<CategoryModel> categories;
    public final Function1<CategoryModel, Unit> onSelect;

    public KeywordCategoryAdapter(List<CategoryModel> categories, Function1<CategoryModel, Unit> onSelect) {
        this.categories = categories;
        this.onSelect = onSelect;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new KeywordsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ads_group_keyword_selected, null));
    }

    @Override
    public void bindViewHolder(KeywordsViewHolder viewHolder) {
        // Clearing first keeps a rebind of a recycled holder from stacking a second set of chips
        // after the first one.
        viewHolder.getKeywordsFlex().removeAllViews();
        // One 8 dp padding, converted to pixels once, is used on all four sides of every chip.
        int padding = CurrencyFormatter.dpToPx(8);
        for (CategoryModel category : categories) {
            TextViewEx chip = new TextViewEx(viewHolder.itemView.getContext());
            chip.setText(category.getValue());
            chip.setPadding(padding, padding, padding, padding);
            chip.setOnClickListener(view -> onSelect.invoke(category));
            viewHolder.getKeywordsFlex().addView(chip);
        }
    }
}
