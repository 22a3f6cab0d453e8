/*
 * Lists what a category screen's view must offer its presenter: notices, errors, a loading state,
 * and categories shown as a list or one at a time.
 */
package unnamed;

import java.util.ArrayList;

import lozi.loship_merchant.models.eatery.CategoryModel;

public interface SelectDishView3 extends BaseView2{
    void showNotice(String notice);

    void showLoading();

    void hideLoading();

    void showError(String message);

    void showCategories(ArrayList<CategoryModel> categoryModels);

    void showCategory(CategoryModel categoryModel);
}
