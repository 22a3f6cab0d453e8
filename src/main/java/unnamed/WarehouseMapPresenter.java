package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import lozi.loship_merchant.models.warehouse.CellModel;
import lozi.loship_merchant.models.warehouse.Coordinate;
import lozi.loship_merchant.models.warehouse.TypeCell;
import lozi.loship_merchant.models.warehouse.WarehouseModel;

/**
 * Loads the eatery's warehouse map: a grid of (vertical + 1) rows of (horizontal + 1) cells, the
 * server's cells put in place by their coordinate, the rest empty, (0,0) the axis corner; rows
 * are shown from the last y to y = 0, as the cell pickers show them.
 */
public final class WarehouseMapPresenter extends BasePresenter<WarehouseMapView> implements SojuListView {
    public final Lazy apiLazy = LazyKt.lazy(ApiServiceFactory.INSTANCE);

    public WarehouseMapPresenter(WarehouseMapView view) {
        super(view);
    }

    public WarehouseUseCase getApi() {
        return (WarehouseUseCase) apiLazy.getValue();
    }

    /** Loads the map (SojuListView's one call). */
    @Override
    public void showLoading() {
        WarehouseModel warehouse = LoshipPreferences.requireInstance().getEaterySoju().getWarehouse();
        if (warehouse == null) {
            return;
        }
        view.showLoading();
        addDisposable(getApi().getMapOfWareHouse().compose(SchedulerProvider.applySchedulers()).subscribe(cells -> {
            view.hideLoading();
            view.showCells(grid(warehouse, cells));
            view.setupImport();
        }, throwable -> {
            throwable.printStackTrace();
            view.hideLoading();
        }));
    }

    static List<List<CellModel>> grid(WarehouseModel warehouse, List<CellModel> cells) {
        List<List<CellModel>> grid = new ArrayList<>();
        for (int y = 0; y <= warehouse.getVertical(); y++) {
            List<CellModel> row = new ArrayList<>();
            for (int x = 0; x <= warehouse.getHorizontal(); x++) {
                row.add(new CellModel("", new Coordinate(x, y), 1, false, 0, x == 0 && y == 0 ? TypeCell.AXIS_Y : null, false, false));
            }
            grid.add(row);
        }
        for (CellModel cell : cells) {
            int y = cell.getCoordinate().getY();
            int x = cell.getCoordinate().getX();
            if (y >= 0 && y < grid.size() && x >= 0 && x < grid.get(y).size()) {
                grid.get(y).set(x, cell);
            }
        }
        CollectionsKt.reverse(grid);
        return grid;
    }
}
