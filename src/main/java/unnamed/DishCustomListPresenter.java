/*
 * Keeps one dish's customs, each with its options, in an ordered in-memory list and reports
 * changes to the view by position. After subscribeEvents, EventBus events arrive on the UI
 * scheduler. handleEvent routes each known key to a handler that finds, inserts, replaces or
 * removes an entry through the index helpers, then tells the view the affected indices. The
 * presenter also sends for-sale updates for the dish, a custom or an option, and writes outcomes
 * into CustomCache. setData must run first, since these paths read the stored dish, eatery or
 * groupDish.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.events.ValueEvent;
import lozi.loship_merchant.models.menu.CustomModel;
import lozi.loship_merchant.models.menu.CustomOptionModel;
import lozi.loship_merchant.models.menu.DishModel;
import lozi.loship_merchant.models.menu.GroupDishModel;
import lozi.loship_merchant.models.request.CustomOptionParam;
import lozi.loship_merchant.models.request.DishCustomParam;
import lozi.loship_merchant.models.request.DishParam;
import lozi.ship.model.defination.SelectionType;

public class DishCustomListPresenter extends BasePresenter3<DishMenuView> implements BaseView2 {
    public EaterySojuModel eatery;
    public DishModel dish;
    public GroupDishModel groupDish;
    public ArrayList<GroupDishModel> groupDishes;
    public EateryUseCase api = EateryUseCase.getSharedInstance();

    public DishCustomListPresenter(DishMenuView view) {
        super(view);
    }

    /**
     * Unknown keys are ignored. Each payload is cast by key, so an event with a known key but a
     * different value type fails with ClassCastException inside the subscriber.
     */
    private void handleEvent(Event event) throws Exception {
        switch (event.getKey()) {
            case "REMOVE_DISH_SUCCESS":
                view.finish();
                break;
            case "UPDATE_DISH_SUCCESS":
                // Swaps in the dish from the event, so later index lookups run against the new
                // dish's customs list.
                this.dish = ((GroupDishPair) ((ValueEvent) event).getValue()).getDish();
                view.showDishDetail(this.dish);
                break;
            case "CREATE_DISH_CUSTOM_SUCCESS":
                CustomModel createdCustom = ((ValueEvent<CustomModel>) event).getValue();
                onCustomCreated(createdCustom);
                break;
            case "UPDATE_DISH_CUSTOM_SUCCESS":
                onCustomUpdated(((ValueEvent<CustomModel>) event).getValue());
                break;
            case "DELETE_DISH_CUSTOM_SUCCESS":
                onCustomDeleted(((ValueEvent<CustomModel>) event).getValue());
                break;
            case "CREATE_CUSTOM_OPTION_SUCCESS":
                CustomOptionPair createdOption = ((ValueEvent<CustomOptionPair>) event).getValue();
                onCustomOptionCreated(createdOption.getCustom(), createdOption.getCustomOption());
                break;
            case "UPDATE_CUSTOM_OPTION_SUCCESS":
                CustomOptionPair updatedOption = ((ValueEvent<CustomOptionPair>) event).getValue();
                onCustomOptionUpdated(updatedOption.getCustom(), updatedOption.getCustomOption());
                break;
            case "DELETE_CUSTOM_OPTION_SUCCESS":
                CustomOptionPair deletedOption = ((ValueEvent<CustomOptionPair>) event).getValue();
                onCustomOptionDeleted(deletedOption.getCustom(), deletedOption.getCustomOption());
                break;
        }
    }

    /**
     * The view gets the sorted insert position from addCustom. A size of 1 means the list was
     * empty before this insert, so the whole dish detail is shown again.
     */
    public final void onCustomCreated(CustomModel custom) {
        int index = addCustom(custom);
        view.showCustomOptions(custom, index);
        if (this.dish.getCustoms().size() == 1) {
            view.showDishDetail(this.dish);
        }
    }

    public final void onCustomOptionCreated(CustomModel custom, CustomOptionModel option) {
        // Customs are matched by id, so an option event for a custom not on this dish is dropped.
        int customIndex = indexOfCustom(custom);
        if (customIndex == -1) {
            return;
        }
        int optionIndex = addCustomOption(customIndex, option);
        if (optionIndex == -1) {
            return;
        }
        view.onCustomOptionChanged(customIndex, custom, optionIndex, option);
    }

    public final void onCustomUpdated(CustomModel custom) {
        int index = replaceCustom(custom);
        if (index == -1) {
            return;
        }
        // After replaceCustom this is the incoming custom, now carrying the options list of the
        // entry it replaced.
        CustomModel item = this.dish.getCustoms().get(index);
        view.onCustomUpdated(item, index);
    }

    public final void onCustomDeleted(CustomModel custom) {
        int index = indexOfCustom(custom);
        if (index == -1) {
            return;
        }
        // Removes by index, not by equals, so the stored entry goes even when the event carries a
        // different instance with the same id.
        this.dish.getCustoms().remove(index);
        view.onCustomRemoved(custom, index);
        // An empty list after removal shows the whole dish detail again, mirroring the size-1 case
        // in onCustomCreated.
        if (this.dish.getCustoms().size() == 0) {
            view.showDishDetail(this.dish);
        }
    }

    public final void onCustomOptionUpdated(CustomModel custom, CustomOptionModel option) {
        int customIndex = indexOfCustom(custom);
        if (customIndex == -1) {
            return;
        }
        int optionIndex = replaceCustomOption(customIndex, option);
        if (optionIndex == -1) {
            return;
        }
        CustomModel item = this.dish.getCustoms().get(customIndex);
        // After replaceCustomOption this entry is the incoming option object.
        CustomOptionModel removedOption = item.getCustomOptions().get(optionIndex);
        view.onCustomOptionRemoved(customIndex, item, optionIndex, removedOption);
    }

    public final void onCustomOptionDeleted(CustomModel custom, CustomOptionModel option) {
        int customIndex = indexOfCustom(custom);
        if (customIndex == -1) {
            return;
        }
        int optionIndex = indexOfCustomOption(customIndex, option);
        if (optionIndex == -1) {
            return;
        }
        // Removes from the stored custom's options by index; the view receives the event's own
        // custom and option objects.
        this.dish.getCustoms().get(customIndex).getCustomOptions().remove(optionIndex);
        view.onCustomOptionAdded(customIndex, custom, optionIndex, option);
    }

    public void setData(EaterySojuModel menu, GroupDishModel groupDish, DishModel dish, ArrayList<GroupDishModel> groupDishes) {
        this.eatery = menu;
        this.groupDish = groupDish;
        this.groupDishes = groupDishes;
        this.dish = dish;

        // onCustomCreated, onCustomDeleted and the option helpers call dish.getCustoms() without a
        // null check, so a null list is replaced here.
        if (this.dish.getCustoms() == null) {
            this.dish.setCustoms(new ArrayList<>());
        }
    }

    /**
     * Keeps single-choice customs before multi-choice ones and, within one selection type, names
     * in case-insensitive ascending order. It inserts before the first entry that should follow
     * the new one and assumes the list is already in that order. Example with [single "Size",
     * multi "Topping"]: single "Ice" stops at i=0 because "Size" sorts after "Ice", returning 0.
     * Multi "Extra" passes i=0, since the types differ and the new one is multi, then stops at
     * i=1, returning 1. Single "Zed" passes "Size" and stops at the multi entry, returning 1. An
     * equal name goes after its match.
     */
    public final int addCustom(CustomModel custom) {
        // A null list is replaced by a new one that setCustoms stores below, so the returned index
        // is valid in the dish's list.
        List<CustomModel> customList = dish.getCustoms() != null ? dish.getCustoms() : new ArrayList<>();

        int pos = -1;

        String name = custom.getName();
        for (int i = 0; i < customList.size(); i++) {
            boolean pop = false;
            CustomModel item = customList.get(i);

            // single choice before multi choice
            if (item.getSelectionType() != custom.getSelectionType()) {
                if (custom.getSelectionType() == SelectionType.SINGLE_CHOICE) {
                    pop = true;
                }

            } else if (item.getName().compareToIgnoreCase(name) > 0) {
                pop = true;
            }

            if (pop) {
                pos = i;
                break;
            }
        }

        if (pos >= 0) {
            customList.add(pos, custom);

        } else {
            customList.add(custom);
            // No later entry was found, so the new custom is appended and its index is the last
            // one.
            pos = customList.size() - 1;
        }
        dish.setCustoms(customList);

        return pos;
    }

    /**
     * Orders options by value, case-insensitive ascending, inserting before the first larger
     * value, so equal values go after existing ones. Example: ["Large", "Small"] plus "medium"
     * stops at "Small" and returns 1. The index argument must be a valid position in
     * dish.getCustoms().
     */
    public final int addCustomOption(int index, CustomOptionModel option) {
        CustomModel custom = dish.getCustoms().get(index);
        List<CustomOptionModel> options = custom.getCustomOptions() != null ? custom.getCustomOptions() : new ArrayList<>();

        int pos = -1;

        String name = option.getValue();
        for (int i = 0; i < options.size(); i++) {
            CustomOptionModel item = options.get(i);
            if (item.getValue().compareToIgnoreCase(name) > 0) {
                pos = i;
                break;
            }
        }

        if (pos >= 0) {
            options.add(pos, option);

        } else {
            options.add(option);
            pos = options.size() - 1;
        }
        custom.setCustomOptions(options);
        dish.getCustoms().set(index, custom);

        return pos;
    }

    /**
     * Matches by id and keeps the old entry's options list on the incoming custom, so options
     * already loaded stay attached; returns -1 when the list is empty or no id matches.
     */
    public final int replaceCustom(CustomModel custom) {
        List<CustomModel> customModelList = dish.getCustoms();
        if (customModelList == null || customModelList.size() == 0) {
            return -1;
        }

        for (int i = 0; i < customModelList.size(); i++) {
            CustomModel item = customModelList.get(i);
            if (item.getId() == custom.getId()) {
                custom.setCustomOptions(item.getCustomOptions());
                dish.getCustoms().set(i, custom);
                return i;
            }
        }

        return -1;
    }

    /**
     * Position of the entry with the same id, or -1 for a null, empty or non-matching list.
     */
    public final int indexOfCustom(CustomModel custom) {
        List<CustomModel> customModelList = dish.getCustoms();
        if (customModelList == null || customModelList.size() == 0) {
            return -1;
        }

        for (int i = 0; i < customModelList.size(); i++) {
            CustomModel item = customModelList.get(i);
            if (item.getId() == custom.getId()) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Expects customIndex to be valid and that custom's options list to be non-null. The matching
     * option is replaced in place and its position returned, or -1 if no id matches.
     */
    public final int replaceCustomOption(int customIndex, CustomOptionModel customOption) {
        CustomModel customModel = dish.getCustoms().get(customIndex);
        List<CustomOptionModel> optionModelList = customModel.getCustomOptions();
        for (int i = 0; i < optionModelList.size(); i++) {
            CustomOptionModel item = optionModelList.get(i);
            if (item.getId() == customOption.getId()) {
                dish.getCustoms().get(customIndex).getCustomOptions().set(i, customOption);
                return i;
            }
        }

        return -1;
    }

    public final int indexOfCustomOption(int customIndex, CustomOptionModel customOption) {
        CustomModel customModel = dish.getCustoms().get(customIndex);
        List<CustomOptionModel> optionModelList = customModel.getCustomOptions();
        for (int i = 0; i < optionModelList.size(); i++) {
            CustomOptionModel item = optionModelList.get(i);
            if (item.getId() == customOption.getId()) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Events are handled on the UI scheduler and the subscription goes through addDisposable;
     * calling this twice adds a second subscription, so each event is handled twice.
     */
    public void subscribeEvents() {
        addDisposable(EventBus.toObservable()
                .observeOn(SchedulerProvider.ui())
                .subscribe(event -> {
                    handleEvent(event);
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * When turning sale on fails validateDishPrice, no request is sent: the view has already been
     * told via onDishRemoved, and the dish is written to the cache as passed in. Turning sale off
     * skips the price check.
     */
    public void updateDish(DishModel dish, boolean isAvailableForSale) {

        if (isAvailableForSale == true && !validateDishPrice(groupDish, dish)) {
            CustomCache.updateDish(groupDish, dish);
            return;
        }

        view.showLoading();

        // Every field but the for-sale flag is copied from the dish argument; the group id comes
        // from the stored groupDish.
        DishParam dishParam = new DishParam();
        dishParam.setGroupDishId(groupDish.getId());
        dishParam.setAvailableForSale(isAvailableForSale);
        dishParam.setName(dish.getName());
        dishParam.setPrice(dish.getPrice());
        dishParam.setActive(dish.isActive());
        dishParam.setDescription(dish.getDescription());

        addDisposable(api.updateDish(eatery.getId(), dish.getId(), dishParam)
                .observeOn(SchedulerProvider.ui())
                .subscribe(response -> {
                    onDishUpdateSuccess(response);

                }, error -> {
                    onDishUpdateError(dish, isAvailableForSale, error);
                }));
    }

    private void onDishUpdateSuccess(DishModel response) throws Exception {
        CustomCache.updateDish(this.groupDish, response);
        view.hideLoading();
    }

    private void onDishUpdateError(DishModel dish, boolean isAvailableForSale, Throwable error) throws Exception {
        view.hideLoading();

        // The argument's for-sale flag is set to the opposite of the requested value and cached,
        // so listeners see the state that was not requested.
        dish.setAvailableForSale(!isAvailableForSale);
        CustomCache.updateDish(this.groupDish, dish);

        // Two specific error codes get their own view call; every other code shows the generic
        // update failure message.
        switch (ErrorCodeParser.getErrorCode(error)) {
            case 400318:
                view.onDishRemoved(dish);
                break;

            case 400721:
                view.showEmpty();
                break;

            default:
                view.showError4(ResourceUtils2.getString(R.string.error_message_update_dish_status_failed));
                break;
        }
    }

    /**
     * Dishes in an extra group always pass. Example: a price of 15000 in a normal group calls
     * view.onDishRemoved and returns false, while 20000 passes.
     */
    public final boolean validateDishPrice(GroupDishModel groupDish, DishModel dish) {
        if (!groupDish.isExtraGroupDish()) {
            // outside extra groups a dish needs a price of at least 20000 to go on sale
            if (dish.getPrice() < 20000) {
                view.onDishRemoved(dish);

                return false;
            }
        }

        return true;
    }

    /**
     * All fields but for-sale are copied from the custom as given. Success caches the server's
     * custom, while failure only shows an error and leaves the cache alone, unlike the option
     * path.
     */
    public void updateCustom(CustomModel custom, boolean isAvailableForSale) {
        view.showLoading();

        DishCustomParam customParam = new DishCustomParam();
        customParam.setName(custom.getName());
        customParam.setNote(custom.getNote());
        customParam.setSelectionType(custom.getSelectionType());
        customParam.setLimitQuantity(custom.getLimitQuantity());
        customParam.setActive(custom.getActive());
        customParam.setAvailableForSale(isAvailableForSale);

        subscribe(api.updateDishCustom(eatery.getId(), custom.getId(), customParam),
                res -> onDishCustomUpdateSuccess(res),
                err -> onCustomUpdateError(err));
    }

    private void onDishCustomUpdateSuccess(Object response) throws Exception {
        // The response is used directly as a CustomModel, without a BaseResponse wrapper.
        CustomCache.updateCustom((CustomModel) response);
        view.hideLoading();
    }

    private void onCustomUpdateError(Throwable err) throws Exception {
        view.hideLoading();
        view.showError4(ResourceUtils2.getString(R.string.error_message_update_custom_status_failed));
    }

    public void openDish(DishModel dish) {
        MenuToolNavigator.showDish(eatery, dish);
    }

    /**
     * Like updateCustom but for one option; the custom is passed along only so the cache can file
     * the option under it.
     */
    public void updateCustomOption(CustomModel custom, CustomOptionModel customOption, boolean isAvailableForSale) {
        view.showLoading();

        CustomOptionParam customOptionParam = new CustomOptionParam();
        customOptionParam.setValue(customOption.getValue());
        customOptionParam.setPrice(customOption.getPrice());
        customOptionParam.setActive(customOption.isActive());
        customOptionParam.setAvailableForSale(isAvailableForSale);
        customOptionParam.setLimitQuantity(customOption.getLimitQuantity());

        subscribe(api.updateCustomOption(eatery.getId(), customOption.getId(), customOptionParam),
                res -> onCustomOptionUpdateSuccess(custom, res),
                err -> onCustomOptionUpdateError(custom, customOption, err));
    }

    private void onCustomOptionUpdateSuccess(CustomModel custom, Object response) throws Exception {
        CustomCache.updateCustomOption(custom, (CustomOptionModel) response);
        view.hideLoading();
    }

    private void onCustomOptionUpdateError(CustomModel custom, CustomOptionModel customOption, Throwable err) throws Exception {
        // Writes the option object as passed in back to the cache, so listeners get the caller's
        // copy rather than a server result.
        CustomCache.updateCustomOption(custom, customOption);
        view.showError4(ResourceUtils2.getString(R.string.error_message_update_custom_option_status_failed));
        view.hideLoading();
    }

    public void openCustomOption(CustomModel custom, CustomOptionModel option) {
        MenuToolNavigator.showCustomOption(eatery, custom, option);
    }

    public void openCustom(CustomModel custom) {
        MenuToolNavigator.showCustomModel(eatery, custom);
    }

    public void openDishDetail(DishModel dishModel) {
        MenuToolNavigator.showGroupDishCustom(eatery, groupDish, dishModel, groupDishes);
    }

    public void openCustomDetail(CustomModel custom) {
        MenuToolNavigator.showDishCustom(eatery, dish, custom);
    }

    public void openAddCustom() {
        view.onDishSelected(eatery, this.dish);
    }

    public void showDishDetail() {
        view.showDishDetail(this.dish);
    }

    public void showDishCustoms() {
        view.onDishAdded(this.dish);
    }
}
