/*
 * Shows a dish report list that can be filtered by a single day or by a month. Today's date seeds
 * year, month and day. The date and month pickers open on these fields and overwrite them when the
 * user picks. The pick is formatted and passed to the presenter, and onTimeChanged and showDishes
 * fill the title and dish sections. Filter, header and spacing rows are set once the activity is
 * created.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.report.DishReportModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;

public final class DishReportFragment
        extends BaseCollectionFragment<DishReportPresenter>
        implements DishReportView {

    public static final Companion Companion = new Companion(null);

    /**
     * month is zero-based, as in Calendar and DatePickerDialog; the formatted strings add 1.
     */
    public int year;
    public int month;
    public int day;

    public static final void showDatePickerFor(DishReportFragment fragment) {
        fragment.showDatePicker();
    }

    public static final void showMonthPickerFor(DishReportFragment fragment) {
        fragment.showMonthPicker();
    }

    /**
     * Example: day 5 and month 2 give "5/3/" followed by the year, while the presenter still gets
     * the zero-based month.
     */
    public static final void onDateSelected(DishReportFragment this$0, DatePicker view, int year, int month, int day) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String format = day + "/" + (month + 1) + "/" + year;
        this$0.year = year;
        this$0.month = month;
        this$0.day = day;
        this$0.presenter.selectDate(format, month, year);
    }

    /**
     * Unlike onDateSelected, the presenter receives the month already shifted to one-based; for
     * example, month 2 passes 3.
     */
    public static final void onMonthSelected(DishReportFragment this$0, int month, int year) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String formated = (month + 1) + "/" + year;
        this$0.month = month;
        this$0.year = year;
        this$0.presenter.selectMonth(formated, month + 1, year);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Wraps opening the date picker as a no-argument function for ReportFilterItem; invoke
        // opens the picker and returns Unit.
        final class OnDateClickAction extends Lambda<Unit> implements Function0<Unit> {
            public final void open() {
                showDatePickerFor(DishReportFragment.this);
            }

            @Override
            public Unit invoke() {
                open();
                return Unit.INSTANCE;
            }

            public OnDateClickAction() {
                super(0);
            }
        }

        // Same shape as OnDateClickAction, but opens the month-year picker.
        final class OnMonthClickAction extends Lambda<Unit> implements Function0<Unit> {
            public final void open() {
                showMonthPickerFor(DishReportFragment.this);
            }

            @Override
            public Unit invoke() {
                open();
                return Unit.INSTANCE;
            }

            public OnMonthClickAction() {
                super(0);
            }
        }

        // Both flags are true, and the filter item gets the date and month click actions, in that
        // order.
        adapter.setItem(ReportFilterItem.class,
                new ReportFilterItem(true, true,
                        new OnDateClickAction(),
                        new OnMonthClickAction()
                ));

        adapter.setItem(DishReportHeaderItem.class, new DishReportHeaderItem(false));
        // This replaces the spacing row set in onViewCreated, which runs before onActivityCreated.
        adapter.setItem(SpacingAdapter.class, new SpacingAdapter(
                16,
                ResourceUtils2.getColor(R.color.main_app)

        ));

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_dish_report;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public void hideRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void initAdapter() {
        // Registers the five section classes that the setItem and setItems calls in this fragment
        // fill by class.
        addItem(ReportFilterItem.class);
        addItem(TitleItem.class);
        addItem(DishReportHeaderItem.class);
        addItem(DishListItem.class);
        addItem(SpacingAdapter.class);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Seeds the picker fields with today's date before any selection.
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);


        // The initial load runs here; reloadData2 triggers the same load.
        presenter.loadDishes();


        adapter.setItem(SpacingAdapter.class, new SpacingAdapter(
                16,
                ResourceUtils2.getColor(R.color.main_app)


        ));


    }

    @Override
    public void onViewReady(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewReady(view, container, savedInstanceState);
        if (view != null) {
            view.setBackgroundColor(ResourceUtils2.getColor(R.color.main_app));

        }
    }

    @Override
    public DishReportPresenter createPresenter() {
        return new DishReportPresenterImpl(this);
    }

    @Override
    public void onTimeChanged(boolean isByDay, String timeFormated) {
        // Passes the presenter's label and isByDay flag straight into a new title item, replacing
        // the previous one.
        Intrinsics.checkNotNullParameter(timeFormated, "timeFormated");
        adapter.setItem(TitleItem.class, new TitleItem(
                timeFormated,
                isByDay
        ));
    }

    public final void showDatePicker() {
        FragmentActivity activity = getActivity();
        // With no attached activity the dialog cannot be built, so the call does nothing.
        if (activity != null) {
            final DishReportFragment this_ = this;
            // The dialog opens on the stored year, month and day, and the callback routes the pick
            // through onDateSelected.
            android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(activity, (view, year, month, dayOfMonth) -> onDateSelected(this_, view, year, month, dayOfMonth), this.year, this.month, this.day);
            dialog.show();
        }
    }

    public final void showMonthPicker() {
        final DishReportFragment this_ = this;
        // Selectable years are bounded to 1990 through 2030, and the selected month and year come
        // from the stored fields.
        MonthYearPicker.DatePickerBuilder builder = new MonthYearPicker.DatePickerBuilder(getActivity(), (month, year) -> onMonthSelected(this_, month, year), year, this.month
        );
        builder.setSelectedMonth(this.month);
        builder.setMinYear(1990);
        builder.setSelectedYear(year);
        builder.setMaxYear(2030);
        builder.setTitle(ResourceUtils2.getString(R.string.dialog_select_month));
        android.app.AlertDialog monthPickerDialog = builder.build();
        monthPickerDialog.show();
    }

    @Override
    public void showDishes(List<DishReportModel> dishes) {
        Intrinsics.checkNotNullParameter(dishes, "dishes");
        ItemAdapter adapter = this.adapter;
        // Capacity is the size of the dishes list, since collectionSizeOrDefault uses the size for
        // any Collection.
        ArrayList<AdapterItem> list = new ArrayList<AdapterItem>(CollectionsKt.collectionSizeOrDefault(dishes, 10));
        Iterator<DishReportModel> iterator = dishes.iterator();
        while (iterator.hasNext()) {
            DishReportModel it = iterator.next();
            // Each model becomes a DishTrendingItem, and the whole list replaces the contents of
            // the DishListItem section.
            list.add(new DishTrendingItem(
                    it

            ));
        }
        adapter.setItems(DishListItem.class, list);


    }

    @Override
    public void reloadData2() {
        presenter.loadDishes();
    }


    /**
     * Factory holder: newInstance creates a fresh fragment with no arguments, and the marker
     * constructor just delegates to the plain one.
     */
    public static final class Companion {
        public Companion() {
        }

        public final Fragment newInstance() {
            return new DishReportFragment();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
