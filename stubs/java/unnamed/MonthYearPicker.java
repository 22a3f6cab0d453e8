/*
 * Stand-in for the month-and-year picker dialog library the report screens use
 * (ReportFilterActivity, ReportsFragment, DishReportFragment); no registry here serves it. A plain AlertDialog with a month and a year
 * NumberPicker, with only the builder calls the app makes.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public final class MonthYearPicker {
    private MonthYearPicker() {
    }

    /** Told the month (0-based) and the year picked. */
    public interface OnMonthChangedListener {
        void onDateSelected(int selectedMonth, int selectedYear);
    }

    public static final class DatePickerBuilder {
        private final Context context;
        private final OnMonthChangedListener listener;
        private int month;
        private int year;
        private int minYear = 1900;
        private int maxYear = 2100;
        private String title;

        public DatePickerBuilder(Context context, OnMonthChangedListener listener, int year, int month) {
            this.context = context;
            this.listener = listener;
            this.year = year;
            this.month = month;
        }

        public DatePickerBuilder setSelectedMonth(int month) {
            this.month = month;
            return this;
        }

        public DatePickerBuilder setSelectedYear(int year) {
            this.year = year;
            return this;
        }

        public DatePickerBuilder setMinYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public DatePickerBuilder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public DatePickerBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public AlertDialog build() {
            NumberPicker monthPicker = new NumberPicker(context);
            monthPicker.setMinValue(0);
            monthPicker.setMaxValue(11);
            monthPicker.setDisplayedValues(new String[] {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"});
            monthPicker.setValue(Math.max(0, Math.min(11, month)));
            NumberPicker yearPicker = new NumberPicker(context);
            yearPicker.setMinValue(minYear);
            yearPicker.setMaxValue(maxYear);
            yearPicker.setValue(Math.max(minYear, Math.min(maxYear, year)));
            LinearLayout content = new LinearLayout(context);
            content.addView(monthPicker);
            content.addView(yearPicker);
            return new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setView(content)
                    .setPositiveButton(android.R.string.ok,
                            (dialog, which) -> listener.onDateSelected(monthPicker.getValue(), yearPicker.getValue()))
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
        }
    }
}
