package unnamed;

import android.text.TextUtils;

import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.menu.DishModel;
import lozi.loship_merchant.models.menu.GroupDishModel;
import lozi.loship_merchant.models.request.GroupDishParam;
import lozi.loship_merchant.models.response.BaseResponse;
import lozi.ship.model.menu.ResponseChangeGroupModel;

/**
 * Creates, changes or removes one dish group of the eatery's menu. A group is shown for sale only
 * with dishes, all priced at least MIN_PRICE unless it is an extra group; one group of the menu
 * is the highlighted (pinned) one. Each change the server accepts is posted to the menu screens
 * (GroupDishActions).
 */
public class GroupDishEditPresenter extends BasePresenter<GroupDishEditView> {
    static final double MIN_PRICE = 20000.0;

    public EaterySojuModel eatery;
    public GroupDishModel groupDish;
    public List<GroupDishModel> menuGroupDishes;
    public boolean active = true;
    public Boolean highlight = Boolean.FALSE;

    public GroupDishEditPresenter(GroupDishEditView view) {
        super(view);
    }

    public void initCreate(EaterySojuModel eatery) {
        this.eatery = eatery;
    }

    public void initUpdate(EaterySojuModel eatery, GroupDishModel groupDish, List<GroupDishModel> menuGroupDishes) {
        this.eatery = eatery;
        this.groupDish = groupDish;
        this.menuGroupDishes = menuGroupDishes;
        this.active = groupDish.isActive();
    }

    public void start() {
        view.bindGroupDish(eatery, groupDish);
        if (groupDish != null) {
            view.setHighlight(groupDish.isPinned());
        }
    }

    public void setHighlight(Boolean highlight) {
        this.highlight = highlight;
    }

    /**
     * Highlighting this group takes the highlight from the group that holds it, after the merchant
     * agrees in the dialog.
     */
    public void changeHighlight(boolean checked) {
        GroupDishModel pinned = pinnedGroup();
        if (checked && pinned != null) {
            view.removeHighlightListener();
            view.showHighlightDialog(pinned.getName());
        } else {
            highlight = checked;
        }
    }

    private GroupDishModel pinnedGroup() {
        if (menuGroupDishes == null) return null;
        for (GroupDishModel group : menuGroupDishes) {
            if (group.isPinned() && (groupDish == null || group.getId() != groupDish.getId())) return group;
        }
        return null;
    }

    /**
     * A group goes on sale only with dishes, each priced at least MIN_PRICE unless the group is
     * an extra group; a group taken off sale shows what that means.
     */
    public void setActive(boolean checked) {
        if (checked && groupDish != null) {
            List<DishModel> dishes = groupDish.getDishes();
            if (dishes == null || dishes.isEmpty()) {
                view.showNoDishesDialog();
                return;
            }
            if (!groupDish.isExtraGroupDish()) {
                for (DishModel dish : dishes) {
                    if (dish.getPrice() < MIN_PRICE) {
                        view.showInvalidPriceDishes(MIN_PRICE);
                        return;
                    }
                }
            }
        }
        active = checked;
        if (!checked && groupDish != null && groupDish.isActive()) {
            view.showActiveDialog(groupDish);
        }
    }

    private GroupDishParam param(String name, boolean extra) {
        GroupDishParam param = new GroupDishParam();
        param.setName(name);
        param.setExtraGroupDish(extra);
        param.setActive(active);
        param.setPinned(highlight);
        return param;
    }

    public void createGroupDish(String name, boolean extra) {
        if (TextUtils.isEmpty(name)) {
            view.showEmptyNameError();
            return;
        }
        view.showProgress();
        subscribe(ApiClient2.createService(EateryService.class).createGroupDish(eatery.getId(), param(name, extra)),
                response -> {
                    GroupDishActions.addGroup(response.getData());
                    view.hideProgress();
                    view.finish();
                },
                this::onSaveError);
    }

    public void updateGroupDish(String name, boolean extra) {
        if (TextUtils.isEmpty(name)) {
            view.showEmptyNameError();
            return;
        }
        view.showProgress();
        subscribe(ApiClient2.createService(EateryService.class).updateGroupDish(eatery.getId(), groupDish.getId(), param(name, extra)),
                response -> {
                    GroupDishActions.updateGroup(response.getData());
                    view.hideProgress();
                    view.finish();
                },
                this::onSaveError);
    }

    public void deleteGroupDish() {
        view.showProgress();
        subscribe(ApiClient2.createService(EateryService.class).deleteGroupDish(eatery.getId(), groupDish.getId()),
                response -> onGroupDeleted(response),
                this::onSaveError);
    }

    private void onGroupDeleted(BaseResponse<ResponseChangeGroupModel> response) {
        if (response.getData() != null) {
            groupDish.setHashGroupDishIds(response.getData().getHashGroupDishIds());
        }
        GroupDishActions.removeGroup(groupDish);
        view.hideProgress();
        view.finish();
    }

    /** 400321: a dish of the group is priced below the minimum. */
    private void onSaveError(Throwable throwable) {
        throwable.printStackTrace();
        view.hideProgress();
        if (ErrorCodeParser.getErrorCode(throwable) == 400321 && groupDish != null) {
            view.showInvalidPrice(groupDish.getName());
        } else {
            view.showError(ResourceUtils2.getString(R.string.error_message_update_group_status_failed));
        }
    }
}
