/*
 * Callbacks a dish-import screen receives: completion, success or failure with the
 * DishImportModel, an empty result, and warehouse cells as a list of lists.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.DishImportModel;
import lozi.loship_merchant.models.warehouse.CellModel;

public interface DishImportView extends BaseView {
    void onDishImportDone();

    void showWarehouseCells(List<List<CellModel>> cells);

    void onDishImportSuccess(DishImportModel model);

    void onDishImportFailed(DishImportModel model);

    void onDishImportEmpty();
}
