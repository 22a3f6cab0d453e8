/*
 * Drives the add, edit, toggle and delete screens for one option of a custom menu group, keeping
 * the eatery, the group and the option in fields set beforehand. setData is enough for addOption,
 * while updateActive, editOption, deleteOption and openOptionScreen also read customOption, so
 * setDataWithOption must come first. Each network action shows progress, subscribes to the
 * request, then on success updates CustomCache and hides progress, or on error hides progress and
 * shows a message. Add, edit and delete close the screen on success; a status toggle leaves it
 * open.
 */
package unnamed;

import android.text.TextUtils;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.menu.CustomModel;
import lozi.loship_merchant.models.menu.CustomOptionModel;
import lozi.loship_merchant.models.request.CustomOptionParam;
import lozi.loship_merchant.models.response.BaseResponse;

public class CustomOptionPresenter extends BasePresenter<CustomOptionView> {
    /**
     * Shared use case used for the update and delete requests.
     */
    public EateryUseCase apiService = EateryUseCase.getSharedInstance();
    public EaterySojuModel eatery;
    public CustomModel customModel;
    public CustomOptionModel customOption;

    public CustomOptionPresenter(CustomOptionView view) {
        super(view);
    }

    public void setData(EaterySojuModel eatery, CustomModel customModel) {
        this.eatery = eatery;
        this.customModel = customModel;
    }

    public void setDataWithOption(EaterySojuModel eatery,
                                  CustomModel customModel,
                                  CustomOptionModel customOption) {
        this.eatery = eatery;
        this.customModel = customModel;
        this.customOption = customOption;
    }

    public void openOptionScreen() {
        view.showCustomOption(eatery, customModel, customOption);
    }

    /**
     * Sends every current field of the option unchanged except the active flag, so only the status
     * differs from what the server already holds.
     */
    public void updateActive(boolean isActive) {
        view.showProgress();

        CustomOptionParam optionParam = new CustomOptionParam();
        optionParam.setValue(customOption.getValue());
        optionParam.setPrice(customOption.getPrice());
        optionParam.setActive(isActive);
        optionParam.setLimitQuantity(customOption.getLimitQuantity());
        optionParam.setAvailableForSale(customOption.isAvailableForSale());
        subscribe(
                apiService.updateCustomOption(eatery.getId(), customOption.getId(), optionParam),
                o -> onUpdateStatusSuccess(isActive, o),
                this::onUpdateStatusError
        );
    }

    /**
     * The cache is updated from the server's option first, then the held customOption gets the new
     * flag so later edits send the toggled state.
     */
    private void onUpdateStatusSuccess(boolean isActive, Object o) throws Exception {
        CustomOptionModel options = (CustomOptionModel) o;
        CustomCache.updateOption(customModel, options);
        customOption.setActive(isActive);
        view.hideProgress();
    }

    private void onUpdateStatusError(Throwable throwable) throws Exception {
        view.hideProgress();
        view.showMessage(ResourceUtils2.getString(R.string.error_message_update_custom_option_status_failed));
    }

    /**
     * Validation returns early without showing progress, so a rejected input leaves the view
     * untouched apart from what validateInput itself does.
     */
    public void addOption(String optionName, String optionPrice) {
        if (!validateInput(optionName, optionPrice)) return;

        view.showProgress();

        CustomOptionParam optionParam = new CustomOptionParam();
        optionParam.setCustomId(customModel.getId());
        optionParam.setValue(optionName);
        // validateInput has already accepted this as an integer string, so for "15000" this yields
        // 15000.0 and cannot throw.
        optionParam.setPrice(Double.valueOf(optionPrice));
        // New options always start with a limit quantity of 1.
        optionParam.setLimitQuantity(1);
        // Unlike the update and delete calls, creation goes through a new EateryService service rather
        // than apiService.
        subscribe(
                ApiClient2.createService(EateryService.class).createCustomOption(eatery.getId(), optionParam),
                o -> onAddOptionSuccess(o),
                throwable -> onAddOptionError(throwable)
        );
    }

    /**
     * Creation's result arrives wrapped in a BaseResponse, unlike the update call whose result is
     * cast straight to CustomOptionModel.
     */
    private void onAddOptionSuccess(Object o) throws Exception {
        BaseResponse<CustomOptionModel> response = (BaseResponse<CustomOptionModel>) o;
        CustomOptionModel data = response.getData();
        CustomCache.addOption(customModel, data);
        view.hideProgress();
        view.finish();
    }

    private void onAddOptionError(Throwable throwable) throws Exception {
        view.hideProgress();
        // Shows a fixed literal message rather than a string resource.
        view.showMessage("Thêm lựa chọn thất bại");
    }

    /**
     * An empty or null name closes the screen and returns false; otherwise the price must parse as
     * an int. Examples: "12.5", "" or "2147483648" (beyond int range) all return false with no
     * message shown.
     */
    public final boolean validateInput(String optionName, String optionPrice) {
        if (TextUtils.isEmpty(optionName)) {
            view.closeScreen();
            return false;
        }

        try {
            Integer.parseInt(optionPrice);
            return true;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void deleteOption() {
        view.showProgress();
        subscribe(
                apiService.deleteCustomOption(eatery.getId(), customOption.getId()),
                o -> onDeleteOptionSuccess(o),
                throwable -> onDeleteOptionError(throwable)
        );
    }

    private void onDeleteOptionSuccess(Object o) throws Exception {
        // Removes the locally held option, since the delete response body is not read.
        CustomCache.removeOption(customModel, customOption);
        view.hideProgress();
        view.finish();
    }

    private void onDeleteOptionError(Throwable throwable) throws Exception {
        view.hideProgress();
        view.showMessage(ResourceUtils2.getString(R.string.error_message_delete_custom_status_failed));
    }

    public void editOption(String optionName, String optionPrice) {
        if (!validateInput(optionName, optionPrice)) return;

        view.showProgress();

        CustomOptionParam optionParam = new CustomOptionParam();
        optionParam.setValue(optionName);
        // Already validated as an int, so for "20000" this passes 20000; active, limit and sale
        // flags keep their current values.
        optionParam.setPrice(Integer.parseInt(optionPrice));
        optionParam.setActive(customOption.isActive());
        optionParam.setLimitQuantity(customOption.getLimitQuantity());
        optionParam.setAvailableForSale(customOption.isAvailableForSale());
        subscribe(
                apiService.updateCustomOption(eatery.getId(), customOption.getId(), optionParam),
                o -> onEditOptionSuccess(o),
                this::onEditOptionError
        );
    }

    private void onEditOptionSuccess(Object o) throws Exception {
        CustomOptionModel option = (CustomOptionModel) o;
        CustomCache.updateOption(customModel, option);
        view.hideProgress();
        view.finish();
    }

    private void onEditOptionError(Throwable throwable) throws Exception {
        view.hideProgress();
        view.showMessage(ResourceUtils2.getString(R.string.error_message_update_custom_option_status_failed));
    }
}
