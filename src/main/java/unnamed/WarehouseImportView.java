/*
 * Callbacks a warehouse import screen implements to show an imported dish, a selected or removed
 * cell, and completion of the import.
 */
package unnamed;

import lozi.loship_merchant.models.DishImportModel;
import lozi.loship_merchant.models.warehouse.CellModel;

public interface WarehouseImportView extends BaseView2 {

    void showImportedDish(DishImportModel dishImportModel);

    void showCellSelected(CellModel cellModel);

    void showCellRemoved(CellModel cellModel);

    void showImportDone();
}
