package unnamed;

import lozi.loship_merchant.models.AppConfigModel;
import lozi.loship_merchant.models.print.PrintBillModel;
import lozi.loship_merchant.models.response.BaseResponse;

/**
 * Two argument-free calls: bill print templates and app configuration.
 */
public interface BillingApi {

    @wp4("merchant/templates/bills")
    hp0<BaseResponse<PrintBillModel>> getPrintTemplates();

    @wp4("configs")
    hp0<BaseResponse<AppConfigModel>> getAppConfigs();
}
