package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.defination.OrderReportStatus;
import lozi.loship_merchant.models.defination.OrderReportType;
import lozi.loship_merchant.models.defination.OrderStatus;
import lozi.loship_merchant.models.order.OrderReport;

/**
 * The order screen's footer: the eatery's request that the order be marked done. While the
 * reports load (empty state) it shows progress; then either the state of the request already made
 * (sent, or handled) or, for an order still running, a button that sends it through the callback's
 * onClose.
 */
public final class OrderReportItem extends AdapterItem<OrderReportItem.ViewHolder> {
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

    /** The done-order request among the reports, or null when none was made. */
    public OrderReport doneRequest() {
        if (reports != null) {
            for (OrderReport report : reports) {
                if (report != null && report.type == OrderReportType.MERCHANT_NEED_DONE_ORDER) {
                    return report;
                }
            }
        }
        return null;
    }

    /** The string shown for the request, or 0 when the button is shown instead (or nothing). */
    public int statusText() {
        OrderReport report = doneRequest();
        if (report == null) {
            return 0;
        }
        return report.getStatus() == OrderReportStatus.SOLVED ? R.string.order_report_done_solved : R.string.order_report_done_reported;
    }

    public boolean canRequest() {
        return doneRequest() == null && order != null && order.getStatus() != OrderStatus.DONE && order.getStatus() != OrderStatus.CANCEL;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_report_footer, null));
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        holder.progress.setVisibility(emptyState ? View.VISIBLE : View.GONE);
        int text = emptyState ? 0 : statusText();
        holder.statusText.setVisibility(text != 0 ? View.VISIBLE : View.GONE);
        if (text != 0) {
            holder.statusText.setText(text);
        }
        holder.requestButton.setVisibility(!emptyState && canRequest() ? View.VISIBLE : View.GONE);
        holder.requestButton.setOnClickListener(v -> callback.onClose());
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ProgressBar progress;
        public final TextView statusText;
        public final Button requestButton;

        public ViewHolder(View view) {
            super(view);
            progress = view.findViewById(R.id.pb_order_report);
            statusText = view.findViewById(R.id.tv_order_report_status);
            requestButton = view.findViewById(R.id.btn_order_report_done);
        }
    }
}
