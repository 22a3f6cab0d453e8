/*
 * Matches scanned QR codes to the lines of a selected order and exports matched dishes, reporting
 * each step to a ScanView. onOrderSelected must run first, because it stores the order and line id
 * that handleQrCode reads; with no order, handleQrCode does nothing. When a line is selected, the
 * QR id is looked up remotely through WarehouseUseCase.getDishInfo, and onDishLoaded compares
 * stock with the line's quantity. Otherwise the QR id is matched against each line's dish id
 * locally. onLineChanged sends a line to exportDish, and onExportSuccess writes the result into
 * order lines with the same id and tells the view whether the order is fully scanned.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;

import lozi.loship_merchant.models.DishInWareHouseModel;
import lozi.loship_merchant.models.LineModel;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.qr_export.DishExportResponseModel;
import lozi.loship_merchant.models.qr_export.DishExportedRequestModel;
import lozi.loship_merchant.models.qr_export.QRCodeDataModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public class QrScanPresenter<T extends ScanView> extends BasePresenter<T> implements OrderView {
    /**
     * Each delegate calls its provider on the first getValue, not when the presenter is built.
     */
    public final Lazy apiService$delegate = LazyKt.lazy(ApiServiceProvider.INSTANCE);
    public final Lazy dishRepository$delegate = LazyKt.lazy(DishRepositoryProvider.INSTANCE);
    public final Lazy exportRepository$delegate = LazyKt.lazy(ExportRepositoryProvider.INSTANCE);
    /**
     * Null or -1 means no line was chosen, which sends handleQrCode down the dish-id matching
     * path.
     */
    public Integer lineId;
    /**
     * Stays null until onOrderSelected runs. Scans arriving before then have no effect.
     */
    public OrderModel order;

    public QrScanPresenter(T view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "mView");
    }

    @Override
    public void onOrderSelected(OrderModel orderModel, Integer selectedLineId) {
        this.order = orderModel;
        this.lineId = selectedLineId;
    }

    public WarehouseUseCase getExportRepository() {
        return((WarehouseUseCase) this.exportRepository$delegate.getValue());
    }

    public ReturnRequestUseCase getDishRepository() {
        return((ReturnRequestUseCase) this.dishRepository$delegate.getValue());
    }

    @Override
    public void onTabSelected(int id) {
        // Routes a tab choice through handleQrCode as a QR code built from the tab id and null.
        handleQrCode(new QRCodeDataModel(id, null));
    }

    public void handleQrCode(QRCodeDataModel qrCodeData) {
        Intrinsics.checkNotNullParameter(qrCodeData, "qrCodeData");
        OrderModel orderModel = this.order;
        if (orderModel != null) {
            LineModel line = null;
            // A selected line (other than -1) is matched by line id, otherwise by dish id
            if (this.lineId != null && (this.lineId == null || this.lineId.intValue() != -1)) {
                Iterable<LineModel> allLines = orderModel.getLines();
                Intrinsics.checkNotNullExpressionValue(allLines, "order.lines");
                Iterator<LineModel>  itSelected = allLines.iterator();
                while (true) {
                    if (!itSelected.hasNext()) {
                        break;
                    }
                    Object lineSelectedObject = itSelected.next();
                    if (((LineModel) lineSelectedObject).getId() == this.lineId.intValue()) {
                        line = (LineModel)lineSelectedObject;
                        break;
                    }
                }
                LineModel lineModelSelected = line;
                // No line with that id shows dish-not-found without any network call.
                if (lineModelSelected == null) {
                    ((ScanView) this.view).showDishNotFound();
                    return;
                }
                ((ScanView) this.view).showLoading();
                // Looks the dish up by the QR id. The line is changed only when the result
                // arrives, with the QR hash and then in onDishLoaded.
                addDisposable(getExportRepository().getDishInfo(qrCodeData.getId()).compose(SchedulerProvider.applySchedulers()).subscribe(dish -> { lineModelSelected.setHashQrCode(qrCodeData.getHashQrCode()); onDishLoaded(lineModelSelected, this, dish); }, throwable -> onDishLoadError(this, throwable)));
                return;
            }
            // The first line whose dish id equals the QR id wins. Later lines with the same dish
            // are not touched.
            Iterable<LineModel> allLines = orderModel.getLines();
            Intrinsics.checkNotNullExpressionValue(allLines, "order.lines");
            Iterator<LineModel>  itNotSelected = allLines.iterator();
            while (true) {
                if (!itNotSelected.hasNext()) {
                    break;
                }
                Object itemObject = itNotSelected.next();
                if (((LineModel) itemObject).getDishId() == qrCodeData.getId()) {
                    line = (LineModel)itemObject;
                    break;
                }
            }
            LineModel lineModelNotSelected = line;
            if (lineModelNotSelected != null) {
                // Both QR fields are written before showLineFound, so the view receives the
                // updated line.
                lineModelNotSelected.setDishIdFromQRCode(qrCodeData.getId());
            }
            if (lineModelNotSelected != null) {
                lineModelNotSelected.setHashQrCode(qrCodeData.getHashQrCode());
            }
            if (lineModelNotSelected == null) {
                ((ScanView) this.view).showDishNotFound();
                return;
            }
            ((ScanView) this.view).showLineFound(lineModelNotSelected, false);
            return;
        }
    }

    @Override
    public void showError(String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        // Scanner text is parsed only when it is non-empty and an order is selected. Otherwise the
        // view gets showWrongDish.
        if (!(content.length() == 0) && this.order != null) {
            try {
                // If Gson returns null, for example for the text null, the not-null check throws.
                // That is caught below along with parse errors and anything thrown inside
                // handleQrCode.
                QRCodeDataModel data = new Gson().fromJson(content, QRCodeDataModel.class);
                Intrinsics.checkNotNullExpressionValue(data, "data");
                handleQrCode(data);
            } catch (Exception e) {
                e.printStackTrace();
                ((ScanView) this.view).showWrongDish();
            }
        } else {
            ((ScanView) this.view).showWrongDish();
        }
    }

    @Override
    public void onLineChanged(LineModel line, boolean isSingleScan) {
        Intrinsics.checkNotNullParameter(line, "line");
        // Sends the order's dish id and the QR dish id together, with the line id, quantity and QR
        // hash as the line holds them now.
        DishExportedRequestModel param = new DishExportedRequestModel(line.getDishId(), line.getDishIdFromQRCode(), line.getId(), line.getQuantity(), line.getHashQrCode());
        ((ScanView) this.view).showExportLoading();
        // showExportLoading is undone by hideExportLoading in both onExportSuccess and
        // onExportError.
        addDisposable(getExportRepository().exportDish(param).compose(SchedulerProvider.applySchedulers()).subscribe(response -> onExportSuccess(this, isSingleScan, line, response), throwable -> onExportError(this, line, throwable)));
    }


    /**
     * Runs on the getDishInfo result for the selected line. The line takes the warehouse dish's
     * name and id before the stock check.
     */
    public static final void onDishLoaded(LineModel lineModelSelected, QrScanPresenter  self, DishInWareHouseModel dishInWareHouse) {
        Intrinsics.checkNotNullParameter(self, "this$0");
        lineModelSelected.setName(dishInWareHouse.getName());
        lineModelSelected.setDishIdFromQRCode(dishInWareHouse.getId());
        ((ScanView)self.view).hideLoading();
        int stockCount = NumberUtils.toInt((dishInWareHouse.getWallet() == null) ? null : Integer.valueOf(dishInWareHouse.getWallet().getStockCount()));
        // With stock 3 and a line quantity of 5, showStockInfo gets the line, 3 and true. With
        // stock 5 and quantity 5, showLineFound is called instead.
        if (stockCount < lineModelSelected.getQuantity()) {
            ((ScanView)self.view).showStockInfo(lineModelSelected, NumberUtils.toInt((dishInWareHouse.getWallet() == null) ? null : Integer.valueOf(dishInWareHouse.getWallet().getStockCount())), true);
        } else {
            ((ScanView)self.view).showLineFound(lineModelSelected, true);
        }
    }

    /**
     * A failed lookup shows wrong dish and ends loading. The selected line keeps its old hash,
     * because the hash is set only in the success callback.
     */
    public static final void onDishLoadError(QrScanPresenter self, Throwable throwable) {
        Intrinsics.checkNotNullParameter(self, "this$0");
        ((ScanView)self.view).showWrongDish();
        ((ScanView)self.view).hideLoading();
    }

    public static final void onExportSuccess(QrScanPresenter self, boolean isSingleScan, LineModel line, DishExportResponseModel data) {
        Intrinsics.checkNotNullParameter(self, "this$0");
        Intrinsics.checkNotNullParameter(line, "$line");
        ((ScanView)self.view).hideExportLoading();
        // Lines are matched by id rather than by reference, so the stored order gets the export
        // response even if line is a separate object.
        OrderModel orderModel = self.order;
        if (orderModel != null) {
            Iterable<?> iterable = (Iterable)orderModel.getLines();
            if (iterable != null) {
                for (Object element : iterable) {
                    LineModel it = (LineModel)element;
                    if ((line.getId() == it.getId())){
                        ((LineModel)element).setDishQrcode(data);
                    }
                }
            }
        }
        boolean isAllOrderScanned = false;
        // A single scan reports true without looking at the other lines.
        if (isSingleScan) {
            ((ScanView)self.view).onExportSuccess(line, true);
        } else {
            // The order counts as fully scanned only when it is known and no line still needs an automatic scan
            Integer count; OrderModel currentOrder = self.order;
            Iterable<?> orderLines = (currentOrder == null) ? null : (Iterable)currentOrder.getLines();
            if (orderLines == null) {
                count = null;
            } else {
                ArrayList<Object> linesToScan = new ArrayList<>();
                for (Object element : orderLines) {
                    LineModel it = (LineModel)element;
                    boolean needsScan = it.isNeedAutoScanQRCode().booleanValue();
                    if (needsScan){
                        linesToScan.add(element);
                    }
                }
                int size = linesToScan.size();
                count = size;
            }
            // Two lines still flagged for auto scan give a count of 2 and false. None flagged
            // gives 0 and true. A missing order or line list gives null and false.
            if (count == null || count != 0){
                isAllOrderScanned = false;
            }else{
                isAllOrderScanned = true;
            }

            ((ScanView)self.view).onExportSuccess(line, isAllOrderScanned);

        }
    }

    /**
     * Reports the failed line to the view and ends export loading. The order's lines are left
     * unchanged.
     */
    public static final void onExportError(QrScanPresenter self, LineModel line, Throwable throwable) {
        Intrinsics.checkNotNullParameter(self, "this$0");
        Intrinsics.checkNotNullParameter(line, "$line");
        ((ScanView)self.view).onLineExportFailed(line);
        ((ScanView)self.view).hideExportLoading();
    }
}
