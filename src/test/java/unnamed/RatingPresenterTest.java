/*
 * Drives RatingPresenter through a recording Screen, using orders fetched from StubServer after
 * the real login in signIn. Each test feeds the presenter an order, a RateType and a message in
 * some order. It then checks the exact sequence of view calls and, by fetching the order again,
 * whether the server stored a rating. awaitLast polls the main looper because the request's answer
 * arrives asynchronously.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.defination.RateType;
import lozi.ship.model.request.RegisterParam;
import stubserver.StubServer;

/** The merchant rates an order's shipper; the rating stays on the order, and the presenter's word rules hold. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RatingPresenterTest {
    /**
     * Rating comment text; the first call in wordRulesStopTheRequest shows it yields
     * showCancelDialog when given before any rate type.
     */
    static final String TEN_WORDS = "tài xế giao hàng rất nhanh và lịch sự với quán";

    /** Records what the presenter shows. */
    static class Screen implements OrderActionsView {
        final List<String> calls = new ArrayList<>();
        OrderModel shown;

        public void showOrder(OrderModel order) { calls.add("showOrder"); shown = order; }
        public void showLoading() { calls.add("showLoading"); }
        public void hideLoading() { calls.add("hideLoading"); }
        public void showErrorMessage() { calls.add("showErrorMessage"); }
        public void showCancelDialog() { calls.add("showCancelDialog"); }
        public void showRefundInfo() { calls.add("showRefundInfo"); }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        ApiClient2.init();
        // Logs in with the fixed phone and password and sets the returned token, so the order
        // requests below are made as that account.
        ApiClient2.setAccessToken(ApiClient2.createService(ConfigService.class)
                .login(SignInTest.LOGIN, new RegisterParam("0901234567", "matkhau123", "84"))
                .blockingFirst().getAccessToken());
    }

    /**
     * Fetches a fresh copy from the server each time, so a later call sees any rating stored
     * since.
     */
    private static OrderModel order(int id) {
        return ApiClient2.createService(MerchantOrderApi.class).getOrderById(id).blockingFirst().getData();
    }

    /**
     * Polls up to 200 times at 25 ms until call appears anywhere in calls; on timeout it returns
     * and the list assertion fails instead.
     */
    private static void awaitLast(Screen screen, String call) throws InterruptedException {
        for (int i = 0; i < 200 && !screen.calls.contains(call); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void goodRatingIsSentAndStaysOnTheOrder() throws Exception {
        Screen screen = new Screen();
        RatingPresenter presenter = new RatingPresenter(screen);
        OrderModel order = order(9002);
        // Order 9002 starts unrated, so any rating found at the end comes from this test.
        assertNull(order.getRating());

        presenter.showOrder(order);
        presenter.showRateType(RateType.GOOD);
        presenter.showMessage(TEN_WORDS);
        awaitLast(screen, "showOrder");

        // The exact list rules out any other view call, such as an error; hideLoading comes before
        // showLoading.
        assertEquals(List.of("hideLoading", "showLoading", "showOrder"), screen.calls);
        assertNotNull(screen.shown.getRating());
        assertNotNull(order(9002).getRating());
    }

    @Test
    public void wordRulesStopTheRequest() {
        Screen screen = new Screen();
        RatingPresenter presenter = new RatingPresenter(screen);
        presenter.showOrder(order(9003));

        presenter.showMessage(TEN_WORDS);
        presenter.showRateType(RateType.GOOD);
        presenter.showMessage("ngon");
        presenter.showRateType(RateType.BAD);
        presenter.showMessage("");

        // Five inputs give three view calls and no showLoading, so no request went out and order
        // 9003 stays unrated.
        assertEquals(List.of("showCancelDialog", "showRefundInfo", "showRefundInfo"), screen.calls);
        assertNull(order(9003).getRating());
    }

    @Test
    public void ratingAnOrderOfAnotherAccountShowsTheError() throws Exception {
        Screen screen = new Screen();
        RatingPresenter presenter = new RatingPresenter(screen);
        OrderModel other = order(9002);
        // With the id changed to 1, the rating targets an order this login does not hold, so the
        // answer ends in showErrorMessage after loading.
        other.setId(1);
        presenter.showOrder(other);
        presenter.showRateType(RateType.NEUTRAL);
        presenter.showMessage("");
        awaitLast(screen, "showErrorMessage");

        assertEquals(List.of("hideLoading", "showLoading", "showErrorMessage"), screen.calls);
    }
}
