package unnamed;

import java.util.List;

import lozi.loship_merchant.models.LineModel;
import lozi.loship_merchant.models.warehouse.CellModel;

/**
 * The export map of one order line as WarehouseLayoutPresenter drives it: the line with the cells
 * to take it from, and the warehouse grid (rows of cells) with the path marked.
 */
public interface LineExportView {
    void showLine(LineModel line);

    void showCells(List<List<CellModel>> cells);
}
