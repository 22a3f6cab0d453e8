/*
 * View holder for an order row that looks up each child view by id once, in the constructor, so
 * binding code reuses these fields instead of searching the view tree on every bind. Each lookup
 * is cast to a fixed widget type, so the inflated layout must contain those ids with matching
 * widget types.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public class SupplyOrderViewHolder extends RecyclerView.ViewHolder
{
  public TextView codeText;
  public TextView statusText;
  public TextView createdAtText;
  public RecyclerView dishList;
  public TextView detailsButton;
  public TextView totalPriceText;
  public TextView firstTotalPriceText;
  public LinearLayout estimateLayout;
  public TextView estimateText;
  public ConstraintLayout reorderButton;
  
  public SupplyOrderViewHolder(View view)
  {
    super(view);
    codeText = ((TextView)view.findViewById(R.id.tv_supply_order_code));
    statusText = ((TextView)view.findViewById(R.id.tv_supply_order_status));
    createdAtText = ((TextView)view.findViewById(R.id.tv_supply_order_create_at));
    // A nested RecyclerView; its adapter and layout manager are not set here.
    dishList = ((RecyclerView)view.findViewById(R.id.m_recycler_list_dish));
    detailsButton = ((TextView)view.findViewById(R.id.btn_details_order));
    totalPriceText = ((TextView)view.findViewById(R.id.tv_dish_total_price));
    firstTotalPriceText = ((TextView)view.findViewById(R.id.tv_dish_total_price_first));
    estimateLayout = ((LinearLayout)view.findViewById(R.id.lnl_time_done_estimate));
    estimateText = ((TextView)view.findViewById(R.id.tv_done_time_estimate));
    reorderButton = ((ConstraintLayout)view.findViewById(R.id.btnReorder));
  }
}
