/*
 * Opens the registration activity for eatery 501 and waits until its menu fragment lists a dish.
 * It then adds a group through the header's add action and the group editor's presenter, and
 * checks that the menu presenter holds the new group first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lozi.loship_merchant.R;
import lozi.loship_merchant.screens.merchant_new.activity.NewMerchantAddPhaseTwoActivity;
import stubserver.StubServer;

/** The new merchant's menu step as the registration opens it: the menu shows, and a group is added from its header. */
@RunWith(RobolectricTestRunner.class)
public class MenuStepScreenTest {
    @Test
    public void theStepShowsTheMenuAndAddsAGroup() throws Exception {
        StubServer.start(443);
        ApiClient2.init();
        MerchantSession.signIn();
        NewMerchantAddPhaseTwoActivity activity = Robolectric.buildActivity(NewMerchantAddPhaseTwoActivity.class,
                NewMerchantAddPhaseTwoActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), 501)).setup().get();
        // The menu loads asynchronously, so the wait looks for a dish name and not only the
        // fragment; this makes sure the rows are filled before they are read.
        MenuToolTest.await(() -> top(activity) != null && top(activity).getView() != null
                && MenuToolTest.texts(top(activity).getView()).contains("Trà đá"));
        MenuEditFragment step = (MenuEditFragment) top(activity);
        assertTrue(MenuToolTest.texts(step.getView()).contains("Món chính"));

        step.onAddClicked();
        MenuToolTest.await(() -> top(activity) instanceof GroupDishEditFragment);
        ((GroupDishEditFragment) top(activity)).presenter.createGroupDish("Bánh", false);
        DishMenuPresenter menu = (DishMenuPresenter) step.presenter;
        // Three groups are the two the server returns for 501 plus the new one, which the
        // presenter places at index 0.
        MenuToolTest.await(() -> menu.groupDishes.size() == 3);
        assertEquals("Bánh", menu.groupDishes.get(0).getName());
    }

    /**
     * Returns null until a fragment is committed into fragment_container, which is why the waits
     * check for null first.
     */
    static Fragment top(NewMerchantAddPhaseTwoActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
