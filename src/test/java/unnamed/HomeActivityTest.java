package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import lozi.loship_merchant.R;
import lozi.loship_merchant.screens.home.activity.HomeActivity;
import lozi.loship_merchant.widget.ViewPagerEx;
import stubserver.StubServer;

/** The home screen a signed-in merchant reaches: its four tabs, the merchant tab showing the eatery. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        LoshipPreferences.getInstance(RuntimeEnvironment.getApplication());
        ApiClient2.init();
        MerchantSession.signIn();
        // The sign-in keeps the account's profile, as PhoneRegisterPresenter does.
        LoshipPreferences.requireInstance().saveProfileModel(ApiClient2.createService(ConfigService.class)
                .login(SignInTest.LOGIN, new lozi.ship.model.request.RegisterParam("0901234567", "matkhau123", "84"))
                .blockingFirst().getData());
    }

    @Test
    public void fourTabsAndTheMerchantTabShowsTheEatery() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        intent.putExtra("EATERY_ID", 501);
        intent.putExtra("OPEN_PROFILE_MERCHANT", true);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        ViewPagerEx pager = activity.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(3, pager.getCurrentItem());
        TextView name = null;
        for (int i = 0; i < 400; i++) {
            name = activity.findViewById(R.id.tvEateryName);
            if (name != null && name.getText().length() > 0) break;
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(name.getText().length() > 0);

        // The merchant tab's menu row opens the menu tool.
        activity.findViewById(R.id.btnMenuTool).performClick();
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(lozi.loship_merchant.screens.menu_tool.MenuToolActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aRequestedTabIsOpenedAndTheBellOpensTheNotifications() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        intent.putExtra("OPEN_MANAGEMENT_MERCHANT", true);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        assertEquals(1, ((ViewPagerEx) activity.findViewById(R.id.viewPager)).getCurrentItem());

        activity.orderTabCallback.invoke();
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(lozi.loship_merchant.notification.NotificationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theMenuToolOpensWhenTheStartOrALaterIntentAsksForIt() {
        for (String flag : new String[]{"REQUIRE_OPEN_MENU", "OPEN_MENU_MERCHANT"}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
            intent.putExtra("EATERY_ID", 501);
            intent.putExtra(flag, true);
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
            Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
            while (next != null && next.getComponent() == null) {
                next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
            }
            assertEquals(flag, lozi.loship_merchant.screens.menu_tool.MenuToolActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(501, next.getIntExtra("EATERY_ID", 0));
        }
    }
}
