package unnamed;

import java.util.ArrayList;

import lozi.loship_merchant.models.eatery.CategoryModel;

/**
 * What SelectCategoryFragment asks of its presenter: the eatery's categories it was opened with,
 * a tap on one, the search text, a chip's remove (by its value), the suggestion link and the
 * confirm button.
 */
public interface SelectCategoryPresenter extends BaseView2 {
    void setCategories(ArrayList<CategoryModel> categories);

    void showCategory(CategoryModel categoryModel);

    void searchCategory(String text);

    void removeCategory(String value);

    void suggestCategory();

    void confirmCategories();
}
