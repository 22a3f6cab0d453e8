package unnamed;

import java.util.List;

import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.department.DepartmentModel;

/**
 * View contract for an eatery's department list, with a progress indicator around loading.
 */
public abstract interface EateryDepartmentsView extends BaseView2, BasePresenter2 {
    public abstract void showProgress();

    public abstract void hideProgress();

    public abstract void showEateryDepartments(EateryModel eatery, List<DepartmentModel> caterings);

    /** Both parents offer onDestroy; the presenter class gives the one that runs. */
    @Override
    default void onDestroy() {
    }
}
