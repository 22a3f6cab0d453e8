/*
 * Serves a fixed JSON body from a local JDK HttpServer and fetches it through
 * EateryService.getTopAdsByUrl with an absolute URL. It then checks how EateryTopAdsKt turns the
 * answer into ranked RecycleItem rows. The test runs under a plain Application, and
 * ApiClient2.init is called here before the service is created.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import lozi.loship_merchant.models.ads.EateryTopAdsKt;
import lozi.loship_merchant.models.ads.EateryTopAdsResponse;
import lozi.loship_merchant.models.response.BaseResponse;
import lozi.loship_merchant.widget.eatery.TopAdsEateryView;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EateryServiceTest {

    @Test
    public void topAdsAnswerBecomesRankedRowsWithTheMerchantHighlighted() throws Exception {
        // Port 0 lets the system pick a free port; the real port is read back from getAddress when
        // the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The first eatery sends "1,234" with a grouping comma, expected to become 1234. The
        // second omits its avatar and sends a null successfulOrder, which are expected to become
        // "" and 0.
        byte[] body = ("{\"data\":[{\"id\":7,\"avatar\":\"a\",\"name\":\"A\",\"address\":\"x\",\"successfulOrder\":\"1,234\","
                + "\"username\":\"ua\",\"slug\":\"sa\"},{\"id\":9,\"name\":\"B\",\"successfulOrder\":null}]}")
                .getBytes(StandardCharsets.UTF_8);
        server.createContext("/top", exchange -> {
            // The declared length is the byte array's length, which matches exactly what is
            // written.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        ApiClient2.init();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/top";
            BaseResponse<List<EateryTopAdsResponse>> response =
                    ApiClient2.createService(EateryService.class).getTopAdsByUrl(url).blockingFirst();

            // 9 is the merchant's own eatery id: the row with id 9 is highlighted, and the other
            // row is disabled and not highlighted.
            List<RecycleItem> rows = EateryTopAdsKt.toTopFiveRecycleItem(EateryTopAdsKt.toEateryTopAds(response.getData()), 9);

            assertEquals(2, rows.size());
            assertEquals(1234, rows.get(0).getSuccessfulOrder());
            // Ranks follow list order, so row 0 is FIRST and row 1 is SECOND.
            assertEquals(TopAdsEateryView.Rank.FIRST, rows.get(0).getRank());
            assertTrue(rows.get(0).isDisabled());
            assertFalse(rows.get(0).isHighlighted());
            assertEquals("", rows.get(1).getAvatar());
            assertEquals(0, rows.get(1).getSuccessfulOrder());
            assertEquals(TopAdsEateryView.Rank.SECOND, rows.get(1).getRank());
            assertTrue(rows.get(1).isHighlighted());
        } finally {
            // Runs in finally, so a failed assert still frees the port; a delay of 0 stops the
            // server at once.
            server.stop(0);
        }
    }
}
