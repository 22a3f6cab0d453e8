package unnamed;

import java.util.List;

import lozi.loship_merchant.models.eatery.CategoryModel;

public interface CategoryView2 extends BaseView {
    /**
     * View contract for the category screen; the presenter drives it through these calls.
     */
    void appendCategories(List<? extends CategoryModel> list);

    void hideProgress();

    void selectCategory(CategoryModel categoryModel, int i);

    void setCategories(List<CategoryModel> list, boolean z);

    void showCategories(List<? extends CategoryModel> list);

    void showConfirmDialog(String str, String str2);

    void showEmptyState();

    void showError10(String str);

    void showProgress();

    void updateCategories(List<? extends CategoryModel> list);
}
