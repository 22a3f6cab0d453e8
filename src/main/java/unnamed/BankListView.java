/*
 * Callback contract for a view that receives either a request result or a signal that loading
 * failed.
 */
package unnamed;

import lozi.loship_merchant.models.returns.RequestReturnModel;

public interface  BankListView extends OrderView {
    void onResult(RequestReturnModel result);

    void onLoadError();
}
