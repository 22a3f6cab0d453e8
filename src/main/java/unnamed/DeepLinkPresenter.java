/*
 * Routes an incoming Intent to one screen of a DeepLinkView. On start it loads the app config,
 * whose success or failure both lead to restoring the stored session and then to login, merchant
 * home or the merchant chooser. It also loads the SMS config. handleIntent reads the Intent's URI
 * and its DATA_EXTRA bundle and picks a target. When the target belongs to an eatery, it first
 * resolves an EateryStatus through resolveEateryById or resolveEateryByUsername, and a matching
 * handle*Status method turns that status into a screen. The shared state is the preferences
 * singleton, which holds the token, profile and current eatery, plus the menuRequested flag; every
 * subscription is registered through addDisposable.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.AppConfigModel;
import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.NavigateModel;
import lozi.loship_merchant.models.defination.NavigationScreen;
import lozi.loship_merchant.models.eatery.EateryStatus;
import lozi.loship_merchant.models.eatery.Status;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.profile.ProfileModel;
import lozi.loship_merchant.models.response.BaseResponse;
import io.reactivex.Observable;

public class DeepLinkPresenter extends BasePresenter<DeepLinkView> implements DeepLinkContract {

    /**
     * Set to true only when the URI's second path segment is "menu", and forwarded as the last
     * argument of openMenu; this class never sets it back to false.
     */
    public boolean menuRequested = false;
    /**
     * Held preferences instance, used here only to store the city list; other methods call
     * requireInstance() again.
     */
    public final LoshipPreferences appSession = LoshipPreferences.requireInstance();

    public DeepLinkPresenter(DeepLinkView view) {
        super(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The city list and the session restore depend on the app config, so nothing navigates
        // until it arrives or fails.
        fetchAppConfig();
        fetchSmsConfig();
    }

    /**
     * Runs after the config arrives: the city list is stored first, then restoreSession both
     * installs the token and reports whether a profile exists, which chooses between merchant
     * resolution and login.
     */
    private void onAppConfigLoaded(BaseResponse<AppConfigModel> res) throws Exception {
        appSession.saveCityList(res.getData().getAdministrationModels());

        if (restoreSession()) {
            resolveMerchant();
        } else {
            view.openLogin();
        }
    }

    private void onDishIdLoaded(BaseResponse<DishModel> dishResponse) throws Exception {
        view.openSupplyItem(dishResponse.getData().getId());
    }

    /**
     * Falls back to opening the supply item with id 0 when the dish lookup fails.
     */
    private void onDishIdError(Throwable t) throws Exception {
        view.openSupplyItem(0);
        t.printStackTrace();
    }

    /**
     * The list arrives already filtered to shipping eateries. Zero entries shows the empty state,
     * exactly one is saved as the current eatery and opens merchant home without asking, and two
     * or more open the chooser.
     */
    private void onEateryListLoaded(List<EateryModel> eateries) throws Exception {
        if (eateries.size() == 0) {
            view.showNoEatery();
            return;
        }

        if (eateries.size() == 1) {
            LoshipPreferences.requireInstance().saveEatery(eateries.get(0));
            goToMerchantHome();
            return;
        }

        view.openChooseMerchant();
    }

    private void onMenuStatusError(Throwable t) throws Exception {
        t.printStackTrace();
        view.openMain();
    }

    /**
     * Used for ads links that carry an eatery id. A NEED_SWITCH status means resolveEateryById has
     * just saved a different eatery, so the session is refreshed before the ad screen opens for
     * the same id.
     */
    private void handleOrderEateryStatus(int eateryId, EateryStatus eateryStatus) throws Exception {
        switch (eateryStatus.getStatus()) {
            case MERCHANT_IS_VALIDATED:
                view.openAdvertisement(eateryId);
                break;

            case ORDER_NOT_MADE_BY_ME:
                view.openMain();
                return;

            case DONT_HAVE_ANY_MERCHANT:
            case INVALID:
                view.openChooseMerchant();
                return;
            case MERCHANT_IS_VALIDATED_NEED_SWITCH:
                refreshMerchantSession();
                view.openAdvertisement(eateryId);
                break;
        }
    }

    private void onOrderEateryError(Throwable t) throws Exception {
        view.openMain();
    }

    /**
     * MERCHANT_IS_VALIDATED_NEED_SWITCH has no break: after the refresh it falls into the
     * validated case, so both statuses end on the main screen.
     */
    private void handleHomeEateryStatus(EateryStatus eateryStatus) throws Exception {
        switch (eateryStatus.getStatus()) {
            case MERCHANT_IS_VALIDATED_NEED_SWITCH:
                refreshMerchantSession();
            case MERCHANT_IS_VALIDATED:
                view.openMain();
                break;

            case ORDER_NOT_MADE_BY_ME:
                view.openMain();
                return;

            case DONT_HAVE_ANY_MERCHANT:
            case INVALID:
                view.openChooseMerchant();
                return;

        }
    }

    private void onHomeEateryError(Throwable t) throws Exception {
        view.openMain();
    }

    /**
     * Same fall-through as the home handler: a switched merchant is refreshed first, and both
     * validated statuses open the order detail with the id and code taken from the bundle.
     */
    private void handleOrderStatus(int orderId, String codeOrder, EateryStatus eateryStatus) throws Exception {
        switch (eateryStatus.getStatus()) {
            case MERCHANT_IS_VALIDATED_NEED_SWITCH:
                refreshMerchantSession();
            case MERCHANT_IS_VALIDATED:
                view.openOrderDetail(orderId, codeOrder);
                break;

            case ORDER_NOT_MADE_BY_ME:
                view.openMain();
                return;

            case DONT_HAVE_ANY_MERCHANT:
            case INVALID:
                view.openChooseMerchant();
                return;
        }
    }

    private void onOrderStatusError(Throwable t) throws Exception {
        view.openMain();
    }

    /**
     * Both validated statuses refresh the session here, unlike the order handler, which refreshes
     * only on NEED_SWITCH.
     */
    private void handleSupplyOrderStatus(int supplyBuyerId, int eateryId, String codeOrder, EateryStatus eateryStatus) throws Exception {
        switch (eateryStatus.getStatus()) {
            case MERCHANT_IS_VALIDATED:
            case MERCHANT_IS_VALIDATED_NEED_SWITCH:
                refreshMerchantSession();
                view.openSupplyOrderDetail(supplyBuyerId, eateryId, codeOrder);
                return;

            case ORDER_NOT_MADE_BY_ME:
                view.openMain();
                return;

            case DONT_HAVE_ANY_MERCHANT:
            case INVALID:
                view.openChooseMerchant();
                return;
        }

        // Reached only for a status not matched by any case above.
        view.openMain();
    }

    private void onSupplyOrderError(Throwable t) throws Exception {
        view.openMain();
    }

    /**
     * Only plain MERCHANT_IS_VALIDATED opens the return request; MERCHANT_IS_VALIDATED_NEED_SWITCH
     * is not listed, so it reaches the openMain call after the switch.
     */
    private void handleReturnOrderStatus(int returnOrderId, EateryStatus eateryStatus) throws Exception {
        switch (eateryStatus.getStatus()) {
            case MERCHANT_IS_VALIDATED:
                refreshMerchantSession();
                view.openReturnOrderRequest(returnOrderId);
                return;

            case ORDER_NOT_MADE_BY_ME:
                view.openMain();
                return;

            case DONT_HAVE_ANY_MERCHANT:
            case INVALID:
                view.openChooseMerchant();
                return;
        }

        view.openMain();
    }

    private void onReturnOrderError(Throwable t) throws Exception {
        view.openMain();
    }

    /**
     * Mirrors handleReturnOrderStatus: only MERCHANT_IS_VALIDATED opens the success screen with
     * the order code, and any other unmatched status opens main.
     */
    private void handleReturnSuccessStatus(String returnOrderCode, EateryStatus eateryStatus) throws Exception {

        switch (eateryStatus.getStatus()) {
            case MERCHANT_IS_VALIDATED:
                refreshMerchantSession();
                view.openReturnOrderSuccess(returnOrderCode);
                return;

            case ORDER_NOT_MADE_BY_ME:
                view.openMain();
                return;

            case DONT_HAVE_ANY_MERCHANT:
            case INVALID:
                view.openChooseMerchant();
                return;
        }

        view.openMain();
    }

    private void onReturnSuccessError(Throwable t) throws Exception {
        view.openMain();
    }

    /**
     * The eatery id comes from the status itself, because a username lookup only learns the id
     * once it matches. The second openMenu argument is true only for a switched merchant.
     */
    private void handleMenuStatus(EateryStatus eateryStatus) throws Exception {
        switch (eateryStatus.getStatus()) {
            case MERCHANT_IS_VALIDATED:
                refreshMerchantSession();
                view.openMenu(eateryStatus.getEateryId(), false, menuRequested);
                break;

            case ORDER_NOT_MADE_BY_ME:
                view.openMain();
                return;

            case DONT_HAVE_ANY_MERCHANT:
            case INVALID:
                view.openChooseMerchant();
                return;
            case MERCHANT_IS_VALIDATED_NEED_SWITCH:
                refreshMerchantSession();
                view.openMenu(eateryStatus.getEateryId(), true, menuRequested);
                break;
        }
    }

    /**
     * The view may already be detached when this error arrives; in that case nothing is logged.
     */
    private void onSmsConfigError(final Throwable t) throws Exception {
        if (view == null) {
            return;
        }

        t.printStackTrace();
    }

    @Override
    public void handleIntent(final Intent intent) {
        // A URI that parses to BANNER_EVENT wins before the bundle is even checked; the id is
        // parsed straight from the model.
        if (intent.getData() != null) {
            NavigateModel navigateModel = NavigateModel.parse(intent.getData());

            if (navigateModel.getNavigationScreen() == NavigationScreen.BANNER_EVENT) {
                view.openBannerEvent(Integer.parseInt(navigateModel.getId()));
                return;
            }
        }

        // Internal deeplink handler
        if (intent.getBundleExtra("DATA_EXTRA") == null) {
            // Without the DATA_EXTRA bundle, none of the routing below has its inputs, so any
            // other link ends on the main screen.
            view.openMain();
            return;
        }

        final Bundle extras = intent.getBundleExtra("DATA_EXTRA");
        // A push payload under "message" takes priority; when it navigates, the URI is not
        // examined.
        if (handleScreenMessage(extras)) {
            return;
        }

        // Missing bundle keys read as 0 or false. An eateryId of 0 is later treated as "no eatery"
        // by HOME, ORDER and UNKNOWN, and codeOrder can be null because it has no default.
        int orderId = extras.getInt("ID_ORDER_DESTROY");
        final int eateryId = extras.getInt("EATERY_ID");
        final String eateryUsername = extras.getString("EATERY_USERNAME", "");
        final String eellerySlug = extras.getString("EATERY_SLUG", "");
        final int supplyBuyerId = extras.getInt("EATERY_BUYEER_LOSUPPLY_ID");
        final boolean switchMerchant = extras.getBoolean("IS_SWITCH_MERCHANT");
        String codeOrder = extras.getString("code_order");

        Uri uri = intent.getData();
        // Host matching ignores case. Links on either of the two supply hosts skip every check
        // below and are handled only by handleSupplyUri.
        if ((uri != null && uri.getAuthority() != null) && (!uri.getAuthority().isEmpty()) && (uri.getAuthority().equalsIgnoreCase("wholesale.example") || uri.getAuthority().equalsIgnoreCase("catalog.example"))) {
            handleSupplyUri(uri);
            return;
        }
        // For example, a path of /some-shop/menu gives the segments ["some-shop", "menu"], so
        // "some-shop" is resolved as the eatery username.
        if (uri != null && uri.getPathSegments().size() > 1 && uri.getPathSegments().get(1).equals("menu")) {
            menuRequested = true;
            final String eateryUserName = uri.getPathSegments().get(0);
            addDisposable(resolveEateryByUsername(eateryUserName).compose(SchedulerProvider.defaultScheduler()).subscribe(eateryStatus -> handleMenuStatus(eateryStatus), t -> onMenuStatusError(t)));
            return;
        }

        // The parser may return null. That is tolerated only when switchMerchant is set, because
        // the switch branch below returns before the model is dereferenced.
        final NavigateModel navigateModel = UriParser.toNavigateModel(uri);
        if (navigateModel == null && !switchMerchant) {
            view.openMain();
            return;
        }

        // The switch flag overrides every link type and opens merchant info for the bundle's
        // eatery id.
        if (switchMerchant) {
            view.openMerchantInfo(eateryId, switchMerchant);
            return;
        } else if (navigateModel.getId().equals(NavigationScreen.BANNER_EVENT.getValue())) {
            try {
                // A missing or non-numeric eventId throws during parsing; the exception is caught
                // and the flow falls through to openMain.
                final int eventId = Integer.parseInt(navigateModel.getQueryParams().get("eventId"));
                view.openBannerEvent(eventId);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }

            view.openMain();
            return;
        } else if (navigateModel.getId().equals(NavigationScreen.LOSUPPLY.getValue())) {
            view.openSupply();
            return;
        } else if (navigateModel.getNavigationScreen().getValue().equals(NavigationScreen.SUPPLY_ITEMS.getValue())) {
            if (navigateModel.getQueryParams() == null || navigateModel.getQueryParams().isEmpty() || !navigateModel.getQueryParams().containsKey("dishId")) {
                view.openSupply();
                return;
            }

            try {
                String tempDishIdString = navigateModel.getQueryParams().get("dishId");
                // With dishId=42 this opens item 42. An empty dishId skips both branches and
                // continues to the promotion checks below.
                if (tempDishIdString != null && !tempDishIdString.isEmpty()) {
                    int tempDishId = Integer.parseInt(tempDishIdString);
                    // This flag is read from the Intent's own extras, not from the DATA_EXTRA
                    // bundle.
                    boolean openEaterySupplyItem = intent.getBooleanExtra("open_same_eatery_supply_item", false);

                    if (openEaterySupplyItem) {
                        view.openSupplyItemOfEatery(tempDishId, eateryId);
                    } else {
                        view.openSupplyItem(tempDishId);
                    }
                    return;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                view.openSupply();
                return;
            }
        }

        // An empty string means the link is not a promotion link. The PROMOTION value itself means
        // "no code", so the list opens instead of a specific code.
        final String promotionCode = getPromotionCode(navigateModel);
        if (!promotionCode.isEmpty()) {
            if (promotionCode.equals(NavigationScreen.PROMOTION.getValue())) {
                view.openPromotions();

                return;
            }

            view.openPromotionCode(promotionCode);
            return;
        }

        // parseAdsEateryId returns -1 for an ads link without an eatery id, 0 for a non-ads link,
        // and the parsed id otherwise.
        int adsEateryId = parseAdsEateryId(navigateModel);

        // An ads link without an id falls back to the eatery saved in preferences.
        if (adsEateryId == -1) {
            if (LoshipPreferences.requireInstance().getEatery() != null) {
                final int eatId = LoshipPreferences.requireInstance().getEatery().getId();
                view.openAdvertisement(eatId);
                return;
            } else {
                view.openMain();
            }
        }

        // Only a positive ads id needs its ownership checked before the ad screen opens.
        if (adsEateryId > 0) {
            addDisposable(resolveEateryById(adsEateryId).compose(SchedulerProvider.defaultScheduler()).subscribe(eateryStatus -> handleOrderEateryStatus(adsEateryId, eateryStatus), t -> onOrderEateryError(t)));
        } else {
            switch (navigateModel.getNavigationScreen()) {
                case HOME: {
                    // An eateryId of 0 means the bundle had no EATERY_ID, so there is nothing to
                    // resolve.
                    if (eateryId != 0) {
                        addDisposable(resolveEateryById(eateryId).compose(SchedulerProvider.defaultScheduler()).subscribe(eateryStatus -> handleHomeEateryStatus(eateryStatus), t -> onHomeEateryError(t)));
                    } else {
                        view.openMain();
                    }
                    break;
                }

                case ORDER: {
                    if (eateryId != 0) {
                        addDisposable(resolveEateryById(eateryId).compose(SchedulerProvider.defaultScheduler()).subscribe(eateryStatus -> handleOrderStatus(orderId, codeOrder, eateryStatus), t -> onOrderStatusError(t)));
                    } else {
                        view.openMain();
                    }
                    break;

                }

                case ORDER_REPORT:
                    view.openOrderReport();
                    break;

                // UNKNOWN screens are routed exactly like HOME when the bundle names an eatery.
                case UNKNOWN:
                    if (eateryId != 0) {
                        addDisposable(resolveEateryById(eateryId).compose(SchedulerProvider.defaultScheduler()).subscribe(eateryStatus -> handleHomeEateryStatus(eateryStatus), t -> onHomeEateryError(t)));
                    } else {
                        view.openMain();
                    }
                    break;

                case ORDER_LOSUPPLY:
                    // The ownership check resolves supplyBuyerId rather than eateryId, but the
                    // handler still receives both ids and the order code.
                    addDisposable(resolveEateryById(supplyBuyerId).compose(SchedulerProvider.defaultScheduler()).subscribe(eateryStatus -> handleSupplyOrderStatus(supplyBuyerId, eateryId, codeOrder, eateryStatus), t -> onSupplyOrderError(t)));
                    break;

                case MERCHANT_INFO:
                    view.openMerchantInfo(eateryId, false);
                    break;
                case MERCHANT_INFO_SWITCH:
                    view.openMerchantInfo(eateryId, true);
                    break;

                case REVIEW:
                    view.openReviews(eateryId);
                    break;

                case NOTIFICATION_LIST:
                    view.openNotifications();
                    break;
                case LOSUPPLY:
                case SUPPLY_ITEMS:
                    view.openSupply();
                    break;
                case REFERRAL_HOME:
                    view.openReferral();
                    break;
                case AppStore:
                    view.openAppStore();
                    break;
                case LOSHIP_USER_EATERY:
                    view.openUserAppEatery(eateryId, eateryUsername, eellerySlug);
                    break;

                case AD_SECTION_ON_USER_APP:
                    // The section, ad, free-ship and promotion ids in the cases below all come
                    // from bundle keys and read as 0 when absent.
                    int sectionId = extras.getInt("SECTION_ID");
                    view.openAdSection(sectionId);
                    break;

                case AD_EXTEND:
                    view.openAdvertisement(eateryId);
                    break;

                case AD_PURCHASE_SUCCESS:
                    final int adsId = extras.getInt("ADS_ID");
                    view.openAdPurchaseSuccess(eateryId, adsId);
                    break;

                case FREE_SHIP_PURCHASE_SUCCESS:
                    final int freeShipId = extras.getInt("FREE_SHIP_ID");
                    view.openFreeShipPurchaseSuccess(eateryId, freeShipId);
                    break;

                case PROMOTION_DETAILS:
                    final int promotionId = extras.getInt("PROMOTION_ID");
                    view.openPromotionDetails(eateryId, promotionId);
                    break;

                case REQUEST_NEED_RETURN_ORDER_DETAIL: {
                    final int returnOrderId = extras.getInt("REQUEST_RETURN_ORDER_ID");
                    // The return request id is captured before subscribing, so the status handler
                    // receives the value that was read at intent time.
                    addDisposable(resolveEateryById(eateryId).compose(SchedulerProvider.defaultScheduler()).subscribe(eateryStatus -> handleReturnOrderStatus(returnOrderId, eateryStatus), t -> onReturnOrderError(t)));

                    break;
                }

                case REQUEST_RETURN_ORDER_SUCCESS_DETAIL: {
                    // Reads the same "code_order" key as codeOrder above.
                    final String returnOrderCode = extras.getString("code_order");
                    addDisposable(resolveEateryById(eateryId).compose(SchedulerProvider.defaultScheduler()).subscribe(eateryStatus -> handleReturnSuccessStatus(returnOrderCode, eateryStatus), t -> onReturnSuccessError(t)));

                    break;
                }
                case BANNER_EVENT:
                    // The event id is parsed from the navigation model's id.
                    final int eventId = Integer.parseInt(navigateModel.getId());
                    view.openBannerEvent(eventId);
                    break;
            }
        }
    }

    /**
     * Quyết định deeplink đưa user tới `ChooseMerchant` or `Merchant Home`
     */
    public final void resolveMerchant() {
        // A saved eatery is enough to open merchant home without any network call.
        if (LoshipPreferences.requireInstance().getEatery() != null) {
            goToMerchantHome();
            return;
        }

        final ProfileModel profileModel = LoshipPreferences.requireInstance().getProfileModel();
        // Without a stored profile there is no user id to list eateries for, so no navigation
        // happens here.
        if (profileModel == null) {
            return;
        }

        loadShippingEateries(profileModel);
    }

    public final void refreshMerchantSession() {
        // Called by the status handlers whenever a validated status is acted on, typically after a
        // lookup has saved a different eatery.
        EateryUseCase.getSharedInstance().notifySwitchMerchant();
    }

    public final boolean restoreSession() {
        // An empty or null token returns false before either client is touched.
        final String accessToken = LoshipPreferences.requireInstance().getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            return false;
        }

        // update session
        ApiClient2.setAccessToken(accessToken);
        // The token is installed in both clients even when the profile check below fails. For
        // example, a stored token with no profile returns false, which leads to login with the
        // token already set.
        LoPaySdk.getInstance().setTokenUser(accessToken);

        return LoshipPreferences.requireInstance().getProfileModel() != null;
    }

    public final void goToMerchantHome() {
        view.openMerchantHome();
    }

    public final void fetchAppConfig() {
        // The result decides the first navigation, in both the success and error handlers.
        final Observable<BaseResponse<AppConfigModel>> mGetAppConfigObs = ApiClient2.createService(BillingApi.class).getAppConfigs();

        // On a config failure the cities are not stored, but the session check still navigates.
        addDisposable(mGetAppConfigObs
                .compose(SchedulerProvider.defaultScheduler())
                .subscribe(
                        res -> onAppConfigLoaded(res),
                        t -> {
                            // A failed config still runs the same session check as a successful
                            // one.
                            t.printStackTrace();
                            if (restoreSession()) {
                                resolveMerchant();
                            } else {
                                view.openLogin();
                            }
                        }
                ));
    }

    public final void loadShippingEateries(final ProfileModel profileModel) {
        // The map keeps only eateries where isShipping() is true and turns a null list into an
        // empty one, which then shows the no-eatery state. Errors are ignored, so a failed request
        // leaves the view where it is.
        addDisposable(fetchEateries(profileModel.getId()).map((eateryList) -> {
            final List<EateryModel> data = new ArrayList<>();
            if (eateryList != null) {
                for (EateryModel eateryModel : eateryList) {
                    if (eateryModel.isShipping()) {
                        data.add(eateryModel);
                    }
                }
            }

            return data;
        })
                .compose(SchedulerProvider.defaultScheduler()).subscribe(
                        eateries -> onEateryListLoaded(eateries),
                        t -> {/* do nothing */}
                ));
    }

    public final int parseAdsEateryId(NavigateModel navigateModel) {
        // For ADS links, the third path param (index 2) is the eatery id, and fewer params give
        // -1. For ADS_APP_LINK links, the "eateryId" query param is used. A non-numeric value
        // throws NumberFormatException to the caller.
        if (navigateModel.getId().equals(NavigationScreen.ADS.getValue())) {
            if (navigateModel.getAllParam().length > 2) {
                return Integer.parseInt(navigateModel.getAllParam()[2]);
            } else {
                return -1;
            }
        } else if (navigateModel.getId().equals(NavigationScreen.ADS_APP_LINK.getValue())) {
            if (navigateModel.getQueryParams().containsKey("eateryId")) {
                return Integer.parseInt(navigateModel.getQueryParams().get("eateryId"));
            } else {
                return -1;
            }
        } else {
            return 0;
        }
    }

    public final void fetchSmsConfig() {
        // Only the SMS resend wait is taken from this response. Null data keeps whatever value was
        // stored before.
        final ConfigService configService = ApiClient2.createService(ConfigService.class);
        final String endpoint = "https://config.example/v6.1/configs";
        addDisposable(configService.getConfigs(endpoint)
                .compose(SchedulerProvider.defaultScheduler())
                .subscribe(res -> {
                    if (res.getData() == null) {
                        return;
                    }

                    CorePreferences.getInstance().setSmsResendWaitingSeconds(res.getData().getSmsResendWaitingSeconds());
                }, t -> onSmsConfigError(t)));

    }


    public final Observable<List<EateryModel>> fetchEateries(final int userId) {
        // The %s placeholder takes the user id, so user 57 gives a path ending in
        // users/57/eateries.
        final String endpoint = "https://api.example/v1.2/" + "users/%s/eateries";
        final String cEndpoint = String.format(endpoint, userId);
        final EateryService api = ApiClient2.createService(EateryService.class);
        final Observable<BaseResponse<List<EateryModel>>> obs = api.getEateryListByUrl(cEndpoint);

        // Unwraps the response's data, which can be null; every caller checks for null before
        // iterating.
        return obs.map(response -> {
            return response.getData();
        });
    }

    /**
     * Checks run in order: no saved eatery gives DONT_HAVE_ANY_MERCHANT; the saved eatery's
     * username gives MERCHANT_IS_VALIDATED with its id; no profile gives INVALID. Only then are
     * the user's eateries fetched, and the first shipping one with that username is saved and
     * reported as NEED_SWITCH. Otherwise the result is ORDER_NOT_MADE_BY_ME. The statuses that do
     * not identify an eatery carry the username rather than an id.
     */
    public final Observable<EateryStatus> resolveEateryByUsername(final String eateryUsername) {
        EateryModel eateryModelCache = LoshipPreferences.requireInstance().getEatery();
        if (eateryModelCache == null) {
            return Observable.just(new EateryStatus(Status.DONT_HAVE_ANY_MERCHANT, eateryUsername));
        }

        if (eateryUsername.equals(eateryModelCache.getUsername())) {
            return Observable.just(new EateryStatus(Status.MERCHANT_IS_VALIDATED, eateryModelCache.getId()));
        }

        ProfileModel profileModel = LoshipPreferences.requireInstance().getProfileModel();
        if (profileModel == null) {
            return Observable.just(new EateryStatus(Status.INVALID, eateryUsername));
        }

        final Observable<EateryStatus> eateryStatusObs = fetchEateries(profileModel.getId()).map(eateries -> {
            if (eateries != null) {
                for (final EateryModel eateryModel : eateries) {
                    if (eateryModel.isShipping() && eateryModel.getUsername().equals(eateryUsername)) {
                        // The match is saved as a side effect of the map, before any status
                        // handler runs.
                        LoshipPreferences.requireInstance().saveEatery(eateryModel);
                        return new EateryStatus(Status.MERCHANT_IS_VALIDATED_NEED_SWITCH, eateryModel.getId());
                    }
                }
            }

            return new EateryStatus(Status.ORDER_NOT_MADE_BY_ME, eateryUsername);
        });

        return eateryStatusObs;
    }

    public final String getPromotionCode(final NavigateModel navigateModel) {
        // For the universal link, params whose third entry is "SALE10" give "SALE10", and fewer
        // params give the PROMOTION value. For PROMOTION links, the "code" query param is used if
        // present. Every other link gives "".
        if (navigateModel.getId().equals(NavigationScreen.PROMOTION_UNIVERSAL_LINK.getValue())) {
            if (navigateModel.getAllParam().length > 2) {
                return navigateModel.getAllParam()[2];
            }

            return NavigationScreen.PROMOTION.getValue();
        }

        if (navigateModel.getId().equals(NavigationScreen.PROMOTION.getValue())) {
            if (navigateModel.getQueryParams().containsKey("code")) {
                return navigateModel.getQueryParams().get("code");
            }

            return NavigationScreen.PROMOTION.getValue();
        }

        return "";
    }

    /**
     * Same decision order as resolveEateryByUsername, but it matches on the numeric id, so every
     * status carries the id that was asked for.
     */
    public final Observable<EateryStatus> resolveEateryById(final int eateryId) {
        EateryModel eateryModelCache = LoshipPreferences.requireInstance().getEatery();
        if (eateryModelCache == null) {
            return Observable.just(new EateryStatus(Status.DONT_HAVE_ANY_MERCHANT, eateryId));
        }

        if (eateryId == eateryModelCache.getId()) {
            return Observable.just(new EateryStatus(Status.MERCHANT_IS_VALIDATED, eateryId));
        }

        ProfileModel profileModel = LoshipPreferences.requireInstance().getProfileModel();
        if (profileModel == null) {
            return Observable.just(new EateryStatus(Status.INVALID, eateryId));
        }

        final Observable<EateryStatus> eateryStatusObs = fetchEateries(profileModel.getId()).map(eateries -> {
            if (eateries != null) {
                for (final EateryModel eateryModel : eateries) {
                    if (eateryModel.isShipping() && eateryModel.getId() == eateryId) {
                        LoshipPreferences.requireInstance().saveEatery(eateryModel);

                        // Besides the whole model, the id is also stored on its own.
                        LoshipPreferences.requireInstance().setEateryId(eateryModel.getId());
                        return new EateryStatus(Status.MERCHANT_IS_VALIDATED_NEED_SWITCH, eateryId);
                    }
                }
            }

            return new EateryStatus(Status.ORDER_NOT_MADE_BY_ME, eateryId);
        });

        return eateryStatusObs;
    }

    public final boolean handleScreenMessage(final Bundle extras) {
        try {
            if (extras.getSerializable("message") != null) {
                // The serializable is turned into text and read as JSON at data.screenInfo. A
                // missing object or malformed text throws, and the exception is caught below, so
                // the method returns false and handleIntent carries on.
                JsonObject screenInfoObject = new Gson().fromJson(extras.getSerializable("message").toString(), JsonObject.class)
                        .getAsJsonObject("data")
                        .getAsJsonObject("screenInfo");

                // Gson's toString gives the name as quoted JSON text, so the screen value is
                // matched as a substring.
                if (screenInfoObject.get("name").toString().contains(NavigationScreen.LOSUPPLY.getValue())) {
                    final boolean switchMerchant = extras.getBoolean("IS_SWITCH_MERCHANT", false);
                    if (switchMerchant) {
                        view.openSupplyAfterSwitch();
                    } else {
                        view.openSupply();
                    }
                } else if (screenInfoObject.get("name").toString().contains(NavigationScreen.NOTIFICATION_LIST.getValue())) {
                    view.openNotifications();
                } else {
                    view.openMain();
                }

                // Any message that reached this point has navigated somewhere, including to main,
                // so the caller stops.
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public final void handleSupplyUri(Uri uri) {
        final NavigateModel navigateModel = UriParser.toNavigateModel(uri);
        // Routes by path-param count: null or none opens the supply screen; more than two are
        // treated as an event or dish link from the third param; one or two use the second param
        // as a page id.
        if (navigateModel.getAllParam() == null || navigateModel.getAllParam().length == 0) {
            view.openSupply();
        } else if (navigateModel.getAllParam() != null && navigateModel.getAllParam().length > 2) {
            if (navigateModel != null && navigateModel.getAllParam() != null && navigateModel.getAllParam().length >= 3) {
                try {
                    if (navigateModel.getId().equals(NavigationScreen.BANNER_EVENT_UNIVERSAL_LINK.getValue())) {
                        final int eventId = Integer.parseInt(navigateModel.getAllParam()[2]);
                        view.openBannerEvent(eventId);
                        return;
                    }

                    String dishIdString = navigateModel.getAllParam()[2];
                    // Only the digits before the first '-' form the id, so "123-fresh-fruit"
                    // becomes 123.
                    if (dishIdString.contains("-")) {
                        dishIdString = dishIdString.substring(0, dishIdString.indexOf('-'));
                    }

                    Integer.parseInt(dishIdString);
                    final int id = Integer.parseInt(dishIdString);
                    // The dish is fetched asynchronously; onDishIdLoaded opens it by the returned
                    // id, and a failure opens id 0.
                    addDisposable(orderApi.getDish(id).compose(SchedulerProvider.defaultScheduler()).subscribe(res -> onDishIdLoaded(res), t -> onDishIdError(t)));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    view.openSupply();
                } catch (Exception e) {
                    view.openSupply();
                    e.printStackTrace();
                }
            } else {
                view.openSupply();
            }
        } else {
            final String[] allParams = navigateModel.getAllParam();
            // With a single param the id text is "", which fails to parse and opens the plain
            // supply screen.
            String dishIdString = allParams.length > 1 ? allParams[1] : "";
            if (dishIdString.contains("-")) {
                dishIdString = dishIdString.substring(0, dishIdString.indexOf('-'));
            }
            try {
                final int dishId = Integer.parseInt(dishIdString);
                view.openSupplyPage(dishId);
            } catch (Exception e) {
                e.printStackTrace();
                view.openSupply();
            }
        }
    }

    /**
     * Field initializers run at construction whatever their position, so this is set before
     * handleSupplyUri can use it.
     */
    public final DataRepository orderApi = DataRepository.getInstanceFromCompanion();
}
