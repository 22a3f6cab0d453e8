/*
 * Drives a screen that creates or edits one dish in an eatery menu. It keeps the eatery, the
 * dish's default group, an optional group chosen or still to be created through EventBus events,
 * and the dish being edited, and turns form input into DishParam requests. initWithMenu or setData
 * stores that context and starts the menu config request, which sets minimumDescriptionChars and
 * the lomart flag used by validateDishInput. Create and update validate first; create also needs
 * imageUrl, filled by the chain loadPhoto, onPhotoBitmapLoaded, loadPhotoList and
 * onPhotoListLoaded. On success, the group's dish list is changed through GroupDishActions and the
 * view finishes. Delete and the active toggle report through static callbacks that take the
 * presenter as their first argument.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.EateryConfigMenu;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.events.ValueEvent;
import lozi.loship_merchant.models.menu.DishModel;
import lozi.loship_merchant.models.menu.GroupDishModel;
import lozi.loship_merchant.models.request.DishParam;
import lozi.loship_merchant.models.request.GroupDishParam;
import lozi.loship_merchant.models.response.BaseResponse;
import lozi.ship.model.LoziPhotoModel;
import lozi.ship.model.menu.ResponseChangeDishModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.Lazy;
import io.reactivex.Observable;
import kotlin.collections.CollectionsKt;
import io.reactivex.ObservableSource;
import kotlin.LazyKt;

public final class DishEditPresenter extends BasePresenter<DishEditView> implements DishEditContract {
    /**
     * Eatery whose id goes into every request here; loadMenuConfig and createDish dereference it,
     * so initWithMenu or setData must run first.
     */
    public EaterySojuModel eatery;
    /**
     * Default group of the dish, used when no group was picked; updates and active changes are
     * applied to it through GroupDishActions, and applyGroupDishResponse replaces it.
     */
    public GroupDishModel groupDish;
    /**
     * Group picked through a CREATE_DISH_SELECT_GROUP_DISH event; when set, it wins over groupDish
     * when a DishParam is built.
     */
    public GroupDishModel selectedGroupDish;
    /**
     * Pending group from a CREATE_DISH_SELECT_NEW_GROUP_DISH event; its text becomes the group
     * name and isEnabled marks it as an extra group. When set, createDish creates this group
     * before the dish.
     */
    public PathFlag newGroupDish;
    /**
     * Dish being edited; when it is null, deleteDish and setDishActive return early.
     */
    public DishModel dish;
    /**
     * Minimum description length from the menu config; it is 0 until onMenuConfigLoaded runs, and
     * 0 turns the length check off.
     */
    public int minimumDescriptionChars;
    /**
     * Groups of the whole menu, handed on by saveMenuData.
     */
    public ArrayList<GroupDishModel> menuGroupDishes;
    /**
     * Url of the uploaded photo; empty means no upload yet, which blocks createDish and leaves the
     * image out of updateDish.
     */
    public String imageUrl = "";
    /**
     * Set from eatery.isLomart() in loadMenuConfig; validateDishInput checks the description only
     * when this is true.
     */
    public boolean lomart;

    /**
     * Lazily built service read through getService(); only setDishActive uses it, while the other
     * requests build an EateryService through ApiClient2.
     */
    public final Lazy service$delegate = LazyKt.lazy(DishServiceProvider.INSTANCE);

    public DishEditPresenter(DishEditView view) {
        super(view);
    }

    /**
     * Entry point for editing an existing dish: all four values are required, and the menu config
     * request starts at once.
     */
    @Override
    public void initWithMenu(EaterySojuModel eatery, GroupDishModel groupDish, DishModel dish, ArrayList<GroupDishModel> menuGroupDishes) {
        Intrinsics.checkNotNullParameter(eatery, "eatery");
        Intrinsics.checkNotNullParameter(groupDish, "groupDishModel");
        Intrinsics.checkNotNullParameter(dish, "dishModel");
        Intrinsics.checkNotNullParameter(menuGroupDishes, "menuGroupDishes");
        this.eatery = eatery;
        this.groupDish = groupDish;
        this.dish = dish;
        this.menuGroupDishes = menuGroupDishes;
        loadMenuConfig();
    }

    /**
     * Listens on the EventBus for the two group-selection keys and ignores all other keys; the
     * subscription is kept in disposables.
     */
    @Override
    public void subscribeEvents() {
        super.subscribeEvents();
        disposables.add(EventBus.toObservable().subscribe(event -> {
            Intrinsics.checkNotNullParameter(event, "event");
            final String key = event.getKey();
            if (Intrinsics.areEqual(key, "CREATE_DISH_SELECT_GROUP_DISH")) {
                // The cast assumes this key always carries a ValueEvent holding a GroupDishModel;
                // the value is assigned before the null check, so a null value clears an earlier
                // pick.
                selectedGroupDish = (GroupDishModel) ((ValueEvent) event).getValue();
                if (selectedGroupDish == null) return;
                view.showGroupName(selectedGroupDish);
                return;
            }
            if (Intrinsics.areEqual(key, "CREATE_DISH_SELECT_NEW_GROUP_DISH")) {
                newGroupDish = (PathFlag) ((ValueEvent) event).getValue();
                if (newGroupDish == null) return;
                view.showNewGroupDish(newGroupDish);
            }
        }));
    }

    /**
     * Entry point for creating a dish: groupDish may be null and no dish is stored.
     */
    @Override
    public void setData(EaterySojuModel eatery, GroupDishModel groupDish,
                        ArrayList<GroupDishModel> menuGroupDishes) {
        Intrinsics.checkNotNullParameter(eatery, "eaterySojuModel");
        Intrinsics.checkNotNullParameter(menuGroupDishes, "menuGroupDishes");
        this.eatery = eatery;
        this.groupDish = groupDish;
        this.menuGroupDishes = menuGroupDishes;
        loadMenuConfig();
    }

    /**
     * Needs both eatery and groupDish; dish is passed on as it is and may be null.
     */
    @Override
    public void openDishDetail() {
        if (eatery == null || groupDish == null) return;
        view.showDish(eatery, groupDish, dish);
    }

    /**
     * Returns the group dish selected by the merchant, or the default group dish otherwise
     *
     * @return selectedGroupDish or groupDish
     */
    public final GroupDishModel getSelectedGroupDish() {
        return selectedGroupDish != null ? selectedGroupDish : groupDish;
    }

    /**
     * Creates the new group dish and passes the dish param on with its group dish id set
     */
    public final Observable<DishParam> createGroupDish(final DishParam dishParam) {
        // Creates the group under the eatery and maps the response with DishSaveMapper together
        // with dishParam, so the caller receives a DishParam and can chain the dish request with
        // flatMap.
        DishEditPresenter thisLocal = this;
        GroupDishParam groupDishParam = new GroupDishParam();
        // newGroupDish must be set; createDish calls this only when it is.
        groupDishParam.setName(newGroupDish.getText());
        groupDishParam.setExtraGroupDish(newGroupDish.isEnabled());
        EateryService service = ApiClient2.createService(EateryService.class);
        return service.createGroupDish(eatery.getId(), groupDishParam)
                .map(new DishSaveMapper(thisLocal, dishParam));
    }

    @Override
    public void createDish(String dishName, String price, String description) {
        Intrinsics.checkNotNullParameter(dishName, "dishName");
        Intrinsics.checkNotNullParameter(description, "description");

        // Validation runs before any request is built; validateImage runs only once the text input
        // passes, so the image warning appears only after the fields are valid.
        if (!validateDishInput(dishName, price, description)) return;
        if (!validateImage()) return;

        EateryService service = ApiClient2.createService(EateryService.class);
        DishParam dishParam = new DishParam();
        dishParam.setName(dishName);
        // The price was already parsed in validateDishInput, so this cannot fail; for example ""
        // becomes 0.0 and "25000" becomes 25000.0.
        dishParam.setPrice(!TextUtils.isEmpty(price) ? Double.valueOf(price) : 0.0);
        dishParam.setDescription(description);
        // New dishes are created active, with the uploaded image url.
        dishParam.setActive(true);
        dishParam.setImage(imageUrl);

        Observable<DishParam> createDishRequestObservable = null;
        // This only builds the group request; nothing is sent until the chain is subscribed
        // further down.
        if (newGroupDish != null) {
            createDishRequestObservable = createGroupDish(dishParam);
        }
        // The group id is written now, before any request runs; anything the group mapper writes
        // into the same dishParam happens later, when the group response arrives.
        if (selectedGroupDish != null) {
            dishParam.setGroupDishId(selectedGroupDish.getId());
        } else if (groupDish != null) {
            dishParam.setGroupDishId(groupDish.getId());
        }

        Observable<?> observable;
        // With a new group, the dish request waits for the group request and uses the DishParam it
        // emits; otherwise the dish is created directly.
        if (createDishRequestObservable != null) {
            observable = createDishRequestObservable.flatMap(it -> service.createDish(eatery.getId(), it));
        } else {
            observable = service.createDish(eatery.getId(), dishParam);
        }
        view.showProgress();
        subscribe(observable,
                response -> {
                    DishModel dishModel = ((BaseResponse<DishModel>) response).getData();
                    // The created dish is added to the picked group, or to groupDish when none was
                    // picked.
                    GroupDishActions.addDish(getSelectedGroupDish(), dishModel);
                    view.hideProgress();
                    view.finish();
                },
                throwable -> {
                    throwable.printStackTrace();
                    view.hideProgress();
                    // 400318: a dish with this name already exists
                    if (ErrorCodeParser.getErrorCode(throwable) == 400318) {
                        // The dialog receives the name the user typed.
                        view.showInvalidPriceDialog(dishName);
                    } else {
                        view.showMessage(ResourceUtils2.getString(R.string.create_dish_failed));
                    }
                }
        );
    }

    @Override
    public void updateDish(String dishName, String price, String description) {
        Intrinsics.checkNotNullParameter(dishName, "dishName");
        Intrinsics.checkNotNullParameter(description, "description");
        if (!validateDishInput(dishName, price, description)) return;

        final DishEditPresenter thisLocal = this;
        DishParam dishParam = new DishParam();

        // The active and for-sale flags are copied from the stored dish, so this edit does not
        // change them.
        dishParam.setActive(dish.isActive());
        dishParam.setAvailableForSale(dish.isAvailableForSale());

        // Without a picked group this reads groupDish, so groupDish must be set when updating.
        if (selectedGroupDish != null) {
            dishParam.setGroupDishId(selectedGroupDish.getId());
        } else {
            dishParam.setGroupDishId(groupDish.getId());
        }

        dishParam.setName(dishName);
        dishParam.setPrice(!TextUtils.isEmpty(price) ? Double.valueOf(price) : 0.0);
        dishParam.setDescription(description);

        // The image is sent only when a new photo was uploaded on this screen.
        if (imageUrl.length() > 0) {
            dishParam.setImage(imageUrl);
        }

        EateryService service = ApiClient2.createService(EateryService.class);

        // Update request
        Observable<?> updateMethod = service.updateDish(eatery.getId(), dish.getId(), dishParam);

        // Show view loading
        view.showProgress();

        subscribe(updateMethod,
                response -> {
                    DishModel dishModel = ((BaseResponse<DishModel>) response).getData();
                    // The updated dish is applied to groupDish even when a different group was
                    // picked.
                    GroupDishActions.updateDish(thisLocal.groupDish, dishModel);
                    view.hideProgress();
                    view.finish();
                },
                throwable -> {
                    view.hideProgress();
                    // Unlike createDish, the dialog receives the stored dish name, not the name
                    // just typed.
                    if (ErrorCodeParser.getErrorCode(throwable) == 400318) {
                        view.showInvalidPriceDialog(dish.getName());
                    } else {
                        view.showMessage(ResourceUtils2.getString(R.string.update_dish_failed));
                    }
                }
        );
    }

    @Override
    public void deleteDish() {
        // Both ids must exist; if either is missing the call returns without touching the view.
        Integer eateryId = eatery == null ? null : eatery.getId();
        if (eateryId == null) return;
        Integer dishId = this.dish == null ? null : this.dish.getId();
        if (dishId == null) return;

        EateryService service = ApiClient2.createService(EateryService.class);
        Observable observable = service.deleteDish(eatery.getId(), dish.getId());

        // Success goes to onHashDishIdsChanged and failure to onDishDeleteError; both hide the
        // progress indicator.
        addDisposable(observable
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(response -> onHashDishIdsChanged(this, (BaseResponse) response),
                        throwable -> onDishDeleteError(this, (Throwable) throwable)));
    }

    @Override
    public void setDishActive(boolean active) {
        Integer eateryId = eatery == null ? null : eatery.getId();
        if (eateryId == null) return;
        Integer dishId = this.dish == null ? null : this.dish.getId();
        if (dishId == null) return;
        // Progress is shown only after the id checks pass, so an early return never leaves it
        // visible.
        view.showProgress();
        DishParam dishParam = new DishParam();

        // Every other field is copied from the stored dish so that only the active flag changes;
        // groupDish is used, not a picked group.
        dishParam.setGroupDishId(groupDish.getId());
        dishParam.setAvailableForSale(this.dish.isAvailableForSale());
        dishParam.setName(this.dish.getName());
        dishParam.setPrice(this.dish.getPrice());
        dishParam.setDescription(this.dish.getDescription());
        dishParam.setActive(active);

        Observable observable = getService().updateDish(eatery.getId(), this.dish.getId(), dishParam);

        // onDishActiveUpdated receives the emitted value cast straight to DishModel, not to a
        // BaseResponse as in updateDish.
        addDisposable(observable
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(result -> onDishActiveUpdated(this, active, (DishModel) result),
                        throwable -> onDishStatusUpdateError(this, (Throwable) throwable)));
    }

    /**
     * Shows the active dish tip once, when the dish is active and the tip has not been shown yet
     */
    public final void notifyDishActive(DishModel dishModel) {
        // The preference is set right after the tip is shown, so later activations skip it; an
        // inactive dish never shows it.
        if (dishModel.isActive() && !LoshipPreferences.requireInstance().isShowActiveDishTip()) {
            view.showActiveDishTip(dishModel);
            LoshipPreferences.requireInstance().enableShowActiveDishTip();
        }
    }

    @Override
    public void loadPhoto(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");

        // The decoded bitmap goes to onPhotoBitmapLoaded, which checks its size and starts the
        // upload; decode errors are only logged.
        addDisposable(ImageUtils.createBitmapFromUri(uri, 0, 0, false)
                .toObservable()
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(bitmap -> onPhotoBitmapLoaded(this, uri, bitmap),
                        throwable -> logPhotoError(throwable)));
    }

    /**
     * Uploads the selected photo and keeps the url of the uploaded image
     */
    public final void loadPhotoList(Uri uri) {
        // Progress is hidden by onPhotoListLoaded when the result is non-empty, or by
        // logPhotoListError.
        view.showProgress();
        addDisposable(PhotoUploader2.uploadPhoto3(uri)
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(list -> onPhotoListLoaded(this, (List) list),
                        throwable -> logPhotoListError(this, throwable)));
    }

    /***
     * loadMenuConfig
     *
     * Get eatery menu configuration
     */
    public final void loadMenuConfig() {
        // The config request is asynchronous, so minimumDescriptionChars can still be 0 when the
        // user first saves.
        EateryService service = ApiClient2.createService(EateryService.class);

        addDisposable(service.getMenuConfigs(eatery.getId())
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(res -> onMenuConfigLoaded(this, (BaseResponse) res),
                        throwable -> logError(throwable)));

        // The assignment stores the lomart flag and tests it in one step, synchronously, before
        // the config response arrives.
        if (lomart = eatery.isLomart()) {
            view.showDescriptionHint();
        }
    }

    /**
     * Validate input of dish description, name, price and group dish
     * Dishes outside an extra group dish need a price of at least 20000
     */
    public final boolean validateDishInput(String dishName, String price, String description) {
        // Checks run in this order: description, name, price parsing, group, minimum price. The
        // first failure returns false, so only its warning shows. Example: a lomart eatery with
        // minimumDescriptionChars 30 and a 12-character description calls
        // showDescriptionEmptyError(30) and stops.
        if (lomart) {
            if (description == null) {
                return false;
            }
            if (minimumDescriptionChars > 0) {
                if (TextUtils.isEmpty(description) || description.length() < minimumDescriptionChars) {
                    view.showDescriptionEmptyError(minimumDescriptionChars);
                    return false;
                }
                view.hideDescriptionWarning();
            }
        }
        // An empty name focuses the name field instead of showing a message.
        if (TextUtils.isEmpty(dishName)) {
            view.focusNameField();
            return false;
        } else {
            view.hideNameWarningView();
        }

        double priceValue;
        try {
            // Text that cannot be parsed, such as "12a", returns false with no warning; an empty
            // price counts as 0.
            priceValue = price.isEmpty() ? 0d : Double.valueOf(price);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }

        Boolean isExtraGroup;

        // The group is resolved in this order: pending new group, then picked group, then
        // groupDish. If none is set, validation fails.
        if (newGroupDish != null) {
            isExtraGroup = newGroupDish.isEnabled();
        } else if (selectedGroupDish != null) {
            isExtraGroup = selectedGroupDish.isExtraGroupDish();
        } else if (groupDish != null) {
            isExtraGroup = groupDish.isExtraGroupDish();
        } else {
            isExtraGroup = null;
        }

        if (isExtraGroup == null) {
            view.showDescriptionWarning();
            return false;
        } else {
            view.hideGroupWarning();
        }

        // Minimum price 20,000 outside extra group dishes
        if (isExtraGroup == false && priceValue < 20_000) {
            // Example: a normal group with price "15000" gives 15000 < 20000 and fails; an extra
            // group with price "" gives 0 and passes, because the floor is skipped.
            view.showInvalidPriceError(20_000d);
            return false;
        } else {
            view.hideNameWarning();
        }

        return true;
    }

    /**
     * Validate image of dish, an uploaded image is required
     */
    public final boolean validateImage() {
        // imageUrl is filled only by onPhotoListLoaded, so a photo upload must have finished
        // first.
        if (imageUrl.length() == 0) {
            view.showImageWarning();
            return false;
        }
        return true;
    }

    @Override
    public void saveMenuData() {
        MenuToolNavigator.showDishGroups(eatery, menuGroupDishes);
    }

    public static final void onMenuConfigLoaded(DishEditPresenter dishEditPresenter, BaseResponse res) {
        Intrinsics.checkNotNullParameter(dishEditPresenter, "this$0");
        Intrinsics.checkNotNullParameter(res, "res");

        // The data is cast to EateryConfigMenu; from now on, validateDishInput enforces this
        // length for lomart eateries.
        dishEditPresenter.minimumDescriptionChars = ((EateryConfigMenu) res.getData()).getMinimumDishDescriptionChars();
    }

    public static final void logError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "obj");
        throwable.printStackTrace();
    }

    public static final void logPhotoError(final Throwable t) {
        t.printStackTrace();
    }

    /**
     * Hides the progress shown by loadPhotoList and shows a fixed message.
     */
    public static final void logPhotoListError(DishEditPresenter dishEditPresenter, Throwable t) {
        Intrinsics.checkNotNullParameter(dishEditPresenter, "this$0");

        t.printStackTrace();
        dishEditPresenter.view.hideProgress();
        dishEditPresenter.view.showMessage("Cannot select photo");
    }

    /**
     * Same step as the flatMap in createDish: sends the emitted DishParam as a create request for
     * the presenter's eatery.
     */
    public static final ObservableSource createDishRequest(EateryService service, DishEditPresenter dishEditPresenter, Object it) {
        Intrinsics.checkNotNullParameter(dishEditPresenter, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");

        return service.createDish(dishEditPresenter.eatery.getId(), (DishParam) it);
    }

    /**
     * Same handling as the success lambda in updateDish: the returned dish updates groupDish and
     * the screen finishes.
     */
    public static final void onDishUpdateSuccess(DishEditPresenter dishEditPresenter, Object o) {
        Intrinsics.checkNotNullParameter(dishEditPresenter, "this$0");
        Intrinsics.checkNotNullParameter(o, "response");

        final DishModel dishModel = (DishModel) ((BaseResponse) o).getData();

        GroupDishActions.updateDish(dishEditPresenter.groupDish, dishModel);
        dishEditPresenter.view.hideProgress();
        dishEditPresenter.view.finish();
    }

    /**
     * Mirrors the error lambda in updateDish, using the stored dish name.
     */
    public static final void onDishUpdateError(DishEditPresenter dishEditPresenter, Throwable t) {
        Intrinsics.checkNotNullParameter(dishEditPresenter, "this$0");

        dishEditPresenter.view.hideProgress();
        if (ErrorCodeParser.getErrorCode(t) == 400318) {
            dishEditPresenter.view.showInvalidPriceDialog(dishEditPresenter.dish.getName());
        } else {
            dishEditPresenter.view.showMessage(ResourceUtils2.getString(R.string.update_dish_failed));
        }
    }

    public static final void onPhotoListLoaded(DishEditPresenter dishEditPresenter, List it) {
        Intrinsics.checkNotNullParameter(dishEditPresenter, "this$0");

        // Only the first photo's url is kept; an empty list leaves imageUrl and the progress
        // indicator unchanged.
        if (!it.isEmpty()) {
            dishEditPresenter.imageUrl = ((LoziPhotoModel) CollectionsKt.first(it)).getUrl();
            dishEditPresenter.view.hideProgress();
        }
    }

    public static final void onPhotoBitmapLoaded(DishEditPresenter dishEditPresenter, final Uri uri, final Bitmap bitmap) {
        Unit unit;
        Intrinsics.checkNotNullParameter(dishEditPresenter, "this$0");
        Intrinsics.checkNotNullParameter(uri, "$uri");

        // unit records whether a bitmap arrived; it stays null only for a null bitmap, which gets
        // the message below, while a bitmap that is too small gets only the size dialog.
        if (bitmap != null) {
            // Both the width and the height must reach PromotionErrorMapper.heightThreshold. The upload
            // starts only after this check passes.
            if (bitmap.getWidth() >= PromotionErrorMapper.heightThreshold &&
                    bitmap.getHeight() >= PromotionErrorMapper.heightThreshold) {
                dishEditPresenter.view.showDishImage(bitmap);

                // Load photo
                dishEditPresenter.loadPhotoList(uri);
            } else {
                dishEditPresenter.view.showInvalidImageSizeDialog();
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }

        if (unit == null) {
            dishEditPresenter.view.showMessage("Cannot select photo");
        }
    }

    /**
     * Replaces groupDish with the group from the response and points dishParam at it, so success
     * handlers that later read groupDish use the new group.
     */
    public static final DishParam applyGroupDishResponse(DishEditPresenter dishEditPresenter, DishParam dishParam, BaseResponse baseResponse) {
        dishEditPresenter.groupDish = ((BaseResponse<GroupDishModel>) baseResponse).getData();
        dishParam.setGroupDishId(dishEditPresenter.groupDish.getId());
        return dishParam;
    }

    /**
     * For the checked error code, the view receives the stored dish state, which is still the old
     * one because dish.setActive runs only on success; other errors show a generic message.
     */
    public static final void onDishStatusUpdateError(DishEditPresenter dishEditPresenter, Throwable t) {
        Intrinsics.checkNotNullParameter(dishEditPresenter, "this$0");

        dishEditPresenter.view.hideProgress();
        Intrinsics.checkNotNullExpressionValue(t, "it");
        if (ErrorCodeParser.getErrorCode(t) == 400318) {
            dishEditPresenter.view.onActiveStateResult(dishEditPresenter.dish.isActive(), dishEditPresenter.dish.getName());
        } else {
            DishEditView dishEditView = dishEditPresenter.view;
            String value = ResourceUtils2.getString(R.string.error_message_update_dish_status_failed);
            Intrinsics.checkNotNullExpressionValue(value, "getString(R.string.error_message_update_dish_status_failed)");
            dishEditView.showMessage(value);
        }
    }

    /**
     * Hides the progress indicator and shows a fixed message; the dish and its group stay
     * unchanged.
     */
    public static final void onDishDeleteError(DishEditPresenter dishEditPresenter, Throwable t) {
        Intrinsics.checkNotNullParameter(dishEditPresenter, "this$0");

        dishEditPresenter.view.hideProgress();
        dishEditPresenter.view.showMessage("Xo\u00e1 m\u00f3n th\u1ea5t b\u1ea1i");
    }

    /**
     * groupDish's copy is updated first, then the one-time tip may show, then the stored dish gets
     * the new flag, so the next setDishActive or updateDish copies it.
     */
    public static final void onDishActiveUpdated(DishEditPresenter dishEditPresenter, boolean active, DishModel dishModel) {
        Intrinsics.checkNotNullParameter(dishEditPresenter, "this$0");

        GroupDishActions.updateDish(dishEditPresenter.groupDish, dishModel);
        Intrinsics.checkNotNullExpressionValue(dishModel, "dishModel");
        dishEditPresenter.notifyDishActive(dishModel);
        DishModel dish = dishEditPresenter.dish;
        Intrinsics.checkNotNull(dish);
        dish.setActive(active);
        dishEditPresenter.view.hideProgress();
    }

    /**
     * Like the createDish error lambda, but the dialog receives the stored dish's name;
     * checkNotNull throws if dish is null.
     */
    public static final void onDishCreateError(DishEditPresenter dishEditPresenter, Throwable t) {
        Intrinsics.checkNotNullParameter(dishEditPresenter, "this$0");

        t.printStackTrace();
        dishEditPresenter.view.hideProgress();

        if (ErrorCodeParser.getErrorCode(t) == 400318) {
            DishEditView dishEditView = dishEditPresenter.view;
            DishModel dish = dishEditPresenter.dish;
            Intrinsics.checkNotNull(dish);
            String name = dish.getName();
            Intrinsics.checkNotNullExpressionValue(name, "mDish!!.name");
            dishEditView.showInvalidPriceDialog(name);
        } else {
            DishEditView dishEditView2 = dishEditPresenter.view;
            Intrinsics.checkNotNull(dishEditView2);
            String value = ResourceUtils2.getString(R.string.create_dish_failed);
            Intrinsics.checkNotNullExpressionValue(value, "getString(R.string.create_dish_failed)");
            dishEditView2.showMessage(value);
        }
    }

    /**
     * Same as the createDish success lambda: adds the dish to the picked or default group and
     * finishes the screen.
     */
    public static final void onDishCreated(DishEditPresenter dishEditPresenter, Object o) {
        Intrinsics.checkNotNullParameter(dishEditPresenter, "this$0");
        Intrinsics.checkNotNullParameter(o, "response");

        DishModel dishModel = (DishModel) ((BaseResponse) o).getData();
        GroupDishActions.addDish(dishEditPresenter.getSelectedGroupDish(), dishModel);
        dishEditPresenter.view.hideProgress();
        dishEditPresenter.view.finish();
    }

    /**
     * Runs after a delete. When the response carries data, the group's hash dish ids are replaced
     * with the returned list. The dish is removed from groupDish in either case, and then the
     * screen finishes.
     */
    public static final void onHashDishIdsChanged(DishEditPresenter dishEditPresenter, BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(dishEditPresenter, "this$0");

        if (baseResponse != null && baseResponse.getData() != null) {
            dishEditPresenter.groupDish.setHashDishIds(((ResponseChangeDishModel) baseResponse.getData()).getHashDishIds());
        }
        GroupDishActions.removeDish(dishEditPresenter.groupDish, dishEditPresenter.dish);

        dishEditPresenter.view.hideProgress();
        dishEditPresenter.view.finish();
    }

    /**
     * Same branching as the lambda in subscribeEvents, with the presenter passed in explicitly.
     */
    public static final void onSelectGroupEvent(DishEditPresenter dishEditPresenter, Event event) {
        Intrinsics.checkNotNullParameter(dishEditPresenter, "this$0");
        Intrinsics.checkNotNullParameter(event, "event");

        final String key = event.getKey();
        if (!Intrinsics.areEqual(key, "CREATE_DISH_SELECT_GROUP_DISH")) {
            if (Intrinsics.areEqual(key, "CREATE_DISH_SELECT_NEW_GROUP_DISH")) {
                dishEditPresenter.newGroupDish = (PathFlag) ((ValueEvent) event).getValue();

                if (dishEditPresenter.newGroupDish == null) return;

                dishEditPresenter.view.showNewGroupDish(dishEditPresenter.newGroupDish);
            }
        } else {
            dishEditPresenter.selectedGroupDish = (GroupDishModel) ((ValueEvent) event).getValue();

            if (dishEditPresenter.selectedGroupDish == null) return;

            dishEditPresenter.view.showGroupName(dishEditPresenter.selectedGroupDish);
        }
    }

    /**
     * Delegates to applyGroupDishResponse and returns the same dishParam it was given.
     */
    public static DishParam applyGroupDishResponse2(DishEditPresenter dishEditPresenter, DishParam dishParam, BaseResponse baseResponse) {
        applyGroupDishResponse(dishEditPresenter, dishParam, baseResponse);
        return dishParam;
    }

    /**
     * The first call runs DishServiceProvider.INSTANCE through the Kotlin lazy; later calls return
     * the cached value, cast to EateryUseCase.
     */
    public final EateryUseCase getService() {
        return (EateryUseCase) service$delegate.getValue();
    }
}
