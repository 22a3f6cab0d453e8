package unnamed;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.operation_time.OperationTimeViewModel;
import lozi.loship_merchant.widget.ActionBarMerchant;

/**
 * The eatery's opening hours (OperationTimeActivity), one row a weekday (OperationTimeItem) on
 * OperationTimePresenter: a row's switch closes an open day or opens a closed one with one
 * 10:00 - 22:00 slot, saved, then picks its hours as a tap on an open day's hours does (its first
 * slot's times, TimeSelectionDialog); the day is saved at once and its row shows the day as the
 * server then holds it.
 */
public final class OperationTimeFragment extends BaseCollectionFragment<OperationTimeView>
        implements OperationTimeView2, OperationTimeListener {
    public static final Companion Companion = new Companion();

    public final List<OperationTimeViewModel> days = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_operation_time;
    }

    @Override
    public OperationTimeView createPresenter() {
        return new OperationTimePresenter(this);
    }

    @Override
    public void initAdapter() {
        addItem(OperationTimeItem.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ActionBarMerchant) view.findViewById(R.id.action_bar)).setBackListener(() -> {
            requireActivity().finish();
            return Unit.INSTANCE;
        });
        presenter.showLoading();
    }

    @Override
    public void showOperationTimes(List<OperationTimeViewModel> operationTimes) {
        days.clear();
        List<OperationTimeItem> items = new ArrayList<>();
        for (OperationTimeViewModel day : operationTimes) {
            days.add(day);
            items.add(new OperationTimeItem(day, this));
        }
        adapter.replaceAll(OperationTimeItem.class, items);
    }

    @Override
    public void addOperationTime(OperationTimeViewModel operationTime) {
        days.add(operationTime);
        adapter.appendItem(OperationTimeItem.class, new OperationTimeItem(operationTime, this));
    }

    @Override
    public void clearOperationTimes() {
        showOperationTimes(new ArrayList<>());
    }

    @Override
    public void showEmptyState() {
        clearOperationTimes();
    }

    @Override
    public void removeOperationTime(OperationTimeViewModel operationTime) {
        int index = days.indexOf(operationTime);
        if (index >= 0) {
            days.remove(index);
            adapter.removeItem(OperationTimeItem.class, index);
        }
    }

    /** The saved day takes the place of the row of its weekday. */
    @Override
    public void showSelectedOperationTime(OperationTimeViewModel operationTime) {
        for (int i = 0; operationTime != null && i < days.size(); i++) {
            if (days.get(i).getWeekDay() == operationTime.getWeekDay()) {
                days.set(i, operationTime);
                adapter.updateItem(OperationTimeItem.class, i, new OperationTimeItem(operationTime, this));
            }
        }
    }

    /** A day just opened: its hours are picked. */
    @Override
    public void showOpenOperationTime(OperationTimeViewModel operationTime) {
        onTimeUpdated(operationTime);
    }

    @Override
    public void showCloseOperationError() {
        showToast(getString(R.string.operation_time_close_error));
    }

    @Override
    public void showError() {
        showToast(getString(R.string.operation_time_save_error));
    }

    /** A row's switch: the day (closed, or opened with its default slot) is saved. */
    @Override
    public void onTimeAdded(OperationTimeViewModel timeViewModel) {
        presenter.showOperationTime(timeViewModel, true);
    }

    /**
     * A tap on an open day's hours: the start, then the finish of its first slot are picked in
     * TimeSelectionDialog (steps FIRST and SECOND), then the day is saved (asking no more hours).
     */
    @Override
    public void onTimeUpdated(OperationTimeViewModel timeViewModel) {
        TimeSelectionDialog.Companion.newInstance(timeViewModel, StepKind.FIRST, 0).setListener(start ->
                TimeSelectionDialog.Companion.newInstance(timeViewModel, StepKind.SECOND, 0).setListener(finish -> {
                    timeViewModel.getDetails().get(0).setStart(start.getTime());
                    timeViewModel.getDetails().get(0).setFinish(finish.getTime());
                    presenter.showOperationTime(timeViewModel, false);
                }).show(getChildFragmentManager(), "finish")).show(getChildFragmentManager(), "start");
    }

    public static final class Companion {
        public final OperationTimeFragment newInstance() {
            return new OperationTimeFragment();
        }
    }
}
