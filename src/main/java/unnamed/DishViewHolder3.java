/*
 * Holds the views of one dish row in a RecyclerView list: a SelectDishView, a check mark, a
 * thumbnail, remove and add buttons, and name and price labels. The constructor only passes the
 * row's root view to RecyclerView.ViewHolder and binds none of these fields. Each field therefore
 * stays null until its setter is called, so whoever creates the holder must set them before
 * anything reads them through the getters.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.screens.lo_supply_group_dish.SelectDishView;

public class DishViewHolder3 extends RecyclerView.ViewHolder {

    public SelectDishView selectDishView;
    public ImageView checkView;
    public ImageView thumbView;
    public ImageView removeView;
    public ImageView addView;
    public TextView nameView;
    public TextView priceView;

    /**
     * RecyclerView requires the root view to go to super, where it is kept as itemView for
     * recycling.
     */
    public DishViewHolder3(View view) {
        super(view);
    }

    public final SelectDishView getSelectDishView() {
        return selectDishView;
    }

    public final ImageView getCheckView() {
        return checkView;
    }

    public final ImageView getThumbView() {
        return thumbView;
    }

    public final ImageView getRemoveView() {
        return removeView;
    }

    public final ImageView getAddView() {
        return addView;
    }

    public final TextView getNameView() {
        return nameView;
    }

    public final TextView getPriceView() {
        return priceView;
    }

    public final void setSelectDishView(SelectDishView selectDishView) {
        this.selectDishView = selectDishView;
    }

    public final void setCheckView(ImageView checkView) {
        this.checkView = checkView;
    }

    public final void setThumbView(ImageView thumbView) {
        this.thumbView = thumbView;
    }

    public final void setRemoveView(ImageView removeView) {
        this.removeView = removeView;
    }

    public final void setAddView(ImageView addView) {
        this.addView = addView;
    }

    public final void setNameView(TextView nameView) {
        this.nameView = nameView;
    }

    public final void setPriceView(TextView priceView) {
        this.priceView = priceView;
    }

}
