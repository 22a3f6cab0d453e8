/*
 * Presenter for an eatery settings screen. On activity creation it starts three independent
 * requests on a lazily obtained EateryUseCase: the stored eatery's soju model, a category list,
 * and operating times. Each result goes to the attached EaterySettingsView. Every request runs
 * through SchedulerProvider.applySchedulers and is registered with addDisposable.
 * setLoadingVisible sends an open/closed change instead; only its failure reaches the view, which
 * then gets the same flag back through setLoading.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import kotlin.Lazy;
import io.reactivex.Observable;
import kotlin.LazyKt;

public final class EaterySojuPresenter3 extends BasePresenter3<EaterySettingsView> 
    implements LoadingView3 {

    /**
     * Filled on the first getService call through SojuServiceProvider, which returns the
     * EateryUseCase companion instance.
     */
    public final Lazy serviceLazy;

    public EaterySojuPresenter3(EaterySettingsView view) {
        super(view);
        this.serviceLazy = LazyKt.lazy(SojuServiceProvider.INSTANCE);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // The boolean goes to markStoreOpen as it is. The success handler ignores the returned
        // model.
        Observable<EaterySojuModel> observable = getService().markStoreOpen(visible)
            .compose(SchedulerProvider.applySchedulers());
        addDisposable(observable.subscribe(model -> {}, 
            error -> onClosedUpdated(visible, error)));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onCreate();
        
        // Requires an eatery to be stored in LoshipPreferences before the screen is up; a null eatery
        // would throw at getId.
        LoshipPreferences prefs = LoshipPreferences.requireInstance();
        EateryModel eatery = prefs.getEatery();
        int id = eatery.getId();

        // The three requests may finish in any order, because each handler updates only its own
        // part of the view.
        addDisposable(getService().getEaterySojuById(id)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(soju -> onSojuLoaded(soju), error -> onSojuError(error)));

        addDisposable(getService().getEaterySojuWithCategories()
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(list -> onListLoaded(list), error -> logThrowable(error)));

        addDisposable(getService().getOperatingTimes()
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(list -> onSecondListLoaded(list), error -> logError(error)));
    }

    private void onSojuLoaded(EaterySojuModel soju) {
        // The view is checked again before each call, so a null view simply drops that update.
        if (view != null) {
            view.showEaterySoju(soju);
        }
        if (view != null) {
            view.showMessage(soju.getUsername());
        }
        if (view != null) {
            // The view's loading flag follows isClosed of the loaded model.
            view.setLoading(soju.isClosed());
        }
    }

    private void onSojuError(Throwable error) {
        if (view != null) {
            // Hides loading, logs the trace, then shows the throwable's message, which can be
            // null.
            view.hideLoading();
        }
        error.printStackTrace();
        if (view != null) {
            view.showError(error.getMessage());
        }
    }

    private void onListLoaded(List ls) {
        view.showCategories(ls);
    }

    /**
     * Failures of the category request are only logged; the view is not told.
     */
    private static void logThrowable(Throwable error) {
        error.printStackTrace();
    }

    private void onSecondListLoaded(List list) {
        if (view != null) {
            view.showOperationTimes(list);
        }
    }

    /**
     * Failures of the operating-times request are likewise only printed.
     */
    private static void logError(Throwable error) {
        error.printStackTrace();
    }

    private void onClosedUpdated(boolean closed, Throwable error) {
        if (view != null) {
            view.setLoading(closed);
        }
    }

    /**
     * Casts because the Lazy field is raw. The first call creates the use case, and later calls
     * return that same instance.
     */
    public final EateryUseCase getService() {
        return (EateryUseCase) serviceLazy.getValue();
    }
}
