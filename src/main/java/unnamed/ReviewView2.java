/*
 * View contract adding rating and review-type display to BaseView2.
 */
package unnamed;

import lozi.loship_merchant.models.defination.ReviewType;

public interface ReviewView2 extends BaseView2 {
    void showRating(int i);

    void showReviewType(ReviewType reviewType);
}
