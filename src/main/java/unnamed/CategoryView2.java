/*
 * Declares what a category screen does when told to: fill, append, replace or update the category
 * list, mark one selected, and switch between progress, empty, error and confirm-dialog states.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.eatery.CategoryModel;

public interface CategoryView2 extends BaseView {
    void appendCategories(List<? extends CategoryModel> list);

    void hideProgress();

    void selectCategory(CategoryModel categoryModel, int position);

    void setCategories(List<CategoryModel> list, boolean hasFoodOrFinancial);

    void showCategories(List<? extends CategoryModel> list);

    void showConfirmDialog(String phoneNumber, String countryCode);

    void showEmptyState();

    void showError10(String error);

    void showProgress();

    void updateCategories(List<? extends CategoryModel> list);
}
