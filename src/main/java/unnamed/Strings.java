package unnamed;

import lozi.loship_merchant.R;

/**
 * String ids of the code step (ResetPasswordPresenterImpl and the other BaseRegisterFragment screens).
 */
public final class Strings {
    public static final int phoneHint = R.string.register_phone_hint;
    public static final int phoneConfirm = R.string.register_phone_confirm;
    public static final int phoneValidation = R.string.register_phone_validation;
    public static final int phoneEmpty = R.string.register_phone_empty;
    public static final int toastError = R.string.register_code_error;
}
