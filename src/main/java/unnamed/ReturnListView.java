/*
 * View callbacks for RequestReturnModel lists: showing them with a refresh flag, updating one by
 * position, an empty state, and a count.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.returns.RequestReturnModel;

public interface ReturnListView extends BaseView {
    void showReturns(boolean shouldRefresh, List<RequestReturnModel> orderReturnModels);

    void updateItem(RequestReturnModel orderReturnModel, int position);

    void showEmpty();

    void showCount2(int size);

    void showList(List<RequestReturnModel> orderReturnModels);
}
