/*
 * Loads a shipping-fee package for the saved eatery and a given restaurant, and pushes the result
 * to a FreeShipDetailView. loadShippingFee reads the eatery from LoshipPreferences into a field,
 * builds the request path from its id and the restaurant id, and calls requestFreeShip.
 * requestFreeShip shows loading and subscribes to the repository's Observable with the shared
 * scheduler setup. On success, loading is hidden and, when a model arrives, the view gets the
 * stored eatery and then the package. On error, loading is hidden and the stack trace is printed;
 * release does nothing.
 */
package unnamed;

import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.free_ship.FreeShipModel;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;

public final class FreeShipPresenter extends BasePresenter3<FreeShipDetailView> implements FreeShipContract {
    /**
     * Set by each loadShippingFee call and read later by onFreeShipLoaded, so the view gets the
     * eatery from the latest load request.
     */
    public EaterySojuModel eatery;
    public final FreeShipPackageUsecase repository = FreeShipPackageUsecase.Companion.getInstance();

    public FreeShipPresenter(FreeShipDetailView view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    /**
     * Each view null check covers a view that may be gone by the time the response arrives; a null
     * model only hides loading.
     */
    public static final void onFreeShipLoaded(FreeShipPresenter presenter, int eateryId, FreeShipModel model) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        BaseView view = presenter.view;
        if (view != null) {
            view.hideLoading();
        }
        if (model != null) {
            FreeShipDetailView view2 = presenter.view;
            if (view2 != null) {
                view2.showEatery(presenter.eatery);
            }
            FreeShipDetailView view3 = presenter.view;
            if (view3 != null) {
                view3.showFreeShipPackage(eateryId, model);
            }
        }
    }

    public static final void onFreeShipError(FreeShipPresenter presenter, Throwable e) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        BaseView view = presenter.view;
        if (view != null) {
            view.hideLoading();
        }
        e.printStackTrace();
    }

    @Override
    public void loadShippingFee(int restaurantId) {
        this.eatery = LoshipPreferences.requireInstance().getEaterySoju();
        // With eatery id 12 and restaurantId 34, the path ends in
        // eateries/12/shipping-fee-package/34; with no saved eatery, StringBuilder appends the
        // text null in place of the id.
        StringBuilder builder = new StringBuilder().append("https://api.shop.example/v4/eateries/");
        EaterySojuModel eatery = this.eatery;
        String url = builder.append(eatery == null ? null : Integer.valueOf(eatery.getId())).append("/shipping-fee-package/")
                .append(restaurantId).toString();
        EaterySojuModel currentEatery = this.eatery;
        // An absent eatery is passed on as id -1.
        requestFreeShip(currentEatery == null ? -1 : currentEatery.getId(), url);
    }

    public final void requestFreeShip(final int eateryId, String requestUrl) {
        BaseView view = this.view;
        if (view != null) {
            view.showLoading();
        }

        Observable<FreeShipModel> observable = repository.getPackageDetail(requestUrl);
        FreeShipPresenter presenter = this;
        // compose applies the shared scheduler transformer before subscribing, and addDisposable
        // keeps the subscription with the presenter.
        addDisposable(observable.compose(SchedulerProvider.applySchedulers()).subscribe(
                model -> onFreeShipLoaded(presenter, eateryId, model),
                e -> onFreeShipError(presenter, e)));
    }

    @Override
    public void release() {
    }
}
