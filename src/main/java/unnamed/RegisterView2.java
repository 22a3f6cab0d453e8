/*
 * Registration view contract: lock the screen, submit a registration, react to phone number
 * changes, and handle a sent code.
 */
package unnamed;

import lozi.ship.model.request.RegisterParam;

public interface RegisterView2 extends BaseView3 {
    void showLockView();

    void submitRegister(RegisterParam param, int countdown, boolean hasFocus);

    void onPhoneChanged(String phoneNumber);

    void onCodeSent(String phoneNumber, String partialToken);
}
