/*
 * Shows a date picker for the ranking widget, set to the date it is invoked with, and when a
 * different date is confirmed it updates the widget and tells the fragment's presenter. The widget
 * calls invoke with day, month and year, and showDatePicker hands them on in the year, month and
 * day order that DatePickerDialog takes.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import lozi.loship_merchant.widget.eatery.RankEateryIncomesView;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function3;

public final class ShowDatePickerAction extends Lambda<Unit> implements Function3<Integer, Integer, Integer, Unit> {
    public final LandingMerchantFragment fragment;

    public final RankEateryIncomesView view;

    public ShowDatePickerAction(RankEateryIncomesView view, LandingMerchantFragment fragment) {
        // Arity 3 matches the three arguments of Function3.
        super(3);
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Integer day, Integer month, Integer year) {
        showDatePicker(((Number) day).intValue(), ((Number) month).intValue(), ((Number) year).intValue());
        return Unit.INSTANCE;
    }

    // Only reports the picked date when it differs from the current one.
    public static final void onDateSet(int currentDay, int currentMonth, int currentYear, RankEateryIncomesView rankEateryIncomesView, LandingMerchantFragment landingMerchantFragment, DatePicker datePicker, int year, int month, int dayOfMonth) {
        // Example: with a current day of 5, confirming the same day, month and year does nothing,
        // while picking day 6 updates both widget and presenter. The month stays zero-based as
        // DatePicker reports it.
        if (currentDay != dayOfMonth || currentMonth != month || currentYear != year) {
            rankEateryIncomesView.setDate(dayOfMonth, month, year);
            landingMerchantFragment.presenter.onItemRangeChanged(dayOfMonth, month, year);
        }
    }

    public final void showDatePicker(final int day, final int month, final int year) {
        Context context = this.view.getContext();
        // No dialog is shown when the widget has no context.
        if (context != null) {
            DatePickerDialog datePickerDialog = new DatePickerDialog(context, (datePicker, selectedYear, selectedMonth, selectedDay) -> onDateSet(day, month, year, view, fragment, datePicker, selectedYear, selectedMonth, selectedDay), year, month, day);
            // Future dates cannot be picked, and the earliest allowed date lies 604800000
            // milliseconds before now; both limits are taken when the dialog is built.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 604800000);
            datePickerDialog.show();
        }
    }
}
