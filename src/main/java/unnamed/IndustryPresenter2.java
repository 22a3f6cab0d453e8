/*
 * Loads data for an eatery screen and feeds it to the attached view. showItemCount stores two ids,
 * starts a request for the eatery's coordinate info that goes to the view when it arrives, and
 * then loads industries for the stored category id. hideEmptyState repeats that industry load only
 * once both ids are set. Both repositories are created lazily through the shared factory instances
 * on first use, and each request runs on the io scheduler with its subscription handed to
 * addDisposable. Every view call is guarded because the view reference can be null.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.response.BaseResponse;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import io.reactivex.functions.Consumer;

public final class IndustryPresenter2 extends BasePresenter3<EateryView> implements OrderListView2 {
    public int eateryId;

    public int userId;

    /**
     * Kotlin lazy calls the factory's invoke once, on the first getIndustryApi call, and keeps the
     * result.
     */
    public final Lazy industryApi = LazyKt.lazy(IndustryApiFactory.INSTANCE);

    public final Lazy eateryApi = LazyKt.lazy(EateryApiFactory.INSTANCE);

    public IndustryPresenter2(BaseView baseView) {
        super(baseView);
    }

    public final DataRepository getIndustryApi() {
        return (DataRepository) this.industryApi.getValue();
    }

    public final EateryUseCase getEateryApi() {
        return (EateryUseCase) this.eateryApi.getValue();
    }

    public static final void onEateryLoaded(IndustryPresenter2 this$0, EateryModel it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        EateryView eateryView = (EateryView) this$0.view;
        if (eateryView != null) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            eateryView.setEatery(it);
        }
    }

    public static final void onEateryError(Throwable it) {
    }

    @Override
    public void showItemCount(int i) {
        // userId is taken from the id of the eatery stored in preferences, and eateryId from the
        // argument; loadIndustries and hideEmptyState rely on both values.
        this.userId = LoshipPreferences.requireInstance().getEatery().getId();
        this.eateryId = i;
        addDisposable(getIndustryApi().getEateryCoordinateInfo().subscribeOn(SchedulerProvider.io()).subscribe(
                new Consumer<EateryModel>() {
                    @Override
                    public void accept(EateryModel it) {
                        IndustryPresenter2.onEateryLoaded(IndustryPresenter2.this, it);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable it) {
                        IndustryPresenter2.onEateryError(it);
                    }
                }));
        loadIndustries();
    }

    public final void loadIndustries() {
        EateryView eateryView = (EateryView) this.view;
        if (eateryView != null) {
            eateryView.showLoading();
        }
        // The response is reduced to its data list before delivery. Success shows the list and
        // clears the loading state, while an error only clears it.
        addDisposable(getEateryApi().getIndustriesByCategory(this.eateryId).map(new Function<BaseResponse, List>() {
            @Override
            public List apply(BaseResponse listBaseResponse) {
                Intrinsics.checkNotNullParameter(listBaseResponse, "listBaseResponse");
                return (List) listBaseResponse.getData();
            }
        }).subscribeOn(SchedulerProvider.io()).subscribe(
                new Consumer<List>() {
                    @Override
                    public void accept(List lstIndustries) {
                        IndustryPresenter2.onIndustriesLoaded(IndustryPresenter2.this, lstIndustries);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable it) {
                        IndustryPresenter2.onIndustriesError(IndustryPresenter2.this, it);
                    }
                }));
    }

    public static final void onIndustriesLoaded(IndustryPresenter2 this$0, List lstIndustries) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        EateryView eateryView = (EateryView) this$0.view;
        if (eateryView != null) {
            // A null data list fails this check, which ends in the error path instead of reaching
            // showIndustries.
            Intrinsics.checkNotNullExpressionValue(lstIndustries, "lstIndustries");
            eateryView.showIndustries(lstIndustries);
        }
        EateryView eateryView2 = (EateryView) this$0.view;
        if (eateryView2 != null) {
            eateryView2.hideLoading();
        }
    }

    public static final void onIndustriesError(IndustryPresenter2 this$0, Throwable it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        EateryView eateryView = (EateryView) this$0.view;
        if (eateryView != null) {
            eateryView.hideLoading();
        }
    }

    @Override
    public void showEmptyState() {
        EateryView eateryView = (EateryView) this.view;
        if (eateryView != null) {
            eateryView.showEmptyEatery(this.userId);
        }
    }

    @Override
    public void hideEmptyState() {
        // Both ids stay 0 until showItemCount runs. So with no prior showItemCount, or with a 0 id
        // from preferences or from the argument, no request is made.
        if (this.eateryId == 0 || this.userId == 0) {
            return;
        }
        loadIndustries();
    }

}
