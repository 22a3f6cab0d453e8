package unnamed;

import lozi.loship_merchant.models.DishImportModel;
import lozi.loship_merchant.models.DishInWareHouseModel;

/**
 * The input-code screen as QrDishPresenter drives it: loading, the dish found or not, and the
 * step to choosing a cell for the import.
 */
public interface InputCodeView {
    void showLoading();

    void hideLoading();

    void showDishInfo(DishInWareHouseModel dish);

    void showDishNotFound();

    void navigateToSelectCell(DishImportModel dish);
}
