/*
 * Lays out a warehouse grid for one line and marks where its dish sits. loadLine builds a
 * placeholder cell matrix sized from the stored warehouse and fetches the suggested cells for the
 * line's dish. It drops each one into the matrix by coordinate and passes the matrix to
 * ListUtils2.reverse. In edit mode, the suggested pallets become the line's cells. Otherwise,
 * fetchPaths requests paths to the dish and marks their cells. Both requests run through
 * SchedulerProvider and are tracked with addDisposable. cellMatrix and selectedCells carry state
 * from loadLine into fetchPaths.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import lozi.loship_merchant.models.LineModel;
import lozi.loship_merchant.models.warehouse.CellModel;
import lozi.loship_merchant.models.warehouse.Coordinate;
import lozi.loship_merchant.models.warehouse.PathModel;
import lozi.loship_merchant.models.warehouse.TypeCell;
import lozi.loship_merchant.models.warehouse.WarehouseModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import io.reactivex.Observable;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

public final class WarehouseLayoutPresenter extends BasePresenter<LineExportView> implements LineExportPresenter {
    /**
     * The WarehouseUseCase is obtained on the first getApi call and then reused.
     */
    public final Lazy apiServiceLazy
            = LazyKt.lazy(ApiServiceFactory.INSTANCE);
    public boolean isEditMode;

    /**
     * Outer list is rows indexed by y, inner list is cells indexed by x.
     */
    public List<List<CellModel>> cellMatrix = new ArrayList<>();
    public List<CellModel> selectedCells = CollectionsKt.emptyList();

    @Override
    public void detach() {

    }

    @Override
    public void loadLine(final LineModel line, Boolean isEditMode) {
        Intrinsics.checkNotNullParameter(line, "line");
        // A null isEditMode is treated as false.
        this.isEditMode = isEditMode == null ? false : isEditMode;
        WarehouseModel warehouse = LoshipPreferences.requireInstance().getEaterySoju().getWarehouse();

        // Shown before any request, so the line appears even if the warehouse is missing or the
        // requests fail.
        view.showLine(line);

        // Without a stored warehouse, nothing after the first showLine happens.
        if (warehouse != null) {
            cellMatrix = new ArrayList<>();
            // Both bounds are inclusive, so vertical 3 and horizontal 4 give 4 rows of 5 cells
            // each.
            for (int j = 0; j <= warehouse.getVertical(); j++) {
                cellMatrix.add(new ArrayList<CellModel>());
                for (int i = 0; i <= warehouse.getHorizontal(); i++) {
                    // Only the origin cell (0,0) gets type AXIS_Y, and every other placeholder is
                    // untyped.
                    if (i == 0 && j == 0) {
                        cellMatrix.get(j)
                                .add(new CellModel("",
                                        new Coordinate(i, j), 1, false, 0, TypeCell.AXIS_Y, false, false));
                    } else {
                        cellMatrix.get(j)
                                .add(new CellModel("",
                                        new Coordinate(i, j), 1, false, 0, null, false, false));
                    }
                }
            }

            WarehouseUseCase api = getApi();
            int dishId = line.getDishId();
            Observable<List<CellModel>> cells = api.getSuggestedCells(dishId);

            addDisposable(cells.compose(SchedulerProvider.applySchedulers())
                    .subscribe(cellList -> {

                        List<CellModel> selectedCells = new ArrayList<>();

                        // Only cells typed PALLET_SUGUEST become selectedCells, replacing the
                        // previous list.
                        for (CellModel it : cellList) {
                            if (it.getType() == TypeCell.PALLET_SUGUEST) {
                                selectedCells.add(it);
                            }
                        }
                        this.selectedCells = selectedCells;

                        for (CellModel it : CollectionsKt.sortedWith(cellList,
                                new Comparator<CellModel>() {
                                    @Override
                                    public final int compare(CellModel first, CellModel second) {
                                        return ComparableUtils.compare(first.getCoordinate().getY(), second.getCoordinate().getY());
                                    }
                                })) {
                            // The row is picked by the fetched cell's y, so a y outside
                            // 0..vertical makes get throw.
                            List<CellModel> row = cellMatrix.get(it.getCoordinate().getY());
                            int i = 0;
                            for (Object item : row) {
                                int index = i++;
                                // index goes negative only if the counter overflows, and then
                                // throwIndexOverflow throws.
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                CellModel cell = (CellModel) item;
                                // The fetched cell replaces the placeholder with the same x,
                                // taking over its isPath flag. For example, a fetched (2,1) lands
                                // in row 1 wherever the placeholder has x 2.
                                if (cell.getCoordinate().getX() == it.getCoordinate().getX()) {
                                    it.setPath(cell.isPath());
                                    cellMatrix.get(it.getCoordinate().getY()).set(index, it);
                                }
                            }
                        }
                        ListUtils2.reverse(cellMatrix);

                        if (this.isEditMode) {
                            // In edit mode, all suggested pallets become the line's cells, and no
                            // path request is made.
                            line.setCells(this.selectedCells);
                            view.showLine(line);
                            view.showCells(cellMatrix);
                        } else {
                            fetchPaths(line, cellMatrix);

                        }

                    }, throwable -> {
                        // Errors are only printed, so the view keeps the line shown earlier and
                        // receives no cells.
                        throwable.printStackTrace();
                    }));


        }

    }

    /**
     * Expects mData to be the matrix built by loadLine, and uses selectedCells from that same load
     * when no path comes back.
     */
    public final void fetchPaths(final LineModel line, final List<List<CellModel>> mData) {
        Observable<List<PathModel>> paths = getApi().getPathToDish(line.getDishId(), line.getQuantity());

        addDisposable(paths.compose(SchedulerProvider.applySchedulers())
                .subscribe(pathList -> {
                    // With no paths, the line gets just the first suggested cell, if any, and the
                    // grid is shown unmarked.
                    if (pathList.isEmpty()) {
                        if (!selectedCells.isEmpty()) {
                            line.setCells(CollectionsKt.mutableListOf(new CellModel[]{CollectionsKt.first(selectedCells)}));
                        }
                        view.showLine(line);
                        view.showCells(mData);
                        return;
                    }
                    // In each path, the first coordinate that matches a cell marks it selected and
                    // adds it to the line, and every matching cell is flagged as path. For
                    // example, paths [(1,2),(1,3)] and [(4,0)] select (1,2) and (4,0) and flag all
                    // three cells.
                    for (PathModel pathModel : pathList) {
                        boolean isFirst = true;
                        for (Coordinate next : pathModel.getPath()) {
                            Iterator<List<CellModel>> it = mData.iterator();
                            while (it.hasNext()) {
                                for (CellModel cel : it.next()) {
                                    if (cel.isSameCell(next)) {
                                        if (isFirst) {
                                            cel.setSelected(true);
                                            cel.setType(TypeCell.PALLET_SELECTED);

                                            // Cells are appended to any list the line already has.
                                            if (line.getCells() == null) {
                                                line.setCells(CollectionsKt.mutableListOf(new CellModel[]{cel}));
                                            } else {
                                                line.getCells().add(cel);
                                            }
                                            isFirst = false;
                                        }
                                        cel.setPath(true);
                                    }
                                }
                            }
                        }
                    }

                    view.showLine(line);
                    view.showCells(mData);
                }, throwable -> {
                    // On failure, the line and the unmarked grid are still shown.
                    throwable.printStackTrace();
                    view.showLine(line);
                    view.showCells(mData);
                }));
    }

    public final WarehouseUseCase getApi() {
        // Cast because the Lazy field is declared without a type argument.
        return (WarehouseUseCase) apiServiceLazy.getValue();
    }

    public WarehouseLayoutPresenter(LineExportView view) {
        super(view);
    }
}
