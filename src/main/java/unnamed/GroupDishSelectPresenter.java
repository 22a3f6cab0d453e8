package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.events.ValueEvent;
import lozi.loship_merchant.models.menu.GroupDishModel;

/**
 * The group picker of the dish editor: one of the menu's groups, or a new group named here (with
 * its extra-group flag), is chosen; submitting hands the choice to the dish editor on the
 * EventBus (CREATE_DISH_SELECT_GROUP_DISH or CREATE_DISH_SELECT_NEW_GROUP_DISH) and closes.
 */
public class GroupDishSelectPresenter extends BasePresenter3<GroupDishSelectView> implements BaseView2 {
    public EaterySojuModel eatery;
    public ArrayList<GroupDishModel> groups;
    public GroupDishModel selected;
    public PathFlag newGroup;

    public GroupDishSelectPresenter(GroupDishSelectView view) {
        super(view);
    }

    public void setData(EaterySojuModel eatery, ArrayList<GroupDishModel> groups) {
        this.eatery = eatery;
        this.groups = groups;
    }

    public void loadGroups() {
        view.showGroupsLoading();
    }

    public void loadSoju() {
        view.showSojuInfo(eatery, groups);
    }

    /** Chooses a group of the menu; a new group named before is dropped. */
    public void removeDish(GroupDishModel group) {
        if (selected != null) {
            view.showDishPicker(groups, selected);
        }
        if (newGroup != null) {
            view.showMessage(newGroup.getText(), newGroup.isEnabled());
            newGroup = null;
        }
        selected = group;
        view.showGroupDetail(groups, group);
    }

    /** Asks the new group's name. */
    public void renameCollection(String name, boolean extra) {
        view.showError();
    }

    /** Chooses the new group named in the dialog; an empty name changes nothing. */
    public void createCollection(String name, boolean extra) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        if (selected != null) {
            view.showDishPicker(groups, selected);
            selected = null;
        }
        newGroup = new PathFlag(name, extra);
        view.updateGroups(groups, name, extra);
    }

    public void submit() {
        if (newGroup != null) {
            EventBus.getInstance().post(new ValueEvent<>("CREATE_DISH_SELECT_NEW_GROUP_DISH", newGroup));
        } else if (selected != null) {
            EventBus.getInstance().post(new ValueEvent<>("CREATE_DISH_SELECT_GROUP_DISH", selected));
        }
        view.finish();
    }

    public void handleBack() {
        view.finish();
    }
}
