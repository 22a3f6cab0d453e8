/*
 * Presenter for editing an eatery's username. On activity creation it loads the current record,
 * and on each save it sends the new name. Both calls go through an EateryUseCase built lazily on
 * the first getApiService call. Results go to static handlers on streams composed with
 * applySchedulers, and each subscription is registered with addDisposable. The last loaded or
 * saved username is kept in a field so validateUsername can compare against it.
 */
package unnamed;

import android.os.Bundle;

import java.net.HttpURLConnection;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class EaterySojuPresenter extends BasePresenter<StatusView> implements EditUsernamePresenter {
    /**
     * Built with SojuServiceProvider.INSTANCE the first time its value is read. The Lazy is raw,
     * which is why getApiService casts.
     */
    public final Lazy apiService = LazyKt.lazy(SojuServiceProvider.INSTANCE);
    public String username = "";

    public EaterySojuPresenter(StatusView statusView) {
        super(statusView);
        Intrinsics.checkNotNullParameter(statusView, "view");
    }

    public static final void handleEaterySoju(EaterySojuPresenter presenter, EaterySojuModel model) {
        presenter.view.showToast2(model.getUsername());
        presenter.username = model.getUsername();
    }

    public static final void handleUpdateSuccess(EaterySojuPresenter presenter, EaterySojuModel model) {
        handleEaterySoju(presenter, model);
        presenter.view.showRetry();
    }

    /**
     * Every update error reaches onError with its message. A Retrofit HTTP 400 also shows the
     * empty view; other codes and exceptions do not.
     */
    public static final void handleUpdateError(EaterySojuPresenter presenter, Throwable e) {
        presenter.view.onError(e.getMessage());
        if (e instanceof retrofit2.HttpException && ((retrofit2.HttpException) e).code() == HttpURLConnection.HTTP_BAD_REQUEST) {
            presenter.view.showEmptyView();
        }
    }

    /**
     * Load failures are dropped, so username keeps its previous value, which is empty before any
     * success.
     */
    public static final void ignoreError(Throwable e) {}

    public final EateryUseCase getApiService() {
        return (EateryUseCase) this.apiService.getValue();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        EaterySojuPresenter presenter = this;
        addDisposable(getApiService().getEaterySoju().compose(SchedulerProvider.applySchedulers()).subscribe(model -> handleEaterySoju(presenter, model), e -> ignoreError(e)));
    }

    @Override
    public void validateUsername(String username) {
        Intrinsics.checkNotNullParameter(username, "username");
        // Progress is hidden only on an exact match with the stored name. For example, with "abc"
        // stored, input "abc" hides it and "abd" makes no view call.
        if (username.equals(this.username)) {
            this.view.hideProgress();
        }
    }

    @Override
    public void saveUsername(String username) {
        Intrinsics.checkNotNullParameter(username, "username");
        this.view.showProgress();
        EaterySojuPresenter presenter = this;
        // A successful update shows the saved username as the current one.
        addDisposable(getApiService().updateUserName(username).compose(SchedulerProvider.applySchedulers()).subscribe(model -> handleUpdateSuccess(presenter, model), e -> handleUpdateError(presenter, e)));
    }

}
