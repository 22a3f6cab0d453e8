/*
 * Keeps the report period as a from-to pair of unix seconds, with a byDay flag and a display
 * label, and fetches the per-dish income for it. The constructor and selectMonth set a whole
 * calendar month through setMonth, while selectDate sets a single day from its label. Each
 * selection then calls loadDishes, which first tells the view the period. It then shows the list,
 * or the empty state when the request fails.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Loads the dishes sold in the chosen period, by revenue as the server orders them. The period
 * starts as the current month; a day or another month replaces it and reloads.
 */
public final class DishReportPresenterImpl extends BasePresenter3<DishReportView> implements DishReportPresenter {
    public final EateryUseCase api = EateryUseCase.Companion.getInstance();
    /** The period, unix seconds, both ends included. */
    public long from;
    public long to;
    public boolean byDay;
    public String label;

    public DishReportPresenterImpl(DishReportView view) {
        super(view);
        Calendar now = Calendar.getInstance();
        // Calendar months are 0-based, so one is added to get setMonth's 1-based month.
        setMonth(now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR));
        label = (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.YEAR);
    }

    public final void setMonth(int month, int year) {
        Calendar start = Calendar.getInstance();
        // clear() zeroes every field, so after set the start is local midnight on the first day of
        // the month.
        start.clear();
        start.set(year, month - 1, 1);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MONTH, 1);
        from = start.getTimeInMillis() / 1000;
        // One second before the next month's start keeps the end inclusive. For month 12, end
        // rolls into January of the next year, so to is the last second of the thirty-first of
        // December.
        to = end.getTimeInMillis() / 1000 - 1;
        byDay = false;
    }

    @Override
    public void loadDishes() {
        // The mode and label reach the view before the request, so the header shows the new period
        // while it loads.
        view.onTimeChanged(byDay, label);
        view.showLoading();
        subscribe(api.getDishIncomeReport(from, to), dishes -> {
            view.hideLoading();
            view.hideRefreshing();
            view.showDishes(dishes);
        }, e -> {
            view.hideLoading();
            view.hideRefreshing();
            view.showEmpty();
        });
    }

    @Override
    public void selectDate(String format, int month, int year) {
        try {
            SimpleDateFormat parser = new SimpleDateFormat("d/M/yyyy", Locale.US);
            // With lenient parsing off, a label such as 31/2/yyyy throws instead of rolling into
            // March.
            parser.setLenient(false);
            long start = parser.parse(format).getTime() / 1000;
            from = start;
            // 86400 seconds after local midnight, minus one, gives the day's last second, so both
            // ends are inclusive.
            to = start + 24 * 60 * 60 - 1;
            byDay = true;
            label = format;
            loadDishes();
        } catch (ParseException e) {
            // An unparsable label leaves from, to and the label unchanged, and nothing is loaded.
            view.showEmpty();
        }
    }

    @Override
    public void selectMonth(String format, int month, int year) {
        setMonth(month, year);
        label = format;
        loadDishes();
    }
}
