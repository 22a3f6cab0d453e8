/*
 * Callbacks the group editor's presenter uses to bind the group, run the highlight and on-sale
 * dialogs, report name, price and save errors, and close the screen.
 */
package unnamed;

import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.menu.GroupDishModel;

/**
 * The dish group create/edit screen as GroupDishEditPresenter drives it.
 */
public interface GroupDishEditView extends MvpView {
    void bindGroupDish(EaterySojuModel eateryModel, GroupDishModel groupDishModel);

    void setHighlight(Boolean highlight);

    void removeHighlightListener();

    void showHighlightDialog(String pinnedName);

    void showActiveDialog(GroupDishModel groupDishModel);

    void showNoDishesDialog();

    /**
     * Receives the minimum price a dish must have for a non-extra group to go on sale.
     */
    void showInvalidPriceDishes(double price);

    void showInvalidPrice(String required);

    void showEmptyNameError();

    void showError(String message);

    void showProgress();

    void hideProgress();

    void finish();
}
