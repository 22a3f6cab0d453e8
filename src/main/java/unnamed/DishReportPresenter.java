package unnamed;

/**
 * What the per-dish report (DishReportFragment) asks of its presenter: a day (label d/M/yyyy) or a
 * month (1-based) to report, and the load of the period chosen.
 */
public interface DishReportPresenter extends BaseView2 {
    void loadDishes();

    void selectDate(String format, int month, int year);

    void selectMonth(String format, int month, int year);
}
