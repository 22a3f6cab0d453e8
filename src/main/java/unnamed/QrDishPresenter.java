/*
 * Looks up a dish from scanned or typed QR data and passes the result to the view. showMessage
 * parses a JSON string into a QRCodeDataModel, and setTabIndex builds one from a bare id; both
 * lead to searchDish. searchDish fetches the dish info on the io scheduler, shows it and keeps it
 * in searchedDish with the scanned hash attached, or reports not found on error. setBadgeCount
 * then wraps the kept dish and a count into a DishImportModel for cell selection.
 */
package unnamed;

import com.google.gson.Gson;

import lozi.loship_merchant.models.DishImportModel;
import lozi.loship_merchant.models.DishInWareHouseModel;
import lozi.loship_merchant.models.qr_export.QRCodeDataModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public class QrDishPresenter extends BasePresenter<InputCodeView> implements EaterySojuView {
    public final Lazy warehouseApiLazy;
    public final Lazy dishRepositoryLazy;

    public DishInWareHouseModel searchedDish;

    public QrDishPresenter(InputCodeView mView) {
        super(mView);
        Intrinsics.checkNotNullParameter(mView, "mView");
        // Each lazy holder creates its use case only when getValue is first called.
        this.warehouseApiLazy = LazyKt.lazy(WarehouseApiFactory.INSTANCE);
        this.dishRepositoryLazy = LazyKt.lazy(DishRepositoryFactory.INSTANCE);
    }

    public WarehouseUseCase getDishRepository() {
        return (WarehouseUseCase) this.dishRepositoryLazy.getValue();
    }

    public void searchDish(QRCodeDataModel dishScannedOrInput) {


        view.showLoading();

        // Passed to addDisposable so the base presenter tracks the subscription.
        addDisposable(getDishRepository()
                .getDishInfo(dishScannedOrInput.getId())
                .compose(SchedulerProvider.<DishInWareHouseModel>getIoScheduler())
                .subscribe(dishSearchedOnMenu -> {
                    // Loading is hidden before the dish is shown, and in the error branch after
                    // not-found is shown.
                    view.hideLoading();
                    view.showDishInfo(dishSearchedOnMenu);
                    searchedDish = dishSearchedOnMenu;
                    if (searchedDish != null) {
                        // The fetched dish carries the scanned hash, so the DishImportModel built
                        // later includes it.
                        searchedDish.hashQrCode = dishScannedOrInput.getHashQrCode();
                    }
                }, throwable ->
                {
                    view.showDishNotFound();
                    view.hideLoading();
                }));
    }


    @Override
    public void showMessage(String content) {
        Intrinsics.checkNotNullParameter(content, "content");

        // An empty string reports not found without making any request.
        if (content.length() == 0) {
            view.showDishNotFound();
        } else {
            try {
                Gson gson = new Gson();
                QRCodeDataModel data = gson.fromJson(content, QRCodeDataModel.class);
                Intrinsics.checkNotNullExpressionValue(data, "data");
                searchDish(data);
            } catch (Exception e) {
                e.printStackTrace();
                view.showDishNotFound();
            }
        }
    }

    @Override
    public void setBadgeCount(int currentBasketCount) {
        // Nothing happens until a search has returned a dish.
        if (searchedDish != null) {
            view.navigateToSelectCell(new DishImportModel(searchedDish, currentBasketCount, null));
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void setTabIndex(int tabIndex) {
        // Example: setTabIndex(42) searches id 42 with a null QR hash.
        searchDish(new QRCodeDataModel(tabIndex, null));
    }
}
