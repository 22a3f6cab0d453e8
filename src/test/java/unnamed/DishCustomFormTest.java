package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import io.reactivex.disposables.Disposable;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.events.ValueEvent;
import lozi.loship_merchant.models.menu.CustomModel;
import lozi.loship_merchant.models.menu.DishModel;
import lozi.ship.model.request.RegisterParam;
import stubserver.StubServer;

/**
 * The menu tool's custom form (DishCustomFormPresenter, the dish's "customs" editor): a custom is
 * added to a dish or renamed on the stand-in server, the saved copy goes to the open menu screens
 * on the EventBus, and the form closes; a form with no name, or a limit that is no number, sends
 * nothing; a dish that is not the eatery's is refused with a message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DishCustomFormTest {
    /**
     * View calls in arrival order, shared by every Form of the test; asserted as a whole list, so
     * an extra or reordered call fails.
     */
    final List<String> calls = new ArrayList<>();
    /**
     * Filled only while the subscription in customsAreAddedToTheDishAndRenamed is live.
     */
    final List<Event> events = new ArrayList<>();

    /**
     * Inner class, so its calls land in this test instance's list; addDishToCart records nothing.
     */
    class Form implements DishCustomizeView {
        public void showEmptyMenu() { calls.add("ask name"); }
        public void addDishToCart(EaterySojuModel eatery, DishModel dish, CustomModel custom) { }
        public void showLoading() { calls.add("loading"); }
        public void hideLoading() { calls.add("loaded"); }
        public void showLongToast(String message) { calls.add("toast " + message); }
        public void finish() { calls.add("closed"); }
    }

    /**
     * Started once for the class, so data created by one test stays on the server for later ones.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    /**
     * init runs before setAccessToken so the token is set on the client that the presenter's
     * requests use.
     */
    @Before
    public void signIn() {
        ApiClient2.init();
        ApiClient2.setAccessToken(ApiClient2.createService(ConfigService.class)
                .login(SignInTest.LOGIN, new RegisterParam("0901234567", "matkhau123", "84"))
                .blockingFirst().getAccessToken());
    }

    static EaterySojuModel eatery(int id) {
        EaterySojuModel eatery = new EaterySojuModel();
        eatery.setId(id);
        return eatery;
    }

    static DishModel dish(int id) {
        DishModel dish = new DishModel();
        dish.setId(id);
        return dish;
    }

    /**
     * Polls up to 200 rounds of 25 ms, about 5 seconds, then returns silently; the next assertion
     * reports a timeout. Idling the main looper each round runs the presenter's posted callbacks.
     */
    void await(String call, int times) throws InterruptedException {
        for (int i = 0; i < 200 && calls.stream().filter(call::equals).count() < times; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Throws ClassCastException if the event at index is not a ValueEvent holding a CustomModel.
     */
    CustomModel saved(int index) {
        return (CustomModel) ((ValueEvent<?>) events.get(index)).getValue();
    }

    @Test
    public void customsAreAddedToTheDishAndRenamed() throws Exception {
        // Subscribed before any request so both create events are caught; disposed in finally even
        // when an assertion fails.
        Disposable d = EventBus.getInstance().subscribe(events::add);
        try {
            DishCustomFormPresenter form = new DishCustomFormPresenter(new Form());
            form.setData(eatery(501), dish(111));
            form.createCustom("Kích cỡ", "1", "Chọn một", false);
            await("closed", 1);
            form.createCustom("Thêm topping", "3", "", true);
            await("closed", 2);

            // Each save shows loading, hides it, then closes, never closing before loading ends.
            assertEquals(List.of("loading", "loaded", "closed", "loading", "loaded", "closed"), calls);
            assertEquals(2, events.size());
            assertEquals("CREATE_DISH_CUSTOM_SUCCESS", events.get(0).getKey());
            assertEquals("Kích cỡ", saved(0).getName());
            assertEquals("Thêm topping", saved(1).getName());
            assertTrue(saved(1).getId() > 0);

            // Edits the second saved custom, so the update must keep its id, as checked below.
            form.setDataWithCustom(eatery(501), dish(111), saved(1));
            form.updateCustom("Topping", "2", "", true);
            await("closed", 3);
            assertEquals("UPDATE_DISH_CUSTOM_SUCCESS", events.get(2).getKey());
            assertEquals("Topping", saved(2).getName());
            assertEquals(saved(1).getId(), saved(2).getId());
        } finally {
            d.dispose();
        }
    }

    @Test
    public void anEmptyNameOrALimitThatIsNoNumberSendsNothing() {
        DishCustomFormPresenter form = new DishCustomFormPresenter(new Form());
        form.setData(eatery(501), dish(111));
        form.createCustom("", "1", "", false);
        form.createCustom("Kích cỡ", "một", "", false);
        // Only the empty name reaches the view; the non-numeric limit records nothing, not even
        // loading, so no request was sent.
        assertEquals(List.of("ask name"), calls);
    }

    @Test
    public void aDishOfAnotherEateryIsRefused() throws Exception {
        DishCustomFormPresenter form = new DishCustomFormPresenter(new Form());
        form.setData(eatery(501), dish(211));
        form.createCustom("Kích cỡ", "1", "", false);
        await("toast Thêm phân loại thất bại", 1);
        // Dish 211 gets a failure toast after loading ends, with no close.
        assertEquals(List.of("loading", "loaded", "toast Thêm phân loại thất bại"), calls);
    }
}
