package unnamed;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.eatery.CategoryModel;

/**
 * A category row of the new merchant's category picker: its value, highlighted when selected; a
 * tap hands the category to the listener.
 */
public class CategoryItemModel extends SingleChoiceAdapter {
    public final boolean selected;
    public final OnCategorySelectListener listener;
    public final CategoryModel category;

    public CategoryItemModel(boolean selected, OnCategorySelectListener listener, CategoryModel category) {
        super(category.getValue());
        this.selected = selected;
        this.listener = listener;
        this.category = category;
    }

    @Override
    public void bindViewHolder(SingleChoiceViewHolder holder) {
        super.bindViewHolder(holder);
        holder.textView.setSelected(selected);
        holder.textView.setTextColor(ResourceUtils2.getColor(selected ? R.color.blue_08 : R.color.black_33));
        holder.itemView.setOnClickListener(v -> listener.onCategorySelected(category));
    }
}
