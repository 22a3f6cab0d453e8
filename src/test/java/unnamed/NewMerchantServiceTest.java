/*
 * Drives the service step of new-merchant registration through its presenter, with a reflective
 * proxy standing in for the view so that every view call is appended to calls as one string, in
 * order. Each test first clears the stored registration and unselects every department in
 * DepartmentModel.departments. Both are shared static state that an earlier test can leave set.
 * The tests then check the recorded call sequence, each department's selected flag and what the
 * registration in preferences holds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import lozi.loship_merchant.models.department.DepartmentModel;

/**
 * New merchant, service step: MerchantDepartmentPresenter as DepartmentFragment creates it. The
 * view records the calls the fragment receives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewMerchantServiceTest {
    final List<String> calls = new ArrayList<>();
    MerchantDepartmentPresenter presenter;

    @Before
    public void setUp() {
        // Clearing the registration first means the stored service name checked later can only
        // come from this test's submit.
        LoshipPreferences.getInstance(RuntimeEnvironment.getApplication()).clearNewMerchantRegister();
        for (DepartmentModel department : DepartmentModel.departments) {
            department.setSelected(false);
        }
        MerchantDepartmentView view = (MerchantDepartmentView) Proxy.newProxyInstance(MerchantDepartmentView.class.getClassLoader(),
                new Class<?>[]{MerchantDepartmentView.class}, (proxy, method, args) -> {
                    // Arrays.toString prints each DepartmentModel with its default identity text,
                    // which varies from run to run; the regex replaces it with "d" so the expected
                    // strings stay fixed. showDepartments drops its arguments entirely and is
                    // recorded by name alone.
                    calls.add(method.getName() + (args == null || method.getName().equals("showDepartments") ? ""
                            : Arrays.toString(args).replaceAll("[\\w.]*DepartmentModel@\\w+", "d")));
                    return null;
                });
        presenter = new MerchantDepartmentPresenter(view);
    }

    @Test
    public void chosenServiceIsStoredAndLeadsToItsCategories() {
        presenter.loadDepartments();
        presenter.selectDepartment(DepartmentModel.departLomart);
        presenter.selectDepartment(DepartmentModel.departLomed);
        assertFalse(DepartmentModel.departLomart.isSelected());
        assertTrue(DepartmentModel.departLomed.isSelected());
        presenter.onSubmit();

        // Selecting a second department adds two updateDepartment calls before enableSubmit, and
        // the flags asserted above show the first one is no longer selected. Submitting then
        // records showCategorySelect with the chosen service's name and 0.
        assertEquals(Arrays.asList("showDepartments", "updateDepartment[d, 1]", "enableSubmit",
                "updateDepartment[d, 3]", "updateDepartment[d, 1]", "enableSubmit",
                "showCategorySelect[" + DepartmentModel.departLomed.getServiceName() + ", 0]"), calls);
        // The choice has to reach the registration stored in preferences, not just the view.
        assertEquals(DepartmentModel.departLomed.getServiceName(),
                LoshipPreferences.requireInstance().getNewMerchantRegister().getServiceName());
    }

    @Test
    public void tappingTheChosenServiceAgainKeepsIt() {
        presenter.selectDepartment(DepartmentModel.departLoship);
        presenter.selectDepartment(DepartmentModel.departLoship);
        assertTrue(DepartmentModel.departLoship.isSelected());
        // A second tap on the already chosen department does not unselect it, and the last view
        // call is still enableSubmit.
        assertEquals("enableSubmit", calls.get(calls.size() - 1));
    }

    /**
     * With no department selected, onSubmit throws NoSuchElementException instead of making a view
     * call.
     */
    @Test(expected = NoSuchElementException.class)
    public void continuingWithoutAServiceIsRefused() {
        presenter.loadDepartments();
        presenter.onSubmit();
    }
}
