/*
 * Loads eatery list pages from the owned-eateries endpoint and, when an eatery is picked, fetches
 * its details and caches them. loadEateries requests a first page of up to pageSize items, and
 * loadMore follows the pagination's next URL. The loadingMore flag keeps next-page requests to one
 * at a time. updateEatery either loads the eatery detail directly or first asks for dishes
 * matching the cart's dish ids; only a non-empty dish list leads on to publishing the dishes and
 * loading the detail and soju records. Each request is tracked by addDisposable, and its callbacks
 * are the static on... methods, which take the presenter explicitly.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.cart.CartModel;
import lozi.loship_merchant.models.defination.LoadingMode;
import lozi.loship_merchant.models.eatery.EateryShortModel;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.response.BaseResponse;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import lozi.loship_merchant.models.response.Pagination;
import io.reactivex.Observable;

public final class OwnedEateriesPresenter extends BasePresenter3<EateryListView> implements EateryPickerView {
   /**
    * Read from CheckoutCache once, when the presenter is built; buildDishIdList reads its dishes,
    * and when it is null loadDishes stops early.
    */
   public final CartModel cart = CheckoutCache.getInstance().getCart();
   /**
    * Set to 100 in the constructor and sent as the limit of the first page.
    */
   public final int pageSize;
   public final EateryUseCase eateryRepository = EateryUseCase.companion.getInstance();

   /**
    * Paging state from the latest page response. It is replaced on every LOAD and LOAD_MORE
    * answer, and a null value or a null next URL makes loadMore do nothing.
    */
   public Pagination pagination;
   // True from a next-page request until its answer, so scrolling asks for each page once.
   public boolean loadingMore;

   public OwnedEateriesPresenter(EateryListView mView) {
      super(mView);
      this.pageSize = 100;
   }

   /**
    * Handles the dish list when updateEatery is called with openCart true. Loading is hidden
    * first. A null response, null data or an empty list returns without further work, so the
    * eatery detail loads only when at least one dish came back. The dishes are published through
    * OrderUseCase before the two detail requests start.
    */
   public static final void onEateryDishesLoaded(OwnedEateriesPresenter presenter, int eateryId, BaseResponse response) {
      Intrinsics.checkNotNullParameter(presenter, "this$0");
      presenter.view.hideLoading();
      if (response != null) {
         if (response.getData() != null) {
            List dishes = (List)response.getData();
            Intrinsics.checkNotNull(dishes);
            if (dishes.size() == 0) {
               return;
            }

            OrderUseCase orderUseCase = OrderUseCase.companion.getInstance();
            Object data = response.getData();
            Intrinsics.checkNotNullExpressionValue(data, "response.data");
            orderUseCase.publishDishes((List)data);
            presenter.loadEateryDetail(eateryId);
            presenter.loadSojuEatery(eateryId);
         }
      }
   }

   /**
    * A failed dish request ends the flow here: loading is hidden, the empty state is shown, and no
    * detail request is made.
    */
   public static final void onEateryDishesError(OwnedEateriesPresenter presenter, Throwable err) {
      Intrinsics.checkNotNullParameter(presenter, "this$0");
      Intrinsics.checkNotNullParameter(err, "err");
      err.printStackTrace();
      presenter.view.hideLoading();
      presenter.view.showEmptyState();
   }

   /**
    * Routes a page answer by its mode, and both modes store the new pagination even when it is
    * null, which ends further paging. LOAD_MORE passes any non-null data to showEateries and
    * always clears loadingMore. LOAD shows the empty state for null or empty data and otherwise
    * passes the data to showSearchResults.
    */
   public static final void onPageLoaded(OwnedEateriesPresenter presenter, LoadingMode loadMode, BaseResponse response) {
      Intrinsics.checkNotNullParameter(presenter, "this$0");
      Intrinsics.checkNotNullParameter(loadMode, "$loadMode");
      presenter.view.hideLoading();
      switch(loadMode) {
      case LOAD_MORE:
         presenter.pagination = response.getPagination();
         if (response.getData() != null) {
            EateryListView moreView = presenter.view;
            Object moreData = response.getData();
            Intrinsics.checkNotNullExpressionValue(moreData, "response.data");
            moreView.showEateries((List)moreData);
         }

         presenter.finishLoadMore();
         break;
      case LOAD:
         presenter.pagination = response.getPagination();
         List eateries = (List)response.getData();
         if (eateries == null || eateries.isEmpty()) {
            presenter.view.showEmptyState();
            break;
         }

         EateryListView listView = presenter.view;
         Object data = response.getData();
         Intrinsics.checkNotNullExpressionValue(data, "response.data");
         listView.showSearchResults((List)data);
         if (response.getPagination() != null) {
            presenter.view.showEateryCount(presenter.pageSize / 2);
         }
      }

   }

   /**
    * Any page failure, for the first page or a later one, clears loadingMore while leaving
    * pagination unchanged, so a later loadMore retries the same next URL.
    */
   public static final void onPageError(OwnedEateriesPresenter presenter, Throwable throwable) {
      Intrinsics.checkNotNullParameter(presenter, "this$0");
      Intrinsics.checkNotNullParameter(throwable, "throwable");
      throwable.printStackTrace();
      presenter.finishLoadMore();
      presenter.view.hideLoading();
   }

   /**
    * A non-null eatery is saved to LoshipPreferences, published through EateryUseCase and shown;
    * null data is ignored.
    */
   public static final void onEateryDetailLoaded(OwnedEateriesPresenter presenter, BaseResponse response) {
      Intrinsics.checkNotNullParameter(presenter, "this$0");
      EateryModel eatery = (EateryModel)response.getData();
      if (eatery != null) {
         LoshipPreferences.requireInstance().saveEatery(eatery);
         EateryUseCase.companion.getInstance().publishEatery(eatery);
         presenter.view.showEatery(eatery);
      }
   }

   /**
    * A failed detail request only hides loading; nothing is saved or shown.
    */
   public static final void onEateryDetailError(OwnedEateriesPresenter presenter, Throwable e) {
      Intrinsics.checkNotNullParameter(presenter, "this$0");
      presenter.view.hideLoading();
   }

   /**
    * Takes no presenter because it touches no view: a non-null record is saved and published, and
    * null data is ignored.
    */
   public static final void onSojuEateryLoaded(BaseResponse response) {
      EaterySojuModel eatery = (EaterySojuModel)response.getData();
      if (eatery != null) {
         LoshipPreferences.requireInstance().saveEaterySoju(eatery);
         EateryUseCase.companion.getInstance().publishEaterySoju(eatery);
      }

   }

   public static final void onSojuEateryError(OwnedEateriesPresenter presenter, Throwable e) {
      Intrinsics.checkNotNullParameter(presenter, "this$0");
      presenter.view.hideLoading();
   }

   /**
    * Starts the first page, in LOAD mode, with limit set to pageSize.
    */
   @Override
   public void loadEateries() {
      String url = "https://api.shop.example/v7.1/users/me/owned-eateries?limit=" + this.pageSize;
      this.loadEateries(LoadingMode.LOAD, url);
   }

   @Override
   public void loadMore() {
      // Runs only when no next-page request is in flight and the last response gave a next URL.
      // The flag is set before the request, so repeated calls while it runs do nothing.
      if (!this.loadingMore && this.pagination != null && this.pagination.getNextUrl() != null) {
         this.loadingMore = true;
         String next = this.pagination.getNextUrl();
         // Drops a leading slash because loadMore(String) appends the page to a base ending in a
         // slash; a next URL of /abc becomes abc, so the joined URL has a single slash.
         this.loadMore(next.startsWith("/") ? next.substring(1) : next);
      }
   }

   public final void finishLoadMore() {
      this.loadingMore = false;
   }

   public void loadMore(String page) {
      if (page != null) {
         this.loadEateries(LoadingMode.LOAD_MORE, Intrinsics.stringPlus("https://api.shop.example/v7.1/", page));
      }

   }

   // Joins the ids of the cart's dishes with commas
   public final String buildDishIdList() {
      StringBuilder idList = new StringBuilder();
      CartModel cart = this.cart;
      // Throws when the cart is null; loadDishes checks the cart before it builds the request.
      Intrinsics.checkNotNull(cart);
      if (cart.getDishes() != null && this.cart.getDishes().size() != 0) {
         int index = 0;
         int lastIndex = this.cart.getDishes().size() - 1;
         if (0 <= lastIndex) {
            do {
               int i = index++;
               // The last index appends only the id and breaks, so there is no trailing comma: ids
               // 5, 9 and 12 give "5," then "9," then "12", that is "5,9,12". A null or empty dish
               // list skips the loop and returns an empty string.
               if (i == this.cart.getDishes().size() - 1) {
                  idList.append(this.cart.getDishes().get(i).getId());
                  break;
               }

               idList.append(this.cart.getDishes().get(i).getId());
               idList.append(",");
            } while(index <= lastIndex);
         }
      }

      String ids = idList.toString();
      Intrinsics.checkNotNullExpressionValue(ids, "idList.toString()");
      return ids;
   }

   /**
    * With openCart true the dish check runs first, and the detail loads only after a non-empty
    * dish list; with false only the eatery detail loads, without the soju record.
    */
   @Override
   public void updateEatery(EateryShortModel eatery, boolean openCart) {
      Intrinsics.checkNotNullParameter(eatery, "eatery");
      if (openCart) {
         this.loadDishes(eatery.getId());
      } else {
         this.loadEateryDetail(eatery.getId());
      }

   }

   public final void loadDishes(int eateryId) {
      // Loading is shown before the cart check so that both paths end in hideLoading: at once for
      // a null cart, or later in a dish callback.
      this.view.showLoading();
      if (this.cart == null) {
         this.view.hideLoading();
      } else {
         Observable<BaseResponse<List<DishModel>>> request = this.buildDishesRequest(eateryId);
         OwnedEateriesPresenter presenter = this;
         this.addDisposable(request.compose(SchedulerProvider.applySchedulers()).subscribe(
               response -> onEateryDishesLoaded(presenter, eateryId, response),
               err -> onEateryDishesError(presenter, err)));
      }
   }

   /**
    * Shared by the first page and next pages; loadMode is carried into onPageLoaded to choose how
    * the answer is shown.
    */
   public final void loadEateries(LoadingMode loadMode, String url) {
      Observable observable = this.eateryRepository.getEateriesManage(url);
      OwnedEateriesPresenter presenter = this;
      this.addDisposable(observable.compose(SchedulerProvider.applySchedulers()).subscribe(
            response -> onPageLoaded(presenter, loadMode, (BaseResponse)response),
            err -> onPageError(presenter, (Throwable)err)));
   }

   public final void loadEateryDetail(int eateryId) {
      EateryService eateryService = ApiClient2.createService(EateryService.class);
      StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
      // Formats the id into a path, so id 42 gives eateries/42, which is appended to the catalog
      // base URL.
      String path = String.format("eateries/%s", Arrays.copyOf(new Object[]{eateryId}, 1));
      Intrinsics.checkNotNullExpressionValue(path, "format(format, *args)");
      Observable observable = eateryService.getEateryByUrl(Intrinsics.stringPlus("https://catalog.shop.example/v1.2/", path));
      OwnedEateriesPresenter presenter = this;
      this.addDisposable(observable.compose(SchedulerProvider.applySchedulers()).subscribe(
            response -> onEateryDetailLoaded(presenter, (BaseResponse)response),
            err -> onEateryDetailError(presenter, (Throwable)err)));
   }

   public final void loadSojuEatery(int eateryId) {
      // A separate request keyed by eatery id, independent of the detail request, so the two
      // answers can arrive in either order.
      Observable observable = ApiClient2.createService(EateryService.class).getEateryDetails(eateryId);
      OwnedEateriesPresenter presenter = this;
      this.addDisposable(observable.compose(SchedulerProvider.applySchedulers()).subscribe(
            response -> onSojuEateryLoaded((BaseResponse)response),
            err -> onSojuEateryError(presenter, (Throwable)err)));
   }

   public final Observable<BaseResponse<List<DishModel>>> buildDishesRequest(int eateryId) {
      MerchantOrderApi service = ApiClient2.createService(MerchantOrderApi.class);
      // The query carries the eatery id and the cart's comma-joined dish ids, for example
      // eateryId=7&dishIds=5,9. A cart with no dishes sends an empty dishIds value.
      String url = "https://api.shop.example/v7.1/eatery-items/supplies/change-dishes?eateryId=" + eateryId + "&dishIds=" + this.buildDishIdList();
      Observable<BaseResponse<List<DishModel>>> request = service.getDishesByEateryId(url);
      Intrinsics.checkNotNullExpressionValue(request, "service.getDishesByEateryId(url)");
      return request;
   }
}
