/*
 * Saves operation-time edits and shows the results. Each day the view picks is pushed into
 * daySubject. A chain started by load sends those days to the repository and matches each returned
 * list against selectedDay to update the view. load also fetches the full list for display. On a
 * failed save, handleError shows a message and starts both chains again.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.exceptions.CloseOperationException;
import lozi.loship_merchant.models.operation_time.OperationTimeViewModel;
import lozi.loship_merchant.models.operation_time.WeekDay;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.subjects.BehaviorSubject;
import org.reactivestreams.Publisher;
import io.reactivex.BackpressureStrategy;
import io.reactivex.schedulers.Schedulers;

public final class OperationTimePresenter extends BasePresenter3<OperationTimeView2> implements OperationTimeView {
    public final EateryUseCase repository = EateryUseCase.companion.getInstance();
    public final BehaviorSubject<OperationTimeViewModel> daySubject = BehaviorSubject.create();
    /**
     * Set together with notifyWhenClosed by showOperationTime before the day is emitted, so
     * handleOperationTimes reads the values of the latest pick.
     */
    public OperationTimeViewModel selectedDay;
    public boolean notifyWhenClosed;

    public OperationTimePresenter(OperationTimeView2 view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    public static final void bindOperationTimes(OperationTimePresenter presenter, List<OperationTimeViewModel> list) {
        presenter.view.showOperationTimes(list);
    }

    public static final Publisher<List<OperationTimeViewModel>> saveOperationTime(OperationTimePresenter presenter, OperationTimeViewModel model) {
        return presenter.repository.updateOperationTime(model).toFlowable(BackpressureStrategy.BUFFER);
    }

    public static final void handleOperationTimes(OperationTimePresenter presenter, List<OperationTimeViewModel> list) {
        // find the entry for the selected week day
        OperationTimeViewModel model = null;
        for (OperationTimeViewModel item : list) {
            WeekDay weekDay = item.getWeekDay();
            OperationTimeViewModel selectedDay = presenter.selectedDay;
            // Compares week days by identity. With no selection, only an item whose week day is
            // null matches. If nothing matches, model stays null and the view is given null.
            if (weekDay == (selectedDay == null ? null : selectedDay.getWeekDay())) {
                model = item;
                break;
            }
        }
        presenter.view.showSelectedOperationTime(model);
        // Fires only for an open day and only when the latest pick asked for it; for example, a
        // pick with the flag false after one with true turns this off.
        if (model != null && !model.isClosed() && presenter.notifyWhenClosed) {
            presenter.view.showOpenOperationTime(model);
        }
    }

    public static final void handleError(OperationTimePresenter presenter, Throwable e) {
        // An error ends the Rx chain, so the load subscribes again and skips the replayed day;
        // other errors than CloseOperationException are also reported to Crashlytics.
        if (e instanceof CloseOperationException) {
            presenter.view.showCloseOperationError();
        } else {
            presenter.view.showError();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Skip of one: after restarting, the first day the subject hands over is ignored, and only
        // a later pick is saved.
        presenter.load(1);
    }

    @Override
    public void showOperationTime(OperationTimeViewModel day, boolean notifyWhenClosed) {
        Intrinsics.checkNotNullParameter(day, "day");
        this.notifyWhenClosed = notifyWhenClosed;
        this.selectedDay = day;
        // With the chain subscribed, this emission starts a save unless it equals the previous
        // day.
        this.daySubject.onNext(day);
    }

    @Override
    public void showLoading() {
        // Skip of zero: if daySubject already holds a day, it is replayed and saved as soon as the
        // chain subscribes.
        this.load(0);
    }

    private void load(long skip) {
        // Empties the shown list first so old times are not displayed while the fetch runs.
        this.view.showOperationTimes(new ArrayList<>());
        // A failed list fetch is shown and reported, but unlike a failed save it does not call
        // load again.
        this.addDisposable(this.repository.getOperatingTimes().observeOn(SchedulerProvider.mainThread()).subscribe(it -> OperationTimePresenter.bindOperationTimes(this, it), it -> {
            this.view.showError();
            FirebaseCrashlytics.getInstance().recordException(it);
        }));
        // distinctUntilChanged drops a day equal to the one before it, and onBackpressureLatest
        // keeps only the newest day if the chain falls behind. For example, after a failed Monday
        // save, load(1) drops the replayed Monday, and picking Tuesday saves Tuesday.
        this.addDisposable(this.daySubject
                .toFlowable(BackpressureStrategy.BUFFER)
                .skip(skip)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .onBackpressureLatest()
                .flatMap(it -> OperationTimePresenter.saveOperationTime(OperationTimePresenter.this, it))
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(it -> OperationTimePresenter.handleOperationTimes(this, it), it -> OperationTimePresenter.handleError(this, it)));
    }

}
