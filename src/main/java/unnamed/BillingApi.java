/*
 * Retrofit interface with two GET calls, one for merchant bill templates and one for app configs,
 * each emitted as an RxJava Observable of a BaseResponse wrapper.
 */
package unnamed;

import lozi.loship_merchant.models.AppConfigModel;
import lozi.loship_merchant.models.print.PrintBillModel;
import lozi.loship_merchant.models.response.BaseResponse;
import io.reactivex.Observable;
import retrofit2.http.GET;

public interface BillingApi {

    @GET("merchant/templates/bills")
    Observable<BaseResponse<PrintBillModel>> getPrintTemplates();

    @GET("configs")
    Observable<BaseResponse<AppConfigModel>> getAppConfigs();
}
