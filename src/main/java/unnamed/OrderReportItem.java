package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.defination.OrderReportStatus;
import lozi.loship_merchant.models.defination.OrderReportType;
import lozi.loship_merchant.models.order.OrderReport;

/**
 * The footer of an order's detail: the merchant's report that the order is not done yet. While
 * the reports load it shows the loading view; then either the send-report button (callback
 * onClose, which files the report) or the state of the report already sent. A tap on the tip
 * asks for the explanation (callback onRefresh).
 */
public class OrderReportItem extends AdapterItem<ReportViewHolder> {
    public final DishCallback callback;
    public OrderModel order;
    public List<OrderReport> reports;
    public boolean emptyState;

    public OrderReportItem(DishCallback callback) {
        this.callback = callback;
    }

    public void setOrder(OrderModel order) {
        this.order = order;
    }

    public void setReports(List<OrderReport> reports) {
        this.reports = reports;
    }

    public void setEmptyState(boolean emptyState) {
        this.emptyState = emptyState;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new ReportViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_report, null));
    }

    @Override
    public void bindViewHolder(ReportViewHolder holder) {
        holder.loadingView.setVisibility(emptyState ? View.VISIBLE : View.GONE);
        holder.tipView.setVisibility(emptyState ? View.GONE : View.VISIBLE);
        OrderReport sent = null;
        if (reports != null) {
            for (OrderReport report : reports) {
                if (report.type == OrderReportType.MERCHANT_NEED_DONE_ORDER) {
                    sent = report;
                }
            }
        }
        if (sent == null) {
            holder.tipView.setText(R.string.order_report_tip);
        } else {
            holder.tipView.setText(sent.getStatus() == OrderReportStatus.SOLVED ? R.string.order_report_solved : R.string.order_report_sent);
        }
        holder.sendReportView.setVisibility(!emptyState && sent == null ? View.VISIBLE : View.GONE);
        holder.sendReportView.setOnClickListener(v -> callback.onClose());
        holder.tipView.setOnClickListener(v -> callback.onRefresh());
    }
}
