/*
 * Declares shipper field checks for phone, name, address and plate, plus error and loading
 * display.
 */
package unnamed;

public interface ShipperActions extends BasePresenter2 {
    boolean isPhoneValid(String phone);
    boolean isNameValid(String name);
    boolean isAddressValid(String address);
    boolean isPlateValid(String plate);
    void showError(int msg);
    void showLoading();
    void hideLoading();
}
