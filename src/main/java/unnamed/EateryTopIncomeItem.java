/*
 * A list item that holds one eatery's top-income figures (image, name, income, order count, user
 * name, slug and rank) and hands them unchanged to the row's topIncomeView when bound.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

public final class EateryTopIncomeItem extends AdapterItem<BindingViewHolder3> {
    /**
     * All fields are final, so a changed value needs a new item.
     */
    public final String imageUrl;
    public final double income;
    public final String name;
    public final int orders;
    public final int rank;
    public final String slug;
    public final String userName;

    public EateryTopIncomeItem(String image, String name, double income, int orders, String userName, String slug, int rank) {
        this.imageUrl = image;
        this.name = name;
        this.income = income;
        this.orders = orders;
        this.userName = userName;
        this.slug = slug;
        this.rank = rank;
    }

    @Override
    public void bindViewHolder(BindingViewHolder3 viewHolder) {
        viewHolder.getBinding().topIncomeView.bindData(this.imageUrl, this.name, this.income, this.orders, this.userName, this.slug, this.rank);
    }

    @Override
    public BindingViewHolder3 createViewHolder(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent and not attached; the list attaches the row itself later.
        ListItemBinding binding = ListItemBinding.inflate(inflater, null, false);
        return new BindingViewHolder3(binding);
    }
}
