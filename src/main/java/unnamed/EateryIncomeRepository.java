/*
 * Fetches eatery income rankings and the landing cover image as RxJava Observables, converting
 * each BaseResponse's data with RankEateryIncomesMapperKt. The ApiService comes from a lazy on the
 * first getService call and is reused by both requests. Mapping runs inside the stream, so
 * response data that is null makes checkNotNullExpressionValue throw, and the Observable emits
 * that as an error instead of a value.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.eatery.EateryIncome;
import lozi.loship_merchant.models.eatery.LandingConfigResponse;
import lozi.loship_merchant.models.eatery.RankEateryIncomesMapperKt;
import lozi.loship_merchant.models.response.BaseResponse;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.Observable;
import kotlin.LazyKt;

public final class EateryIncomeRepository {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public final Lazy serviceLazy = LazyKt.lazy(ApiServiceLookup.INSTANCE);

    /**
     * getService() runs when this method is called, not on subscription, so the first request
     * method called creates the lazy service.
     */
    public final Observable<List<EateryIncome>> getEateryIncomes(int cityId, long from) {
        Observable<List<EateryIncome>> observable = getService().getEateryIncomes(cityId, from).map(response -> mapEateryIncomes(response));
        Intrinsics.checkNotNullExpressionValue(observable, "loziService.getEateryIncomes(cityId, from).map { it.data.toEateryIncomes() }");
        return observable;
    }

    /**
     * The data is cast to a raw List before conversion, so data of any other type fails with
     * ClassCastException.
     */
    public static final List mapEateryIncomes(BaseResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Object data = it.getData();
        Intrinsics.checkNotNullExpressionValue(data, "it.data");
        return RankEateryIncomesMapperKt.toEateryIncomes((List) data);
    }

    public final Observable<String> getLandingCoverImage() {
        Observable<String> observable = getService().getLandingConfigs().map(response -> mapLandingCoverImage(response));
        Intrinsics.checkNotNullExpressionValue(observable, "loziService.landingConfig.map { it.data.toLandingConfig().landingCoverImage}");
        return observable;
    }

    /**
     * Expects the data to be a LandingConfigResponse, and keeps only its cover image after
     * conversion.
     */
    public static final String mapLandingCoverImage(BaseResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Object data = it.getData();
        Intrinsics.checkNotNullExpressionValue(data, "it.data");
        return RankEateryIncomesMapperKt.toLandingConfig((LandingConfigResponse) data).getLandingCoverImage();
    }

    public final ApiService getService() {
        return (ApiService) this.serviceLazy.getValue();
    }

    /**
     * create is a plain factory. Each call returns a new repository with its own lazy service.
     */
    public static final class Companion {
        public Companion() {
        }

        public final EateryIncomeRepository create() {
            return new EateryIncomeRepository();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
