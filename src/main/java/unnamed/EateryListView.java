/*
 * Display callbacks for an eatery list screen: full lists, search results, a count, a load-more
 * indicator, an empty state and one eatery's details.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.eatery.EateryShortModel;

public interface EateryListView extends BaseView {

    void showEateries(List<EateryShortModel> eateries);

    void showEateryCount(int eateryCount);

    void showSearchResults(List<EateryShortModel> eateries);

    void showLoadMore();

    void showEmptyState();

    void showEatery(EateryModel eatery);
}
