/*
 * Drives a confirm/cancel dialog for a MerchantHomeView. onConfirm sends the inverse of the cached
 * model's nice-disable flag and, on success, caches and persists the returned model. onCancel
 * reloads the persisted model and maps its considerate status onto the view. The sojuModel field
 * links the two paths.
 */
package unnamed;

import lozi.loship_merchant.models.eatery.ConsiderateStatus;
import lozi.loship_merchant.models.eatery.EateryNiceParam;
import lozi.loship_merchant.models.eatery.EaterySojuModel;

/**
 * Last known eatery model is kept both here and in LoshipPreferences.
 */
public final class EateryNicePresenter extends BasePresenter<MerchantHomeView> implements ConfirmActionListener {
    public EaterySojuModel sojuModel;

    public EateryNicePresenter(MerchantHomeView merchantHomeView) {
        super(merchantHomeView);
    }

    // toggles the nice status and stores the updated eatery
    @Override
    public void onConfirm() {
        // With no model there is no current flag to invert, so no request is sent. onCancel can
        // also leave this null if nothing is persisted.
        if (this.sojuModel == null) {
            return;
        }
        EateryService eateryService = ApiClient2.createService(EateryService.class);
        // The request asks for the opposite of the cached state. For example, a cached
        // isNiceDisable of true builds a param carrying false.
        EateryNiceParam sojuParam = new EateryNiceParam(!this.sojuModel.isNiceDisable());
        this.view.showEmptyState();
        addDisposable(eateryService.updateNiceEatery(this.sojuModel.getId(), sojuParam)
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(response -> {
                    this.view.refreshList();
                    // When the response has no data, the cached model and the preferences are left
                    // as they were, though the list has already been refreshed.
                    if (response.getData() != null) {
                        this.sojuModel = response.getData();
                        if (response.getData().isNiceDisable()) {
                            view.hideLoading();
                        } else {
                            view.showLoading();
                        }
                        view.showRetry();
                        LoshipPreferences.requireInstance().saveEaterySoju(this.sojuModel);
                    }
                }, error -> {
                    // A failed request leaves sojuModel unchanged, refreshes the list and leaves
                    // the screen.
                    this.view.refreshList();
                    this.view.navigateBack();
                }));
    }

    @Override
    public void onCancel() {
        // This discards any in-memory model in favour of the persisted copy, which may be null.
        this.sojuModel = LoshipPreferences.requireInstance().getEaterySoju();
        applyConsiderateStatus(this.sojuModel != null ? this.sojuModel.getConsiderateStatus() : null);
    }

    public final void applyConsiderateStatus(ConsiderateStatus status) {
        // A null status, including one from a null model, makes no view call.
        if (status == null) return;
        switch (status) {
            case VISIBLE:
                view.showLoading();
                break;
            case UNAVAILABLE:
                view.showError();
                break;
            case INVISIBLE:
                view.hideLoading();
                break;
        }
    }
}
