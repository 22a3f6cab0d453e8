/*
 * A Robolectric test of the dish search screen for eatery 501, run after sign-in and with the
 * checkout cache reset. Typing "50 cái" must give two result rows. Selecting the first dish must
 * show the cart bar and put exactly one dish in the cart while the list keeps its two rows. It
 * uses BankAccountTest's top and waitFor helpers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lozi.loship_merchant.R;
import lozi.loship_merchant.screens.search_dish.SearchDishActivity;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SearchDishScreenTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Test
    public void searchAndAdd() throws Exception {
        MerchantSession.signIn();
        // The shared cart is reset, so the count of 1 at the end covers only this test's pick.
        CheckoutCache.getInstance().reset();
        Intent intent = SearchDishActivity.createIntent(RuntimeEnvironment.getApplication(), 501);
        FragmentActivity activity = Robolectric.buildActivity(SearchDishActivity.class, intent).setup().get();
        DishSearchFragment fragment = (DishSearchFragment) BankAccountTest.top(activity);
        ((EditText) activity.findViewById(R.id.edtSearchView)).setText("50 cái");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        BankAccountTest.waitFor(() -> list.getAdapter().getItemCount() == 2, "two rows");
        // The fragment's presenter field is read directly so its dish list can be used without
        // tapping a row.
        DishCartPresenter presenter = (DishCartPresenter) fragment.presenter;
        fragment.onSelectDish(presenter.getDishes().get(0));
        BankAccountTest.waitFor(() -> activity.findViewById(R.id.rllBottomBar).getVisibility() == View.VISIBLE, "the cart bar");
        // Prints the cart price and row count to standard output for the run's log; the price is
        // not asserted.
        System.out.println("PRICE " + ((TextView) activity.findViewById(R.id.tvCartPrice)).getText() + " rows " + list.getAdapter().getItemCount());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(1, CheckoutCache.getInstance().getCart().getDishes().size());
    }
}
