/*
 * The rating screens are opened under Robolectric against StubServer, and the tests read what they
 * display. The list helper fetches the BaseFragment3 that holds the adapter and recyclerView. The
 * shows helper searches a view tree for text, and waits go through BankAccountTest.waitFor. The
 * last test reads LSP9102 from the server and sends a complaint, then a recommendation, through
 * UserRatingActivity. It then reads the order again and opens its rating for viewing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.fragment.app.FragmentActivity;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.RatingType;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.screens.rating_losupply.RatingLosupplyActivity;
import lozi.loship_merchant.screens.rating_losupply.rating_dish.LoSupplyRatingDishActivity;
import lozi.loship_merchant.screens.user_rating.UserRatingActivity;
import stubserver.StubServer;

/**
 * LoSupply ratings, from the LoSupply tab's rating header (RatingLosupplyActivity) and from an
 * item's detail (LoSupplyRatingDishActivity): the ratings of the account's city with their total,
 * then only one item's, under the item.
 */
@RunWith(RobolectricTestRunner.class)
public class LoSupplyRatingsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    private static BaseFragment3 list(FragmentActivity activity, int container) {
        // The cast fails with ClassCastException if the container holds a fragment of another
        // type.
        return (BaseFragment3) activity.getSupportFragmentManager().findFragmentById(container);
    }

    /**
     * Searches depth first and returns on the first TextView whose text contains the string (a
     * substring, not an exact match). Only views currently in the tree are searched, so rows a
     * RecyclerView has not laid out are not found.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void theRatingsScreenListsTheCitysRatingsUnderTheirTotal() throws Exception {
        MerchantSession.signIn();
        RatingLosupplyActivity activity = Robolectric.buildActivity(RatingLosupplyActivity.class).setup().get();
        BaseFragment3 fragment = list(activity, R.id.container);

        // The wait for an item at 1, together with the check that 2 has none, matches the two
        // ratings its label names.
        BankAccountTest.waitFor(() -> fragment.adapter.hasItems(MerchantRatingItem.class, 1), "two ratings");
        assertFalse(fragment.adapter.hasItems(MerchantRatingItem.class, 2));
        BankAccountTest.waitFor(() -> shows(fragment.recyclerView, "2 đánh giá"), "the total over the list");
        assertTrue(shows(fragment.recyclerView, "Nước mắm thơm, giao đúng giờ"));
        // Each rating's time reads as a time gone by, not as none.
        assertFalse(shows(fragment.recyclerView, fragment.getString(R.string.milis_ago)));
    }

    @Test
    public void anItemsRatingsAreOnlyThatItemsUnderTheItem() throws Exception {
        MerchantSession.signIn();
        // A DishModel built from JSON with id 3012 is passed under the LOSUPPY_ITEM key, spelled
        // as it stands.
        DishModel dish = new Gson().fromJson("{\"id\":3012,\"name\":\"Đường cát 1 kg\"}", DishModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoSupplyRatingDishActivity.class)
                .putExtra("LOSUPPY_ITEM", dish);
        LoSupplyRatingDishActivity activity = Robolectric.buildActivity(LoSupplyRatingDishActivity.class, intent).setup().get();
        BaseFragment3 fragment = list(activity, R.id.fragment_container);

        BankAccountTest.waitFor(() -> fragment.adapter.hasItems(MerchantRatingItem.class, 0), "the item's rating");
        assertFalse(fragment.adapter.hasItems(MerchantRatingItem.class, 1));
        // Besides the rating at 0 and none at 1, a RatingInfoAdapter entry must sit at 0.
        assertTrue(fragment.adapter.hasItems(RatingInfoAdapter.class, 0));
        BankAccountTest.waitFor(() -> shows(fragment.recyclerView, "Đường cát 1 kg"), "the item over its ratings");
    }

    @Test
    public void withoutAnItemTheItemScreenListsNothing() {
        MerchantSession.signIn();
        LoSupplyRatingDishActivity activity = Robolectric.buildActivity(LoSupplyRatingDishActivity.class).setup().get();
        // Built with no item extra, the screen adds no fragment to fragment_container.
        assertEquals(null, activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    }

    @Test
    public void theDeliveredOrdersRatingScreenHoldsAShortComplaintAndSendsARecommendation() throws Exception {
        MerchantSession.signIn();
        // The order is read straight from the server, so the rating screen gets the same data the
        // detail screen would.
        OrderModel order = ApiClient2.createService(MerchantOrderApi.class).getSupplyOrderByCode(501, "LSP9102").blockingFirst().getData();
        UserRatingActivity activity = Robolectric.buildActivity(UserRatingActivity.class, UserRatingActivity.createIntent(
                RuntimeEnvironment.getApplication(), order, RatingType.POST_RATING)).setup().get();
        View root = activity.getWindow().getDecorView();
        BankAccountTest.waitFor(() -> shows(root, "LSP9102") && root.findViewById(R.id.llContent) != null, "the order's rating");

        // Each choice shows its word; the one tapped stays drawn chosen under the rule.
        String notRecommend = activity.getString(R.string.rating_losupply_not_recommend);
        // The tap goes to the parent of the choice's label, not the label itself.
        MenuToolTest.tap((View) LoSupplyTabTest.withText(root, notRecommend).getParent());
        EditText comment = root.findViewById(R.id.edt_rating_description);
        comment.setText("hàng hỏng nhiều");
        root.findViewById(R.id.submitButton).performClick();
        // With a short complaint the form must stay open and show text containing 15 instead of
        // sending.
        BankAccountTest.waitFor(() -> shows(root, "15"), "the rule for a complaint");
        assertFalse(activity.isFinishing());
        // The tapped choice keeps its label drawn in violet_A9 while the rule is shown.
        assertEquals(activity.getColor(R.color.violet_A9), ((TextView) LoSupplyTabTest.withText(root, notRecommend)).getCurrentTextColor());

        // A recommendation may go without a text.
        MenuToolTest.tap((View) LoSupplyTabTest.withText(root, activity.getString(R.string.rating_losupply_recommend)).getParent());
        comment.setText("");
        root.findViewById(R.id.submitButton).performClick();
        // With the recommendation chosen and the text cleared, the submit is expected to go
        // through and finish the activity.
        BankAccountTest.waitFor(activity::isFinishing, "the rating sent");

        // Seen again, it reads when it was last edited.
        OrderModel rated = ApiClient2.createService(MerchantOrderApi.class).getSupplyOrderByCode(501, "LSP9102").blockingFirst().getData();
        View seen = Robolectric.buildActivity(UserRatingActivity.class, UserRatingActivity.createIntent(
                RuntimeEnvironment.getApplication(), rated, RatingType.VIEW_RATING)).setup().get().getWindow().getDecorView();
        // The expected text is "Đã sửa " followed by DateUtils.formatDateTime of that time, so
        // both sides format it the same way.
        BankAccountTest.waitFor(() -> shows(seen, "Đã sửa " + DateUtils.formatDateTime(rated.getMerchantRating().getUpdatedAt())), "the rating's time");
    }
}
