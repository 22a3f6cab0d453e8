/*
 * Drives an address search: text passed to showAddressText is sent to AddressUseCase together with
 * a map key from resources and the presenter's session token. The answer becomes either a
 * no-results call or a prediction list on the view. Choosing a prediction resolves its description
 * to a shipping address, and the address's district and city ids are copied onto the prediction
 * before it goes back to the view. Requests run on the io scheduler with results on the Android
 * main thread, and addDisposable tracks each subscription.
 */
package unnamed;

import java.util.List;
import java.util.UUID;

import lozi.loship_merchant.models.address.ShippingAddressModel;
import lozi.loship_merchant.models.maps.Prediction;
import lozi.loship_merchant.models.maps.SearchItemLocation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.LazyKt;

public final class PlacesSearchPresenter extends BasePresenter3<SearchAddressView> implements PlacePredictionView {
   /**
    * A random UUID made once per presenter and sent with every search, so all searches from one
    * presenter share a token.
    */
   public final String sessionToken;
   /**
    * Built through PlacesServiceProvider on the first getPlacesService call and reused afterwards.
    */
   public final Lazy placesServiceLazy = LazyKt.lazy(PlacesServiceProvider.INSTANCE);

   public PlacesSearchPresenter(SearchAddressView view) {
      super(view);
      Intrinsics.checkNotNullParameter(view, "view");
      String token = UUID.randomUUID().toString();
      Intrinsics.checkNotNullExpressionValue(token, "randomUUID().toString()");
      this.sessionToken = token;
   }

   /**
    * Lets the local function classes in onSearchLocationResult reach the presenter's view.
    */
   public static final MvpView viewOf(PlacesSearchPresenter presenter) {
      return presenter.view;
   }

   /**
    * Missing data falls back to 0: a null address or a null district id gives district 0, and
    * otherwise the string id goes through IdConverter.toInt. A null address also gives city 0. The
    * prediction is passed to selectPrediction in every case.
    */
   public static final void onAddressResolved(Prediction prediction, PlacesSearchPresenter presenter, ShippingAddressModel address) {
      Intrinsics.checkNotNullParameter(prediction, "$prediction");
      Intrinsics.checkNotNullParameter(presenter, "this$0");
      String districtId = address == null ? null : address.getDistrictId();
      prediction.setDistrictId(districtId == null ? 0 : IdConverter.toInt(districtId));
      prediction.setCityId(address != null ? address.getCityId() : 0);
      presenter.view.selectPrediction(prediction);
   }

   /**
    * Prints the error and shows its message; loading is left alone because showPrediction never
    * shows it.
    */
   public static final void onAddressError(PlacesSearchPresenter presenter, Throwable err) {
      Intrinsics.checkNotNullParameter(presenter, "this$0");
      err.printStackTrace();
      presenter.view.showError(err.getMessage());
   }

   public final AddressUseCase getPlacesService() {
      return (AddressUseCase)this.placesServiceLazy.getValue();
   }

   public static final void onSearchLocationResult(PlacesSearchPresenter presenter, SearchItemLocation search) {
      Intrinsics.checkNotNullParameter(presenter, "this$0");
      // Loading is hidden before the result is checked, so it ends for empty and non-empty answers
      // alike.
      presenter.view.hideLoading();

      // Runs when the search returned no predictions
      final class ShowEmptyResult extends Lambda<Unit> implements Function0<Unit> {
         @Override
         public Unit invoke() {
            run();
            return Unit.INSTANCE;
         }

         public final void run() {
            ((SearchAddressView)PlacesSearchPresenter.viewOf(presenter)).onNoResults();
         }

         public ShowEmptyResult() {
            super(0);
         }
      }
      // Both helpers receive the same prediction list, one with ShowEmptyResult and the other with
      // ShowPredictions, and the view gets onNoResults or showPredictions depending on which
      // callback ContextUtils runs.
      ContextUtils.ifEmpty(search.getPredictions(), new ShowEmptyResult());

      // Runs when the search returned predictions
      final class ShowPredictions extends Lambda<Unit> implements Function1<List<Prediction>, Unit> {
         @Override
         public Unit invoke(List<Prediction> receiver) {
            run(receiver);
            return Unit.INSTANCE;
         }

         /**
          * Reads the list back from search rather than using receiver, then hands it to
          * showPredictions.
          */
         public final void run(List<Prediction> receiver) {
            Intrinsics.checkNotNullParameter(receiver, "$this$null");
            SearchAddressView searchView = (SearchAddressView)PlacesSearchPresenter.viewOf(presenter);
            List<Prediction> predictions = search.getPredictions();
            Intrinsics.checkNotNullExpressionValue(predictions, "search.predictions");
            searchView.showPredictions(predictions);
         }

         public ShowPredictions() {
            super(1);
         }
      }
      ContextUtils.ifNotEmpty(search.getPredictions(), new ShowPredictions());
   }

   /**
    * Unlike the address error path, this one also hides the loading that showAddressText showed.
    */
   public static final void onSearchLocationError(PlacesSearchPresenter presenter, Throwable err) {
      Intrinsics.checkNotNullParameter(presenter, "this$0");
      err.printStackTrace();
      presenter.view.hideLoading();
      presenter.view.showError(err.getMessage());
   }

   @Override
   public void showPrediction(Prediction prediction) {
      Intrinsics.checkNotNullParameter(prediction, "prediction");
      AddressUseCase placesService = this.getPlacesService();
      String description = prediction.getDescription();
      Intrinsics.checkNotNullExpressionValue(description, "prediction.description");
      // The address is looked up by the prediction's description text.
      Observable observable = placesService.getShippingAddress(description);
      PlacesSearchPresenter presenter = this;
      this.addDisposable(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            address -> onAddressResolved(prediction, presenter, (ShippingAddressModel)address),
            err -> onAddressError(presenter, (Throwable)err)));
   }

   @Override
   public void showAddressText(String content) {
      Intrinsics.checkNotNullParameter(content, "content");
      String key = ResourceUtils2.getString(lozi.loship_merchant.R.string.map_key);
      // Loading is shown before the request and hidden in either search callback.
      this.view.showLoading();
      AddressUseCase placesService = this.getPlacesService();
      Intrinsics.checkNotNullExpressionValue(key, "key");
      Observable observable = placesService.searchAddress(content, key, this.sessionToken);
      PlacesSearchPresenter presenter = this;
      this.addDisposable(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            location -> onSearchLocationResult(presenter, (SearchItemLocation)location),
            err -> onSearchLocationError(presenter, (Throwable)err)));
   }
}
