/*
 * Drives the merchant screen. It loads eatery details, menu categories, operating times, the bank
 * account, the quote, ads and shipping-package state through lazily created use cases. Each
 * request runs on the io scheduler, and its result comes back on the main thread to a static
 * handler that updates the view and the presenter's fields: eatery, bankAccount, quote, noPackages
 * and accepted. The event bus links handlers together: contract and eatery reloads post keys that
 * onAppEvent turns into further loads and view changes. initialize() has to run first so that
 * those bus events reach the presenter.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;

import java.net.HttpURLConnection;
import java.util.Collection;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.AccountModel;
import lozi.loship_merchant.models.ContractMerchantModel;
import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.eatery.ConsiderateStatus;
import lozi.loship_merchant.models.eatery.EateryAvatarRes;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.new_merchant.PotentialShipPartner;
import lozi.loship_merchant.models.profile.ProfileInfoModel;
import lozi.loship_merchant.models.profile.ProfileModel;
import lozi.loship_merchant.models.quote.QuoteItem;
import lozi.loship_merchant.models.referral.ConfigReferralModel;
import lozi.loship_merchant.models.response.BaseResponse;
import lozi.loship_merchant.models.withdraw.BillingBankAccount;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.LazyKt;
import retrofit2.HttpException;

public final class MerchantPresenter extends BasePresenter<MerchantView2> implements MerchantContract {

    /* ---------- lazily created dependencies ---------- */
    public final Lazy<LoshipPreferences> sessionLazy = LazyKt.lazy(SessionProvider.instance);
    /**
     * Each use case is created by its provider the first time its accessor calls getValue(), and
     * the same instance is reused for the presenter's lifetime.
     */
    public final Lazy<EateryUseCase> merchantApiLazy = LazyKt.lazy(MerchantApiProvider.instance);
    public final Lazy<FreeShipPackageUsecase> shippingApiLazy = LazyKt.lazy(ShippingApiProvider.instance);
    public final Lazy<AdvertisementUsecase> authServiceLazy = LazyKt.lazy(AuthServiceProvider.instance);
    public final Lazy<OrderUseCase> accountServiceLazy = LazyKt.lazy(AccountServiceProvider.instance);

    /* ---------- state ---------- */
    public BillingBankAccount bankAccount;
    /**
     * Last loaded quote; set back to null when a load fails, and returned by getQuote and
     * getQuoteItem.
     */
    public QuoteItem quote;
    /**
     * noPackages comes from the ads check, and an error also sets it, to true; it is passed to
     * openAdsList. accepted is the receive-mode flag set from the fragment and read by isAccepted.
     */
    public boolean noPackages, accepted;
    /**
     * Detailed eatery model, null until onSojuLoaded or updateEatery sets it, so actions that use
     * it first go through ifNotNull or a null check.
     */
    public EaterySojuModel eatery;

    public MerchantPresenter(MerchantView2 view) {
        super(view);
    }

    // ---------- simple UI helpers ----------
    public final void applyLock(boolean unlocked) {
        // Called through applyLockOf with the eatery's active flag, so an active eatery is
        // unlocked and a bus event tells subscribers which state applies.
        if (unlocked) view.hideLockMerchant(); else view.showLockMerchant();
        EventBus.getInstance().post(new Event(unlocked ? "UNLOCK_MERCHANT" : "LOCK_MERCHANT"));
    }

    @Override
    public void refresh() {
        // An id of 0 means no eatery was chosen in the session, and the mismatch check below is
        // then skipped.
        int sessionEateryId = LoshipPreferences.requireInstance().getEaterySojuId();
        EateryModel eatery = LoshipPreferences.requireInstance().getEatery();
        // Without a session eatery nothing is loaded at all.
        if (eatery == null) return;

        // another eatery was selected in the session: reload that one instead
        if (sessionEateryId != 0 && sessionEateryId != eatery.getId()) {
            // onEateryLoaded saves the fetched eatery and calls refresh again, and the normal path
            // below runs once the ids match.
            reloadEatery(sessionEateryId);
            loadShippingPackages(sessionEateryId);
            return;
        }
        // The three requests below run concurrently; each handler updates a separate part of the
        // view.
        loadBankAccount();
        // The session eatery read above is captured for onSojuLoaded, which uses its access flag
        // to decide what else to show.
        addDisposable(
            merchantApi().getEaterySoju()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(soju -> onSojuLoaded(this, eatery, soju), e -> onSojuError(this, e))
        );
        addDisposable(
            merchantApi().getEaterySojuWithCategories()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(menu -> onMenuLoaded(this, menu), e -> onMenuError(this, e))
        );
        // Operating-time failures are only logged, and the view keeps its previous times.
        addDisposable(
            merchantApi().getOperatingTimes()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(menuItems -> onMenuItemsLoaded(this, menuItems), e -> logThrowable(e))
        );
        // Runs at once, without waiting for the requests above to finish.
        applyStoreVisibility();
    }

    @Override
    public void openPromotions() {
        String title = view.getString(R.string.fragment_merchant_give_promotion);
        view.openWebPage(title, "https://marketplace.example/doi-tac/uu-dai");
    }

    public void checkNoPackages() {
        // The ads lookup uses the session eatery's id; an empty or missing result marks
        // noPackages.
        addDisposable(
            authService().fetchAdsByPage(LoshipPreferences.requireInstance().getEatery().getId())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(response -> onPackagesChecked(this, response), e -> onPackagesCheckError(this, e))
        );
    }

    @Override
    public void updatePotentialPartner(boolean partnerAllowed, boolean wasPrevious) {
        // Both the success and the error handler hide this loading state again.
        view.showLoading();
        PotentialShipPartner req = new PotentialShipPartner(partnerAllowed);
        addDisposable(
            merchantApi().updatePotentialShipPartner(req)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(refreshed -> onPotentialPartnerSaved(this, wasPrevious, refreshed),
                    e -> onPotentialPartnerError(this, e))
        );
    }

    public void checkProducts() {
        // A non-empty up-ads history leads on to loadUpTurnCount; an empty one hides the up-turn
        // row.
        addDisposable(
            merchantApi().getLimitAdsUpHistory(LoshipPreferences.requireInstance().getEatery().getId())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(participations -> onUpTurnChecked(this, participations), e -> onProductsCheckError(this, e))
        );
    }

    @Override
    public void openSellerPolicy() {
        String title = view.getString(R.string.fragment_merchant_seller_policy_title);
        view.openWebPage(title, "https://marketplace.example/doi-tac/chinh-sach-nguoi-ban");
    }

    @Override
    public void resetState() {
        view.hideAllSections();
    }

    @Override
    public void uploadAvatar(Bitmap bitmap) {
        ContextUtils.ifNotNull(bitmap, src -> {
            view.setAvatarLoading(true);
            addDisposable(
                merchantApi()
                    .updateAvatar(eatery == null ? 0 : eateryOf(this).getId(), src)
                    .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                    .subscribe(new io.reactivex.functions.Consumer<BaseResponse<EateryAvatarRes>>() {
                        @Override
                        public void accept(BaseResponse<EateryAvatarRes> avatarResponse) {
                            // Both handlers end the avatar spinner, so a failure never leaves it
                            // running.
                            view.setAvatarLoading(false);
                            view.setAvatar(avatarResponse.getData().getAvatar());
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) {
                            view.setAvatarLoading(false);
                            e.printStackTrace();
                        }
                    })
            );
            return Unit.INSTANCE;
        });
    }

    @Override
    public void checkContract() {
        // The session eatery is read before the request; its potential-partner flag picks the
        // event when no active contract exists.
        EateryModel eatery = LoshipPreferences.requireInstance().getEatery();
        addDisposable(
            accountService().getContractsMerchant()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(status -> onContractStatus(eatery, status), e -> onContractError(this, e))
        );
    }

    @Override
    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }

    public final void reloadEatery(int eateryId) {
        // Either handler hides the loading state again.
        view.showLoading();
        addDisposable(
            merchantApi().getEatery(eateryId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(response -> onEateryLoaded(this, response), e -> onEateryLoadError(this, e))
        );
    }

    public final int getEateryId() {
        // Reads the id from the session eatery, not from the loaded eatery field.
        return LoshipPreferences.requireInstance().getEatery().getId();
    }

    public final AdvertisementUsecase authService() {
        // The first call creates the use case through its provider.
        return authServiceLazy.getValue();
    }

    public final EateryUseCase merchantApi() {
        return merchantApiLazy.getValue();
    }

    @Override public QuoteItem getQuote() {
        return quote;
    }

    @Override
    public void editBankAccount() {
        // Passes the last loaded account, which is null before the first successful load.
        view.openBankAccount(bankAccount);
    }

    public final FreeShipPackageUsecase shippingApi() {
        return shippingApiLazy.getValue();
    }

    public final LoshipPreferences session() {
        return sessionLazy.getValue();
    }

    public void loadReferralConfig() {
        addDisposable(
            ApiClient2.createService(ApiService.class).getReferralConfig("configs/referral")
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(response -> onReferralConfig(this, response), e -> logReferralError(e))
        );
    }

    public final OrderUseCase accountService() {
        return accountServiceLazy.getValue();
    }

    @Override
    public void openSojuInfo() {
        ContextUtils.ifNotNull(eatery, it -> {
            view.displayEatery(it);
            return Unit.INSTANCE;
        });
    }

    public void loadBankAccount() {
        // Both handlers turn the progress indicator off again.
        view.setProgressVisible(true);
        addDisposable(
            merchantApi().getBankAccount()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(account -> onBankAccountLoaded(this, account), e -> onBankAccountError(this, e))
        );
    }

    @Override
    public void onChangedInfo() {
        // Reloads the screen, then posts CHANGE_INFO_MERCHANT so that bus subscribers learn the
        // merchant info changed.
        refresh();
        loadBankAccount();
        EventBus.getInstance().post(new Event("CHANGE_INFO_MERCHANT"));
    }

    @Override
    public void openLosupplyLink() {
        ProfileModel profile = LoshipPreferences.requireInstance().getProfileModel();
        EateryModel eatery = LoshipPreferences.requireInstance().getEatery();
        // A missing eatery gives city 0, and missing profile values give empty text; the URL
        // builder drops both.
        int cityId = eatery == null ? 0 : eatery.getCityId();
        ProfileInfoModel info = profile == null ? null : profile.getProfile();
        CharSequence phoneSuffix = info == null || info.phoneNumber == null ? "" : info.phoneNumber;
        info = profile == null ? null : profile.getProfile();
        CharSequence countrySuffix = info == null || info.getCountryCode() == null ? "" : info.getCountryCode();

        // Empty values are dropped. For example, phone "0901", country "84" and city 5 give
        // ".../de-xuat-losupply?cpn=0901&cc=84&cid=5". The first present parameter starts with "?".
        StringBuilder url = new StringBuilder("https://marketplace.example").append("/cskh/de-xuat-losupply");
        url.append(phoneSuffix.length() == 0 ? "" : ("?cpn=" + phoneSuffix));
        url.append(countrySuffix.length() == 0 ? "" : ((url.indexOf("?") < 0 ? "?" : "&") + "cc=" + countrySuffix));
        url.append(cityId != 0 ? ((url.indexOf("?") < 0 ? "?" : "&") + "cid=" + cityId) : "");

        // Also reloads the session eatery, and its handler refreshes the screen.
        reloadEatery(getEateryId());
        view.showSuggestAction(url.toString());
    }

    public void loadQuote() {
        addDisposable(
            merchantApi().loadQuotes(getEateryId())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(item -> onQuoteLoaded(this, item), e -> onQuoteError(this, e))
        );
    }

    @Override
    public void copySojuId() {
        ContextUtils.ifNotNull(eatery, it -> {
            view.copySojuId(it.getId());
            return Unit.INSTANCE;
        });
    }

    public void loadShippingPackages(int sojuId) {
        // The given id is placed in the path between eateries/ and /shipping-fee/packages.
        CharSequence url = new StringBuilder("https://soju.marketplace.example/v7.1/").append("eateries/")
            .append(sojuId).append("/shipping-fee/packages").toString();
        addDisposable(
            shippingApi().fetchPackagesByUrl(url.toString())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(response -> onShippingPackagesChecked(this, response), e -> onShippingPackagesError(this, e))
        );
    }

    @Override
    public void updateClosedState() {
        // With no eatery loaded, the closed state is hidden.
        if (Boolean.TRUE.equals(eatery != null && eatery.isClosed())) {
            view.showEateryClosed(true);
        } else {
            view.showEateryClosed(false);
        }
    }

    @Override
    public void subscribeAppEvents() {
        // Every bus event is routed to onAppEvent, which ignores keys it does not know.
        disposables.add(
            EventBus.getInstance().subscribe(event -> onAppEvent(this, event))
        );
    }

    @Override
    public void updateConsiderate(EaterySojuModel eatery) {
        // Expects a non-null eatery; both callers pass the eatery they are about to show.
        ConsiderateStatus status = eatery.getConsiderateStatus();
        if (status == ConsiderateStatus.VISIBLE) {
            // The time left until the considerate status expires, as whole days or hours.
            String label = DurationFormatter.INSTANCE.formatDuration(-DurationFormatter.INSTANCE.elapsedSince(eatery.getIsNiceWillExpireAt()));
            if (view != null) view.setConsiderateText(label);
        } else {
            // Any status other than VISIBLE, null included, shows the inactive state.
            if (view != null) view.setConsiderateInactive();
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (view != null) view.setProgressVisible(refreshing);
    }

    @Override
    public void checkAccount() {
        // Without a loaded eatery, an error with no message is shown and no request is sent.
        if (eatery == null) {
            view.showError(null);
            return;
        }
        // onAccountAuthResult hides this loading state; the subscription has no separate error
        // consumer.
        view.showDeleteLoading();
        addDisposable(
            merchantApi().getSupportInfo()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(res -> onAccountAuthResult(this, res))
        );
    }

    public final void applyStoreVisibility() {
        // Only an eatery fully accessible by its manager gets the sections and the follow-up
        // loads; otherwise everything stays hidden.
        if (!session().getEatery().isFullyAccessibleByEateryManager()) {
            view.hideAllSections();
        } else {
            view.showAllSections();
            checkProducts();
            loadQuote();
            checkNoPackages();
            loadReferralConfig();
            loadBankAccount();
        }
    }

    @Override
    public void refreshSojuStatus() {
        // Passes a null id when no eatery has been loaded.
        view.openAdsList(eatery == null ? null : eatery.getId(), noPackages);
    }

    @Override
    public void openSojuProfile() {
        ContextUtils.ifNotNull(eatery, it -> {
            view.openMerchantDetail(it.getId());
            return Unit.INSTANCE;
        });
    }

    @Override
    public void subscribeUpdates() {
        // A second bus subscription, apart from subscribeAppEvents, that reacts only to
        // UPDATE_CONSIDERATE by refreshing.
        addDisposable(
            EventBus.getInstance().subscribe(event -> onConsiderateEvent(this, event))
        );
    }

    @Override
    public void loadUpTurnCount() {
        // Called from onUpTurnChecked only after a non-empty up-ads history.
        addDisposable(
            merchantApi().getAdWalletUpTurns(getEateryId())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(count -> onUpTurnCountLoaded(this, count), e -> onUpTurnError(this, e))
        );
    }

    @Override
    public void openStoreLink() {
        // A missing eatery shows the API error.
        EaterySojuModel eatery = eateryOf(this);
        if (eatery == null) {
            ((MerchantView2) viewOf(this)).showApiError();
        }
        ContextUtils.ifNotNull(eatery, soju -> {
            StringBuilder appLink = new StringBuilder();
            appLink.append("https://marketplace.example/");
            CharSequence username = soju.getUsername();
            // An empty username falls back to the b/ path with the slug, so username "" and slug
            // "pho-a" give the base link plus "b/pho-a"; otherwise the username alone forms the
            // path.
            if (username.length() == 0) {
                appLink.append("b/");
                appLink.append(soju.getSlug());
            } else {
                appLink.append(username);
            }
            ((MerchantView2) viewOf(this)).openWebPage(
                ((MerchantView2) viewOf(this)).getString(R.string.menu_manage),
                appLink.toString()
            );
            return Unit.INSTANCE;
        });
    }

    @Override
    public void openSojuSettings() {
        ContextUtils.ifNotNull(eatery, it -> {
            view.openMerchantInfo(it.getId());
            return Unit.INSTANCE;
        });
    }

    @Override
    public boolean isAccepted() {
        return accepted;
    }

    /**
     * Any other key is ignored.
     */
    public static final void onConsiderateEvent(MerchantPresenter this$0, Event it) {
        if (Intrinsics.areEqual(it.getKey(), "UPDATE_CONSIDERATE")) {
            this$0.refresh();
        }
    }

    public static final void onPackagesChecked(MerchantPresenter this$0, BaseResponse<? extends Collection<?>> res) {
        // noPackages is true when the response, its data or the list is missing or empty.
        boolean noPackages = !(res != null && res.getData() != null && !res.getData().isEmpty());
        this$0.noPackages = noPackages;
        // Without packages the ads row offers buying them; with packages it lists them.
        if (noPackages) this$0.view.setActionBarTitle(); else this$0.view.setListAdsTitle();
    }

    /**
     * The flag passed in is the eatery's active state, so true unlocks.
     */
    public static final void applyLockOf(MerchantPresenter $this, boolean isClose) {
        $this.applyLock(isClose);
    }

    public static final void onPackagesCheckError(MerchantPresenter this$0, Throwable e) {
        e.printStackTrace();
        // A failed check is treated like having no packages, so the ads row offers buying them.
        this$0.noPackages = true;
        this$0.view.setActionBarTitle();
    }

    public static final EaterySojuModel eateryOf(MerchantPresenter $this) {
        return $this.eatery;
    }

    public static final EateryUseCase merchantApiOf(MerchantPresenter $this) {
        return $this.merchantApi();
    }

    public static final void onUpTurnChecked(MerchantPresenter this$0, BaseResponse<? extends List<?>> participations) {
        // A null response, null data or empty history all count as no history.
        if (participations == null || participations.getData() == null || participations.getData().isEmpty()) {
            // hides the up-turn count, leaving the count at its default
            this$0.view.setUpTurnState(false, 0);
            return;
        }
        this$0.loadUpTurnCount();
    }

    public static final MvpView viewOf(MerchantPresenter $this) {
        return $this.view;
    }

    public static final void onProductsCheckError(MerchantPresenter this$0, Throwable e) {
        e.printStackTrace();
        // Only 403, 404 and 500 hide the up-turn row; other errors leave the view as it was.
        if (e instanceof HttpException) {
            switch (((HttpException) e).code()) {
                case HttpURLConnection.HTTP_FORBIDDEN:
                case HttpURLConnection.HTTP_NOT_FOUND:
                case HttpURLConnection.HTTP_INTERNAL_ERROR:
                    this$0.view.setUpTurnState(false, 0);
                    break;
            }
        }
    }

    public static final void onContractStatus(EateryModel eatery, ContractMerchantModel contractModel) {
        // With an active contract, isAllowedToPay picks between the two contract events; without
        // one, the session eatery's partner flag picks the partner event. onAppEvent handles all
        // four keys.
        boolean contract = contractModel.isHavingActiveContract();
        if (contract) {
            EventBus.getInstance().post(new Event(contractModel.isAllowedToPay() ? "UNUPAID_CONTRRACT_MERCHANT" : "PAID_CONTRACTS_MERCHANT"));
        } else if (!contract) {
            EventBus.getInstance().post(new Event(eatery.isPotentialShipPartner() ? "POTENTIAL_PARTNER" : "UNPOTENTIAL_PARTNER"));
        }
    }

    public static final void onContractError(MerchantPresenter this$0, Throwable e) {
        e.printStackTrace();
        MerchantView2 es = this$0.view;
        es.showApiError();
    }

    public static final void onEateryLoaded(MerchantPresenter this$0, BaseResponse<EateryModel> response) {
        this$0.view.hideLoading();
        // Always saves the reloaded eatery, and posts only when the access flag or the
        // potential-partner flag differs from the session copy. refresh() runs in every case.
        boolean changed = this$0.session().getEatery().isFullyAccessibleByEateryManager() != response.getData().isFullyAccessibleByEateryManager()
                || this$0.session().getEatery().isPotentialShipPartner() != response.getData().isPotentialShipPartner();
        // The comparison above has to run before this save, because saving replaces the session
        // copy it reads.
        this$0.session().saveEatery(response.getData());
        if (changed) {
            // Fully accessible hides the register item, otherwise it is shown; onAppEvent reacts
            // to either by rebuilding the suggestion link and refreshing.
            EventBus.getInstance().post(new Event(response.getData().isFullyAccessibleByEateryManager() ? "HIDE_REGISTER_ITEM" : "SHOW_REGISTER_ITEM"));
        }
        this$0.refresh();
    }

    public static final void onSojuLoaded(MerchantPresenter this$0, EateryModel eatery, EaterySojuModel soju) {
        // The detailed eatery is kept both in this field and in the session preferences.
        this$0.eatery = soju;
        LoshipPreferences.requireInstance().saveEaterySoju(this$0.eatery);
        ContextUtils.ifNotNull(this$0.eatery, it -> {
            ((MerchantView2) viewOf(this$0)).setReceivedMoneyMode(it.getMinimumValue(), it.getStatusModeReceiverMoney());
            ((MerchantView2) viewOf(this$0)).displayEatery(it);
            // Promotion count, lock, considerate row and shipping banner depend on the session
            // eatery captured when refresh ran, not on the loaded soju model.
            if (eatery.isFullyAccessibleByEateryManager()) {
                ((MerchantView2) viewOf(this$0)).setReceivedMoneyMode(it.getMinimumValue(), it.getStatusModeReceiverMoney());
                ((MerchantView2) viewOf(this$0)).setCount(it.getTotalActivePromotion());
                applyLockOf(this$0, it.isActive());
                this$0.updateConsiderate(it);
                this$0.loadShippingPackages(eatery.getId());
            }
            // The contract check runs whatever the access flag says.
            this$0.checkContract();
            return Unit.INSTANCE;
        });
    }

    public static final void onEateryLoadError(MerchantPresenter this$0, Throwable e) {
        MerchantView2 es = this$0.view;
        es.hideLoading();
        es.showError(e.getMessage());
    }

    public static final void onSojuError(MerchantPresenter this$0, Throwable e) {
        e.printStackTrace();
        this$0.view.showApiError();
    }

    public static final void onMenuLoaded(MerchantPresenter this$0, List menu) {
        // A non-empty list fills the categories; null or empty shows the empty-categories state.
        if (menu != null) {
            if (!menu.isEmpty()) {
                ((MerchantView2) viewOf(this$0)).setCategories(menu);
                return;
            }
            this$0.view.showNoCategories();
        }
        this$0.view.showNoCategories();
    }

    public static final void onMenuError(MerchantPresenter this$0, Throwable e) {
        e.printStackTrace();
        this$0.view.showNoCategories();
    }

    public static final void onMenuItemsLoaded(MerchantPresenter this$0, List menuItems) {
        MerchantView2 es = this$0.view;
        es.setOperationTimes(menuItems);
    }

    public static final void logThrowable(Throwable e) {
        e.printStackTrace();
    }

    public static final void onReferralConfig(MerchantPresenter this$0, BaseResponse<ConfigReferralModel> response) {
        LoshipPreferences.requireInstance().saveReferralReferee(response.getData());
        // The config is always saved; the reward label is built only when referrals are enabled.
        if (response.getData().isReferralEnable()) {
            SpannableStringBuilder label = new SpannableStringBuilder(ResourceUtils2.getString(R.string.profile_share_loship_get_reward));
            SpanBuilder builder = SpanBuilder.of(label);
            // The formatted referrer promotion value, followed by the currency text, is given to
            // the builder for the %s placeholder in the label.
            builder.format("%s", Intrinsics.stringPlus(CurrencyFormatter.formatNumber(response.getData().getReferralReferrerPromotionValue()), ResourceUtils2.getString(R.string.general_currency)));
            builder.build();
            this$0.view.setReferrerReward(label.toString());
        }
    }

    public static final void logReferralError(Throwable e) {
        e.printStackTrace();
    }

    public static final void onBankAccountLoaded(MerchantPresenter this$0, BillingBankAccount model) {
        // Progress is turned off before the card is shown; the account is kept for
        // editBankAccount.
        this$0.view.setProgressVisible(false);
        MerchantView2 es = this$0.view;
        String name = model.getName();
        String number = model.getNumber();
        boolean locked = model.isLocked();
        lozi.loship_merchant.models.account_bank.BankBranchModel maybeBranch = model == null ? null : model.getBranch();
        es.setBankCard(name, number, locked, maybeBranch);
        this$0.bankAccount = model;
    }

    public static final void onBankAccountError(MerchantPresenter this$0, Throwable e) {
        this$0.view.setProgressVisible(false);
        e.printStackTrace();
        // Any HTTP error code shows the create-card prompt, and other errors only turn the
        // progress off.
        if (e instanceof HttpException) {
            switch (((HttpException) e).code()) {
                case HttpURLConnection.HTTP_NOT_FOUND:
                default:
                    this$0.view.showBankCardCreate();
                    break;
            }
        }
    }

    public static final void onQuoteLoaded(MerchantPresenter this$0, QuoteItem item) {
        this$0.quote = item;
        MerchantView2 es = this$0.view;
        es.setQuoteContent(item.getContent());
    }

    public static final void onQuoteError(MerchantPresenter this$0, Throwable e) {
        e.printStackTrace();
        // Clearing the quote stops getQuote from returning an item from before the failed reload.
        this$0.quote = null;
        this$0.view.setQuoteContent("");
    }

    public static final void onShippingPackagesChecked(MerchantPresenter this$0, BaseResponse<? extends List<?>> response) {
        // The banner shows only for a non-empty package list.
        if (response == null || response.getData() == null || response.getData().isEmpty()) {
            this$0.view.hideBanner();
        } else {
            this$0.view.showBanner();
        }
    }

    public static final void onUpTurnCountLoaded(MerchantPresenter this$0, Integer count) {
        MerchantView2 es = this$0.view;
        // The count from the response is shown along with the row.
        es.setUpTurnState(true, count);
    }

    public static final void onShippingPackagesError(MerchantPresenter this$0, Throwable e) {
        MerchantView2 es = this$0.view;
        es.hideBanner();
        e.printStackTrace();
    }

    public static final void onUpTurnError(MerchantPresenter this$0, Throwable e) {
        e.printStackTrace();
        // Non-HTTP errors leave the view unchanged.
        if (!(e instanceof HttpException)) {
            return;
        }
        switch (((HttpException) e).code()) {
            case HttpURLConnection.HTTP_NOT_FOUND:
                // A 404 shows the up-turn row with 0 turns; any other code hides it.
                this$0.view.setUpTurnState(true, 0);
                break;
            default:
                this$0.view.setUpTurnState(false, 0);
                break;
        }
    }

    public static final void onPotentialPartnerSaved(MerchantPresenter this$0, boolean wasPrevious, EateryModel refreshed) {
        MerchantView2 es = this$0.view;
        es.hideLoading();
        // The returned eatery replaces the session copy before its flag is checked.
        this$0.session().saveEatery(refreshed);
        // UNPOTENTIAL_PARTNER is posted only when the eatery was a partner before and is not any
        // more; in every other case the ship service icon is updated.
        if (wasPrevious && !refreshed.isPotentialShipPartner()) {
            EventBus.getInstance().post(new Event("UNPOTENTIAL_PARTNER"));
        } else {
            es.setShipServiceIcon();
        }
    }

    public static final void onPotentialPartnerError(MerchantPresenter this$0, Throwable e) {
        e.printStackTrace();
        this$0.view.hideLoading();
    }

    public static final void onAccountAuthResult(MerchantPresenter $this, Result2<AccountModel> res) {
        // Success dials the account's phone number.
        if (res instanceof Result2.Success) {
            $this.view.dialPhone(((Result2.Success<AccountModel>) res).getData().getPhone());
        } else if (res instanceof Result2.Failure) {
            Result2.Failure failure = (Result2.Failure) res;
            // The first two failure kinds share one authentication error text; a generic failure
            // shows its throwable's message, and other failure kinds show nothing.
            if (failure instanceof Result2.Failure.InvalidVersionError) {
                $this.view.showError("ErrorAuthentication");
            } else if (failure instanceof Result2.Failure.NotFoundError) {
                $this.view.showError("ErrorAuthentication");
            } else if (failure instanceof Result2.Failure.GenericError) {
                $this.view.showError(((Result2.Failure.GenericError) res).getThrowable().getMessage());
            }
        }
        // The delete loading is hidden for every result.
        $this.view.hideDeleteLoading();
    }

    public static final void onAppEvent(MerchantPresenter this$0, Event event) {
        String key = event.getKey();
        // Events without a key are ignored.
        if (key == null) {
            return;
        }
        switch (key) {
            case "SHOW_REGISTER_ITEM":
            case "HIDE_REGISTER_ITEM":
                // Register-item changes rebuild the suggestion link, which also reloads the
                // eatery, and then refresh the screen.
                this$0.openLosupplyLink();
                this$0.refresh();
                break;
            case "CREATE_MERCHANT_QUOTE_SUCCESS":
            case "UPDATE_MERCHANT_QUOTE_SUCCESS":
            case "DELETE_MERCHANT_QUOTE_SUCCESS":
                // Any quote create, update or delete reloads the quote.
                this$0.loadQuote();
                break;
            case "PAID_CONTRACTS_MERCHANT":
                this$0.view.hideContractWarning();
                break;
            case "POTENTIAL_PARTNER":
                this$0.view.hideContractWarning();
                this$0.view.setShipServiceIcon();
                this$0.view.showRegisterSection();
                break;
            case "UNPOTENTIAL_PARTNER":
                this$0.view.hideContractWarning();
                this$0.view.hideRegisterContainer();
                this$0.view.hideRegisterSection();
                break;
            // An unpaid contract shows the warning and the register section but hides the register
            // container.
            case "UNUPAID_CONTRRACT_MERCHANT":
                this$0.view.showContractWarning();
                this$0.view.showRegisterSection();
                this$0.view.hideRegisterContainer();
                break;
        }
    }

    /* ---------- what MerchantFragment asks for ---------- */

    @Override
    public void resetData() {
        // Hides every section.
        resetState();
    }

    @Override
    public void loadData() {
        // Only a full refresh; no separate load path exists.
        refresh();
    }

    /** The fragment hands back the eatery it shows; the considerate row follows it. */
    @Override
    public void updateEatery(EaterySojuModel eatery) {
        // The field is set first so later actions such as copySojuId or openSojuProfile use the
        // handed-back eatery.
        this.eatery = eatery;
        updateConsiderate(eatery);
    }

    @Override
    public void loadEatery(boolean partnerAllowed, boolean wasPrevious) {
        // partnerAllowed is sent as the new potential-partner flag; wasPrevious decides whether
        // losing it posts UNPOTENTIAL_PARTNER.
        updatePotentialPartner(partnerAllowed, wasPrevious);
    }

    @Override
    public void onActivityReturned() {
        // Returning from another screen reloads as if the merchant info changed.
        onChangedInfo();
    }

    /** The free-ship banner shows while the eatery has shipping packages to buy. */
    @Override
    public void loadBanners() {
        EateryModel eatery = LoshipPreferences.requireInstance().getEatery();
        // Without a session eatery, no package request is sent.
        if (eatery != null) {
            loadShippingPackages(eatery.getId());
        }
    }

    @Override
    public void loadOperationTimes() {
        // Same request and handlers as the operating-time load in refresh.
        addDisposable(
            merchantApi().getOperatingTimes()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(times -> onMenuItemsLoaded(this, times), e -> logThrowable(e))
        );
    }

    @Override
    public void initialize() {
        // Each call adds two more bus subscriptions, so this is meant to run once per presenter.
        subscribeAppEvents();
        subscribeUpdates();
    }

    @Override
    public QuoteItem getQuoteItem() {
        return getQuote();
    }

    @Override
    public void updateReceiveMode(boolean receiveMode) {
        setAccepted(receiveMode);
    }

    @Override
    public boolean getAdsUpHistoryFlag() {
        // Returns the receive-mode flag last set by updateReceiveMode.
        return isAccepted();
    }

    @Override
    public void onAdsUpClick(boolean receiveMode) {
        view.openAdsUp(receiveMode);
    }

    @Override
    public void onUpTurnClick() {
        // Uses the stored flag, where onAdsUpClick takes one from the caller.
        view.openAdsUp(isAccepted());
    }

    @Override
    public void onListAdsClick() {
        // Opens the ads list with the loaded eatery id and the noPackages flag.
        refreshSojuStatus();
    }

    @Override
    public void onManageCodeClick() {
        view.openPromotions();
    }

    @Override
    public void onMenuToolClick() {
        // Takes the id from the session eatery.
        view.openMenuTool(getEateryId());
    }

    @Override
    public void onReviewDetailClick() {
        // Review details and rating both open the eatery profile.
        openSojuProfile();
    }

    @Override
    public void onRatingClick() {
        openSojuProfile();
    }

    @Override
    public void onMerchantInfoClick() {
        openSojuSettings();
    }

    @Override
    public void onMerchantDetailClick() {
        openSojuInfo();
    }

    @Override
    public void onCreatePromotionClick() {
        // Needs a loaded eatery; the promotion list receives the whole model.
        ContextUtils.ifNotNull(eatery, it -> {
            view.openPromotionList(it);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onAddBankClick() {
        // Adding and editing both open the bank account screen with the current account, null if
        // none was loaded.
        editBankAccount();
    }

    @Override
    public void onEditBankAccountClick() {
        editBankAccount();
    }

    @Override
    public void onQuoteChanged() {
        view.openQuote();
    }

    @Override
    public void refreshAds() {
        // Re-checks both ads states only, leaving the quote and the bank account as they are.
        checkProducts();
        checkNoPackages();
    }
}
