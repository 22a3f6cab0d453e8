/*
 * Shows an editable list of time ranges in a RecyclerView. Each row displays a start and a finish
 * and offers three actions: remove, insert before, and insert after. The adapter reads the detail
 * list from the view model once, in its constructor. It removes rows from that list itself,
 * refreshes, and then reports the index to the listener. Insertions are not done here; the adapter
 * only passes the row position and the current row count to the listener. The static click helpers
 * take the adapter explicitly, and the lambdas set in onBindViewHolder call them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.operation_time.OperationTimeDetailViewModel;
import lozi.loship_merchant.models.operation_time.OperationTimeViewModel;

public final class OperationTimeAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public final OnOperationTimeChangeListener listener;
  /**
   * Taken from the view model in the constructor. The row count, binding and removal all use this
   * same list.
   */
  public List<OperationTimeDetailViewModel> details;

  public OperationTimeViewModel viewModel;

  public static final class DetailViewHolder extends RecyclerView.ViewHolder {
    public DetailViewHolder(final View itemView) {
      super(itemView);
    }
  }

  public OperationTimeAdapter(final OperationTimeViewModel operationTimes,
                              final OnOperationTimeChangeListener listener) {
    super();
    viewModel = operationTimes;
    this.listener = listener;
    details = operationTimes.getDetails();
  }

  public final List<OperationTimeDetailViewModel> getDetails() {
    return details;
  }

  public final OnOperationTimeChangeListener getListener() {
    return listener;
  }

  @Override
  public int getItemCount() {
    return details.size();
  }

  /**
   * The position is the one captured when the row was bound. Because notifyDataSetChanged rebinds
   * every row, later clicks get fresh positions. For example, removing index 1 from three rows
   * leaves two rows rebound at 0 and 1, and then onRemove(1) is sent.
   */
  public static final void onRemoveClick(final OperationTimeAdapter adapter, final int position,
                                         final View view) {
    // at least one time range always stays
    if (adapter.getDetails().size() > 1) {
      adapter.getDetails().remove(position);
      adapter.notifyDataSetChanged();
      adapter.getListener().onRemove(position);
    }
  }

  public static final void onInsertBeforeClick(final OperationTimeAdapter adapter,
                                               final int position,
                                               final View view) {
    // The size passed is the count before any insertion, since this adapter never adds rows
    // itself.
    adapter.getListener().onInsertBefore(position, adapter.getDetails().size());
  }

  public static final void onInsertAfterClick(final OperationTimeAdapter adapter,
                                              final int position,
                                              final View view) {
    adapter.getListener().onInsertAfter(position, adapter.getDetails().size());
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder,
                               final int position) {
    final OperationTimeDetailViewModel detail = details
        .get(position);
    View itemView = holder.itemView;
    FrameLayout ivRemove = (FrameLayout) itemView.findViewById(ViewIds.layoutRemove);
    // 4 is View.INVISIBLE and 0 is View.VISIBLE. With only one row, the remove control is hidden
    // but still takes up its space, so the layout does not shift.
    ivRemove
        .setVisibility(
            getDetails().size() == 1 ? 4 : 0);
    // Each lambda captures this bind's position, so the listeners must be set again on every bind
    // to stay in step with the list.
    ivRemove
        .setOnClickListener(
            view -> onRemoveClick(this, position, view));
    ((TextView) itemView.findViewById(ViewIds.tvStart))
        .setText(detail.getStart());
    ((TextView) itemView.findViewById(ViewIds.tvFinish))
        .setText(detail.getFinish());
    ((LinearLayout) itemView.findViewById(ViewIds.layoutInsertBefore))
        .setOnClickListener(
            view -> onInsertBeforeClick(this, position, view));
    ((LinearLayout) itemView.findViewById(ViewIds.layoutInsertAfter))
        .setOnClickListener(
            view -> onInsertAfterClick(this, position, view));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent,
                                                    final int viewType) {
    // Passing the parent with attachToRoot false applies the parent's layout params, while leaving
    // the RecyclerView to attach the row itself.
    final View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_detail_operation_time, parent, false);
    return new DetailViewHolder(view);
  }

  public interface OnOperationTimeChangeListener {
    void onInsertAfter(int index,
                       int size);

    void onInsertBefore(int index,
                        int size);

    void onRemove(int index);
  }
}
