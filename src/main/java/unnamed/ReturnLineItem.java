package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.returns.ReturnLineModel;
import lozi.loship_merchant.models.returns.ReturnStatus;

/** One line of a return request: the dish, how many come back, and whether it is back in stock. */
public final class ReturnLineItem extends AdapterItem<SimpleViewHolder> {
    public final ReturnLineModel line;

    public ReturnLineItem(ReturnLineModel line) {
        this.line = line;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new SimpleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_request_return, null));
    }

    @Override
    public void bindViewHolder(SimpleViewHolder holder) {
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tvCode)).setText(line.getName());
        // A line has no date of its own: its row leaves the request's date line out.
        view.findViewById(R.id.tvCreatedAt).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tvLines)).setText(ResourceUtils2.getString(R.string.return_line_count, line.getQuantity()));
        ((TextView) view.findViewById(R.id.tvStatus)).setText(ResourceUtils2.getString(
                line.getStatus() == ReturnStatus.DONE ? R.string.return_status_done : R.string.return_status_processing));
    }
}
