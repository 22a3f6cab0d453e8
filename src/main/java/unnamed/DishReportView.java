package unnamed;

import java.util.List;

import lozi.loship_merchant.models.report.DishReportModel;

/**
 * The per-dish report (DishReportFragment) as DishReportPresenterImpl drives it.
 */
public interface DishReportView extends BaseView {
    void onTimeChanged(boolean isByDay, String timeFormated);

    void showDishes(List<DishReportModel> dishes);

    void hideRefreshing();

    void reloadData2();
}
