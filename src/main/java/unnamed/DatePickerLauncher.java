/*
 * Kotlin three-argument callback that opens a DatePickerDialog preset to a given day, month and
 * year and limited to the past week. When the user picks a different date, it writes that date
 * into the income view and passes it to the fragment's presenter through showProgress.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import lozi.loship_merchant.widget.eatery.RankEateryIncomesView;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function3;

public final class DatePickerLauncher extends Lambda<Unit> implements Function3<Integer, Integer, Integer, Unit> {
    public final RankEateryIncomesView view;
    public final ManagerFragment fragment;

    /**
     * Both references are kept for the dialog listener, which runs later on date selection.
     */
    public DatePickerLauncher(RankEateryIncomesView rankEateryIncomesView, ManagerFragment managerFragment) {
        super(3);
        this.view = rankEateryIncomesView;
        this.fragment = managerFragment;
    }

    @Override
    public Unit invoke(Integer day, Integer month, Integer year) {
        // Unboxes the arguments; a null Integer would throw here before any dialog is built.
        showDatePicker(day.intValue(), month.intValue(), year.intValue());
        return Unit.INSTANCE;
    }

    /**
     * day, month and year are the values the dialog opened with; the picked values come from the
     * dialog in the same zero-based month convention, so the comparison is like for like.
     */
    public static final void onDateSet(int day, int month, int year, RankEateryIncomesView receiver,
            ManagerFragment fragment, DatePicker datePicker, int pickedYear, int pickedMonth, int pickedDay) {
        // only reload when another date than the current one was picked
        if (day != pickedDay || month != pickedMonth || year != pickedYear) {
            // The view is updated before the presenter call, so it shows the new date first.
            receiver.setDate(pickedDay, pickedMonth, pickedYear);
            ((ViewCallbacks2) ManagerFragment.getPresenter(fragment)).showProgress(pickedDay, pickedMonth, pickedYear);
        }
    }

    public final void showDatePicker(int day, int month, int year) {
        Context context = this.view.getContext();
        // Without a context no dialog can be built, so the call silently does nothing.
        if (context == null) {
            return;
        }
        DatePickerDialog.OnDateSetListener listener = (datePicker, pickedYear, pickedMonth, pickedDay) -> onDateSet(day,
                month, year, this.view, this.fragment, datePicker, pickedYear, pickedMonth, pickedDay);
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, listener, year, month, day);
        // The upper bound is the current moment, so no future date can be chosen.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        // allow picking at most one week back
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 604800000);
        datePickerDialog.show();
    }
}
