/*
 * Sends a merchant's rating of an order. The view first supplies the order and the rate type.
 * showMessage then checks the comment's word count, and either shows refund info or sends the
 * rating and shows the updated order.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.RatingModel;
import lozi.loship_merchant.models.defination.RateType;
import lozi.loship_merchant.models.request.RatingParam;
import lozi.loship_merchant.models.response.BaseResponse;

public class RatingPresenter extends BasePresenter<OrderActionsView> implements RatingView {
    public OrderModel order;
    public RateType rateType;

    public RatingPresenter(OrderActionsView view) {
        super(view);
    }

    @Override
    public void showOrder(OrderModel order) {
        this.order = order;
    }

    @Override
    public void showMessage(String message) {
        // Without an earlier showRateType call no rating is sent, and the cancel dialog is shown
        // instead.
        if (rateType == null) {
            view.showCancelDialog();
            return;
        }
        List<String> wordList = new ArrayList<>();
        if (!TextUtils.isEmpty(message)) {
            // Words are counted by splitting on single spaces, so "very  good" gives three pieces,
            // one of them empty; empty or null text counts as zero.
            wordList = Arrays.asList(message.split(" "));
        }
        switch (rateType) {
            case GOOD:
                if (wordList.size() >= 1 && wordList.size() < 10) {
                    view.showRefundInfo();
                    return;
                }
                break;
            case NEUTRAL:
                if (wordList.size() >= 1 && wordList.size() < 10) {
                    view.showRefundInfo();
                    return;
                }
                break;
            case BAD:
                // For BAD any comment under ten pieces, even none, stops here; for GOOD and
                // NEUTRAL an empty comment is let through to the request.
                if (wordList.size() < 10) {
                    view.showRefundInfo();
                    return;
                }
                break;
            default:
                break;
        }
        view.hideLoading();
        MerchantOrderApi api = ApiClient2.createService(MerchantOrderApi.class);
        RatingParam param = new RatingParam(rateType.getValue(), message);
        // showOrder must have set order before this, since its id is read here.
        subscribe(api.rateOrder(order.getId(), param), this::onRatingSuccess, this::onRatingError);
    }

    private void onRatingSuccess(BaseResponse<RatingModel> response) throws Exception {
        // The rating is copied only when the reply carries the nested order rating; otherwise the
        // order is shown unchanged.
        if (response.getData() != null && response.getData().getOrder() != null &&
                response.getData().getOrder().getRating() != null) {
            order.setRating(response.getData().getOrder().getRating());
        }
        view.showLoading();
        view.showOrder(order);
    }

    private void onRatingError(Throwable throwable) throws Exception {
        view.showLoading();
        view.showErrorMessage();
    }

    @Override
    public void showRateType(RateType rateType) {
        this.rateType = rateType;
    }
}
