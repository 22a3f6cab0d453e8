/*
 * Drives the scan-to-return flow for one return request. onResult stores the request, showError
 * parses scanned text as QR JSON, and handleQrCode matches it to a line and selects it.
 * onLoadError then sends an import for the selected line through the dish repository. The success
 * callback marks that line done, and once no line is pending it marks the whole request done and
 * emits it. onResult must come before any scan, or scans are reported as wrong dishes.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Observable;

import lozi.loship_merchant.models.qr_export.DishRequestReturnModel;
import lozi.loship_merchant.models.qr_export.QRCodeDataModel;
import lozi.loship_merchant.models.returns.RequestReturnModel;
import lozi.loship_merchant.models.returns.ReturnLineModel;
import lozi.loship_merchant.models.returns.ReturnStatus;

public final class ReturnDishPresenter extends QrScanPresenter<ReturnLineView> implements BankListView {

    /**
     * Set by onResult. While null, showError reports a wrong dish and onLoadError does nothing.
     */
    public RequestReturnModel requestReturn;

    /**
     * Line matched by the latest scan, or null after a scan that matched nothing. onLoadError
     * submits this line.
     */
    public ReturnLineModel selectedLine;

    public ReturnDishPresenter(ReturnLineView mView) {
        super(mView);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mView, "mView");
    }

    @Override
    public void handleQrCode(QRCodeDataModel qrCodeData) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qrCodeData, "qrCodeData");
        // Stays null when no request is loaded or it has no lines, which leads to
        // showDishNotFound.
        ReturnLineModel line = null;

        if (this.requestReturn != null) {
            Iterable<ReturnLineModel> lines = requestReturn.getLines();
            if (lines != null) {
                ReturnLineModel found = null;
                // The first line whose QR dish id equals the scanned id wins, and later lines with
                // the same id are ignored.
                for (ReturnLineModel it : lines) {
                    if (it.getQrCodeDishId() == qrCodeData.getId()) {
                        found = it;
                        break;
                    }
                }

                line = found;
            }
        }

        if (line != null) {
            line.setQrCodeDishId(qrCodeData.getId());
        }


        if (line != null) {
            // Copies the scanned hash onto the matched line so it travels with the line.
            line.setHashQrCode(qrCodeData.getHashQrCode());
        }


        // Assigned even when null, so a failed scan clears an earlier selection and onLoadError
        // then submits nothing.
        this.selectedLine = line;
        if (line == null) {
            this.view.showDishNotFound();
        } else {

            // The matched line leaves the list at once. handleReturnError puts it back with
            // showLine if the import fails.
            this.view.removeItem(line);
        }


    }

    @Override
    public void showError(String content) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
        // Empty text, or no loaded request, is rejected before any parsing.
        if (content.length() == 0 || this.requestReturn == null) {
            this.view.showWrongDish();
        } else {

            try {
                // Parsing and handling share one try, so an exception from either is shown as a
                // wrong dish.
                QRCodeDataModel data = new Gson().fromJson(content, QRCodeDataModel.class);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(data, "data");
                this.handleQrCode(data);
            } catch (Exception e) {
                e.printStackTrace();

                this.view.showWrongDish();
            }
        }

    }

    @Override
    public void onLoadError() {
        RequestReturnModel requestReturnModel = this.requestReturn;
        if (requestReturnModel != null) {
            final ReturnLineModel line = this.selectedLine;
            if (line != null) {
                kotlin.jvm.internal.Intrinsics.checkNotNull(requestReturnModel);
                // The import carries the request id and the selected line's QR dish id, id and
                // quantity. The last argument is left null.
                final DishRequestReturnModel request = new DishRequestReturnModel(requestReturnModel.getId(), line.getQrCodeDishId(), line.getId(), line.getQuantity(), null);
                // Loading is shown before subscribing, and each callback hides it again.
                this.view.showExportLoading();
                Observable<DishRequestReturnModel> returnRequest = this.getDishRepository().importDish(request);
                // Results are observed on the main thread so the callbacks can touch the view. The
                // subscription is kept through addDisposable.
                this.addDisposable(returnRequest.observeOn(SchedulerProvider.mainThread()).subscribe((model) -> {
                    handleReturnSuccess(this, line, model);
                }, (e) -> {
                    handleReturnError(this, line, e);
                }));
            }

        }

    }

    @Override
    public void onResult(RequestReturnModel requestReturnModel) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestReturnModel, "requestReturnModel");
        // Only stores the request; nothing is loaded or shown here.
        this.requestReturn = requestReturnModel;
    }

    /**
     * Gets the line captured when the import was sent, not the current selectedLine, which a later
     * scan may have replaced.
     */
    public static final void handleReturnSuccess(ReturnDishPresenter this$0, ReturnLineModel receiver, DishRequestReturnModel model) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$this_apply");
        this$0.view.hideExportLoading();
        RequestReturnModel request = this$0.requestReturn;
        if (request != null) {
            Iterable<ReturnLineModel> lines = request.getLines();
            if (lines != null) {
                Iterator<ReturnLineModel> lineIterator = lines.iterator();

                while (lineIterator.hasNext()) {
                    ReturnLineModel it = lineIterator.next();
                    // Matching is by line id, so every line with that id takes the QR dish id
                    // returned in the model and status DONE.
                    if (receiver.getId() == it.getId()) {
                        it.setQrCodeDishId(model.getQrcodeDishId());
                        it.setStatus(ReturnStatus.DONE);
                    }
                }
            }
        }

        RequestReturnModel current = this$0.requestReturn;
        Iterable<ReturnLineModel> currentLines;
        if (current == null) {
            currentLines = null;
        } else {
            currentLines = current.getLines();
        }

        // Null when there is no request or it has no lines, which makes allDone false.
        Integer pendingCount;
        if (currentLines == null) {
            pendingCount = null;
        } else {

            List<ReturnLineModel> pendingLines = new ArrayList<>();
            Iterator<ReturnLineModel> pendingIterator = currentLines.iterator();

            while (pendingIterator.hasNext()) {
                ReturnLineModel it = pendingIterator.next();
                if (!it.isReturnDone()) {
                    pendingLines.add(it);
                }
            }

            pendingCount = pendingLines.size();
        }

        // Example: if isReturnDone is true for all 3 lines, pendingLines is empty, pendingCount is
        // 0 and allDone is true. With one line still pending, pendingCount is 1 and allDone is
        // false.
        boolean allDone = pendingCount != null && pendingCount.intValue() == 0;
        if (allDone) {
            RequestReturnModel finished = this$0.requestReturn;
            if (finished != null) {
                finished.setStatus(ReturnStatus.DONE);
            }


            // The request is marked DONE and passed to emitRequestReturn only when every line is
            // done.
            ReturnRequestUseCase repository = this$0.getDishRepository();
            RequestReturnModel emitted = this$0.requestReturn;
            kotlin.jvm.internal.Intrinsics.checkNotNull(emitted);
            repository.emitRequestReturn(emitted);
        }

        // Tells the view which line finished and whether the whole request is now complete.
        this$0.view.setItemChecked(receiver, allDone);
    }

    /**
     * On failure, the line removed at scan time is shown again. The request and line statuses stay
     * unchanged.
     */
    public static final void handleReturnError(ReturnDishPresenter this$0, ReturnLineModel receiver, Throwable e) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$this_apply");
        this$0.view.showLine(receiver);
        this$0.view.hideExportLoading();
    }
}
