/*
 * Declares a BasePresenter2 extension that receives a TypeApi value.
 */
package unnamed;

import lozi.loship_merchant.models.redirect.TypeApi;

public interface RedirectView2 extends BasePresenter2 {
    void setTypeApi(TypeApi api);
}
