/*
 * Displays one dish as a selectable list row: its image, its name and a radio-style marker showing
 * whether it is selected. createViewHolder inflates the row layout into a DetailViewHolder, and
 * bindViewHolder fills that holder from the dish and wires taps to the selection callback.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.menu.DishModel;

public final class DishPickerItem extends AdapterItem<DetailViewHolder> {
   public final DishModel dish;
   public final Function1<DishModel, Unit> onSelect;

   @Override
   public RecyclerView.ViewHolder createViewHolder(Context context) {
      // With a null parent, the layout's root layout_* attributes are not applied when inflating.
      View view = LayoutInflater.from(context).inflate(R.layout.item_dish_picker, null);
      return new DetailViewHolder(view);
   }

   @Override
   public void bindViewHolder(DetailViewHolder viewHolder) {
      // A null holder is skipped and nothing is bound.
      if(viewHolder != null) {
         ImageLoader.loadImageWithLoading(this.dish.getImage(), viewHolder.getIconView(), viewHolder.getLoadingView());
         viewHolder.getDescriptionView().setText(this.dish.getName());
         // Tapping the row reports this dish to the selection callback.
         ViewUtils.setOnClickAction(viewHolder.itemView, new Function0<Unit>() {
            @Override
            public Unit invoke() {
               DishPickerItem.this.onSelect.invoke(DishPickerItem.this.dish);
               return Unit.INSTANCE;
            }
         });
         // Both branches set a background, so a recycled row never keeps the previous dish's
         // marker.
         if(this.dish.getSelected()) {
            viewHolder.getTitleView().setBackgroundResource(R.drawable.sl_red_radio_button);
         } else {
            viewHolder.getTitleView().setBackgroundResource(R.drawable.ic_radio_unselect);
         }
      }

   }

   public DishPickerItem(DishModel dish, Function1<? super DishModel, Unit> onSelect) {
      super();
      this.dish = dish;
      // The cast narrows the wildcard type so the field can be invoked with this item's DishModel.
      this.onSelect = (Function1<DishModel, Unit>)onSelect;
   }
}
