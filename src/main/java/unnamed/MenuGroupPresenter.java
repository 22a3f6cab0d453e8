/*
 * Keeps an in-memory list of an eatery's dish groups in step with the server and with the view of
 * a menu editing screen. loadMenu fetches the eatery and then its menu, and it listens on the
 * event bus so that create, update and remove events for groups and dishes patch the shared groups
 * list and tell the view the affected indices. Drag and drop first rearranges groups locally
 * through moveItem or swapGroups, which record source and target indices in public fields.
 * commitDishMove or commitGroupMove then sends one position request and resets those fields. The
 * eatery's hashGroupDishIds and each group's hashDishIds go out with position requests and are
 * replaced from responses and events, and an HTTP error on a move reloads the menu.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.events.ValueEvent;
import lozi.loship_merchant.models.menu.DishModel;
import lozi.loship_merchant.models.menu.GroupDishModel;
import lozi.loship_merchant.models.menu.TypeSortDrag;
import lozi.loship_merchant.models.request.DishParam;
import lozi.loship_merchant.models.request.GroupDishParam;
import lozi.loship_merchant.models.response.BaseResponse;
import lozi.ship.model.menu.PositionModel;
import lozi.ship.model.menu.ResponseChangeDishModel;
import lozi.ship.model.menu.ResponseChangeGroupModel;
import retrofit2.HttpException;

public class MenuGroupPresenter extends BasePresenter3<GroupDishCollectionView> implements BaseView2 {
    public EaterySojuModel eatery;
    public EateryUseCase service;
    /**
     * Chooses how the view builds its items; onDragEnd sets it to BACK and setSortType/setDragType
     * replace it.
     */
    public TypeSortDrag sortType = TypeSortDrag.DEFAULT;
    /**
     * Drag bookkeeping, where -1 means unset. Source indices are taken only on the first move step
     * of a drag, while target indices follow every step. During a group drag sourceDishIndex holds
     * the group's starting adapter position instead of a dish index.
     */
    public int targetGroupIndex = -1;
    public int sourceGroupIndex = -1;
    public int targetDishIndex = -1;
    public int sourceDishIndex = -1;
    public DishModel draggedDish = null;
    /**
     * Stays null until the eatery loads. It is replaced wholesale by each menu load, and every
     * index passed to the view refers to this list.
     */
    public ArrayList<GroupDishModel> groups;

    public MenuGroupPresenter(GroupDishCollectionView view) {
        super(view);
        this.service = EateryUseCase.getSharedInstance();
    }

    public void loadMenu(final int eateryId) {
        view.showLoading();
        // The menu itself is only requested once the eatery arrives, because loadGroups needs
        // eatery.getId().
        subscribe(ApiClient2.createService(EateryService.class).getEateryDetails(eateryId), this::handleEateryLoaded, this::handleEateryLoadError);
        // Events are observed on SchedulerProvider's scheduler, so handleEvent and the view calls
        // it makes run there.
        addDisposable(EventBus.events().observeOn(SchedulerProvider.scheduler()).subscribe(this::handleEvent));
    }

    private void handleEateryLoadError(Throwable throwable) throws Exception {
        view.hideLoading();
        throwable.printStackTrace();
        view.showMessageDialog(throwable.getMessage());
    }

    /**
     * Dispatches on the event key. Each case casts the event's value to the payload type that key
     * carries, so a mismatched payload ends in a ClassCastException, and keys not listed are
     * ignored.
     */
    private void handleEvent(Event event) throws Exception {
        switch (event.getKey()) {
            // region GROUP DISH
            case "CREATE_GROUP_DISH_SUCCESS":
                GroupDishModel group = (GroupDishModel) ((ValueEvent) event).getValue();
                // A non-null hash on an incoming group replaces the eatery's copy, which keeps
                // later group-position requests current.
                if (group.getHashGroupDishIds() != null) {
                    eatery.setHashGroupDishIds(group.getHashGroupDishIds());
                }
                addGroup(group);
                break;
            case "UPDATE_GROUP_DISH_SUCCESS":
                group = (GroupDishModel) ((ValueEvent) event).getValue();
                if (group.getHashGroupDishIds() != null) {
                    eatery.setHashGroupDishIds(group.getHashGroupDishIds());
                }
                updateGroup(group);
                break;
            case "REMOVE_GROUP_DISH_SUCCESS":
                GroupDishItem2 giModel = (GroupDishItem2) ((ValueEvent) event).getValue();
                if (giModel.getDish().getHashGroupDishIds() != null) {
                    eatery.setHashGroupDishIds(giModel.getDish().getHashGroupDishIds());
                    // The hash is cleared on the removed group once the eatery holds it, so the
                    // same value is not copied again from that model.
                    giModel.getDish().setHashGroupDishIds(null);
                }
                removeGroup(giModel.getDish());
                break;
            // endregion
            // region DISH
            case "CREATE_DISH_SUCCESS":
                GroupDishPair pair = (GroupDishPair) ((ValueEvent) event).getValue();
                // The dish's hashDishIds is copied onto its group before the group is stored or
                // updated, so the next dish move in that group sends the new value.
                if (pair.getDish().getHashDishIds() != null) {
                    pair.getGroup().setHashDishIds(pair.getDish().getHashDishIds());
                }
                addDishToGroup(pair.getGroup(), pair.getDish());
                break;
            case "UPDATE_DISH_SUCCESS":
                pair = (GroupDishPair) ((ValueEvent) event).getValue();
                updateDish(pair.getGroup(), pair.getDish());
                break;
            case "REMOVE_DISH_SUCCESS":
                DishRemovedPayload payload = (DishRemovedPayload) ((ValueEvent) event).getValue();
                removeDish(payload.getGroup(), payload.getDish());
                break;
        }
    }

    public void showMenu() {
        view.initAdapter(eatery, sortType);
    }

    public void showEateryDetail() {
        MenuToolNavigator.showEatery(eatery);
    }

    private void handleEateryLoaded(BaseResponse response) throws Exception {
        eatery = (EaterySojuModel) response.getData();
        view.hideLoading();

        // The list is emptied before showMenu so the adapter starts with no groups; loadGroups
        // later fills it in non-sort mode.
        groups = new ArrayList<>();
        showMenu();
        loadGroups(false, false);
    }

    /**
     * Both branches end in updateDishInGroup; when the group is unknown it is appended first so
     * the lookup inside updateDishInGroup finds it.
     */
    public final void addDishToGroup(final GroupDishModel groupRespond, DishModel dish) {
        int indexGroup = indexOfGroup(groupRespond);

        // in case this is the first dish in group
        if (indexGroup == -1) {
            addGroup(groupRespond);
            updateDishInGroup(groupRespond, dish);
        } else {
            updateDishInGroup(groupRespond, dish);
        }
    }

    public final void addGroup(GroupDishModel group) {
        // appendGroup stores this same object, so later changes to group, such as the hash being
        // cleared in updateDishInGroup, also change the stored entry.
        int index = appendGroup(group);
        view.insertGroupDish(group, index);
    }

    public final void updateDishInGroup(GroupDishModel groupRespond, DishModel dish) {
        if (groupRespond.getHashGroupDishIds() != null) {
            eatery.setHashGroupDishIds(groupRespond.getHashGroupDishIds());
        }
        // Cleared after the eatery takes the value; because addDishToGroup may have just stored
        // this object, the stored group loses its hash as well.
        groupRespond.setHashGroupDishIds(null);

        int indexGroup = indexOfGroup(groupRespond);
        if (indexGroup == -1) {
            return;
        }

        int indexDish = appendDish(indexGroup, dish);
        if (indexDish == -1) {
            return;
        }

        GroupDishModel group = groups.get(indexGroup);
        // refresh the group when this is its first dish
        if (group.getDishes().size() == 1) {
            updateGroup(group);
        }
        view.addDish(indexGroup, groupRespond, indexDish, dish);
    }

    public final void updateDish(final GroupDishModel groupDish, DishModel dish) {
        int indexGroup = indexOfGroup(groupDish);
        if (indexGroup == -1) {
            return;
        }

        // replaceDish stores the incoming dish in place of the old one and keeps the old customs,
        // so the view receives the merged dish read back from the list.
        final int indexDish = replaceDish(indexGroup, dish);
        if (indexDish == -1) {
            return;
        }

        GroupDishModel newModel = groups.get(indexGroup);
        DishModel dishModel = newModel.getDishes().get(indexDish);
        view.insertDish(indexGroup, newModel, indexDish, dishModel);
    }

    public final void removeDish(GroupDishModel newGroupDish, DishModel dish) {
        int indexGroup = indexOfGroup(newGroupDish);
        if (indexGroup == -1) {
            return;
        }

        // The stored group takes the incoming hashDishIds even when the dish itself is not found
        // below.
        groups.get(indexGroup).setHashDishIds(newGroupDish.getHashDishIds());

        // The match is found by id through replaceDish, which also writes the incoming dish into
        // that slot just before it is removed.
        int indexDish = replaceDish(indexGroup, dish);
        if (indexDish == -1) {
            return;
        }

        // This guard only matters for an empty list; since replaceDish already found the dish, the
        // list normally holds at least one entry.
        if (groups.get(indexGroup).getDishes().size() == 0) {
            return;
        }
        groups.get(indexGroup).getDishes().remove(indexDish);

        view.removeDish(indexGroup, indexDish);
    }

    public final void updateGroup(GroupDishModel group) {
        int index = indexOfGroup(group);
        if (index == -1)
            return;

        // replaceGroup does its own search by id, so the indexOfGroup check above only returns
        // early for unknown groups.
        index = replaceGroup(group);
        if (index == -1)
            return;

        group = groups.get(index);
        view.updateGroupDish(group, index);
    }

    public final void removeGroup(GroupDishModel group) {
        int index = indexOfGroup(group);
        if (index == -1) {
            return;
        }
        // Removes by object equality, not by id, so the incoming group must equal the stored one
        // for the list to shrink while the view is told the index found by id.
        groups.remove(group);
        view.removeGroupDish(index, group);
    }

    /**
     * Linear search that compares ids with == and returns the first match, or -1 when groups holds
     * no group with that id.
     */
    public final int indexOfGroup(GroupDishModel groupRespond) {
        for (int i = 0; i < groups.size(); i++) {
            GroupDishModel g = groups.get(i);
            if (g.getId() == groupRespond.getId()) {
                return i;
            }
        }
        return -1;
    }

    public final int appendGroup(GroupDishModel groupRespond) {
        groups.add(groupRespond);
        return groups.size() - 1;
    }

    public final GroupDishModel findGroup(GroupDishModel group) {
        int index = indexOfGroup(group);
        if (index == -1) {
            return null;
        }
        return groups.get(index);
    }

    /**
     * A null dish list is replaced by a new one and set back on the group. The returned index is
     * the new dish's position, for example 2 when the group held two dishes.
     */
    public final int appendDish(int indexGroup, DishModel dish) {
        GroupDishModel model = groups.get(indexGroup);
        List<DishModel> newList = model.getDishes();
        if (newList == null) {
            newList = new ArrayList<>();
        }
        newList.add(dish);
        int index = newList.size() - 1;
        model.setDishes(newList);

        groups.set(indexGroup, model);
        return index;
    }

    /**
     * Matches by id. The new dish inherits the old dish's customs before it takes its slot, and -1
     * means no dish in that group has the id.
     */
    public final int replaceDish(int indexGroup, DishModel newDish) {
        List<DishModel> dishes = groups.get(indexGroup).getDishes();
        for (int i = 0; i < dishes.size(); i++) {
            DishModel dish = dishes.get(i);
            if (dish.getId() == newDish.getId()) {
                newDish.setCustoms(dish.getCustoms());
                groups.get(indexGroup).getDishes().set(i, newDish);
                return i;
            }
        }
        return -1;
    }

    /**
     * The incoming group takes over the stored group's dishes, and its hashDishIds too when its
     * own is null, then replaces it at the same index.
     */
    public final int replaceGroup(GroupDishModel group) {
        for (int i = 0; i < groups.size(); i++) {
            GroupDishModel g = groups.get(i);
            if (g.getId() == group.getId()) {
                group.setDishes(g.getDishes());
                if (group.getHashDishIds() == null) {
                    group.setHashDishIds(g.getHashDishIds());
                }

                groups.set(i, group);
                return i;
            }
        }
        return -1;
    }

    public void openGroupDetail(GroupDishModel groupDish) {
        GroupDishModel newGroup = findGroup(groupDish);
        if (newGroup == null) {
            return;
        }

        // The stored copy from findGroup is passed on, not the argument, so the screen opened gets
        // the presenter's current dishes and hash.
        MenuToolNavigator.showGroupDishesList(eatery, newGroup, groups);
    }

    public void editDish(GroupDishModel group, DishModel dish) {
        MenuToolNavigator.showGroupDishCustom(eatery, group, dish, groups);
    }

    public void moveGroup(GroupDishModel groupDish) {
        GroupDishModel newGroup = findGroup(groupDish);
        if (newGroup == null) {
            return;
        }

        MenuToolNavigator.showGroupDishDetails(eatery, newGroup, groups);
    }

    public void moveDish(DishModel dish, GroupDishModel groupDish) {
        GroupDishModel newGroup = findGroup(groupDish);
        if (newGroup == null) {
            return;
        }

        MenuToolNavigator.showDishWithGroup(eatery, newGroup, dish, groups);
    }

    public void deleteDishRequest(int dishId) {
        addDisposable(AdvertisementUsecase.obtain().trackBuyAds(dishId)
                .observeOn(SchedulerProvider.scheduler())
                .subscribe(response -> {
                        },
                        Throwable::printStackTrace));
    }

    public void moveDishToGroup(GroupDishModel fromGroup, GroupDishModel toGroup, DishModel dish, int newPos) {
        view.showLoading();
        // Both groups' hashDishIds go with the move, together with the target group id and the new
        // position; for a move inside one group the two hashes are the same value.
        PositionModel model = new PositionModel(toGroup.getHashDishIds(), toGroup.getId(), fromGroup.getHashDishIds(), newPos);
        subscribe(ApiClient2.createService(EateryService.class).updateDishPosition(eatery.getId(), dish.getId(), model),
                (rs) -> onDishMoved(toGroup, fromGroup, rs),
                (e) -> onMoveDishError(e)
        );
    }

    private void onDishMoved(GroupDishModel toGroup, GroupDishModel fromGroup, BaseResponse rs) throws Exception {
        view.hideLoading();
        // The response carries fresh hashes for both groups. They are written onto the group
        // objects passed in, which are the stored ones when this comes from commitDishMove.
        ResponseChangeDishModel model = (ResponseChangeDishModel) rs.getData();
        if (model != null) {
            toGroup.setHashDishIds(model.getHashDishIds());
            fromGroup.setHashDishIds(model.getHashDishIdsPreviousGroup());
        }
    }

    private void onMoveDishError(Throwable throwable) throws Exception {
        view.hideLoading();
        try {
            // On an HTTP error the local order may be out of date. Groups are reloaded in sort mode
            // without reloading the eatery; a 409 shows a sort error, other codes the update error.
            if (throwable instanceof HttpException) {
                reloadMenu(true, false);
                if (((HttpException) throwable).response().code() == HttpURLConnection.HTTP_CONFLICT) {
                    view.showSnackbar(ResourceUtils2.getString(R.string.txt_sort_dish_menu_error));
                } else {
                    view.showError8(ResourceUtils2.getString(R.string.error_message_update_group_status_failed));
                }
            } else {
                view.showError8(ResourceUtils2.getString(R.string.error_message_update_group_status_failed));
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
            view.showError8(ResourceUtils2.getString(R.string.error_message_update_group_status_failed));
        }
    }

    /**
     * Nothing is sent when the group is no longer in groups. The request copies name, price,
     * description and active flag from the dish, while availability comes from the argument.
     */
    public void updateDishAvailability(GroupDishModel group, DishModel dish, boolean availableForSale) {
        GroupDishModel newGroup = findGroup(group);
        if (newGroup == null) {
            return;
        }
        view.showLoading();
        DishParam param = new DishParam();
        param.setGroupDishId(group.getId());
        param.setName(dish.getName());
        param.setPrice(dish.getPrice());
        param.setDescription(dish.getDescription());
        param.setActive(dish.isActive());
        param.setAvailableForSale(availableForSale);
        subscribe(service.updateDish(eatery.getId(), dish.getId(), param),
                (rs) -> onDishSaved(newGroup, rs),
                (e) -> onDishUpdateError(dish, availableForSale, newGroup, group, e)
        );
    }

    private void onDishSaved(GroupDishModel group, Object rs) throws Exception {
        CustomCache.saveDish(group, (DishModel) rs);
        view.hideLoading();
    }

    private void onDishUpdateError(DishModel dish, boolean availableForSale, GroupDishModel group,
                                   GroupDishModel requestGroup, Throwable throwable) throws Exception {
        // On failure the dish flag is set to the opposite of the requested value and cached, so
        // the dish no longer carries the value that failed to save.
        dish.setAvailableForSale(!availableForSale);
        CustomCache.saveDish(group, dish);

        view.hideLoading();

        // Two server error codes get their own dialogs, and any other error, including one whose
        // code cannot be read, shows the generic dish-status message.
        int errorCode = ErrorCodeParser.getErrorCode(throwable);
        if (errorCode == 400318) {
            view.showInvalidDishPriceError(requestGroup, dish);
        } else if (errorCode == 400721) {
            view.showInvalidDescription();
        } else {
            view.showError8(ResourceUtils2.getString(R.string.error_message_update_dish_status_failed));
        }
    }

    public void updateGroupAvailability(GroupDishModel group, boolean availableForSale) {
        view.showLoading();
        GroupDishParam param = new GroupDishParam();
        param.setAvailableForSale(availableForSale);
        param.setActive(group.isActive());
        param.setExtraGroupDish(group.isExtraGroupDish());
        param.setName(group.getName());
        param.setPinned(group.isPinned());
        subscribe(service.updateGroupDish(eatery.getId(), group.getId(), param),
                (rs) -> onGroupSaved(rs),
                (e) -> onGroupUpdateError(group, availableForSale, e)
        );
    }

    /**
     * The response is cast straight to GroupDishModel and cached. Its non-null group hash then
     * replaces the eatery's copy for later group moves.
     */
    private void onGroupSaved(Object rs) throws Exception {
        GroupDishModel groupModel = (GroupDishModel) rs;
        CustomCache.saveGroup(groupModel);

        view.hideLoading();

        if (groupModel.getHashGroupDishIds() != null) {
            eatery.setHashGroupDishIds(groupModel.getHashGroupDishIds());
        }
    }

    private void onGroupUpdateError(GroupDishModel groupResponse, boolean availableForSale, Throwable throwable) throws Exception {
        // Like the dish case, the group flag is set to the opposite of the requested value and
        // cached before the error is shown.
        groupResponse.setAvailableForSale(!availableForSale);
        CustomCache.saveGroup(groupResponse);

        view.hideLoading();

        if (ErrorCodeParser.getErrorCode(throwable) == 400321) {
            view.showInvalidGroupPriceError(groupResponse.getName());
        } else {
            view.showError8(ResourceUtils2.getString(R.string.error_message_update_group_status_failed));
        }
    }

    public void loadGroups(final boolean sort, final boolean isFirst) {
        view.showLoading();
        // Runs inside the request chain. Each non-empty group's extra flag is copied onto every
        // dish it holds, and groups without dishes are passed through unchanged.
        subscribe(ApiClient2.createService(EateryService.class).getMenu(eatery.getId())
                        .map(response -> {
                            ArrayList<GroupDishModel> newList = new ArrayList<>(response.getData());
                            for (GroupDishModel group : newList) {
                                if (group.getDishes() == null || group.getDishes().size() == 0) {
                                    continue;
                                }

                                boolean extra = group.isExtraGroupDish();
                                for (DishModel dish : group.getDishes()) {
                                    dish.setExtraGroupDish(extra);
                                }
                            }
                            return newList;
                        }),
                (List) -> onGroupsLoaded(sort, isFirst, List),
                (e) -> onGroupsLoadError(e)
        );
    }

    /**
     * The loaded list replaces groups entirely; sort picks buildItems for the drag layout and
     * showMenu for the plain one, and isFirst is only forwarded in sort mode.
     */
    private void onGroupsLoaded(boolean sort, boolean isFirst, ArrayList list) throws Exception {
        view.hideLoading();

        this.groups = list;
        if (!sort) {
            view.showMenu(eatery, groups);
        } else {
            view.buildItems(eatery, groups, sortType, isFirst);
        }
    }

    private void onGroupsLoadError(Throwable e) throws Exception {
        view.hideLoading();
        view.showLoadError();
        e.printStackTrace();
    }

    public void changeGroupPosition(GroupDishModel group, int newPos) {
        view.showLoading();
        // A group move needs the eatery's current hash. When it is missing, no request is made and
        // only the generic error is shown.
        if (eatery.getHashGroupDishIds() == null) { // An unknown error occurred
            view.hideLoading();
            view.showError8(ResourceUtils2.getString(R.string.error_message_update_group_status_failed));
            return;
        }

        // Only the group hash and the new position go in the body; the group itself is named by id
        // in the request.
        PositionModel model = new PositionModel(eatery.getHashGroupDishIds(), newPos);
        subscribe(ApiClient2.createService(EateryService.class).updateGroupPosition(eatery.getId(), group.getId(), model),
                (rs) -> onGroupPositionChanged(rs),
                (e) -> onMoveGroupError(e)
        );
    }

    private void onGroupPositionChanged(BaseResponse rs) throws Exception {
        view.hideLoading();
        ResponseChangeGroupModel model = (ResponseChangeGroupModel) rs.getData();
        if (model != null) {
            // The response's hash replaces the eatery's copy, so the next group move is sent with
            // the updated value.
            eatery.setHashGroupDishIds(model.getHashGroupDishIds());
        }
    }

    private void onMoveGroupError(Throwable throwable) {
        view.hideLoading();
        try {
            if (throwable instanceof HttpException) {
                // On an HTTP error the eatery is reloaded together with the groups (isFirst true),
                // which also refreshes hashGroupDishIds.
                reloadMenu(true, true);
                if (((HttpException) throwable).response().code() == HttpURLConnection.HTTP_CONFLICT) {
                    view.showSnackbar(ResourceUtils2.getString(R.string.txt_sort_group_menu_error));

                } else {
                    view.showError8(ResourceUtils2.getString(R.string.error_message_update_group_status_failed));
                }
            } else {
                view.showError8(ResourceUtils2.getString(R.string.error_message_update_group_status_failed));
            }
        } catch (Exception ex) {
            ex.fillInStackTrace();
            view.showError8(ResourceUtils2.getString(R.string.error_message_update_group_status_failed));
        }
    }

    /**
     * Maps a flat row index to a group and a dish, where each group takes one header row followed
     * by one row per dish. With G0 holding 2 dishes and G1 holding 1, rows 0 to 3 are G0's header,
     * its dish 0, its dish 1 and G1's header. Row 2 gives G0 at dish 1. Row 0 gives G0 at dish 0
     * with no dish. Row 3 gives G1 at dish 0 when moving down, and G0 at dish index 2, its end,
     * when moving up.
     */
    public final DragPosition findPosition(int dragIndex, boolean isMovingDown) {
        GroupDishModel currentGroup;
        DishModel currentDish = null;
        int temp = 0;

        if (dragIndex == -1) {
            return null;
        }

        int count = groups.size();
        for (int i = 0; i < count; i++) {
            // The header row is counted before the dishes, so after group i temp equals the row
            // index of group i+1's header.
            temp += 1;
            currentGroup = this.groups.get(i);
            if (currentGroup.getDishes() != null) {
                temp = temp + currentGroup.getDishes().size();
            }
            if (temp >= dragIndex) {
                if (dragIndex == temp) {
                    if (isMovingDown) {
                        currentGroup = this.groups.get(i + 1);
                        return new DragPosition(currentGroup, currentDish, 0, i + 1);
                    } else {
                        return new DragPosition(currentGroup, currentDish, currentGroup.getDishes() == null ? 0 : currentGroup.getDishes().size(), i);
                    }
                } else {
                    // temp minus the dish count is the row just after this group's header, so
                    // subtracting it from dragIndex gives the dish index; -1 means the header
                    // itself.
                    int indexDish = dragIndex - (temp - (currentGroup.getDishes() == null ? 0 : currentGroup.getDishes().size()));
                    if (currentGroup.getDishes() != null && currentGroup.getDishes().size() <= indexDish) {
                        continue;
                    }
                    if (indexDish < 0) {
                        return new DragPosition(currentGroup, currentDish, 0, i);
                    } else {
                        currentDish = currentGroup.getDishes() == null ? null : currentGroup.getDishes().get(indexDish);
                        return new DragPosition(currentGroup, currentDish, indexDish, i);
                    }
                }
            }
        }
        return null;
    }

    public void onDragEnd(RecyclerView.ViewHolder currentViewHolder) {
        view.removeGroupDishesOnSort(groups, sortType, currentViewHolder);
        sortType = TypeSortDrag.BACK;
    }

    /**
     * Adapter positions are shifted down by one before being mapped by findPosition. Both ends use
     * the direction of the whole move, which decides which side of a group header an end position
     * falls on.
     */
    public void moveItem(int startPos, int endPos) {
        int startIndex = startPos - 1;
        int endIndex = endPos - 1;

        int deltaPos = endPos - startPos;
        DragPosition startDrag = findPosition(startIndex, deltaPos > 0);
        DragPosition endDrag = findPosition(endIndex, deltaPos > 0);
        if (startDrag == null || endDrag == null) {
            return;
        }

        if (startDrag.getGroupIndex() < this.groups.size()
                && this.groups.get(startDrag.getGroupIndex()).getDishes().size() > 0) {
            if (startDrag.getGroupIndex() != endDrag.getGroupIndex()) {
                // For a move between groups, the dish is taken out of its source group and
                // inserted at the target index, or appended when that index is at or past the end;
                // a missing target list is created first.
                this.groups.get(startDrag.getGroupIndex()).getDishes().remove(startDrag.getDishIndex());
                //used to add
                List<DishModel> items = this.groups.get(endDrag.getGroupIndex()).getDishes();
                if (items == null) {
                    items = new ArrayList<>();
                    this.groups.get(endDrag.getGroupIndex()).setDishes(items);
                }

                if (endDrag.getDishIndex() >= items.size()) {
                    items.add(startDrag.getDish());
                } else {
                    items.add(endDrag.getDishIndex(), startDrag.getDish());
                }
            } else {
                if (endDrag.getGroupIndex() != 1 || startDrag.getDishIndex() != 0) {
                    Collections.swap(this.groups.get(startDrag.getGroupIndex()).getDishes(), startDrag.getDishIndex(), endDrag.getDishIndex());
                }
            }
            // Only the dish picked up by the first step is kept, since later steps see other
            // dishes at the shifted positions.
            if (draggedDish == null) {
                draggedDish = startDrag.getDish();
            }
        }

        if (targetDishIndex == -1 && sourceDishIndex == -1) {
            sourceDishIndex = startDrag.getDishIndex();
            sourceGroupIndex = startDrag.getGroupIndex();
        }
        targetDishIndex = endDrag.getDishIndex();
        targetGroupIndex = endDrag.getGroupIndex();
    }

    /**
     * Unlike moveItem, the unshifted positions are stored. The start goes into sourceDishIndex
     * only on the first step, and the target is updated on every step.
     */
    public void swapGroups(int fromIndex, int toIndex) {
        int position1 = fromIndex - 1;
        int position2 = toIndex - 1;

        Collections.swap(this.groups, position1, position2);

        if (targetGroupIndex == -1 && sourceDishIndex == -1) {
            sourceDishIndex = fromIndex;
        }
        targetGroupIndex = toIndex;
    }

    /**
     * Sends the dish move recorded during the drag, if any. Within one group the position sent is
     * target+1 when moving up and target+2 when moving down: from dish 3 to dish 1 sends 2, and
     * from dish 1 to dish 3 sends 5. Across groups it is always target+1. When source and target
     * are the same dish in the same group, nothing is sent.
     */
    public void commitDishMove() {
        if (targetGroupIndex == -1 || sourceDishIndex == -1 || sourceGroupIndex == -1) {
            return;
        }

        GroupDishModel toGroup = this.groups.get(targetGroupIndex);
        GroupDishModel fromGroup = this.groups.get(sourceGroupIndex);
        if (sourceDishIndex != targetDishIndex || toGroup.getId() != fromGroup.getId()) {
            if (toGroup.getId() != fromGroup.getId()) {
                moveDishToGroup(fromGroup, toGroup, draggedDish, targetDishIndex + 1);
            } else {
                int newPos;
                if (targetDishIndex < sourceDishIndex) {
                    newPos = targetDishIndex + 1;
                } else {
                    newPos = targetDishIndex + 2;
                }
                moveDishToGroup(fromGroup, toGroup, draggedDish, newPos);
            }
        }
        // The drag fields are reset whether or not a request was sent, so the next drag records a
        // fresh source.
        targetDishIndex = -1;
        sourceDishIndex = -1;
        targetGroupIndex = -1;
        draggedDish = null;
    }

    /**
     * Positions here are the unshifted values from swapGroups, so the moved group is read at
     * targetGroupIndex - 1. Moving down from 2 to 4 sends position 5 for groups[3], and moving up
     * from 3 to 1 sends position 1 for groups[0].
     */
    public void commitGroupMove() {
        if (targetGroupIndex != -1 && sourceDishIndex != targetGroupIndex) {
            GroupDishModel toGroup = this.groups.get(targetGroupIndex - 1);

            int newPos;
            if (targetGroupIndex >= sourceDishIndex) {
                newPos = targetGroupIndex + 1;
            } else {
                newPos = targetGroupIndex;
            }
            changeGroupPosition(toGroup, newPos);
        }

        targetGroupIndex = -1;
        sourceDishIndex = -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setSortType(TypeSortDrag sortType) {
        this.sortType = sortType;
        view.rebuildItems(groups, sortType);
    }

    public void setDragType(TypeSortDrag type) {
        sortType = type;
        // The last argument tells the view whether any mode other than DEFAULT is active.
        view.onSortTypeChanged(type, groups, type != TypeSortDrag.DEFAULT);
    }

    public void onEateryOpened() {
        // Skips the dialog until an eatery with a non-zero id has loaded.
        if (eatery == null || eatery.getId() == 0) {
            return;
        }
        view.showRecommendAdsDialog(eatery.getId());
    }

    /**
     * Clears groups, then reloads the menu; with isFirst it also fetches the eatery again in
     * parallel, which refreshes its group hash and rebuilds the adapter through showMenu.
     */
    public void reloadMenu(boolean sort, boolean isFirst) {
        if (eatery == null) {
            return;
        }
        groups = new ArrayList<>();
        // re load eatery detail
        if (isFirst) {
            subscribe(ApiClient2.createService(EateryService.class).getEateryDetails(eatery.getId()),
                    (rs) -> onEateryReloaded(rs),
                    (e) -> onReloadError(e));
        }

        loadGroups(sort, isFirst);
    }

    private void onEateryReloaded(BaseResponse rs) throws Exception {
        eatery = (EaterySojuModel) rs.getData();
        view.hideLoading();
        showMenu();
    }

    private void onReloadError(Throwable throwable) {
        view.hideLoading();
        throwable.printStackTrace();
    }
}
