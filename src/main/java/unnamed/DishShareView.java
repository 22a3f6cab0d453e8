package unnamed;

import java.util.List;

import lozi.loship_merchant.models.losupply.DishModel;

/**
 * Screen callbacks for sharing a dish. Presenters drive loading, errors, dialogs and navigation
 * through these methods.
 */
public interface DishShareView extends BasePresenterView {
   void showLoading();

   void hideLoading();

   void showEmptyState();

   void hideEmptyState();

   void showNetworkError();

   void showMessage(String message);

   void showSuccess();

   void hideError();

   void showConfirmDialog();

   void dismissDialog();

   void showStatus(int code, String message, boolean isVisible);

   void showItems(List<String> items);

   void clearItems();

   void goBack();

   void showToast(String message);

   void showWarning(String message);

   void showAlert(String title, String message);

   void showProgress();

   void hideProgress();

   void onRefresh();

   void finishView();

   void showDishDetail(DishModel dish);

   void showDishShare(DishModel dish);
}
