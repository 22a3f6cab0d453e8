/*
 * Loads eatery details, picks the promoted-eatery ad package for a chosen promotion, and creates
 * promotions from form input, then pushes each result to a CreatePromotionView. Network calls go
 * through subscribe or addDisposable from BasePresenter. Each success or error handler hides the
 * loading indicator that its entry method showed; the ad-package path shows none and hides none.
 * The eatery loaded by showAdsStatus is kept in the public eatery field, while promotion creation
 * reads the eatery saved in preferences. New promotions and chosen ad packages are announced on
 * the EventBus.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.util.List;

import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.PromotionModel;
import lozi.loship_merchant.models.ads.AdsPackageType;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.ads.promotion.AdsPromotion;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.events.ValueEvent;
import lozi.loship_merchant.models.request.PromotionRequest;
import lozi.loship_merchant.models.response.BaseResponse;
import lozi.loship_merchant.models.response.ErrorResponse;

import okhttp3.ResponseBody;
import kotlin.collections.CollectionsKt;

public class AdsPromotionPresenter3
  extends BasePresenter<CreatePromotionView>
  implements AdsView3
{
  /**
   * Assigned in this class only by onEateryLoaded, so it stays null until a showAdsStatus request
   * succeeds.
   */
  public EaterySojuModel eatery;
  
  public AdsPromotionPresenter3(CreatePromotionView view)
  {
    super(view);
  }
  
  private void onEateryLoaded(String type, BaseResponse response) throws Exception
  {
    eatery = ((EaterySojuModel)response.getData());
    // An empty type selects the prefix display; any other type shows the eatery for that type.
    if (type.isEmpty()) {
      view.showPrefix(eatery);
    } else {
      view.showEatery(eatery, type);
    }
    view.hideLoading();
  }
  
  private void onEateryError(Throwable throwable) throws Exception
  {
    throwable.printStackTrace();
    view.showToast9(throwable.getMessage());
    view.hideLoading();
  }
  
  private void onAdsListLoaded(AdsPromotion promotion, List<AdvertisementModel> advertisements) throws Exception
  {
    // Only the first package whose item type is PROMOTED_EATERY is used; if none matches, the view
    // is not told anything.
    AdvertisementModel model = CollectionsKt.firstOrNull(advertisements, advertisement -> advertisement.getItemType() == AdsPackageType.PROMOTED_EATERY);
    if (model != null)
    {
      model.setPromotion(promotion);
      view.onAdvertisementSelected(model);
    }
  }
  
  private void onPromotionCreated(EateryModel eatery, BaseResponse response) throws Exception
  {
    view.hideLoading();
    // A missing response or payload only ends the loading state, and no creation event is posted.
    if ((response == null) || (response.getData() == null)) {
      return;
    }
    // Posted only once a payload is present, so listeners never react to an empty creation.
    EventBus.getInstance().post(new Event("CREATE_PROMOTION"));
    
    view.onPromotionSelected((PromotionModel)response.getData(), eatery.getId());
  }
  
  private void onPromotionError(Throwable throwable) throws Exception
  {
    view.hideLoading();
    // Only HTTP 400 responses have their error body parsed; other HTTP codes and non-HTTP errors
    // just end the loading state.
    if (((throwable instanceof retrofit2.HttpException)) && (((retrofit2.HttpException)throwable).code() == HttpURLConnection.HTTP_BAD_REQUEST)) {
      JsonParser parser = new JsonParser();
      try
      {
        // The raw body text is parsed into a JSON tree and then mapped onto ErrorResponse.
        ResponseBody body = ((retrofit2.HttpException)throwable).response().errorBody();
        if (body != null) {
          JsonElement element = parser.parse(body.string());
          ErrorResponse response = new Gson().fromJson(element, ErrorResponse.class);
          // Shows the code of the first listed error only; a body without one shows nothing.
          view.showErrorMessage(response.errors.get(0).errorCode);
        }
      }
      catch (Exception e)
      {
        // Any failure while reading or mapping the body is only logged, so the user sees no
        // message.
        e.printStackTrace();
      }
    }
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    if (view == null) {}
  }
  
  public void onPause() {}
  
  @Override
  public void showAdsDetail(AdvertisementModel advertisement)
  {
    // Posts the advertisement's promotion, not the advertisement itself.
    EventBus.getInstance().post(new ValueEvent("SELECT_BUY_ADS_PROMOTION", advertisement.getPromotion()));
  }
  
  @Override
  public void showAdsStatus(int eateryId, String type)
  {
    view.showLoading();
    // A zero id is replaced by the id of the eatery saved in preferences; if none is saved, 0 is
    // sent as is.
    if (eateryId == 0) {
      EateryModel eatery = LoshipPreferences.requireInstance().getEatery();
      if (eatery != null) {
        eateryId = eatery.getId();
      }
    }
    // Results arrive in onEateryLoaded or onEateryError, and both hide the loading shown above.
    subscribe(ApiClient2.createService(EateryService.class).getEateryDetails(eateryId), response -> onEateryLoaded(type, response), e -> onEateryError(e));
  }
  
  @Override
  public void showPromotion(AdsPromotion promotion)
  {
    addDisposable(AdvertisementUsecase.getInstance().fetchAdsPackages().compose(SchedulerProvider.defaultScheduler()).subscribe(list -> onAdsListLoaded(promotion, list), Throwable::printStackTrace));
  }
  
  @Override
  public void showPromotionInfo(String promotionCode, String promotionValue, long activeFrom, long activeTo)
  {
    // Validation stops at the first empty field, so a form with both fields empty shows only the
    // code error.
    if (TextUtils.isEmpty(promotionCode))
    {
      view.showCodeError();
      return;
    }
    if (TextUtils.isEmpty(promotionValue))
    {
      view.showPriceError();
      return;
    }
    view.showLoading();
    
    EateryService eateryApi = ApiClient2.createService(EateryService.class);
    // The eatery id used in the request comes from preferences, not from the eatery field.
    EateryModel eatery = LoshipPreferences.requireInstance().getEatery();
    PromotionRequest request = new PromotionRequest();
    request.setCode(promotionCode);
    // promotionValue must be a plain decimal integer; for example "10.5" makes this call throw
    // NumberFormatException.
    request.setValue(Integer.parseInt(promotionValue));
    request.setActiveFrom(activeFrom);
    request.setActiveTo(activeTo);
    
    // onPromotionCreated gets this same eatery and uses its id when it hands the new promotion to
    // the view.
    addDisposable(eateryApi.createPromotion(eatery.getId(), request).compose(SchedulerProvider.defaultScheduler()).subscribe(response -> onPromotionCreated(eatery, response), e -> onPromotionError(e)));
  }
}
