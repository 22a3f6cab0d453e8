/*
 * Robolectric tests that fetch order LSP9102 of eatery 501 from a stub server and submit a rating
 * through MerchantRatingPresenter. rate signs in, loads the order, sets the status and text,
 * submits, and then polls a Screen that records only the outcome.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.RecommendStatus;
import lozi.loship_merchant.utils.lozi.model.PhotoInfoModel;
import stubserver.StubServer;

/**
 * Rating a delivered LoSupply order (the presenter UserRatingFragment drives): a recommendation
 * is sent to the stand-in; a not-recommended one with too few words is held back with the rule.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantRatingTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    /**
     * Records non-empty error messages as "error:" plus the message, and records success or
     * failure. Other callbacks are ignored, and an empty message is not recorded.
     */
    static class Screen implements MerchantRatingView {
        final List<String> calls = new ArrayList<>();
        public void setOrderCode(String orderCode) { }
        public void showOrderInfo(OrderModel order) { }
        public void showRatingInfo(OrderModel order) { }
        public void showPhotos(List<? extends PhotoInfoModel> listPhotos, int maxPhotos) { }
        public void showPhotoCount(int maxImages, int totalImages) { }
        public void setErrorMessage(String message) { if (!message.isEmpty()) calls.add("error:" + message); }
        public void showSubmitSuccess() { calls.add("success"); }
        public void showSubmitError() { calls.add("failed"); }
        public void finishScreen() { }
    }

    private static Screen rate(String code, RecommendStatus status, String text) throws InterruptedException {
        MerchantSession.signIn();
        OrderModel order = ApiClient2.createService(MerchantOrderApi.class).getSupplyOrderByCode(501, code).blockingFirst().getData();
        Screen screen = new Screen();
        MerchantRatingPresenter presenter = new MerchantRatingPresenter(screen);
        presenter.setOrderModel(order);
        presenter.setStatus(status);
        presenter.setContent(text);
        presenter.submit();
        // Polls at most 40 times, 25 ms apart, and stops early only on success or failure. A
        // held-back rating records only an error, so it waits the full time.
        for (int i = 0; i < 40 && !screen.calls.contains("success") && !screen.calls.contains("failed"); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        return screen;
    }

    @Test
    public void aRecommendationIsSent() throws Exception {
        // The exact list also proves that no error message came before the success.
        assertEquals("[success]", rate("LSP9102", RecommendStatus.RECOMMEND, "hàng tươi giao nhanh").calls.toString());
    }

    @Test
    public void aShortComplaintIsHeldBackWithTheRule() throws Exception {
        Screen screen = rate("LSP9102", RecommendStatus.NOT_RECOMMEND, "hàng hỏng nhiều");
        String last = screen.calls.get(screen.calls.size() - 1);
        // The last record must name both 15 and 12 and no success may appear; on failure the whole
        // list is the assertion message.
        assertTrue(screen.calls.toString(), last.contains("15") && last.contains("12") && !screen.calls.contains("success"));
    }
}
