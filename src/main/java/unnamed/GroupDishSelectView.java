/*
 * Screen callbacks for choosing dish groups: showing loading, group detail, EaterySojuModel info,
 * errors and messages, updating the group list, opening a dish picker, and finishing.
 */
package unnamed;

import java.util.ArrayList;

import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.menu.GroupDishModel;

public interface GroupDishSelectView extends BaseView {
    void showGroupsLoading();

    void showGroupDetail(ArrayList<GroupDishModel> arrayList, GroupDishModel groupDishModel);

    void showSojuInfo(EaterySojuModel eaterySojuModel, ArrayList<GroupDishModel> arrayList);

    void showError();

    void updateGroups(ArrayList<GroupDishModel> arrayList, String text, boolean flag);

    void finish();

    void showMessage(String text, boolean flag);

    void showDishPicker(ArrayList<GroupDishModel> arrayList, GroupDishModel groupDishModel);
}
