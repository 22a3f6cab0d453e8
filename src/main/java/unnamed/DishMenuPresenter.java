/*
 * Presenter for a menu editing screen: it loads an eatery, then its menu of groups and dishes, and
 * keeps that menu in groupDishes in the same order as the adapter rows. Edits made on other
 * screens arrive as EventBus events and are applied to groupDishes through the add, update and
 * remove helpers, each of which then notifies the view. Drag gestures change groupDishes step by
 * step and are sent to the server only when the gesture finishes: onItemMoved then onDragEnded for
 * dishes, onGroupMovedInList then onDragCancelled for groups. Server replies carry ordering hash
 * lists, which are stored on the eatery (for groups) or on each group (for dishes) so the next
 * move request can send them. loadEatery must run first, because most requests read
 * eatery.getId().
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ContractMerchantModel;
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

public class DishMenuPresenter extends BasePresenter3<DishMenuView2> implements DishMenuContract {
    /**
     * Used only by loadContract.
     */
    public final OrderUseCase contractRepository = OrderUseCase.getSharedInstance();
    /**
     * In-memory menu whose order matches the adapter rows. It is null until the eatery loads, and
     * each loadGroups result replaces it.
     */
    public ArrayList<GroupDishModel> groupDishes;
    public EaterySojuModel eatery;
    /**
     * Starts as CREATE. onDragStarted hands the current value to the view and then switches it to
     * BACK.
     */
    public TypeSortDrag sortType = TypeSortDrag.CREATE;
    /**
     * Drag tracking, where -1 means unset. For dish drags this is the target group's list index;
     * for group drags it is the target's adapter position.
     */
    public int toGroupIndex = -1;
    /**
     * Captured on the first step of a dish drag, together with fromDishIndex.
     */
    public int fromGroupIndex = -1;
    public int toDishIndex = -1;
    public int fromDishIndex = -1;
    /**
     * The dish taken at the first step of a dish drag that changes a list. onDragEnded sends it
     * and then clears it.
     */
    public DishModel movingDish = null;

    public DishMenuPresenter(DishMenuView2 view) {
        super(view);
        LoshipPreferences.requireInstance();
    }

    /**
     * eatery is set before loadGroups runs, because loadGroups reads its id. Passing false, false
     * sends the first result to view.showMenu.
     */
    private void onEateryLoaded(BaseResponse base) throws Exception {
        eatery = (EaterySojuModel) base.getData();
        view.hideLoadingDialog();
        groupDishes = new ArrayList<>();
        loadGroups(false, false);
    }

    private void onEateryLoadError(Throwable throwable) throws Exception {
        view.hideLoadingDialog();
        throwable.printStackTrace();
        view.showErrorMessage(throwable.getMessage());
    }

    /**
     * Each case casts the event value to the payload type for that key and updates groupDishes in
     * place. Keys that match no case are ignored.
     */
    private void onEvent(Event event) throws Exception {
        switch (event.getKey()) {
            case "UPDATE_GROUP_DISH_SUCCESS":
                GroupDishModel groupDishModel = (GroupDishModel) ((ValueEvent) event).getValue();
                // Only a non-null hash list replaces the eatery's, so an event without one keeps
                // the last known group ordering.
                if (groupDishModel.getHashGroupDishIds() != null) {
                    eatery.setHashGroupDishIds(groupDishModel.getHashGroupDishIds());
                }
                updateGroup(groupDishModel);
                break;

            case "CREATE_DISH_SUCCESS":
                GroupDishPair dishPair = (GroupDishPair) ((ValueEvent) event).getValue();
                // The new dish's hash list goes onto the group in the payload. attachDish later
                // moves that group's own group-level hash onto the eatery.
                if (dishPair.getDish().getHashDishIds() != null) {
                    dishPair.getGroup().setHashDishIds(dishPair.getDish().getHashDishIds());
                }
                addDish(dishPair.getGroup(), dishPair.getDish());
                break;

            case "UPDATE_DISH_SUCCESS":
                GroupDishPair groupDishPair = (GroupDishPair) ((ValueEvent) event).getValue();
                updateDish(groupDishPair.getGroup(), groupDishPair.getDish());
                break;

            case "CREATE_GROUP_DISH_SUCCESS":
                GroupDishModel newGroup = (GroupDishModel) ((ValueEvent) event).getValue();
                if (newGroup.getHashGroupDishIds() != null) {
                    eatery.setHashGroupDishIds(newGroup.getHashGroupDishIds());
                }
                addGroup(newGroup);
                break;

            case "REMOVE_GROUP_DISH_SUCCESS":
                GroupDishItem2 groupItem = (GroupDishItem2) ((ValueEvent) event).getValue();
                // The hash list moves from the removed group model onto the eatery and is cleared
                // on the model before the group leaves the list.
                if (groupItem.getDish().getHashGroupDishIds() != null) {
                    eatery.setHashGroupDishIds(groupItem.getDish().getHashGroupDishIds());
                    groupItem.getDish().setHashGroupDishIds(null);
                }
                removeGroup(groupItem.getDish());
                break;

            case "REMOVE_DISH_SUCCESS":
                DishRemovedPayload payload = (DishRemovedPayload) ((ValueEvent) event).getValue();
                removeDish(payload.getGroup(), payload.getDish());
                break;
        }
    }

    /**
     * Only swaps in the fresh eatery. The menu is redrawn by the loadGroups call that reloadMenu
     * starts alongside this request.
     */
    private void onEateryRefreshed(BaseResponse base) throws Exception {
        eatery = (EaterySojuModel) base.getData();
        view.hideLoadingDialog();
    }

    private void onEateryRefreshError(Throwable throwable) throws Exception {
        view.hideLoadingDialog();
        throwable.printStackTrace();
    }

    /**
     * Gives the dish returned by the server, together with its group, to CustomCache.putDish. It
     * does not change groupDishes.
     */
    private void onDishUpdated(GroupDishModel group, Object response) throws Exception {
        DishModel dish = (DishModel) ((BaseResponse) response).getData();
        CustomCache.putDish(group, dish);
        view.hideLoadingDialog();
    }

    private void onDishUpdateError(Throwable throwable) throws Exception {
        view.hideLoadingDialog();
        view.showToast6(ResourceUtils2.getString(R.string.error_message_update_dish_status_failed));
    }

    private void onGroupUpdated(Object response) throws Exception {
        BaseResponse baseResponse = (BaseResponse) response;
        GroupDishModel group = (GroupDishModel) baseResponse.getData();
        CustomCache.putGroup(group);
        view.hideLoadingDialog();
    }

    private void onGroupUpdateError(Throwable throwable) throws Exception {
        view.hideLoadingDialog();
        view.showToast6(ResourceUtils2.getString(R.string.error_message_update_group_status_failed));
    }

    /**
     * The names are swapped twice. onDragEnded passes the drag source as moveDish's group, and
     * moveDish calls back with its groupSource first. So here group is the drop target and
     * groupSource is the group the dish left, matching getHashDishIds and
     * getHashDishIdsPreviousGroup. Null data keeps both old lists.
     */
    private void onDishMoved(GroupDishModel group, GroupDishModel groupSource, BaseResponse response) throws Exception {
        view.hideLoadingDialog();
        ResponseChangeDishModel changeDishModel = (ResponseChangeDishModel) response.getData();
        if (changeDishModel != null) {
            group.setHashDishIds(changeDishModel.getHashDishIds());
            groupSource.setHashDishIds(changeDishModel.getHashDishIdsPreviousGroup());
        }
    }

    private void onDishMoveError(Throwable throwable) throws Exception {
        view.hideLoadingDialog();
        // The try block stops an exception from reloading or reading the status code from escaping
        // this handler. That case falls back to the generic toast.
        try {
            if (throwable instanceof HttpException) {
                HttpException exception2 = (HttpException) throwable;
                // Any HTTP error reloads from the server; a 409 conflict shows a sort-error message,
                // other codes the update error.
                reloadMenu(true, false);
                if (exception2.code() == HttpURLConnection.HTTP_CONFLICT) {
                    view.showMessage(ResourceUtils2.getString(R.string.txt_sort_dish_menu_error));
                } else {
                    view.showToast6(ResourceUtils2.getString(R.string.error_message_update_group_status_failed));
                }
            } else {
                view.showToast6(ResourceUtils2.getString(R.string.error_message_update_group_status_failed));
            }
        } catch (Exception e2) {
            e2.fillInStackTrace();
            view.showToast6(ResourceUtils2.getString(R.string.error_message_update_group_status_failed));
        }
    }

    /**
     * Stores the new group ordering hash on the eatery. moveGroup refuses to send without it.
     */
    private void onGroupMoved(BaseResponse response) throws Exception {
        view.hideLoadingDialog();
        ResponseChangeGroupModel changeGroupModel = (ResponseChangeGroupModel) response.getData();
        if (changeGroupModel != null) {
            eatery.setHashGroupDishIds(changeGroupModel.getHashGroupDishIds());
        }
    }

    private void onGroupMoveError(Throwable throwable) throws Exception {
        view.hideLoadingDialog();
        // Same flow as onDishMoveError, with the group sort message for a 409 conflict.
        try {
            if (throwable instanceof HttpException) {
                HttpException exception2 = (HttpException) throwable;
                // A failed group move also refreshes the eatery, since the eatery holds the group
                // hash list that the next move request needs.
                reloadMenu(true, true);
                if (exception2.code() == HttpURLConnection.HTTP_CONFLICT) {
                    view.showMessage(ResourceUtils2.getString(R.string.txt_sort_group_menu_error));
                } else {
                    view.showToast6(ResourceUtils2.getString(R.string.error_message_update_group_status_failed));
                }
            } else {
                view.showToast6(ResourceUtils2.getString(R.string.error_message_update_group_status_failed));
            }
        } catch (Exception e2) {
            e2.fillInStackTrace();
            view.showToast6(ResourceUtils2.getString(R.string.error_message_update_group_status_failed));
        }
    }

    /**
     * When showMenuResult is false (first load), the menu goes to showMenu. Reloads go to
     * showMenuResult with the current sortType and the updateGroup flag.
     */
    private void showGroups(boolean showMenuResult, boolean updateGroup, ArrayList response) throws Exception {
        view.hideLoadingDialog();
        groupDishes = response;
        if (!showMenuResult) {
            view.showMenu(eatery, groupDishes);
        } else {
            view.showMenuResult(eatery, groupDishes, sortType, updateGroup);
        }
    }

    /**
     * The dialog is hidden before showLoading, and no error message is shown.
     */
    private void onGroupsLoadError(Throwable throwable) throws Exception {
        view.hideLoadingDialog();
        view.showLoading();
        throwable.printStackTrace();
    }

    /**
     * A null contract changes nothing. A contract that allows payment hides progress; any other
     * contract reports an empty menu.
     */
    private void onContractChecked(ContractMerchantModel contract) throws Exception {
        if (contract != null) {
            if (contract.isAllowedToPay()) {
                view.hideProgress();
            } else {
                view.onMenuEmpty();
            }
        }
    }

    private void onContractCheckError(Throwable throwable) throws Exception {
        view.hideLoadingDialog();
        view.showToast6(ResourceUtils2.getString(R.string.error_message_update_dish_status_failed));
    }

    /**
     * The index is found by id and used for the view call, while the removal goes through
     * List.remove(Object) and therefore through the model's equals.
     */
    public final void removeGroup(GroupDishModel group) {
        int index = indexOfGroup(group);
        if (index == -1) {
            return;
        }
        groupDishes.remove(group);
        view.updateGroup(index, group);
    }

    /**
     * Does nothing before the first eatery load. It empties groupDishes at once, so lookups find
     * nothing until the new menu arrives. With updateGroup it also refetches the eatery in
     * parallel with the menu, to get its group hash list.
     */
    public void reloadMenu(boolean showMenuResult, boolean updateGroup) {
        if (eatery == null) {
            return;
        }
        groupDishes = new ArrayList<>();
        if (updateGroup) {
            subscribe(
                    ApiClient2.createService(EateryService.class).getEateryDetails(eatery.getId()),
                    (BaseResponse base) -> {
                        onEateryRefreshed(base);
                    },
                    (Throwable throwable) -> {
                        onEateryRefreshError(throwable);
                    }
            );
        }
        loadGroups(showMenuResult, updateGroup);
    }

    /**
     * Sends one position request for the dish. On success onDishMoved stores the new hash lists;
     * on failure onDishMoveError reloads the menu.
     */
    public void moveDish(GroupDishModel group, GroupDishModel groupSource, DishModel dish, int position) {
        view.showLoadingDialog();
        // Arguments in order: groupSource's hash list, groupSource's id, group's hash list, and
        // the target position. From onDragEnded, groupSource is the drop target.
        PositionModel positions = new PositionModel(groupSource.getHashDishIds(), Integer.valueOf(groupSource.getId()), group.getHashDishIds(), Integer.valueOf(position));
        subscribe(
                ApiClient2.createService(EateryService.class).updateDishPosition(eatery.getId(), dish.getId(), positions),
                (BaseResponse base) -> {
                    onDishMoved(groupSource, group, base);
                },
                (Throwable throwable) -> {
                    onDishMoveError(throwable);
                }
        );
    }

    /**
     * Without a stored group hash list no request is sent, and the generic failure toast is shown
     * instead.
     */
    public void moveGroup(GroupDishModel group, int pos) {
        view.showLoadingDialog();
        if (eatery.getHashGroupDishIds() == null) {
            view.hideLoadingDialog();
            view.showToast6(ResourceUtils2.getString(R.string.error_message_update_group_status_failed));
            return;
        }
        PositionModel positionModel = new PositionModel(eatery.getHashGroupDishIds(), Integer.valueOf(pos));
        subscribe(
                ApiClient2.createService(EateryService.class).updateGroupPosition(eatery.getId(), group.getId(), positionModel),
                (BaseResponse base) -> {
                    onGroupMoved(base);
                },
                (Throwable throwable) -> {
                    onGroupMoveError(throwable);
                }
        );
    }

    /**
     * Requests the menu for the current eatery. Before delivery, the map step copies each group's
     * extra-group flag onto each of its dishes, skipping groups with null or empty dish lists.
     */
    public void loadGroups(boolean showMenuResult, boolean updateGroup) {
        view.showLoadingDialog();
        subscribe(ApiClient2.createService(EateryService.class).getMenu(eatery.getId()).map(
                base -> {
                    // The copy gives groupDishes its own ArrayList, separate from the list object
                    // inside the response.
                    ArrayList<GroupDishModel> data = new ArrayList<>(base.getData());
                    for (GroupDishModel groupDishModel : data) {
                        if (groupDishModel.getDishes() != null && groupDishModel.getDishes().size() != 0) {
                            boolean extraGroupDish = groupDishModel.isExtraGroupDish();
                            for (DishModel model : groupDishModel.getDishes()) {
                                model.setExtraGroupDish(extraGroupDish);
                            }
                        }
                    }
                    return data;
                }), (ArrayList t) -> {
            showGroups(showMenuResult, updateGroup, t);
        },
                (Throwable throwable) -> {
                    onGroupsLoadError(throwable);
                });
    }

    /**
     * Does nothing when no eatery is loaded or its id is 0.
     */
    @Override
    public void onBackPressed() {
        if (eatery == null || eatery.getId() == 0) {
            return;
        }
        view.removeGroupAt(eatery.getId());
    }

    /**
     * Does nothing before a menu has loaded.
     */
    @Override
    public void saveGroups() {
        if (groupDishes == null) {
            return;
        }
        MenuToolNavigator.showGroupDishes(eatery, groupDishes);
    }

    /**
     * Inserts before the first dish whose name sorts after the new name, ignoring case, and
     * returns the insert index. Example: for Apple, Cake, inserting banana stops at Cake and
     * returns 1. A name equal to an existing one goes after it, because the test is strictly
     * greater. With no later name the dish is appended, so the method never returns -1. A null
     * dish list is replaced by a new list.
     */
    public final int insertDishSorted(int index, DishModel dish) {
        GroupDishModel groupDishModel = groupDishes.get(index);
        int dishIndex = -1;
        List<DishModel> dishes = groupDishModel.getDishes();
        if (dishes == null) {
            dishes = new ArrayList<>();
        }
        String nameSort = dish.getName();
        for (int i = 0; i < dishes.size(); i++) {
            if (dishes.get(i).getName().compareToIgnoreCase(nameSort) > 0) {
                dishIndex = i;
                break;
            }
        }
        if (dishIndex >= 0) {
            dishes.add(dishIndex, dish);
        } else {
            dishes.add(dish);
            dishIndex = dishes.size() - 1;
        }
        groupDishModel.setDishes(dishes);
        groupDishes.set(index, groupDishModel);
        return dishIndex;
    }

    /**
     * Finds the dish by id and puts the incoming dish in its place, keeping the old entry's
     * customs. Returns the index, or -1 when no dish matches.
     */
    public final int replaceDish(int index, DishModel dish) {
        List<DishModel> dishes = groupDishes.get(index).getDishes();
        for (int i = 0; i < dishes.size(); i++) {
            DishModel dishModel = dishes.get(i);
            if (dishModel.getId() == dish.getId()) {
                dish.setCustoms(dishModel.getCustoms());
                groupDishes.get(index).getDishes().set(i, dish);
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onGroupClicked(GroupDishModel groupDishModel) {
        GroupDishModel group = findGroup(groupDishModel);
        if (group == null) {
            return;
        }
        MenuToolNavigator.showGroupDishesList(eatery, group, groupDishes);
    }

    /**
     * Same rule as insertDishSorted, applied to group names. Example: for groups Drinks, Rice,
     * adding Noodles returns 1, while adding Tea appends and returns 2.
     */
    public final int insertGroupSorted(GroupDishModel groupDishModel) {
        int pos = -1;
        String nameSort = groupDishModel.getName();
        for (int i = 0; i < groupDishes.size(); i++) {
            if (groupDishes.get(i).getName().compareToIgnoreCase(nameSort) > 0) {
                pos = i;
                break;
            }
        }
        if (pos >= 0) {
            groupDishes.add(pos, groupDishModel);
        } else {
            groupDishes.add(groupDishModel);
            pos = groupDishes.size() - 1;
        }
        return pos;
    }

    /**
     * Matches by id and gives the incoming model the dish list already in memory, so replacing a
     * group keeps its dishes. Returns -1 when the id is absent.
     */
    public final int replaceGroup(GroupDishModel groupDishModel) {
        for (int i = 0; i < groupDishes.size(); i++) {
            GroupDishModel model = groupDishes.get(i);
            if (model.getId() == groupDishModel.getId()) {
                groupDishModel.setDishes(model.getDishes());
                groupDishes.set(i, groupDishModel);
                return i;
            }
        }
        return -1;
    }

    /**
     * Compares ids, so a different instance with the same id still matches.
     */
    public final int indexOfGroup(GroupDishModel groupDishModel) {
        for (int i = 0; i < groupDishes.size(); i++) {
            if (groupDishes.get(i).getId() == groupDishModel.getId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Dishes in extra groups have no minimum. Any other dish priced below 20000 makes the view
     * show that amount and returns false; for example 15000 fails and 20000 passes.
     */
    public final boolean checkMinPrice(GroupDishModel group, DishModel dish) {
        if (group.isExtraGroupDish()) {
            return true;
        }
        if (dish.getPrice() < 20000.0d) {
            view.showDiscount(20000.0d);
            return false;
        }
        return true;
    }

    // Maps a flat list position (one header row per group followed by its dishes) to a group and dish.
    public final DragPosition findPosition(int position, boolean next) {
        // The header of each group after the first equals the running count of the group before
        // it, so it falls into the boundary branch. Example: with group A of 2 dishes and B of 1,
        // positions are 0 for A's header, 1 and 2 for A's dishes, 3 for B's header, and 4 for B's
        // dish. Position 3 gives (B, no dish, 0, 1) when next is true, and (A, no dish, 2, 0), the
        // end of A, otherwise. Position 0 gives A with dish index 0. A position past the last row
        // returns null.
        if (position == -1) return null;
        int count = 0;
        int groupCount = groupDishes.size();
        for (int index = 0; index < groupCount; index++) {
            count += 1;
            GroupDishModel groupDishModel = groupDishes.get(index);
            int nextCount = groupDishModel.getDishes() != null ? count + groupDishModel.getDishes().size() : count;
            if (nextCount >= position) {
                if (position == nextCount) {
                    if (next) {
                        GroupDishModel nextGroup = groupDishes.get(index + 1);
                        return new DragPosition(nextGroup, null, 0, index + 1);
                    } else {
                        int dishCount = groupDishModel.getDishes() != null ? groupDishModel.getDishes().size() : 0;
                        return new DragPosition(groupDishModel, null, dishCount, index);
                    }
                } else {
                    int positionChild = position - count;
                    if (groupDishModel.getDishes() == null || groupDishModel.getDishes().size() > positionChild) {
                        if (positionChild < 0) {
                            return new DragPosition(groupDishModel, null, 0, index);
                        } else {
                            DishModel model = groupDishModel.getDishes() != null ? groupDishModel.getDishes().get(positionChild) : null;
                            return new DragPosition(groupDishModel, model, positionChild, index);
                        }
                    }
                }
            }
            count = nextCount;
        }
        return null;
    }

    public final GroupDishModel findGroup(GroupDishModel groupDishModel) {
        int index = indexOfGroup(groupDishModel);
        if (index == -1) {
            return null;
        }
        return groupDishes.get(index);
    }

    @Override
    public void onDragStarted(RecyclerView.ViewHolder viewHolder) {
        // The view gets the sort mode that was active before the drag, then the mode becomes BACK.
        view.onSortStarted(groupDishes, sortType, viewHolder);
        sortType = TypeSortDrag.BACK;
    }

    @Override
    public void onItemMoved(int from, int to) {
        // Adapter positions are 1 ahead of findPosition's flat index (the header row). The
        // direction picks how a header boundary is resolved.
        int dir = to - from > 0 ? 1 : -1;
        // Example: a move from 2 to 3 looks up flat positions 1 and 2 with next set to true.
        DragPosition dragFrom = findPosition(from - 1, dir > 0);
        DragPosition dragTo = findPosition(to - 1, dir > 0);
        if (dragFrom == null || dragTo == null) {
            return;
        }
        // Each step either swaps two dishes inside one group or removes the dish from the source
        // group and inserts it into the target group. An index past the end of the target's list
        // appends the dish.
        if (dragFrom.getGroupIndex() < groupDishes.size() && groupDishes.get(dragFrom.getGroupIndex()).getDishes().size() > 0) {
            if (dragFrom.getGroupIndex() != dragTo.getGroupIndex()) {
                groupDishes.get(dragFrom.getGroupIndex()).getDishes().remove(dragFrom.getDishIndex());
                List<DishModel> dishList = groupDishes.get(dragTo.getGroupIndex()).getDishes();
                if (dishList == null) {
                    dishList = new ArrayList<>();
                    groupDishes.get(dragTo.getGroupIndex()).setDishes(dishList);
                }
                if (dragTo.getDishIndex() >= dishList.size()) {
                    dishList.add(dragFrom.getDish());
                } else {
                    dishList.add(dragTo.getDishIndex(), dragFrom.getDish());
                }
            } else {
                Collections.swap(groupDishes.get(dragFrom.getGroupIndex()).getDishes(), dragFrom.getDishIndex(), dragTo.getDishIndex());
            }
            if (movingDish == null) {
                movingDish = dragFrom.getDish();
            }
        }
        // The origin is captured only while both dish indices are unset, so later steps update
        // only the target.
        if (toDishIndex == -1 && fromDishIndex == -1) {
            fromDishIndex = dragFrom.getDishIndex();
            fromGroupIndex = dragFrom.getGroupIndex();
        }
        toDishIndex = dragTo.getDishIndex();
        toGroupIndex = dragTo.getGroupIndex();
    }

    /**
     * The group is looked up again by id, so the request uses the in-memory group. Putting a dish
     * on sale below the minimum price sends nothing and only gives the unchanged dish to
     * CustomCache.putDish. Otherwise the request sends the dish's current name, price and
     * description with the new sale flag.
     */
    @Override
    public void updateDishStatus(GroupDishModel group, DishModel dish, boolean availableForSale) {
        group = findGroup(group);
        if (group == null) {
            return;
        }
        if (availableForSale && !checkMinPrice(group, dish)) {
            CustomCache.putDish(group, dish);
            return;
        }
        view.showLoadingDialog();
        DishParam dishParam = new DishParam();
        dishParam.setGroupDishId(group.getId());
        dishParam.setAvailableForSale(availableForSale);
        dishParam.setName(dish.getName());
        dishParam.setPrice(dish.getPrice());
        dishParam.setDescription(dish.getDescription());
        // The lambda needs an effectively final variable, because group was reassigned above.
        GroupDishModel finalGroup = group;
        subscribe(
                ApiClient2.createService(EateryService.class).updateDish(eatery.getId(), dish.getId(), dishParam),
                (Object response) -> {
                    onDishUpdated(finalGroup, response);
                },
                (Throwable throwable) -> {
                    onDishUpdateError(throwable);
                }
        );
    }

    @Override
    public void onSaveClicked() {
        MenuToolNavigator.showEatery(eatery);
    }

    @Override
    public void loadContract() {
        subscribe(
                contractRepository.getContractsMerchant(),
                (ContractMerchantModel contract) -> {
                    onContractChecked(contract);
                },
                (Throwable throwable) -> {
                    onContractCheckError(throwable);
                }
        );
    }

    /**
     * Unlike updateDishStatus, this sends the passed group's current fields without looking it up
     * in groupDishes, changing only the sale flag.
     */
    @Override
    public void updateGroupStatus(GroupDishModel group, boolean availableForSale) {
        view.showLoadingDialog();
        GroupDishParam groupDishParam = new GroupDishParam();
        groupDishParam.setAvailableForSale(availableForSale);
        groupDishParam.setActive(group.isActive());
        groupDishParam.setExtraGroupDish(group.isExtraGroupDish());
        groupDishParam.setName(group.getName());
        groupDishParam.setPinned(group.isPinned());
        subscribe(
                ApiClient2.createService(EateryService.class).updateGroupDish(eatery.getId(), group.getId(), groupDishParam),
                (Object response) -> {
                    onGroupUpdated(response);
                },
                (Throwable throwable) -> {
                    onGroupUpdateError(throwable);
                }
        );
    }

    @Override
    public void onSortTypeChanged(TypeSortDrag sortType) {
        this.sortType = sortType;
        view.sortGroups(groupDishes, sortType);
    }

    @Override
    public void onSortTypeSelected(TypeSortDrag typeSortDrag) {
        sortType = typeSortDrag;
        // The last argument is true for every type except DEFAULT.
        view.applySortOrder(sortType, groupDishes, typeSortDrag != TypeSortDrag.DEFAULT);
    }

    @Override
    public void onGroupMovedInList(int from, int to) {
        // Group drags reuse the dish fields. fromDishIndex holds the origin's adapter position,
        // captured only on the first step, and the list index is adapter position minus 1 (the
        // header row).
        Collections.swap(groupDishes, from - 1, to - 1);
        // Example: dragging from adapter 2 to 3 swaps list indices 1 and 2. On that first step,
        // fromDishIndex becomes 2 and toGroupIndex becomes 3.
        if (toGroupIndex == -1 && fromDishIndex == -1) {
            fromDishIndex = from;
        }
        toGroupIndex = to;
    }

    @Override
    public void onGroupDragged(GroupDishModel groupDishModel) {
        // Groups not found by id in the loaded menu are ignored.
        GroupDishModel group = findGroup(groupDishModel);
        if (group == null) {
            return;
        }
        MenuToolNavigator.showGroupDishDetails(eatery, group, groupDishes);
    }

    @Override
    public void onDishDropped(DishModel dish, GroupDishModel group) {
        group = findGroup(group);
        if (group == null) {
            return;
        }
        GroupDishModel groupDishModel = group;
        MenuToolNavigator.showDishWithGroup(eatery, groupDishModel, dish, new ArrayList<>());
    }

    @Override
    public void onDragEnded() {
        // Runs only when a dish drag captured both its origin and its target. A request is sent
        // when the index or the group changed. Within one group, moving up sends toDishIndex + 1
        // and moving down sends toDishIndex + 2, so moving from dish 0 to dish 2 sends 4 and
        // moving from 3 to 1 sends 2. A drop at dish 0 of another group sends 1.
        if (toGroupIndex != -1 && fromDishIndex != -1 && fromGroupIndex != -1) {
            GroupDishModel group = groupDishes.get(toGroupIndex);
            GroupDishModel groupSource = groupDishes.get(fromGroupIndex);
            if (fromDishIndex != toDishIndex || group.getId() != groupSource.getId()) {
                if (group.getId() != groupSource.getId()) {
                    // The source is passed as moveDish's group and the target as its groupSource.
                    moveDish(groupSource, group, movingDish, toDishIndex + 1);
                } else {
                    moveDish(groupSource, group, movingDish, toDishIndex < fromDishIndex ? toDishIndex + 1 : toDishIndex + 2);
                }
            }
            // These resets run only inside the check above. fromGroupIndex is left as is and is
            // captured again on the first step of the next drag.
            toDishIndex = -1;
            fromDishIndex = -1;
            toGroupIndex = -1;
            movingDish = null;
        }
    }

    @Override
    public void deleteDish(int id) {
        // Sends the id to trackBuyAds and ignores the reply, printing only errors. The
        // subscription is added to the presenter's disposables.
        addDisposable(AdvertisementUsecase.obtain().trackBuyAds(id).compose(SchedulerProvider.applySchedulers()).subscribe(response -> {
        }, Throwable::printStackTrace));
    }

    @Override
    public void onDragCancelled() {
        // The group moved from adapter 2 to 4 is stored as 2 and 4; it is read back at list index
        // 3 and sent as position 5. Moving from 4 to 2 sends 2. Equal indices mean no move, so
        // nothing is sent.
        if (toGroupIndex != -1 && fromDishIndex != toGroupIndex) {
            // The stored target is an adapter position, so the group at that row is read at index
            // toGroupIndex - 1.
            GroupDishModel group = groupDishes.get(toGroupIndex - 1);
            moveGroup(group, toGroupIndex >= fromDishIndex ? toGroupIndex + 1 : toGroupIndex);
        }
        toGroupIndex = -1;
        fromDishIndex = -1;
    }

    public final void addDish(GroupDishModel group, DishModel dish) {
        // A dish for a group not yet in the list first adds the group in sorted order, then
        // attaches the dish to it.
        if (indexOfGroup(group) == -1) {
            addGroup(group);
            attachDish(group, dish);
            return;
        }
        attachDish(group, dish);
    }

    public final void attachDish(GroupDishModel group, DishModel dish) {
        // The group's group-level hash list moves onto the eatery and is then cleared on the group
        // model.
        if (group.getHashGroupDishIds() != null) {
            eatery.setHashGroupDishIds(group.getHashGroupDishIds());
        }
        group.setHashGroupDishIds(null);
        int index = indexOfGroup(group);
        if (index == -1) return;
        // The dish goes into the in-memory group at that index, which may be a different instance
        // from the passed group.
        int insertPos = insertDishSorted(index, dish);
        if (insertPos == -1) return;
        GroupDishModel gr = groupDishes.get(index);
        // When the group has just gained its first dish, its row is refreshed through updateGroup
        // before the dish row is added.
        if (gr.getDishes().size() == 1) {
            updateGroup(gr);
        }
        view.updateDish(index, group, insertPos, dish);
    }

    @Override
    public void loadEatery(int id) {
        view.showLoadingDialog();
        // Entry point of the screen. The eatery response triggers the menu load, and its failure
        // shows the message.
        subscribe(
                ApiClient2.createService(EateryService.class).getEateryDetails(id),
                (BaseResponse base) -> {
                    onEateryLoaded(base);
                },
                (Throwable throwable) -> {
                    onEateryLoadError(throwable);
                }
        );
        // Events are handled on the main thread. Each call adds another subscription to the
        // disposables.
        addDisposable(EventBus.getEvents().observeOn(SchedulerProvider.mainThread()).subscribe(
                (Event event) -> {
                    onEvent(event);
                }));
    }

    public final void addGroup(GroupDishModel groupDishModel) {
        // The view gets the sorted position at which the group was inserted.
        int position = insertGroupSorted(groupDishModel);
        view.showEditGroup(groupDishModel, position);
    }

    public final void updateDish(GroupDishModel groupDishModel, DishModel dish) {
        int index = indexOfGroup(groupDishModel);
        if (index == -1) {
            return;
        }
        // The in-memory entry is replaced with the incoming dish, keeping the old customs, before
        // the view is told to redraw it.
        int dishIndex = replaceDish(index, dish);
        if (dishIndex == -1) {
            return;
        }
        GroupDishModel updateGroupDish = groupDishes.get(index);
        DishModel updateDish = updateGroupDish.getDishes().get(dishIndex);
        view.showEditDish(index, updateGroupDish, dishIndex, updateDish);
    }

    /**
     * Both the check and the replace match by id. The view receives the stored instance, which
     * keeps the old dish list.
     */
    public final void updateGroup(GroupDishModel groupDishModel) {
        if (indexOfGroup(groupDishModel) == -1) {
            return;
        }
        int index = replaceGroup(groupDishModel);
        if (index == -1) {
            return;
        }
        GroupDishModel groupDishModel1 = groupDishes.get(index);
        view.insertGroup(groupDishModel1, index);
    }

    public final void removeDish(GroupDishModel groupDishModel, DishModel dish) {
        int index = indexOfGroup(groupDishModel);
        if (index == -1) {
            return;
        }
        // The payload group's dish hash list is copied before the dish lookup, so it is stored
        // even when the dish is not found.
        groupDishes.get(index).setHashDishIds(groupDishModel.getHashDishIds());
        // replaceDish is used to find the dish's index by id. It also swaps in the payload dish
        // briefly, before removal.
        int dishIndex = replaceDish(index, dish);
        if (dishIndex == -1) {
            return;
        }
        if (groupDishes.get(index).getDishes().size() == 0) {
            return;
        }
        // The dish is removed from the in-memory list, and the view gets the group index and the
        // old dish index.
        groupDishes.get(index).getDishes().remove(dishIndex);
        view.swapGroups(index, dishIndex);
    }

}
