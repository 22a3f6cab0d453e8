package unnamed;

import lozi.loship_merchant.models.department.DepartmentModel;

/**
 * What the service picker asks of its presenter: the services, a tap on one, continue.
 */
public interface MerchantDepartmentContract extends BasePresenter2, BaseView2 {
    void loadDepartments();

    void selectDepartment(DepartmentModel department);

    void onSubmit();

    /** Both parents offer onDestroy; the presenter class gives the one that runs. */
    @Override
    default void onDestroy() {
    }
}
