package lozi.loship_merchant.screens.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.ads.ShipperModel;
import lozi.loship_merchant.screens.rating.activity.RatingShipperActivity;
import lozi.ship.model.request.RegisterParam;
import stubserver.StubServer;
import unnamed.ApiClient2;
import unnamed.ConfigService;
import unnamed.LoshipPreferences;
import unnamed.MerchantOrderApi;

/** The merchant rates the shipper of an order from the order's detail (the screen OrderActivity starts with ORDER_MODEL). */
@RunWith(RobolectricTestRunner.class)
public class RatingShipperActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        LoshipPreferences.getInstance(RuntimeEnvironment.getApplication());
        ApiClient2.init();
        ApiClient2.setAccessToken(ApiClient2.createService(ConfigService.class)
                .login("https://api.example/v1.2/auth/login", new RegisterParam("0901234567", "matkhau123", "84"))
                .blockingFirst().getAccessToken());
    }

    private static OrderModel order(int id) {
        return ApiClient2.createService(MerchantOrderApi.class).getOrderById(id).blockingFirst().getData();
    }

    private static RatingShipperActivity open(OrderModel order) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RatingShipperActivity.class);
        intent.putExtra("ORDER_MODEL", order);
        return Robolectric.buildActivity(RatingShipperActivity.class, intent).setup().get();
    }

    @Test
    public void goodRatingWithAReviewIsSentAndHandedBack() throws Exception {
        OrderModel order = order(9001);
        order.setShipper(new Gson().fromJson("{\"name\":\"Anh Tài\",\"phone\":\"0909000111\"}", ShipperModel.class));
        RatingShipperActivity activity = open(order);
        assertTrue(((TextView) activity.findViewById(R.id.tv_shipper_name)).getText().toString().endsWith(" Anh Tài"));

        activity.findViewById(R.id.btn_good_rate).performClick();
        activity.reviewEditText.setText("tài xế giao hàng rất nhanh và lịch sự với quán");
        activity.actionBar.doneListener.invoke();
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
        OrderModel back = (OrderModel) org.robolectric.Shadows.shadowOf(activity).getResultIntent().getSerializableExtra("ORDER_MODEL");
        assertEquals("good", back.getRating().getRating());
        assertEquals("tài xế giao hàng rất nhanh và lịch sự với quán", back.getRating().getContent());
        assertEquals("good", order(9001).getRating().getRating());
    }

    @Test
    public void orderWithoutShipperClosesTheScreen() {
        RatingShipperActivity activity = open(order(9004));
        assertTrue(activity.isFinishing());
    }
}
