/*
 * Screen contract for choosing dish groups: it shows groups, optionally with a message, shows the
 * selected ones, updates one selectable entry by position and finishes selection.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.menu.GroupDishModel;
import lozi.loship_merchant.models.selectable.SelectableModel;

public interface GroupDishView extends BaseView {
    void finishSelection();

    void showDishGroups(List<SelectableModel<GroupDishModel>> list);

    void showDishGroupsWithMessage(List<SelectableModel<GroupDishModel>> list, String text);

    void showSelectedDishes(List<SelectableModel<GroupDishModel>> list);

    void updateDishSelection(int position, SelectableModel<GroupDishModel> selectableModel);
}
