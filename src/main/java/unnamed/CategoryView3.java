/*
 * Declares the calls a category screen's presenter can make on its view beyond BaseView2: toggling
 * loading, showing, appending or listing categories, marking one as selected, showing merchant
 * text and reporting an error.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.eatery.CategoryModel;

public abstract interface CategoryView3
  extends BaseView2
{
  public abstract void showLoading();
  
  public abstract void showCategories(List<CategoryModel> categories, boolean isSeeMore);
  
  public abstract void showCategorySelected(CategoryModel categoryModel, int selected);
  
  public abstract void showError6(String errorMsg);
  
  public abstract void appendCategories(List<? extends CategoryModel> categories);
  
  public abstract void showMerchantInfo(String s1, String s2);
  
  public abstract void hideLoading();
  
  public abstract void showCategoryList(List<? extends CategoryModel> categories);
}
