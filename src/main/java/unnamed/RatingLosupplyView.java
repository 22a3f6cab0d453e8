/*
 * Screen contract for rating lists: it shows a first list, shows more ratings, and shows the total
 * rating count.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.RatingLosupplyModel;

public interface RatingLosupplyView extends BaseView {
    void showMoreRatings(List<RatingLosupplyModel> list);

    void showRatingCount(int count);

    void showRatings(List<RatingLosupplyModel> list);
}
