package unnamed;

import java.util.List;

import lozi.loship_merchant.models.warehouse.CellModel;

/**
 * The warehouse map as WarehouseMapPresenter drives it: loading, the grid of cells (rows from the
 * back of the warehouse to the front), and the import entry once the map is known.
 */
public interface WarehouseMapView extends BaseView {
    void showCells(List<List<CellModel>> cells);

    void setupImport();
}
