/*
 * Holds the choice in two parallel groups of row, label and checkbox, one for a day and one for a
 * month, plus daySelected and a year, month and day seeded from the current date. Checking one box
 * disables the other group's row and box, and unchecking it enables them again, so clicks can tick
 * at most one box at a time. Tapping a row opens a picker that rewrites that row's label. The done
 * button turns the ticked group's label into the posted event.
 */
package lozi.loship_merchant.screens.report_filter.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;
import lozi.loship_merchant.models.events.DataEvent;
import lozi.loship_merchant.widget.ActionBarMerchant;

import kotlin.Unit;
import unnamed.DateUtils;
import unnamed.MonthYearPicker;
import unnamed.ResourceUtils2;

/**
 * Lets the user pick either one day or one month for a report. On done it posts the choice as a
 * DataEvent through org.greenrobot.eventbus.EventBus and closes.
 */
public class ReportFilterActivity extends BaseActivity implements View.OnClickListener {
    public LinearLayout dayLayout;
    public TextView dayText;
    public CheckBox dayCheckBox;

    public LinearLayout monthLayout;
    public TextView monthText;
    public CheckBox monthCheckBox;

    public RelativeLayout doneButton;

    /**
     * Set to true when the day box becomes checked and to false when the month box does.
     * Unchecking a box leaves it unchanged, so it names the last group that was checked.
     */
    public boolean daySelected = true;
    /**
     * Seeded in onCreate from Calendar, with selectedMonth 0-based as DatePickerDialog expects.
     * The day picker's result only rewrites dayText, while the month picker also stores its month
     * and year here, so the day event carries the month and year from onCreate or from the last
     * month pick.
     */
    public int selectedYear;
    public int selectedMonth;
    public int selectedDay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_filter);
        ActionBarMerchant actionBar = findViewById(R.id.action_bar);
        actionBar.setTitle(ResourceUtils2.getString(R.string.report_filter_title));
        actionBar.setBackListener(() -> {
            finish();
            return Unit.INSTANCE;
        });

        dayLayout = findViewById(R.id.lnl_day);
        monthLayout = findViewById(R.id.lnl_month);
        dayLayout.setOnClickListener(this);
        monthLayout.setOnClickListener(this);

        dayText = findViewById(R.id.tv_day);
        monthText = findViewById(R.id.tv_month);

        dayCheckBox = findViewById(R.id.check_day);
        monthCheckBox = findViewById(R.id.check_month);
        dayCheckBox.setOnClickListener(this);
        monthCheckBox.setOnClickListener(this);

        doneButton = findViewById(R.id.btn_done);
        doneButton.setOnClickListener(this);

        Calendar calendar = Calendar.getInstance();
        selectedYear = calendar.get(Calendar.YEAR);
        selectedMonth = calendar.get(Calendar.MONTH);
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH);

        dayText.setText(DateUtils.getTodayString());
        monthText.setText(DateUtils.getCurrentMonthYear());
        // daySelected still holds its initial true here, so the screen always opens with the day
        // box checked and the month group disabled.
        if (daySelected) {
            dayCheckBox.setChecked(true);
            monthLayout.setEnabled(false);
            monthCheckBox.setEnabled(false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lnl_day:
                // The dialog opens at the stored year, month and day, and its month argument is
                // 0-based like Calendar.MONTH.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // month arrives 0-based, hence the +1: day 5 of the month numbered 2 is
                        // shown as "5/3/" followed by the year.
                        dayText.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
                    }
                }, selectedYear, selectedMonth, selectedDay);
                datePickerDialog.show();
                break;
            case R.id.check_day:
                // A CheckBox toggles itself before its click listener runs, so isChecked already
                // reports the new state.
                if (dayCheckBox.isChecked()) {
                    monthLayout.setEnabled(false);
                    monthCheckBox.setEnabled(false);
                    daySelected = true;
                    break;
                } else {
                    monthLayout.setEnabled(true);
                    monthCheckBox.setEnabled(true);
                    break;
                }
            case R.id.check_month:
                if (monthCheckBox.isChecked()) {
                    dayLayout.setEnabled(false);
                    dayCheckBox.setEnabled(false);
                    daySelected = false;
                    break;
                } else {
                    dayLayout.setEnabled(true);
                    dayCheckBox.setEnabled(true);
                    break;
                }

            case R.id.lnl_month:
                MonthYearPicker.DatePickerBuilder monthYearPickerBuilder =
                        new MonthYearPicker.DatePickerBuilder(
                                this,
                                new MonthYearPicker.OnMonthChangedListener() {
                                    @Override
                                    public void onDateSelected(int selectedMonth, int selectedYear) {
                                        // The callback's month is treated as 0-based, so month 0
                                        // is shown as "1/" followed by the year.
                                        monthText.setText((selectedMonth + 1) + "/" + selectedYear);
                                        // selectedMonth is stored 0-based, like the value from
                                        // onCreate, for the next picker opening.
                                        ReportFilterActivity.this.selectedMonth = selectedMonth;
                                        ReportFilterActivity.this.selectedYear = selectedYear;
                                    }
                                },
                                selectedYear,
                                selectedMonth);

                // Month and year are passed again through the setters, and the picker's year range
                // is set to 1990 through 2030.
                monthYearPickerBuilder.setSelectedMonth(selectedMonth);
                monthYearPickerBuilder.setMinYear(1990);
                monthYearPickerBuilder.setSelectedYear(selectedYear);
                monthYearPickerBuilder.setMaxYear(2030);
                monthYearPickerBuilder.setTitle(ResourceUtils2.
                        getString(R.string.dialog_select_month));

                monthYearPickerBuilder.build().show();
                break;

            case R.id.btn_done:
                // If neither box is checked, a toast is shown and the screen stays open. Otherwise
                // daySelected picks the day or the month label. Both events also carry
                // selectedMonth and selectedYear; the month event's month is 1-based.
                if (!dayCheckBox.isChecked() && !monthCheckBox.isChecked()) {
                    Toast.makeText(ReportFilterActivity.this, "Bạn phải chọn 1 trong 2 lựa chọn!", Toast.LENGTH_LONG).show();
                } else if (daySelected) {
                    // The day event carries selectedMonth unchanged: a stored month of 4 is sent
                    // as 4 here, where the month event below would send 5.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new DataEvent(dayText.getText().toString(), true
                            , selectedMonth, selectedYear));
                    finish();
                } else {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new DataEvent(monthText.getText().toString(), false
                            , selectedMonth + 1, selectedYear));
                    finish();
                }
        }

    }
}
