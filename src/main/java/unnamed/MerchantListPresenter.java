/*
 * Loads the eateries that belong to the signed-in profile and shows them, and remembers one
 * selected eatery so the view can open it. loadEateries shows loading and builds a request path
 * from the profile id. The response is mapped into a list, then stored in merchants and passed to
 * the view; on an error the stack trace is printed and loading is hidden. Without a profile,
 * loading is hidden at once and no request is made. openSelectedEatery passes on whatever
 * setSelectedEatery last stored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.profile.ProfileModel;
import lozi.loship_merchant.models.response.BaseResponse;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;

public final class MerchantListPresenter extends BasePresenter3<MerchantListView> implements
    MerchantListContract {
    /**
     * Holds the same view that was given to super, but the methods here go through the inherited
     * view field instead.
     */
    public final MerchantListView merchantListView;
    /**
     * Stays null until the first successful load; each later load replaces the whole list.
     */
    public List<? extends EateryModel> merchants;

    public EateryModel selectedEatery;

    public MerchantListPresenter(MerchantListView view) {
        super(view);
        Intrinsics.checkNotNullParameter((Object) view, "view");
        this.merchantListView = view;
    }

    // Преобразование ответа сервера в список ресторанов
    public static final List mapEateries(BaseResponse listBaseResponse) {
        Intrinsics.checkNotNullParameter((Object) listBaseResponse, "listBaseResponse");
        List<EateryModel> eateries = new ArrayList<>();
        Collection<EateryModel> data = (Collection) listBaseResponse.getData();
        boolean empty = false;
        if (data == null || data.isEmpty()) {
            empty = true;
        }
        // если список ресторанов не пуст, то преобразовать список и далее
        if (!empty) {
            List responseData = (List) listBaseResponse.getData();
            Intrinsics.checkNotNull(responseData);

            for (EateryModel eateryModel : (List<EateryModel>) responseData) {
                eateries.add(eateryModel);
            }
        }
        return eateries;
    }

    // Обработчик получения коллекции ресторанов
    public static final void onEateriesLoaded(final MerchantListPresenter presenter, List list) {
        Intrinsics.checkNotNullParameter((Object) presenter, "this$0");
        Intrinsics.checkNotNullParameter((Object) list, "response");
        // Loading is hidden before the list is stored and shown, so a failure inside showMerchants
        // does not leave the spinner running.
        presenter.view.hideLoading();
        presenter.merchants = list;
        presenter.view.showMerchants(presenter.merchants);
    }

    // Обработчик ошибки получения списка ресторанов
    public static final void onLoadError(final MerchantListPresenter merchantListPresenter, Throwable th) {
        Intrinsics.checkNotNullParameter((Object) merchantListPresenter, "this$0");
        Intrinsics.checkNotNullParameter((Object) th, "throwable");
        // The error is only logged: merchants keeps its previous value and the view is not told
        // about the failure.
        th.printStackTrace();
        merchantListPresenter.view.hideLoading();
    }

    @Override
    public void loadEateries() {
        this.view.showLoading();
        ProfileModel requireProfileModel = LoshipPreferences.requireInstance().getProfileModel();
        if (requireProfileModel != null) {
            Object[] objArr = {Integer.valueOf(requireProfileModel.getId())};
            // For example, profile id 42 gives "users/42/eateries", which is then added to the
            // fixed base URL.
            String path = String.format("users/%s/eateries", Arrays.copyOf(objArr, 1));
            Intrinsics.checkNotNullExpressionValue((Object) path, "format(format, *args)");
            String url = "https://api.example/v1.2/" + path;

            Observable observable = ApiClient2.createService(EateryService.class).getEateryListByUrl(url);

            final MerchantListPresenter presenter = this;
            // Получение коллекции
            addDisposable(observable.compose(SchedulerProvider.applySchedulers())
                .map(response -> mapEateries((BaseResponse) response))
                .subscribe(list -> onEateriesLoaded(presenter, (List) list),
                    throwable -> onLoadError(presenter, (Throwable) throwable)));
        } else {
            this.view.hideLoading();
        }
    }

    @Override
    public void openSelectedEatery() {
        // Passes null if setSelectedEatery has not been called yet.
        this.view.openEatery(this.selectedEatery);
    }

    @Override
    public void setSelectedEatery(EateryModel eatery) {
        this.selectedEatery = eatery;
    }
}
