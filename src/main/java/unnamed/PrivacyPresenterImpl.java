package unnamed;

/**
 * Sends the merchant's acceptance of the partner policy as the contract of the current eatery
 * (POST eateries/{eateryId}/contracts); once the server has it the screen moves on.
 */
public class PrivacyPresenterImpl extends BasePresenter<PrivacyView> implements PrivacyPresenter {

    public PrivacyPresenterImpl(PrivacyView view) {
        super(view);
    }

    @Override
    public void acceptPolicy() {
        view.showLoading();
        int eateryId = LoshipPreferences.requireInstance().getEatery().getId();
        subscribe(ApiClient2.createService(EateryService.class).getEateryContracts(eateryId),
                response -> {
                    view.hideLoading();
                    view.refresh();
                },
                throwable -> {
                    view.hideLoading();
                    view.showError();
                });
    }
}
