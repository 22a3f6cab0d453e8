/*
 * List item that shows a date title, formatted as a day or as a month according to its day flag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public final class TitleItem extends AdapterItem<TitleViewHolder3> {
   public final String title;
   public final boolean day;

   @Override
   public RecyclerView.ViewHolder createViewHolder(Context context) {
      // Inflated without a parent, so the layout root's layout_ attributes are not applied.
      View view = LayoutInflater.from(context).inflate(R.layout.item_title_select_time, null);
      return new TitleViewHolder3(view);
   }

   @Override
   public void bindViewHolder(TitleViewHolder3 holder) {
      // A null holder or a missing title view leaves the row unchanged.
      if (holder != null) {
         // A day value of true picks the day string and false picks the month string; both get the
         // title as their format argument. For example, new TitleItem(x, false) fills the month
         // string with x.
         if (this.isDay()) {
            TextView titleView = holder.getTitleView();
            if (titleView != null) {
               titleView.setText(holder.itemView.getResources().getString(R.string.dish_report_time_day, this.getTitle()));
            }
         } else {
            TextView titleView = holder.getTitleView();
            if (titleView != null) {
               titleView.setText(holder.itemView.getResources().getString(R.string.dish_report_time_month, this.getTitle()));
            }
         }
      }

   }

   public final String getTitle() {
      return this.title;
   }

   public final boolean isDay() {
      return this.day;
   }

   public TitleItem(String title, boolean day) {
      super();
      this.title = title;
      this.day = day;
   }
}
