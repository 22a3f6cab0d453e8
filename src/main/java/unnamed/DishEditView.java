package unnamed;

import android.graphics.Bitmap;

import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.menu.DishModel;
import lozi.loship_merchant.models.menu.GroupDishModel;

/**
 * The dish create/edit screen as DishEditPresenter drives it: the dish and its group, the photo,
 * the warnings of each field, the dialogs of a refused price or photo, progress and closing.
 */
public interface DishEditView extends MvpView {
    void showDish(EaterySojuModel eatery, GroupDishModel groupDish, DishModel model);

    void showGroupName(GroupDishModel groupDish);

    void showNewGroupDish(PathFlag newGroupDish);

    void showDishImage(Bitmap dishImage);

    void showDescriptionHint();

    void showDescriptionEmptyError(int maxLength);

    void hideDescriptionWarning();

    void focusNameField();

    void hideNameWarningView();

    void showDescriptionWarning();

    void hideGroupWarning();

    void showInvalidPriceError(double maxPrice);

    void hideNameWarning();

    void showImageWarning();

    void showInvalidImageSizeDialog();

    void showInvalidPriceDialog(String dishName);

    void onActiveStateResult(Boolean isActive, String dishName);

    void showActiveDishTip(DishModel dish);

    void showMessage(String message);

    void showProgress();

    void hideProgress();

    void finish();
}
