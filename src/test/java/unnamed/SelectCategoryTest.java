/*
 * Before each test, ApiClient2 is initialised and a merchant signed in, against StubServer on port
 * 443. The test opens EditCategoriesActivity with an EATERY_CATEGORY extra holding one category as
 * JSON, then drives SelectCategoryPresenterImpl through its fragment. row looks a category up in
 * the presenter's shown list, so picks go through the same objects the screen lists.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.eatery.CategoryModel;
import lozi.loship_merchant.screens.merchant_detail.edit.categories.EditCategoriesActivity;
import stubserver.StubServer;

/**
 * The profile's categories (EditCategoriesActivity with SelectCategoryFragment and
 * SelectCategoryPresenterImpl): the eatery's categories come picked among its service's ones, a
 * second pick is saved on the eatery, and with none picked the confirm button is closed.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectCategoryTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        ApiClient2.init();
        MerchantSession.signIn();
    }

    /**
     * Linear scan of presenter.shown returning the first category whose value matches. If none
     * matches it throws AssertionError carrying the value, so a missing category fails the test by
     * name.
     */
    static CategoryModel row(SelectCategoryPresenterImpl presenter, String value) {
        for (CategoryModel category : presenter.shown) {
            if (value.equals(category.getValue())) return category;
        }
        throw new AssertionError(value);
    }

    @Test
    public void picksAreSavedAndNoneClosesConfirm() throws Exception {
        // The extra holds one category, id 2, which is why one chip is expected once the
        // categories load.
        Intent intent = new Intent().putExtra("EATERY_CATEGORY", "[{\"id\":2,\"value\":\"Bún - Phở\"}]");
        ActivityController<EditCategoriesActivity> controller = Robolectric.buildActivity(EditCategoriesActivity.class, intent).setup();
        SelectCategoryFragment fragment = (SelectCategoryFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        SelectCategoryPresenterImpl presenter = (SelectCategoryPresenterImpl) fragment.presenter;
        // The shown list starts empty until the server's categories arrive, so the test waits for
        // it before counting chips.
        EditUsernameTest.await(() -> !presenter.shown.isEmpty());
        ViewGroup chips = fragment.requireView().findViewById(R.id.flexbox_panel);
        assertEquals(1, chips.getChildCount());

        presenter.removeCategory("Bún - Phở");
        assertEquals(0, chips.getChildCount());
        // performClick returns false when no click listener handled the click, so with no category
        // picked the confirm button reacts to nothing.
        assertFalse(fragment.requireView().findViewById(R.id.btn_cod).performClick());
        // Its grey shows: no theme tint is drawn over it.
        assertEquals(null, androidx.core.view.ViewCompat.getBackgroundTintList(fragment.requireView().findViewById(R.id.btn_cod)));
        presenter.searchCategory("trà");
        assertEquals("Trà sữa", presenter.shown.get(0).getValue());
        // The empty search runs before the picks so that row, which scans presenter.shown, is not
        // limited to the results of "trà".
        presenter.searchCategory("");

        fragment.onCategorySelected(row(presenter, "Cơm"));
        fragment.onCategorySelected(row(presenter, "Bún - Phở"));
        assertEquals(2, chips.getChildCount());
        // The list laid out, its save button is still there to tap.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(ManageFragmentTest.tappable(fragment.requireView().findViewById(R.id.btn_cod)));
        fragment.requireView().findViewById(R.id.btn_cod).performClick();
        // Saving closes the screen once the server has answered; only then is the eatery read
        // back.
        EditUsernameTest.await(controller.get()::isFinishing);
        List<Integer> saved = new ArrayList<>();
        for (CategoryModel category : EateryUseCase.getSharedInstance().getEaterySoju().blockingFirst().getCategories()) {
            saved.add(category.getId());
        }
        // The saved eatery must carry exactly ids 1 and 2, in that order.
        assertEquals(List.of(1, 2), saved);

    }
}
