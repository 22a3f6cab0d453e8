package unnamed;

import lozi.loship_merchant.models.returns.RequestReturnModel;

/** A screen showing one return request (its detail, the return tool's items tab). */
public interface ReturnRequestView extends BaseView {
    void showRequest(RequestReturnModel request);

    void showRequestNotFound();
}
