/*
 * Loads the referral screen's data through a service from ApiClient2. hideProgress fetches the
 * config alone, saves it to LoshipPreferences and shows the referrer's promotion value.
 * showEmptyState fetches the config again, then the eatery's referral code, and joins both into
 * one Object array. Every view call is guarded by a null check, and each chain goes to
 * BasePresenter's subscribe with a success handler and an error handler.
 */
package unnamed;

import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.referral.ConfigReferralModel;
import lozi.loship_merchant.models.referral.ReferralCodeModel;
import lozi.loship_merchant.models.response.BaseResponse;

/**
 * Presenter of the referral screen (ReferralFragment). hideProgress loads the referral programme
 * (what the merchant earns for each friend: the banner, and the row that opens the user app);
 * showEmptyState loads the eatery's referral code with the discount a friend gets.
 */
public final class ReferralPresenterImpl extends BasePresenter<AdsPriceView> implements OrderListView {
    static final String CONFIG_URL = "configs/referral";

    public ReferralPresenterImpl(AdsPriceView view) {
        super(view);
    }

    /**
     * For an eatery with id 42 this gives eateries/42/referral-code.
     */
    static String codeUrl(int eateryId) {
        return "eateries/" + eateryId + "/referral-code";
    }

    @Override
    public void hideProgress() {
        subscribe(ApiClient2.createService(ApiService.class).getReferralConfig(CONFIG_URL)
                        .compose(SchedulerProvider.applySchedulers()),
                this::onConfigLoaded, throwable -> {
                    // On failure the stack trace is printed and the dialog is hidden, as it is on
                    // success.
                    throwable.printStackTrace();
                    if (view != null) {
                        view.hideDialog();
                    }
                });
    }

    private void onConfigLoaded(BaseResponse<ConfigReferralModel> response) {
        ConfigReferralModel config = response.getData();
        // The config is stored before the view is touched, so it is saved even when the view is
        // gone.
        LoshipPreferences.requireInstance().saveReferralReferee(config);
        if (view != null) {
            view.showTotalPrice(config.getReferralReferrerPromotionValue());
            view.hideDialog();
        }
    }

    @Override
    public void showEmptyState() {
        EateryModel eatery = LoshipPreferences.requireInstance().getEatery();
        // Without a saved eatery there is no id to build the code path, so nothing is requested.
        if (eatery == null) {
            return;
        }
        ApiService service = ApiClient2.createService(ApiService.class);
        // flatMap starts the code request only after the config arrives. The pair is packed as
        // [config, code], and onCodeLoaded reads it back by those indexes, so the order must
        // match. Failures on this chain are only printed, and the view is not told.
        subscribe(service.getReferralConfig(CONFIG_URL)
                        .flatMap(config -> service.getReferralCode(codeUrl(eatery.getId()))
                                .map(code -> new Object[]{config.getData(), code.getData()}))
                        .compose(SchedulerProvider.applySchedulers()),
                this::onCodeLoaded, Throwable::printStackTrace);
    }

    private void onCodeLoaded(Object[] configAndCode) {
        ConfigReferralModel config = (ConfigReferralModel) configAndCode[0];
        ReferralCodeModel code = (ReferralCodeModel) configAndCode[1];
        if (view != null) {
            // Shows the referee's promotion value, while onConfigLoaded shows the referrer's.
            view.updatePrice(code.getCode(), config.getReferralRefereePromotionValue());
        }
    }
}
