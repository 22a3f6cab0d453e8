/*
 * Callback that receives the CategoryModel chosen from a category list.
 */
package unnamed;

import lozi.loship_merchant.models.eatery.CategoryModel;

public interface OnCategorySelectListener {
  void onCategorySelected(CategoryModel category);
}
