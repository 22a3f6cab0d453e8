/*
 * Declares what a merchant registration presenter can ask of its screen: the form, progress,
 * submit enablement, clearing, a builder with a URL path, the next step, and error messages.
 */
package unnamed;

import lozi.loship_merchant.models.MerchantRegisterModel;

/**
 * Interface của Merchant Registration
 */
public interface MerchantRegisterView extends MvpView {

    /**
     * Hiển thị form đăng kí Merchant
     */
    void showRegisterForm();

    void showProgress();

    void hideProgress();

    void setSubmitEnabled(boolean enable);

    void clearForm();

    void showRegisterBuilder(MerchantRegisterModel.MerchantRegisterBuilder registerBuilder, String urlPath);

    void showNextStep();

    void showErrorMessage(String message);
}
