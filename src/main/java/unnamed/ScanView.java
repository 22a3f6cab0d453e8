package unnamed;

import lozi.loship_merchant.models.LineModel;

/**
 * The export screens (QR scan and code input) as QrScanPresenter drives them: the dish lookup,
 * the order line found for a code, the stock check and the export of that line.
 */
public interface ScanView {
    void showLoading();

    void hideLoading();

    void showDishNotFound();

    /** The scanned code is no valid QR code of a dish. */
    void showWrongDish();

    void showLineFound(LineModel line, boolean export);

    /** The warehouse holds fewer than the line's quantity. */
    void showStockInfo(LineModel line, int stockCount, boolean resumeCameraAfterTime);

    void showExportLoading();

    void hideExportLoading();

    void onExportSuccess(LineModel line, boolean finishOnSuccess);

    void onLineExportFailed(LineModel line);
}
