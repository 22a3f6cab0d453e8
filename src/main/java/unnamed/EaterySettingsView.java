/*
 * Declares the callbacks an eatery settings view implements: a loading flag, error and info
 * messages, and the display of categories, operation times and soju settings.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.eatery.CategoryModel;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.operation_time.OperationTimeViewModel;

public interface EaterySettingsView extends BaseView {
    void setLoading(boolean loading);

    void showError(String message);

    void showMessage(String message);

    void showCategories(List<? extends CategoryModel> categories);

    void showOperationTimes(List<OperationTimeViewModel> operationTimeViewModels);

    void showEaterySoju(EaterySojuModel eaterySojuModel);
}
