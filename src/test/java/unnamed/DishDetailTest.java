package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.RatingLosupplyModel;
import lozi.loship_merchant.models.cart.CartModel;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.losupply.MerchantSupplyRatingImageModel;
import lozi.loship_merchant.models.menu.GroupDishModel;
import stubserver.StubServer;

/**
 * The LoSupply dish detail: its presenter (DishPresenter, as DishDetailsFragment opens it from a dish
 * id) loads the dish from the stand-in and shows it; its buy button puts the dish in the cart, one
 * more each tap, for the dish's supplier; share asks the item's link. An unknown id ends not found.
 */
@RunWith(RobolectricTestRunner.class)
public class DishDetailTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        MerchantSession.signIn();
        CheckoutCache.getInstance().reset();
    }

    /** Records what the presenter shows. */
    static final class Screen implements DishView {
        final List<String> calls = new ArrayList<>();
        DishModel shown;
        CartModel cart;
        String link;

        public void showDishDetails(DishModel dish, int quantity) { calls.add("showDishDetails"); shown = dish; }
        public void showDishDetailsSection(DishModel dish) { calls.add("showDishDetailsSection"); }
        public void clearDishSection() { calls.add("clearDishSection"); }
        public void clearRatingSection() { }
        public void clearRelatedSection() { }
        public void clearLoadingSection() { }
        public void showRelatedDishes(GroupDishModel group, List<DishModel> dishes, Map<Integer, Integer> quantities) { calls.add("showRelatedDishes"); }
        public void refreshRecommendSection(List<DishModel> dishes, Map<Integer, Integer> quantities) { }
        public void showRatingSection(int count, RatingLosupplyModel rating) { }
        public void showRatingImages(List<MerchantSupplyRatingImageModel> images) { }
        public void openRatingImageGallery(List<MerchantSupplyRatingImageModel> images, int position) { }
        public void openRatingDishScreen(DishModel dish) { }
        public void showDishNotFound() { calls.add("showDishNotFound"); }
        public void showErrorMessage() { calls.add("showErrorMessage"); }
        public void showCurrentMerchantDialog(String name) { }
        public void showRetryDialog() { }
        public void hideProgress() { }
        public void showShareDialog(String name, String link) { this.link = link; }
        public void showCart(CartModel cart) { this.cart = cart; }
        public void updateSupplyItem(DishModel dish) { }
        public void showReviewOrders(List<OrderModel> orders) { }
        public void hideReviewOrderView() { }
        public void openOrderHistoryFromMessage(String message, int type) { }
        public void finish() { }
        public void confirmDishRemoval(DishModel dish) { }
        public void confirmRemoveDish(DishModel dish) { }
        public void onDishSelected(DishModel dish) { }
        public void onDishCleared(DishModel dish) { }
        public void onPromotionCleared(DishModel dish) { }
        public void onDishChanged(DishModel dish) { }
        public void onDishReviewed(DishModel dish) { }
        public void addDishToCart(DishModel dish) { }
        public void onDishRemoved(DishModel dish) { }
        public void onDishAdded(DishModel dish) { }
        public void onLoginRequired(int dishId, int quantity) { }
        public void showDialogConfirmChangeCart(DishModel dish) { }
        public void showOutOfStockDialog(DishModel dish) { }
        public void showMaxStockDialog(DishModel dish) { }
        public void showMaxStockWithQuantityDialog() { }
        public void showComingSoonDialog() { }
        public void openLoSupplyRecommend(DishModel dish) { }
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void dishIsShownAndAddedToTheCart() throws Exception {
        Screen screen = new Screen();
        DishPresenter presenter = new DishPresenter(screen);
        presenter.onDishRemovedAt(3012);
        waitFor(() -> screen.calls.contains("showRelatedDishes"));
        assertEquals("Đường cát 1 kg", screen.shown.getName());
        assertTrue(screen.calls.containsAll(List.of("clearDishSection", "showDishDetails", "showDishDetailsSection")));

        presenter.onDishHidden(screen.shown);
        presenter.onDishHidden(screen.shown);
        CartModel cart = CheckoutCache.getInstance().getCart();
        assertEquals(900, cart.getSupplierId());
        assertEquals(1, cart.getDishes().size());
        assertEquals(3012, cart.getDishes().get(0).getId());
        assertEquals(2, cart.getDishes().get(0).getQuantity());
        assertEquals(44000, screen.cart.getDishesTotal(), 0.1);

        presenter.onAddDish();
        waitFor(() -> screen.link != null);
        assertTrue(screen.link, screen.link.endsWith("/3012"));
    }

    @Test
    public void unknownDishEndsNotFound() throws Exception {
        Screen screen = new Screen();
        new DishPresenter(screen).onDishRemovedAt(999999);
        waitFor(() -> screen.calls.contains("showDishNotFound"));
        assertTrue(screen.calls.contains("showDishNotFound"));
        assertFalse(screen.calls.contains("showDishDetailsSection"));
    }
}
