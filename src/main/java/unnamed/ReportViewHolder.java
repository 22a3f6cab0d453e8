/*
 * RecyclerView holder that finds the tip text, loading indicator and send-report views once in its
 * constructor. Binding code then reuses these references instead of searching the item layout
 * again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public class ReportViewHolder extends RecyclerView.ViewHolder {
  public TextView tipView;

  public View loadingView;

  public View sendReportView;
  public ReportViewHolder(View itemView) {
    super(itemView);
    this.tipView = (TextView) itemView.findViewById(R.id.tv_tip);
    this.loadingView = itemView.findViewById(R.id.rll_loading);
    this.sendReportView = itemView.findViewById(R.id.tv_send_report);
  }
}
