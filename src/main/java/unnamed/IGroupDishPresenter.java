package unnamed;

import lozi.loship_merchant.models.menu.GroupDishModel;
import lozi.loship_merchant.models.selectable.SelectableModel;

/**
 * What the campaign's group picker (CreatePromotionGroupsFragment) asks of GroupDishPresenter:
 * once the view is ready, follow the shared selection and load the eatery's groups; toggle a group
 * (tapped, or named by its chip), and confirm the choice.
 */
public interface IGroupDishPresenter extends BaseView2 {
    void subscribe();

    void loadGroups();

    void searchGroupDish(String groupDishName);

    void selectGroupDish(SelectableModel<GroupDishModel> groupDishSelected);

    void onConfirm();

    @Override
    default void onViewReady() {
        subscribe();
        loadGroups();
    }
}
