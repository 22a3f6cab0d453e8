/*
 * Declares what a dish list screen must support so that other code can drive it. It switches
 * between progress, error, empty and content states and changes the list one dish at a time. It
 * also shows photos, dialogs, messages and titles, toggles the user's actions, and receives back
 * presses and activity results.
 */
package unnamed;

import android.content.Intent;

import lozi.loship_merchant.models.RecommendStatus;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.utils.lozi.model.PhotoInfoModel;

public interface DishListView4 extends BaseView2 {

    void showProgress();

    void hideProgress();

    void showError();

    void showEmptyState();

    void clearDishes();

    void addDish(DishModel dishModel);

    void showPhoto(PhotoInfoModel photoInfoModel);

    void dismiss();

    void editDish(DishModel dishModel);

    void showConfirmDialog();

    void showDishDetail(DishModel dish);

    void refreshList();

    void showMessage(String message);

    void enableActions();

    void disableActions();

    void onBackPressed();

    void updateRecommendStatus(String dishGUID, RecommendStatus status);

    void showTitle(String title);

    void removeDish(DishModel dish);

    void showSaveSuccess();

    void showContent();

    void hideContent();

    void reloadAll();

    /**
     * Has the same parameters as the Android activity result callback, so the results of launched
     * activities can be passed on here unchanged.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /** Hears the city picked on the city list (SELECT_CITY). */
    void subscribeToEvents();
}
