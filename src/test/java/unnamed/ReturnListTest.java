package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.returns.RequestReturnModel;
import stubserver.StubServer;

/**
 * The return orders tab's presenter (OrderReturnsPresenter) against the stand-in: every request
 * of the eatery, then only those in progress once the filter is checked; an eatery without
 * returns gets the empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnListTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        MerchantSession.signIn();
    }

    /** Records what the presenter shows. */
    static final class Tab implements ReturnListView {
        final List<Integer> shown = new ArrayList<>();
        boolean filtered;
        boolean empty;
        int answers;

        public void showReturns(boolean processingOnly, List<RequestReturnModel> returns) {
            filtered = processingOnly;
            shown.clear();
            for (RequestReturnModel r : returns) shown.add(r.getId());
            answers++;
        }
        public void updateItem(RequestReturnModel request, int position) { }
        public void showEmpty() { empty = true; }
        public void showCount2(int size) { }
        public void showList(List<RequestReturnModel> returns) { }
    }

    private static void awaitAnswers(Tab tab, int count) throws InterruptedException {
        for (int i = 0; i < 250 && tab.answers < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void listsTheEateryReturnsAndFiltersThoseInProgress() throws Exception {
        Tab tab = new Tab();
        OrderReturnsPresenter presenter = new OrderReturnsPresenter(tab);
        presenter.refresh();
        awaitAnswers(tab, 1);
        assertEquals(List.of(951, 952), tab.shown);

        presenter.setRefreshing(true);
        awaitAnswers(tab, 2);
        assertTrue(tab.filtered);
        assertEquals(List.of(951), tab.shown);
    }

    @Test
    public void eateryWithoutReturnsIsEmpty() throws Exception {
        LoshipPreferences.requireInstance().saveEatery(new Gson().fromJson("{\"id\":502}", EateryModel.class));
        Tab tab = new Tab();
        new OrderReturnsPresenter(tab).refresh();
        awaitAnswers(tab, 1);
        assertEquals(List.of(), tab.shown);
        assertTrue(tab.empty);
    }
}
