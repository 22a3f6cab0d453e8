/*
 * Drives the department choice in merchant registration. The list comes from the static
 * DepartmentModel.departments, whose selected flags are shared state that this presenter toggles.
 * selectDepartment flips the clicked department and the one remembered in selectedIndex, then
 * enables submit only when exactly one department is selected. onSubmit requires exactly one
 * selected department, copies its service name into the stored new-merchant builder, saves it and
 * asks the view to show category selection. The preferences holder is fetched lazily on first use.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import lozi.loship_merchant.models.MerchantRegisterModel;
import lozi.loship_merchant.models.department.DepartmentModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class MerchantDepartmentPresenter extends BasePresenter3<MerchantDepartmentView> implements MerchantDepartmentContract {
    /**
     * Starts as an empty list; loadDepartments and selectDepartment point it at the static
     * DepartmentModel.departments list.
     */
    public List<DepartmentModel> departments;
    public final Lazy builderLazy;
    /**
     * Index of the previously clicked department, or -1 before any click.
     */
    public int selectedIndex;

    public MerchantDepartmentPresenter(MerchantDepartmentView view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.departments = new ArrayList<>();
        // The preferences object is obtained on the first getValue through BuilderFactory.
        this.builderLazy = LazyKt.lazy(BuilderFactory.instance);
        this.selectedIndex = -1;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public final LoshipPreferences getMerchantBuilder() {
        return (LoshipPreferences) this.builderLazy.getValue();
    }

    @Override
    public void onSubmit() {
        // The builder is read from preferences, changed below and saved back.
        MerchantRegisterModel.MerchantRegisterBuilder merchant = getMerchantBuilder().getNewMerchantRegister();
        Iterator<DepartmentModel> iterator = this.departments.iterator();
        DepartmentModel department = null;
        boolean found = false;
        // exactly one department must be selected
        while (iterator.hasNext()) {
            DepartmentModel candidate = iterator.next();
            if (candidate.isSelected()) {
                if (found) {
                    // A second selected department throws IllegalArgumentException.
                    throw new IllegalArgumentException("Collection contains more than one matching element.");
                }
                found = true;
                department = candidate;
            }
        }
        // With no selected department this throws NoSuchElementException before the builder is
        // changed.
        if (!found) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        merchant.setServiceName(department.getServiceName());
        // The builder is saved with the selected department's service name before the view moves
        // on.
        getMerchantBuilder().saveNewMerchantRegister(merchant);
        MerchantDepartmentView view = this.view;
        String serviceName = merchant.getServiceName();
        // Throws if the saved service name is null.
        Intrinsics.checkNotNullExpressionValue(serviceName, "merchant.serviceName");
        view.showCategorySelect(serviceName, merchant.getCityId());
    }

    @Override
    public void selectDepartment(DepartmentModel departmentModel) {
        Intrinsics.checkNotNullParameter(departmentModel, "departmentModel");
        // Re-reads the shared static list, so changes made to it elsewhere are seen here.
        List<DepartmentModel> list = DepartmentModel.departments;
        Intrinsics.checkNotNullExpressionValue(list, "departments");
        this.departments = list;
        Iterator<DepartmentModel> it = list.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            // Departments are matched by title id, not by object identity; i ends as the index of
            // the first match, or -1.
            if (it.next().getTitleId() == departmentModel.getTitleId()) {
                break;
            }
            i++;
        }
        int clickedIndex = i;
        if (clickedIndex != -1) {
            this.departments.get(clickedIndex).setSelected(!this.departments.get(clickedIndex).isSelected());
            this.view.updateDepartment(this.departments.get(clickedIndex), clickedIndex);
            // The previously clicked department is flipped too. For example, with index 2 selected
            // and selectedIndex 2, a click on 4 turns 4 on and 2 off and leaves selectedIndex at
            // 4.
            if (getSelectedIndex() != -1) {
                this.departments.get(getSelectedIndex()).setSelected(!this.departments.get(getSelectedIndex()).isSelected());
                this.view.updateDepartment(this.departments.get(getSelectedIndex()), getSelectedIndex());
            }
            // selectedIndex changes only when the clicked department was found in the list.
            setSelectedIndex(clickedIndex);
        }
        // The submit state is refreshed even when the clicked department was not found.
        updateNextButtonState();
    }

    /**
     * Submit is enabled only when exactly one department is selected; zero or several disable it.
     */
    public final void updateNextButtonState() {
        List<DepartmentModel> allDepartments = this.departments;
        List<DepartmentModel> selectedDepartments = new ArrayList<>();
        Iterator<DepartmentModel> it = allDepartments.iterator();
        while (it.hasNext()) {
            DepartmentModel element = it.next();
            if (element.isSelected()) {
                selectedDepartments.add(element);
            }
        }
        if (selectedDepartments.size() == 1) {
            this.view.enableSubmit();
        } else {
            this.view.disableSubmit();
        }
    }

    @Override
    public void loadDepartments() {
        List<DepartmentModel> list = DepartmentModel.departments;
        Intrinsics.checkNotNullExpressionValue(list, "departments");
        this.departments = list;
        List<DepartmentModel> selectedDepartments = new ArrayList<>();
        Iterator<DepartmentModel> it = list.iterator();
        while (it.hasNext()) {
            DepartmentModel element = it.next();
            if (element.isSelected()) {
                selectedDepartments.add(element);
            }
        }
        // With exactly one selected department, the list is walked item by item. Any other count
        // goes to the plain display below.
        if (selectedDepartments.size() == 1) {
            int currentPosition = 0;
            for (DepartmentModel department : this.departments) {
                int i = currentPosition;
                currentPosition++;
                if (department.isSelected()) {
                    String serviceName = department.getServiceName();
                    Iterable<DepartmentModel> allDepartments = DepartmentModel.departments;
                    Intrinsics.checkNotNullExpressionValue(allDepartments, "departments");
                    Iterator<DepartmentModel> it2 = allDepartments.iterator();
                    DepartmentModel firstSelected = null;
                    while (it2.hasNext()) {
                        DepartmentModel candidate = it2.next();
                        if (candidate.isSelected()) {
                            firstSelected = candidate;
                            break;
                        }
                    }
                    // Because exactly one department is selected, firstSelected is that same
                    // department, so the names are equal and its flag is flipped off.
                    if (Intrinsics.areEqual(serviceName, firstSelected == null ? null : firstSelected.getServiceName())) {
                        this.departments.get(i).setSelected(!this.departments.get(i).isSelected());
                    }
                }
                // In this branch the list is shown once per department, each time after that
                // department's check.
                this.view.showDepartments(this.departments);
            }
            return;
        }
        // Any other count of selected departments shows the static list unchanged.
        MerchantDepartmentView merchantDepartmentView = this.view;
        List<DepartmentModel> list2 = DepartmentModel.departments;
        Intrinsics.checkNotNullExpressionValue(list2, "departments");
        merchantDepartmentView.showDepartments(list2);
    }

    /**
     * Supplies LoshipPreferences.requireInstance() to the lazy builder field.
     */
    public static final class BuilderFactory extends Lambda<LoshipPreferences> implements Function0<LoshipPreferences> {
        /**
         * Shared instance used as the lazy initializer for builderLazy.
         */
        public static final BuilderFactory instance = new BuilderFactory();

        public BuilderFactory() {
            super(0);
        }

        @Override
        public final LoshipPreferences invoke() {
            return LoshipPreferences.requireInstance();
        }
    }
}
