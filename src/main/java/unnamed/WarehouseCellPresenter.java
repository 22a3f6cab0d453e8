/*
 * Presents a warehouse grid so a dish being imported can be assigned to a cell. showImportedDish
 * stores the dish, builds an empty grid sized from the eatery's warehouse and fetches the dish's
 * suggested cells, which onCellsLoaded places into the grid before showing it. showCellSelected
 * and showCellRemoved set or clear the dish's cell and toggle the matching grid cell.
 * showImportDone sends the dish with its cell to the service. showImportedDish must run first,
 * since the other three read the dish it stores.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import lozi.loship_merchant.models.DishImportModel;
import lozi.loship_merchant.models.response.BaseResponse;
import lozi.loship_merchant.models.warehouse.CellModel;
import lozi.loship_merchant.models.warehouse.Coordinate;
import lozi.loship_merchant.models.warehouse.TypeCell;
import lozi.loship_merchant.models.warehouse.WarehouseModel;
import io.reactivex.Observable;

public final class WarehouseCellPresenter extends BasePresenter<DishImportView>
        implements WarehouseImportView {

    /**
     * Null until showImportedDish runs; the other view calls dereference it.
     */
    public DishImportModel mDishImportModel;
    public final Lazy serviceLazy = LazyKt.lazy(ApiServiceFactory.INSTANCE);
    /**
     * Rows are indexed by y while cells load, then the list is reversed so the highest-y row comes
     * first.
     */
    public List<List<CellModel>> cellGrid = new ArrayList<>();

    public WarehouseCellPresenter(DishImportView view) {
        super(view);
    }

    public static final void onSaveSuccess(WarehouseCellPresenter cellPresenter, BaseResponse response) {
        cellPresenter.view.onDishImportDone();
    }

    public static final void onSaveError(WarehouseCellPresenter cellPresenter, Throwable error) {
        error.printStackTrace();
        cellPresenter.view.onDishImportEmpty();
    }

    /**
     * The use case is created through ApiServiceFactory on the first call and reused afterwards.
     */
    public final WarehouseUseCase getService() {
        return (WarehouseUseCase) serviceLazy.getValue();
    }


    @Override
    public void showImportDone() {
        WarehouseCellPresenter presenter = this;
        // The request is built from the dish's current cell, so whatever showCellSelected or
        // showCellRemoved last set is what gets saved.
        Observable<BaseResponse<Object>> call = getService().importCell(mDishImportModel.toCellRequest());
        presenter.addDisposable(call.compose(SchedulerProvider.applySchedulers()).subscribe(
                response -> onSaveSuccess(presenter, response),
                error -> onSaveError(presenter, error)
        ));
    }

    @Override
    public void showImportedDish(DishImportModel dish) {
        WarehouseModel warehouseModel = LoshipPreferences.requireInstance().getEaterySoju().getWarehouse();
        mDishImportModel = dish;
        cellGrid = new ArrayList<>();
        int xMax = warehouseModel.getVertical();
        int yMax = warehouseModel.getHorizontal();
        // Both bounds are inclusive: with vertical 2 and horizontal 3 the grid has 3 rows of 4
        // cells, and only cell (0,0) is marked as the AXIS_Y corner.
        for (int y = 0; y <= xMax; y++) {
            cellGrid.add(new ArrayList<>());
            for (int x = 0; x <= yMax; x++) {
                if (x == 0 && y == 0)
                    cellGrid.get(y).add(new CellModel("", new Coordinate(x, y), 1, false, 0, TypeCell.AXIS_Y, false, false));
                else
                    cellGrid.get(y).add(new CellModel("", new Coordinate(x, y), 1, false, 0, null, false, false));
            }
        }
        // The view hears about the dish before the suggested cells arrive; a failed fetch then
        // reports an empty import instead.
        view.onDishImportSuccess(dish);
        WarehouseCellPresenter presenter = this;
        Observable<List<CellModel>> call = getService().getSuggestedCells(dish.getDishModel().getId());
        presenter.addDisposable(call.compose(SchedulerProvider.applySchedulers()).subscribe(
                it -> onCellsLoaded(presenter, it),
                error -> {
                    onCellsLoadError(error);
                    presenter.view.onDishImportEmpty();
                }
        ));
    }

    // Places the loaded cells into the grid by coordinate, keeping each grid cell's path flag
    public static final void onCellsLoaded(WarehouseCellPresenter presenter, List<CellModel> list) {
        // Each loaded cell's y must be a row of the grid, from 0 to vertical; sorting by y only
        // orders the replacements, since each cell is placed by its own coordinates.
        for (CellModel cell : CollectionsKt.sortedWith(list, (o1, o2) -> ComparableUtils.compare(o1.getCoordinate().getY(), o2.getCoordinate().getY()))) {
            int finalIndex = 0;
            for (CellModel item : presenter.cellGrid.get(cell.getCoordinate().getY())) {
                int index = finalIndex;
                finalIndex++;
                // The counter can only be negative after overflowing past Integer.MAX_VALUE, which
                // this check turns into an exception.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                CellModel i = item;
                if (i.getCoordinate().getX() == cell.getCoordinate().getX()) {
                    // The loaded cell replaces the grid cell at the same x, but takes the grid
                    // cell's path flag rather than keeping its own.
                    cell.setPath(i.isPath());
                    // set swaps an element without changing the row's size, so replacing it during
                    // the for-each loop does not trigger a ConcurrentModificationException.
                    presenter.cellGrid.get(cell.getCoordinate().getY()).set(index, cell);
                }
            }
        }
        // Reversal happens once, after placement, because placement indexes rows by y; for
        // example, rows y=0,1,2 end up ordered 2,1,0.
        CollectionsKt.reverse(presenter.cellGrid);
        presenter.view.showWarehouseCells(presenter.cellGrid);
    }

    /**
     * Load failures are logged here; the caller reports them to the view as an empty import.
     */
    public static final void onCellsLoadError(Throwable error) {
        error.printStackTrace();
    }

    @Override
    public void showCellSelected(CellModel cellModel) {
        mDishImportModel.setCell(cellModel);
        view.onDishImportFailed(mDishImportModel);
        for (List<CellModel> row : cellGrid) {
            CellModel cell = null;
            CellModel match;
            Iterator<CellModel> cells = row.iterator();
            // Scans the row for the first cell at the given position, leaving match null when the
            // row has none.
            do {
                if (!cells.hasNext()) {
                    match = null;
                    break;
                }
                match = cells.next();
            } while (!(match).isSameCellPosition(cellModel));
            cell = match;
            if (cell != null) {
                cell.setSelected(true);
            }
            // Only the first matching cell, searching rows in the grid's current order, is marked;
            // later rows are not scanned.
            if (cell != null) {
                return;
            }
        }
    }

    @Override
    public void showCellRemoved(CellModel cellModel) {
        mDishImportModel.setCell(null);
        view.onDishImportFailed(mDishImportModel);
        for (List<CellModel> row : cellGrid) {
            CellModel cell = null;
            CellModel match;
            Iterator<CellModel> cells = row.iterator();
            do {
                if (!cells.hasNext()) {
                    match = null;
                    break;
                }
                match = cells.next();
            } while (!(match).isSameCellPosition(cellModel));
            cell = match;
            if (cell != null) {
                cell.setSelected(false);
            }
            if (cell != null) {
                return;
            }
        }
    }

    @Override
    public void onDestroy() {
    }
}
