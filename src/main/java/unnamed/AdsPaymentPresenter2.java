/*
 * Drives the payment step for buying an advertisement announcement. CreateQuoteView callbacks
 * select the announcement package and set its dates. The payment fee method is resolved from the
 * stored choice, the wallet balance or the fetched fee list, then pushed to the view. Results are
 * observed on the main thread, so the mutable fields are read and written there.
 * selectedPaymentMethod, adsCheckState and adsUsability together give the check status that
 * getAdsCheckStatus sends to the view, and that method also writes adsCheckState back.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.ads.AdsPackageType;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.quote.QuoteItem;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class AdsPaymentPresenter2 extends BasePresenter3<PaymentMethodView2> implements CreateQuoteView {

    /**
     * Every assignment keeps this non-null, which the unguarded getMethod() calls below rely on;
     * it is replaced by the stored method or by the first fetched MERCHANTWALLET entry.
     */
    public PaymentFeeMethod selectedPaymentMethod = PaymentFeeMethod.DefaultCOD;
    /**
     * Set by showQuoteLoading, showSearching, showQuoteError and getAdsCheckStatus.
     */
    public CheckAction adsCheckState = CheckAction.CHECK;
    /**
     * Only showQuoteEmpty changes it, to CAN_NOT_USE, and nothing in this class sets it back.
     */
    public PromotionUsability adsUsability = PromotionUsability.CAN_USE;
    /**
     * First ANNOUNCEMENT package of a fetch; while it is null, hideQuoteLoading takes its
     * not-checked branch.
     */
    public AdvertisementModel selectedAd;
    public List<AdvertisementModel> adsList = new ArrayList<>();

    /**
     * Each Lazy calls its provider on the first getValue and reuses that value afterwards.
     */
    public final Lazy<AdvertisementUsecase> adsRepository =
            LazyKt.lazy(AdsRepositoryProvider.INSTANCE);

    public final Lazy<Integer> eateryId =
            LazyKt.lazy(EateryIdProvider.INSTANCE);

    public final Lazy<EateryUseCase> walletRepository =
            LazyKt.lazy(WalletRepositoryProvider.INSTANCE);

    public final Lazy<OrderUseCase> paymentFeeRepository =
            LazyKt.lazy(PaymentFeeRepositoryProvider.INSTANCE);

    public final Lazy<PaymentUseCase> feeApi =
            LazyKt.lazy(PaymentFeeApiProvider.INSTANCE);

    // Wallets endpoint of the current eatery
    public final Lazy<String> walletsUrl = LazyKt.lazy(new Function0<String>() {
        @Override
        public String invoke() {
            // Evaluated once, so the eatery id read at first use stays in this URL.
            return "https://api.merchant.example/v7.1/users/me/eateries/" + getEateryId() + "/wallets";
        }
    });

    // Advertisement payment fees endpoint of the current eatery
    public final Lazy<String> paymentFeesUrl = LazyKt.lazy(new Function0<String>() {
        @Override
        public String invoke() {
            // Also fixed after first use; both URLs are passed to the fee API together.
            return "https://api.merchant.example/v7.1/eateries/" + getEateryId() + "/advertisements/payment-fees";
        }
    });

    public AdsPaymentPresenter2(PaymentMethodView2 view) {
        super(view);
    }


    @Override
    public void showQuoteLoading() {
        adsCheckState = CheckAction.CHECK;
    }

    @Override
    public void showSearching() {
        adsCheckState = CheckAction.UNCHECK;
    }

    @Override
    public void showQuoteItem(QuoteItem quote) {
        // Both requests start here without waiting for each other, so their results may arrive in
        // either order.
        loadAdsForQuote(quote);
        loadPaymentMethods();
    }

    @Override
    public void showQuoteTotals(String dateStart, String dateEnd) {
        if (selectedAd != null) {
            selectedAd.setStartTime(dateStart);
            selectedAd.setEndTime(dateEnd);
            mView.showAd(selectedAd);
        }
    }

    @Override
    public void hideQuoteLoading() {
        // No selected announcement means no ANNOUNCEMENT package arrived, so loading stops and an
        // event reports the ad as not checked.
        if (selectedAd != null) {
            mView.showAd(selectedAd);

            // Price of the first up package, or the default price when there is none
            AdvertisementModel upPackage = null;
            for (AdvertisementModel item : adsList) {
                if (item.getItemType() == AdsPackageType.UP_PACKAGE) {
                    upPackage = item;
                    break;
                }
            }
            // Example: if the first UP_PACKAGE item costs 200000, feePrice is 200000; if the list
            // holds no UP_PACKAGE, it is 500000.0.
            double feePrice = upPackage == null ? 500000.0 : upPackage.getPrice();

            // In the view calls that follow, the mask 2 leaves the second parameter at its
            // declared default, so the null passed in that position is not used.
            mView.showBalance(selectedAd.getTotalPrice(feePrice));

            // Update payment method
            PaymentMethodView2.DefaultImpls.showPaymentMethod$default(
                    mView,
                    selectedPaymentMethod,
                    null,
                    getAdsCheckStatus(),
                    2,
                    null
            );
        } else {
            mView.hideLoading();
            EventBus.getInstance().post(new Event("NOT_CHECK_ADS_ANNOUNCEMENT"));
        }
    }

    @Override
    public void showQuoteEmpty() {
        adsUsability = PromotionUsability.CAN_NOT_USE;
    }

    @Override
    public void showQuoteError() {
        // Example: COD with ENABLE becomes UNCHECK, and only the payment method is redrawn. COD
        // with CHECK, or any other method, re-selects the ad package instead.
        if (selectedPaymentMethod.getMethod() == PaymentMethodName.COD &&
                (adsCheckState == CheckAction.UNCHECK || adsCheckState == CheckAction.ENABLE)) {
            if (adsCheckState == CheckAction.ENABLE) {
                adsCheckState = CheckAction.UNCHECK;
            }

            // Update payment method
            PaymentMethodView2.DefaultImpls.updatePaymentMethod$default(
                    mView,
                    selectedPaymentMethod,
                    null,
                    adsCheckState,
                    2,
                    null
            );
        } else if (selectedAd != null) {
            // The ad is shown as checked only while adsCheckState is CHECK.
            adsRepository.getValue().selectPackage(selectedAd);

            // Update advertisement
            mView.updateAd(
                    selectedAd,
                    adsCheckState == CheckAction.CHECK
            );
        }
    }

    @Override
    public void subscribeEvents() {
        // Only CHANGE_METHOD events act, by refreshing and redrawing the payment method.
        addDisposable(
                EventBus.getInstance().subscribe(this::onEvent)
        );
    }

    public final void loadAdsForQuote(QuoteItem quote) {
        addDisposable(adsRepository.getValue().fetchAdsPackages()
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(ads -> {
                    // adsList is replaced on every delivery, even when no announcement is found.
                    adsList = CollectionUtils3.copyList(ads);

                    AdvertisementModel currentAd = null;
                    for (AdvertisementModel item : ads) {
                        if (item.getItemType() == AdsPackageType.ANNOUNCEMENT) {
                            currentAd = item;
                            break;
                        }
                    }
                    // Without an ANNOUNCEMENT, selectedAd keeps its earlier value, which may be
                    // null; fetch errors are only printed.
                    if (currentAd != null) {
                        currentAd.setAnnouncement(quote);
                        currentAd.setBuyNewAnnouncement(true);

                        selectedAd = currentAd;
                    }
                }, Throwable::printStackTrace));
    }

    public final void loadPaymentMethods() {
        addDisposable(feeApi.getValue().getAdvertisedFeeMethodsWithWallets(
                walletsUrl.getValue(),
                paymentFeesUrl.getValue()
        )
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(methods -> {
                    // The fetched list is not used here; refreshPaymentView(false) resolves the
                    // method again without redrawing, and it may request the same list through
                    // loadPaymentFees.
                    refreshPaymentView(false);
                }, error -> onLoadError(error)));
    }

    /**
     * Only this failure path hides the progress; the other loaders just print their errors.
     */
    private void onLoadError(Throwable error) {
        error.printStackTrace();
        // Hide loading
        mView.hideProgress();
    }

    private void onEvent(Event event) {
        if ("CHANGE_METHOD".equals(event.getKey())) {
            refreshPaymentView(true);
        }
    }

    public final void refreshPaymentView(boolean refresh) {
        // Get selected payment fee method
        PaymentFeeMethod feeMethod = getPaymentFeeRepository().getPaymentFeeMethod();
        // A null stored method leaves the current selection in place, which starts as the COD
        // default.
        if (feeMethod != null) {
            selectedPaymentMethod = feeMethod;
        }

        // Load payment method options
        refreshPaymentMethod(refresh);

        // With refresh true, the view is drawn now and again once an asynchronous wallet or fee
        // load inside refreshPaymentMethod completes.
        if (refresh) {
            // Update payment method
            PaymentMethodView2.DefaultImpls.showPaymentMethod$default(
                    mView,
                    selectedPaymentMethod,
                    null,
                    getAdsCheckStatus(),
                    2,
                    null
            );
        }
    }

    public final void refreshPaymentMethod(boolean refresh) {
        // If ContextUtils.isNull reports either field, the fee list is fetched to find a wallet
        // entry; a complete method other than MERCHANTWALLET starts no request.
        if (ContextUtils.isNull(selectedPaymentMethod.getMethod()) ||
                ContextUtils.isNull(selectedPaymentMethod.getPaymentMethod())) {

            // Load payment fees
            loadPaymentFees(refresh);
        } else if (selectedPaymentMethod.getMethod() == PaymentMethodName.MERCHANTWALLET) {

            // Load wallet
            addDisposable(getWalletRepository().getWallet()
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe(wallet -> {
                        // The balance is written onto the selected method before it is stored, so
                        // both the repository and the view get the fetched amount.
                        selectedPaymentMethod.setMoneyWallet(wallet.getBalance());

                        // Store the selected method
                        getPaymentFeeRepository().setPaymentFeeMethod(selectedPaymentMethod);

                        if (refresh) {
                            // Update payment method
                            PaymentMethodView2.DefaultImpls.showPaymentMethod$default(
                                    mView,
                                    selectedPaymentMethod,
                                    null,
                                    getAdsCheckStatus(),
                                    2,
                                    null
                            );
                        }
                    }, Throwable::printStackTrace));
        }
    }

    public final void loadPaymentFees(boolean refresh) {
        addDisposable(feeApi.getValue().getAdvertisedFeeMethodsWithWallets(
                walletsUrl.getValue(),
                paymentFeesUrl.getValue()
        )
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(methods -> {
                    // A null or empty list changes nothing.
                    if (methods == null || methods.isEmpty()) {
                        return;
                    }

                    // Only the first MERCHANTWALLET entry is taken; without one, nothing changes,
                    // even with refresh true.
                    for (int i = 0; i < methods.size(); i++) {
                        PaymentFeeMethod method = methods.get(i);
                        if (method.getMethod() == PaymentMethodName.MERCHANTWALLET) {
                            selectedPaymentMethod = methods.get(i);

                            // Store the selected method
                            getPaymentFeeRepository().setPaymentFeeMethod(selectedPaymentMethod);

                            if (refresh) {
                                // Update payment method
                                PaymentMethodView2.DefaultImpls.showPaymentMethod$default(
                                        mView,
                                        selectedPaymentMethod,
                                        null,
                                        getAdsCheckStatus(),
                                        2,
                                        null
                                );
                            }
                            break;
                        }
                    }
                }, Throwable::printStackTrace));
    }

    public final CheckAction getAdsCheckStatus() {
        CheckAction checkAction;
        // Example: COD with adsCheckState UNCHECK and adsUsability CAN_NOT_USE gives ENABLE, and
        // with CAN_USE it gives CHECK; either result is saved to adsCheckState. Any other method
        // gives DISABLE and leaves the state alone.
        if (selectedPaymentMethod.getMethod() == PaymentMethodName.COD) {
            checkAction = CheckAction.CHECK;

            if (adsCheckState != CheckAction.CHECK && adsUsability != PromotionUsability.CAN_USE) {
                checkAction = CheckAction.ENABLE;
            }

            // Save current check state
            adsCheckState = checkAction;

        } else {
            checkAction = CheckAction.DISABLE;
        }

        return checkAction;
    }

    public final int getEateryId() {
        // The first call runs EateryIdProvider; later calls return the same id.
        return this.eateryId.getValue();
    }

    public final AdvertisementUsecase getAdsRepository() {
        return this.adsRepository.getValue();
    }

    public final PaymentUseCase getFeeApi() {
        return this.feeApi.getValue();
    }

    public final EateryUseCase getWalletRepository() {
        return this.walletRepository.getValue();
    }

    public final OrderUseCase getPaymentFeeRepository() {
        return this.paymentFeeRepository.getValue();
    }

    public final String getWalletsUrl() {
        return walletsUrl.getValue();
    }

    public final String getPaymentFeesUrl() {
        return paymentFeesUrl.getValue();
    }
}
