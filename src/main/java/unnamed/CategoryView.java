/*
 * Callbacks a category screen implements: loading and message display, showing one category, and
 * updating one item's count by its id.
 */
package unnamed;

import lozi.loship_merchant.models.eatery.CategoryModel;

public interface CategoryView extends BaseView2 {

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void showError(String message);

    void showCategory(CategoryModel model);

    void updateItemCount(String id, int count);
}
