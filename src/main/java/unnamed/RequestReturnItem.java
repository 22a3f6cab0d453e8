/*
 * Binds one return request into a row: its code, its formatted creation time, a line count and a
 * done-or-processing status. The whole row is clickable and passes the request to the callback
 * given at construction.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.returns.RequestReturnModel;

/**
 * One return request in the list: its code, when it was made, how many lines and whether it is
 * done; a tap opens it.
 */
public final class RequestReturnItem extends AdapterItem<SimpleViewHolder> {
    public final RequestReturnModel requestReturn;
    public final Function1<RequestReturnModel, Unit> onClick;

    public RequestReturnItem(RequestReturnModel requestReturn, Function1<RequestReturnModel, Unit> onClick) {
        this.requestReturn = requestReturn;
        this.onClick = onClick;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_request_return, null);
        return new SimpleViewHolder(view);
    }

    @Override
    public void bindViewHolder(SimpleViewHolder holder) {
        // The views are looked up by id on every bind. A null lines list shows a count of 0, and a
        // list of 3 lines shows 3.
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tvCode)).setText(requestReturn.getCode());
        ((TextView) view.findViewById(R.id.tvCreatedAt)).setText(DateUtils.formatDateTime(requestReturn.getCreatedAt()));
        ((TextView) view.findViewById(R.id.tvLines)).setText(ResourceUtils2.getString(R.string.return_line_count,
                requestReturn.getLines() == null ? 0 : requestReturn.getLines().size()));
        ((TextView) view.findViewById(R.id.tvStatus)).setText(ResourceUtils2.getString(
                requestReturn.isReturnDone() ? R.string.return_status_done : R.string.return_status_processing));
        // ViewUtils.setOnClick takes a Kotlin function, so the lambda returns Unit.
        ViewUtils.setOnClick(view, () -> {
            onClick.invoke(requestReturn);
            return Unit.INSTANCE;
        });
    }
}
