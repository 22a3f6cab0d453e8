package unnamed;

import java.util.List;

import lozi.loship_merchant.models.department.DepartmentModel;

/**
 * The new merchant's service picker as MerchantDepartmentPresenter drives it: the services, the
 * one just (un)selected, the continue button, and the category step for the chosen service.
 */
public interface MerchantDepartmentView {
    void showDepartments(List<? extends DepartmentModel> departments);

    void updateDepartment(DepartmentModel department, int index);

    void enableSubmit();

    void disableSubmit();

    void showCategorySelect(String serviceName, int cityId);
}
