package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import lozi.loship_merchant.models.banner.BannerModel;
import lozi.loship_merchant.models.cart.CartModel;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.losupply.IndustryModel;
import stubserver.StubServer;

/**
 * The LoSupply tab (LoSupplyGroupDishFragment2) as its presenter, OrderRatingPresenter, runs it
 * against the stand-in server: the industries, banners and new items it lists, and the cart its
 * item rows change.
 */
@RunWith(RobolectricTestRunner.class)
public class LoSupplyTabTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    /** The last arguments of each call the presenter makes to its view. */
    private final Map<String, Object[]> shown = new ConcurrentHashMap<>();

    private OrderRatingPresenter presenter() throws ReflectiveOperationException {
        MerchantSession.signIn();
        CheckoutCache.getInstance().reset();
        MerchantSupplyView view = (MerchantSupplyView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{MerchantSupplyView.class}, (proxy, method, args) -> {
                    shown.put(method.getName(), args == null ? new Object[0] : args);
                    return null;
                });
        return new OrderRatingPresenter(view);
    }

    private static DishModel item(int id, int supplier) {
        return new Gson().fromJson("{\"id\":" + id + ",\"eateryId\":" + supplier + ",\"price\":38000}", DishModel.class);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theTabListsIndustriesBannersAndNewItems() throws Exception {
        OrderRatingPresenter presenter = presenter();
        presenter.reloadAll();

        BankAccountTest.waitFor(() -> shown.containsKey("showIndustries") && shown.containsKey("showBanners")
                && shown.containsKey("showSelectedDishes"), "the tab's lists " + shown.keySet());
        List<IndustryModel> industries = (List<IndustryModel>) shown.get("showIndustries")[0];
        assertEquals("Thực phẩm khô", industries.get(0).getName());
        assertEquals("Gia vị", industries.get(0).getGroupDishes().get(0).getName());
        assertEquals("Giảm 10% bao bì tuần này", ((List<BannerModel>) shown.get("showBanners")[0]).get(0).getTitle());
        List<DishModel> newItems = (List<DishModel>) shown.get("showSelectedDishes")[0];
        assertEquals(1, newItems.size());
        assertEquals(3011, newItems.get(0).getId());
    }

    @Test
    public void plusAndMinusChangeTheCartAndAnItemWithoutSupplierIsRefused() throws Exception {
        OrderRatingPresenter presenter = presenter();
        presenter.loadCart();

        presenter.showDishDetail(item(3011, 900));
        presenter.showDishDetail(item(3011, 900));
        CartModel cart = (CartModel) shown.get("showCart")[0];
        assertEquals(1, cart.getDishes().size());
        assertEquals(2, cart.getDishes().get(0).getQuantity());
        assertEquals(900, CheckoutCache.getInstance().getSupplierId2());

        presenter.editDish(item(3011, 900));
        presenter.editDish(item(3011, 900));
        assertTrue(((CartModel) shown.get("showCart")[0]).getDishes().isEmpty());

        presenter.showDishDetail(item(3012, 0));
        assertTrue(shown.containsKey("showErrorMessage"));
    }
}
