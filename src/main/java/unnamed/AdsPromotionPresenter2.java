/*
 * Drives the promotion-campaign creation screen: it validates budget input, sends the create
 * request through the shared PromotionCampaignUseCase, and relays results and errors to
 * CreatePromotionCampaignView. The use case is fetched lazily through ViewModelSupplier on first
 * use. onViewCreated subscribes to the use case's three subjects to keep the view's group names
 * and campaign value current. onResume resets the use case for the stored eatery and reloads its
 * menu groups. All subscriptions go through addDisposable, so their lifetime is tied to the
 * presenter.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lozi.loship_merchant.models.ads.AdsPackageType;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.ads.promotion.AdsPromotion;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.events.ValueEvent;
import lozi.loship_merchant.models.menu.GroupDishModel;
import lozi.loship_merchant.models.promotion.PromotionCampaignModel;
import lozi.loship_merchant.models.response.BaseResponse;
import lozi.loship_merchant.models.response.ErrorResponse;
import lozi.loship_merchant.models.response.Errors;
import lozi.loship_merchant.models.selectable.SelectableModel;

import okhttp3.ResponseBody;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import retrofit2.HttpException;

public final class AdsPromotionPresenter2 extends BasePresenter<CreatePromotionCampaignView> implements AdsView2 {
    /**
     * Kotlin lazy delegate. The supplier runs on the first getViewModel call, and each later call
     * returns the cached instance.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(ViewModelSupplier.INSTANCE);

    public AdsPromotionPresenter2(CreatePromotionCampaignView view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    public final PromotionCampaignUseCase getViewModel() {
        return (PromotionCampaignUseCase) this.viewModel$delegate.getValue();
    }

    @Override
    public void showPromotion(AdsPromotion adsPromotion) {
        Intrinsics.checkNotNullParameter(adsPromotion, "adsPromotion");
        // Loads the ad packages and picks a promoted-eatery package to carry the given promotion.
        // A fetch error is only printed.
        addDisposable(AdvertisementUsecase.Companion.getInstance().fetchAdsPackages().compose(SchedulerProvider.applySchedulers()).subscribe(list -> onAdsPackagesLoaded(adsPromotion, this, list), Throwable::printStackTrace));
    }

    @Override
    public void showAdvertisement(AdvertisementModel ads) {
        Intrinsics.checkNotNullParameter(ads, "ads");
        // Forwards the promotion attached to the ad over the event bus rather than calling the
        // view directly.
        EventBus.getInstance().post(new ValueEvent<>("SELECT_BUY_ADS_PROMOTION", ads.getPromotion()));
    }

    @Override
    public void selectGroupDish(String groupDishName) {
        Intrinsics.checkNotNullParameter(groupDishName, "groupDishName");
        getViewModel().selectGroupDishByName(groupDishName);
    }

    /**
     * Validation runs in a fixed order: group dish selected, money not negative, money affordable,
     * then the time rule for pos and numberOfTurns. The first failure shows its error and stops.
     * For example, money -1 shows the required-price error and never reaches the time check. Only
     * when every check passes is loading shown and the request sent.
     */
    @Override
    public void updateBudget(int pos, int numberOfTurns, double money) {
        // No group dish selected means none of the price or time errors are evaluated.
        if (!getViewModel().hasSelectedGroupDish()) {
            this.view.showInvalidGroups();
            return;
        }
        this.view.hideInvalidGroups();
        if (money < 0.0d) {
            this.view.showPriceRequiredError();
        } else if (!getViewModel().isValueAffordable(money)) {
            this.view.showPriceInvalidError();
        } else {
            this.view.hidePriceError();
            if (!getViewModel().isOlderThanSixDays(pos, numberOfTurns)) {
                this.view.showInvalidTime();
                return;
            }
            this.view.hideInvalidTime();
            // Loading is hidden again in both onPromotionCreated and onPromotionError.
            this.view.showLoading();
            addDisposable(getViewModel().createFixedPriceCampaign(pos, numberOfTurns, money).compose(SchedulerProvider.applySchedulers()).subscribe(response -> onPromotionCreated(this, response), e -> onPromotionError(this, e)));
        }
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // Each of the three subjects feeds one static handler below. Errors on these streams are
        // only printed.
        io.reactivex.subjects.BehaviorSubject<List<SelectableModel<GroupDishModel>>> eateryGroupDishSubject = getViewModel().getEateryGroupDishSubject();
        addDisposable(eateryGroupDishSubject.compose(SchedulerProvider.applySchedulers()).subscribe(list -> onGroupDishesSelected(this, list), e -> onGroupDishesError(e)));
        io.reactivex.subjects.BehaviorSubject<Double> campaignValueSubject = getViewModel().getCampaignValueSubject();
        addDisposable(campaignValueSubject.compose(SchedulerProvider.applySchedulers()).subscribe(d -> onCampaignValueChanged(this, d), e -> onCampaignValueError(e)));
        io.reactivex.subjects.BehaviorSubject<SelectableModel<GroupDishModel>> groupDishSelectSubject = getViewModel().getGroupDishSelectSubject();
        addDisposable(groupDishSelectSubject.compose(SchedulerProvider.applySchedulers()).subscribe(model -> onGroupDishSelected(this, model), e -> onGroupDishSelectError(e)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the eatery from preferences on every resume, so switching eateries is picked up
        // here.
        int eateryId = LoshipPreferences.requireInstance().getEatery().getId();
        getViewModel().resetForEatery(eateryId);
        // The menu-group result itself is ignored; its arrival only triggers a re-notification of
        // the selected group dishes.
        addDisposable(getViewModel().getMenuGroups(eateryId).subscribe(list -> onMenuGroupsLoaded(this, list), e -> onMenuGroupsError(e)));
    }

    public static final void onPromotionCreated(AdsPromotionPresenter2 this$0, BaseResponse<PromotionCampaignModel> baseResponse) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.view.hideLoading();
        // A response with null data only hides loading; no event is posted and no options are
        // shown.
        if (baseResponse != null && baseResponse.getData() != null) {
            // The CREATE_PROMOTION event is posted before the view shows the campaign options.
            EventBus.getInstance().post(new Event("CREATE_PROMOTION"));
            CreatePromotionCampaignView campaignView = this$0.view;
            Object data = baseResponse.getData();
            Intrinsics.checkNotNullExpressionValue(data, "it.data");
            PromotionCampaignModel promotionCampaignModel = (PromotionCampaignModel) data;
            LoshipPreferences appContext = LoshipPreferences.requireInstance();
            campaignView.showCampaignOptions(promotionCampaignModel, appContext.getEatery().getId());
        }
    }

    /**
     * On HTTP 400 the error body is parsed and its first error code is shown. If parsing yields
     * null or fails, the HTTP status code is shown instead. Other HTTP errors show
     * their status code. Non-HTTP errors show nothing. Every path except a parsed 400 is recorded
     * to Crashlytics.
     */
    public static final void onPromotionError(AdsPromotionPresenter2 this$0, Throwable throwable) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.view.hideLoading();
        if (throwable instanceof HttpException) {
            if (((HttpException) throwable).code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                try {
                    ResponseBody errorBody = ((HttpException) throwable).response().errorBody();
                    JsonElement parse = new JsonParser().parse(errorBody != null ? errorBody.string() : "");
                    if (parse != null) {
                        Gson gson = new Gson();
                        ErrorResponse errorResponse = gson.fromJson(parse, ErrorResponse.class);
                        // A 400 whose body has no errors list, or an empty one, falls through and
                        // shows the status code 400.
                        if (errorResponse != null && errorResponse.errors != null && !errorResponse.errors.isEmpty()) {
                            CreatePromotionCampaignView campaignView = this$0.view;
                            Errors errors = errorResponse.errors.get(0);
                            // A null first entry shows code 0.
                            campaignView.showErrorPopup(errors != null ? errors.errorCode : 0);
                            return;
                        }
                    }
                } catch (IOException | JsonParseException e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
            CreatePromotionCampaignView campaignView = this$0.view;
            if (campaignView != null) {
                campaignView.showErrorPopup(((HttpException) throwable).code());
            }
        }
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    /**
     * Linear search for the first package whose type is PROMOTED_EATERY. If none exists, nothing
     * is shown. The chosen model is mutated in place to carry the promotion before it is passed to
     * the view.
     */
    public static final void onAdsPackagesLoaded(AdsPromotion $adsPromotion, AdsPromotionPresenter2 this$0, List adsPackages) {
        Object firstPromoted;
        Intrinsics.checkNotNullParameter($adsPromotion, "$adsPromotion");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(adsPackages, "adsPackages");
        Iterator it = adsPackages.iterator();
        while (true) {
            if (!it.hasNext()) {
                firstPromoted = null;
                break;
            }
            Object element = it.next();
            if (((AdvertisementModel) element).getItemType() == AdsPackageType.PROMOTED_EATERY) {
                firstPromoted = element;
                break;
            }
        }
        AdvertisementModel advertisementModel = (AdvertisementModel) firstPromoted;
        if (advertisementModel != null) {
            advertisementModel.setPromotion($adsPromotion);
            this$0.view.onAdsSelected(advertisementModel);
        }
    }

    /**
     * Maps each selectable entry to its group name, keeping list order. The capacity comes from
     * the list size when it is a Collection, and 10 otherwise.
     */
    public static final void onGroupDishesSelected(AdsPromotionPresenter2 this$0, List lstSelectedGroupsDish) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(lstSelectedGroupsDish, "lstSelectedGroupsDish");
        ArrayList<String> groupNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lstSelectedGroupsDish, 10));
        for (Object item : lstSelectedGroupsDish) {
            groupNames.add(((GroupDishModel) ((SelectableModel) item).getModel()).getName());
        }
        CreatePromotionCampaignView adsPromotionView = this$0.view;
        if (adsPromotionView != null) {
            adsPromotionView.showSelectedGroups(groupNames);
        }
    }

    public static final void onGroupDishesError(Throwable it) {
        it.printStackTrace();
    }

    public static final void onCampaignValueChanged(AdsPromotionPresenter2 this$0, Double d) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        CreatePromotionCampaignView adsPromotionView = this$0.view;
        if (adsPromotionView != null) {
            Intrinsics.checkNotNullExpressionValue(d, "it");
            adsPromotionView.showPromotionValue(d);
        }
    }

    public static final void onCampaignValueError(Throwable it) {
        it.printStackTrace();
    }

    /**
     * A null selection is ignored. Otherwise the selected groups and the campaign value are both
     * re-notified so the two displays stay consistent with the new choice.
     */
    public static final void onGroupDishSelected(AdsPromotionPresenter2 this$0, SelectableModel model) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (model != null) {
            this$0.getViewModel().notifySelectedGroupDishes();
            this$0.getViewModel().notifyPromotionCampaignValue();
        }
    }

    public static final void onGroupDishSelectError(Throwable it) {
        it.printStackTrace();
    }

    /**
     * The loaded list is not used; only its arrival matters.
     */
    public static final void onMenuGroupsLoaded(AdsPromotionPresenter2 this$0, List list) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewModel().notifySelectedGroupDishes();
    }

    public static final void onMenuGroupsError(Throwable it) {
        it.printStackTrace();
    }
}
