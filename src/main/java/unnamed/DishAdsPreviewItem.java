/*
 * A list item that previews a dish ad as a position title, a section title and a horizontal nested
 * list of five preview dish cards. createViewHolder inflates the layout and attaches a nested
 * ItemAdapter, registered for PreviewDishItem, to the holder's RecyclerView. bindViewHolder then
 * sets the titles and replaces the nested list. The first card shows the selected dish with its
 * image and a fixed "0.5 km" label, and the other four repeat the dish given as dish.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.menu.DishModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class DishAdsPreviewItem extends AdapterItem<DishAdsPreviewViewHolder> {
    public final String titlePosition;

    public final String titleSection;

    public final DishModel dishSelected;

    public final DishModel dish;

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated with a null root, so the RecyclerView applies its own layout params to the row.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_dish_ads_preview_horizontal, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(R.layout.item_dish_ads_preview_horizontal, null)");
        DishAdsPreviewViewHolder holder = new DishAdsPreviewViewHolder(inflate);
        // Each holder gets its own nested adapter, stored on it so bindViewHolder can reach it
        // through getItemAdapter.
        ItemAdapter<Object> adapter = new ItemAdapter<Object>();
        adapter.register(Reflection.getOrCreateKotlinClass(PreviewDishItem.class));
        holder.setItemAdapter(adapter);
        // false keeps the order unreversed.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        RecyclerView recyclerView = holder.recyclerView;
        ItemAdapter<Object> itemAdapter = holder.getItemAdapter();
        // Throws if the holder did not keep the adapter set just above.
        Intrinsics.checkNotNull(itemAdapter);
        recyclerView.setAdapter(itemAdapter.getAdapter());
        holder.recyclerView.setVerticalScrollBarEnabled(false);
        return holder;
    }

    @Override
    public void bindViewHolder(DishAdsPreviewViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        viewHolder.getTitlePositionView().setText(titlePosition);
        viewHolder.getTitleSectionView().setText(titleSection);
        DishModel dish = this.dish;
        if (dish != null) {
            // Renames the passed DishModel itself on every bind, so any other holder of that
            // object sees the new name.
            dish.setName(ResourceUtils2.getString(R.string.ads_keyword_preview_dish));
        }
        ItemAdapter<Object> adapter = viewHolder.getItemAdapter();
        if (adapter != null) {
            // A selected dish with a null name falls back to the same preview keyword string,
            // still with its own image.
            adapter.setItems(Reflection.getOrCreateKotlinClass(PreviewDishItem.class), CollectionsKt.listOf(new PreviewDishItem(this.dishSelected.getName() == null ? ResourceUtils2.getString(R.string.ads_keyword_preview_dish) : dishSelected.getName(), "0.5 km", false, true, dishSelected.getImage()), new PreviewDishItem(this.dish), new PreviewDishItem(this.dish), new PreviewDishItem(this.dish), new PreviewDishItem(this.dish)));
        }
    }

    /**
     * dish may be null, while dishSelected is required because bindViewHolder reads its name and
     * image.
     */
    public DishAdsPreviewItem(String titlePosition, String titleSection, final EaterySojuModel eatery, final DishModel dish, DishModel dishSelected) {
        Intrinsics.checkNotNullParameter(titlePosition, "titlePosition");
        Intrinsics.checkNotNullParameter(titleSection, "titleSection");
        Intrinsics.checkNotNullParameter(eatery, "eatery");
        Intrinsics.checkNotNullParameter(dishSelected, "dishSelected");
        this.titlePosition = titlePosition;
        this.titleSection = titleSection;
        this.dish = dish;
        this.dishSelected = dishSelected;
    }


}
