/*
 * Before each test, signs in to the stub server and sets the returned token on ApiClient2. The
 * test then fetches an order by id through MerchantOrderApi and opens RatingShipperActivity with
 * that order under ORDER_MODEL. The order fetched for this id must make the activity finish during
 * its setup.
 */
package lozi.loship_merchant.screens.rating;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.screens.rating.activity.RatingShipperActivity;
import lozi.ship.model.request.RegisterParam;
import stubserver.StubServer;
import unnamed.ApiClient2;
import unnamed.ConfigService;
import unnamed.LoshipPreferences;
import unnamed.MerchantOrderApi;

/** The shipper rating screen as OrderActivity starts it with ORDER_MODEL; the rating itself: OrderActivityTest. */
@RunWith(RobolectricTestRunner.class)
public class RatingShipperActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        // Makes sure the preferences singleton exists before the API client is set up and used.
        LoshipPreferences.getInstance(RuntimeEnvironment.getApplication());
        ApiClient2.init();
        // The login call blocks for its first response, and the token from it is set on ApiClient2
        // so the order fetch below is made signed in.
        ApiClient2.setAccessToken(ApiClient2.createService(ConfigService.class)
                .login("https://api.example/v1.2/auth/login", new RegisterParam("0901234567", "matkhau123", "84"))
                .blockingFirst().getAccessToken());
    }

    private static OrderModel order(int id) {
        // blockingFirst waits for the server's response, and getData takes the order out of it.
        return ApiClient2.createService(MerchantOrderApi.class).getOrderById(id).blockingFirst().getData();
    }

    private static RatingShipperActivity open(OrderModel order) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RatingShipperActivity.class);
        intent.putExtra("ORDER_MODEL", order);
        return Robolectric.buildActivity(RatingShipperActivity.class, intent).setup().get();
    }

    @Test
    public void orderWithoutShipperClosesTheScreen() {
        RatingShipperActivity activity = open(order(9004));
        // The activity finishes itself during setup instead of showing a rating form.
        assertTrue(activity.isFinishing());
    }
}
