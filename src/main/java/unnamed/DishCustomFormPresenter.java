/*
 * Drives the form for creating, editing, deleting and toggling one dish customization. setData or
 * setDataWithCustom must run first: create reads eatery and dish, and update, delete and the
 * active toggle also read custom. Each write shows loading and sends a DishCustomParam or delete
 * request through subscribe. On success it writes the result into CustomCache and hides loading,
 * and create, update and delete then close the screen. Failures hide loading and show a toast.
 */
package unnamed;

import android.text.TextUtils;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.menu.CustomModel;
import lozi.loship_merchant.models.menu.DishModel;
import lozi.loship_merchant.models.request.DishCustomParam;
import lozi.loship_merchant.models.response.BaseResponse;
import lozi.ship.model.defination.SelectionType;

public class DishCustomFormPresenter extends BasePresenter<DishCustomizeView> {
    public EaterySojuModel eatery;
    public DishModel dish;
    public CustomModel custom;
    /**
     * Create and update build an EateryService through ApiClient2 instead; this instance serves
     * delete and the active toggle.
     */
    public EateryUseCase api = EateryUseCase.getSharedInstance();

    public DishCustomFormPresenter(DishCustomizeView view) {
        super(view);
    }

    public void setData(EaterySojuModel menu, DishModel dishModel) {
        this.eatery = menu;
        this.dish = dishModel;
    }

    public void setDataWithCustom(EaterySojuModel menu, DishModel dishModel, CustomModel custom) {
        this.eatery = menu;
        this.dish = dishModel;
        this.custom = custom;
    }

    /**
     * Passes the stored eatery, dish and custom to the view; custom stays null unless
     * setDataWithCustom has run.
     */
    public void openCustomEditor() {
        view.addDishToCart(this.eatery, this.dish, this.custom);
    }

    public void createCustom(String name, String limit, String note, boolean isMultiChoice) {
        // An empty limit fails here because Integer.parseInt("") throws, so a new custom needs a
        // number; updateCustom validates "0" for an empty limit instead.
        if (!validateCustomInput(name, limit, note)) {
            return;
        }
        view.showLoading();

        DishCustomParam customParam = new DishCustomParam();
        customParam.setDishId(dish.getId());
        customParam.setName(name);
        customParam.setNote(note);
        customParam.setSelectionType(isMultiChoice ? SelectionType.MULTI_CHOICE : SelectionType.SINGLE_CHOICE);
        // Cannot throw at this point because validateCustomInput already parsed the same string.
        customParam.setLimitQuantity(Integer.parseInt(limit));

        subscribe(ApiClient2.createService(EateryService.class).createCustom(eatery.getId(), customParam),
                res -> this.onCustomCreated(res),
                err -> this.onCustomCreateError(err));
    }

    /**
     * Only name and limit are checked; note is ignored. A blank name calls view.showEmptyMenu,
     * while a limit like "abc" or "2.5" returns false after printing the stack trace, with no view
     * call.
     */
    public final boolean validateCustomInput(String name, String limit, String note) {
        if (TextUtils.isEmpty(name)) {
            view.showEmptyMenu();
            return false;

        } else {
            try {
                Integer.parseInt(limit);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return false;
            }
        }

        return true;
    }

    private void onCustomCreated(Object response) throws Exception {
        // The payload is wrapped in BaseResponse, and the inner CustomModel is what reaches the
        // cache.
        CustomModel customResponse = ((BaseResponse<CustomModel>) response).getData();

        CustomCache.addCustom(customResponse);
        view.hideLoading();
        view.finish();
    }

    private void onCustomCreateError(Throwable err) throws Exception {
        view.hideLoading();
        view.showLongToast("Thêm phân loại thất bại");
    }


    public void updateCustom(String name, String limit, String note, boolean isMultiChoice) {
        // Example: limit "" is validated as "0" and passes, then the check below skips
        // setLimitQuantity, so the request carries no limit; limit "3" is validated and sent as 3.
        if (!validateCustomInput(name, limit.isEmpty() ? "0" : limit, note)) {
            return;
        }

        view.showLoading();

        DishCustomParam customParam = new DishCustomParam();
        customParam.setName(name);
        customParam.setNote(note);
        // Copies the current active and for-sale flags so an edit of name, note or type leaves
        // them as they were; needs custom from setDataWithCustom.
        customParam.setActive(this.custom.getActive());
        customParam.setAvailableForSale(this.custom.isAvailableForSale());
        customParam.setSelectionType(isMultiChoice ? SelectionType.MULTI_CHOICE : SelectionType.SINGLE_CHOICE);

        if (!limit.isEmpty()) {
            customParam.setLimitQuantity(Integer.parseInt(limit));
        }

        subscribe(ApiClient2.createService(EateryService.class).updateCustom(eatery.getId(), custom.getId(), customParam),
                res -> this.onCustomUpdated(res),
                err -> this.onCustomUpdateError(err));
    }

    private void onCustomUpdated(Object response) throws Exception {
        CustomModel customResponse = ((BaseResponse<CustomModel>) response).getData();

        CustomCache.updateCustom(customResponse);
        view.hideLoading();
        view.finish();
    }

    private void onCustomUpdateError(Throwable err) throws Exception {
        view.hideLoading();
        view.showLongToast(ResourceUtils2.getString(R.string.error_message_update_custom_status_failed));
    }

    public void deleteCustom() {
        view.showLoading();

        subscribe(api.deleteDishCustom(eatery.getId(), custom.getId()),
                res -> this.onCustomDeleted(res),
                err -> this.onCustomDeleteError(err));
    }

    private void onCustomDeleted(Object response) throws Exception {
        // Removes the presenter's own custom from the cache, since the delete response is not
        // read.
        CustomCache.removeCustom(this.custom);
        view.hideLoading();
        view.finish();
    }

    private void onCustomDeleteError(Throwable err) throws Exception {
        view.hideLoading();

        view.showLongToast(ResourceUtils2.getString(R.string.error_message_delete_custom_status_failed));
    }

    /**
     * No validation runs here: a non-empty limit that is not an integer makes parseInt throw
     * NumberFormatException after showLoading and before any request. Name, note and for-sale come
     * from the stored custom; only active, type and limit come from the caller.
     */
    public void updateCustomActive(boolean isActive, String limit, boolean isMultiChoice) {
        view.showLoading();

        DishCustomParam customParam = new DishCustomParam();
        customParam.setName(custom.getName());
        customParam.setNote(custom.getNote());
        customParam.setSelectionType(isMultiChoice ? SelectionType.MULTI_CHOICE : SelectionType.SINGLE_CHOICE);

        if (!limit.isEmpty()) {
            customParam.setLimitQuantity(Integer.parseInt(limit));
        }

        customParam.setAvailableForSale(custom.isAvailableForSale());
        customParam.setActive(isActive);

        subscribe(api.updateDishCustom(eatery.getId(), custom.getId(), customParam),
                res -> onCustomActiveUpdated(isActive, res),
                err -> onCustomActiveUpdateError(err));
    }

    private void onCustomActiveUpdated(boolean isActive, Object response) throws Exception {
        CustomCache.updateCustom((CustomModel) response);
        // The stored custom's active flag changes only after the server accepts, so a failed
        // toggle leaves it untouched.
        custom.setActive(isActive);
        view.hideLoading();
    }

    private void onCustomActiveUpdateError(Throwable err) throws Exception {
        view.hideLoading();

        view.showLongToast(ResourceUtils2.getString(R.string.error_message_update_custom_status_failed));
    }
}
