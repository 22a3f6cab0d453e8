/*
 * Callbacks a presenter uses to show the summary for a review type, replace or append the list
 * rows, open an order by its code, and show photos from a given position.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.defination.ReviewType;
import lozi.loship_merchant.models.eatery.EaterySojuModel;

/**
 * The eatery's reviews (EateryReviewFragment) as ReviewListPresenter drives them.
 */
public interface ReviewView extends BaseView {
    void showReviewSummary(EaterySojuModel eateryModel, ReviewType type);

    void openOrder(String code);

    void showPhotos(List<String> photos, int position);

    void setItems(List<? extends AdapterItem<?>> list);

    void addItems(List<? extends AdapterItem<?>> list);
}
