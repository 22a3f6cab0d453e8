/*
 * Calls the shared OrderUseCase directly against StubServer and blocks on each Rx result with
 * blockingFirst. A successful call is checked through a later read that shows its effect: a paid
 * contract, a lower wallet balance, a shorter invoice list, or dishes kept for re-order. A failing
 * call is passed to MerchantSession.errorOf, and its result is compared with the expected numeric
 * error code. Request parameters are mostly built from JSON literals with Gson, so only the fields
 * listed in each literal are set.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import lozi.loship_merchant.models.OrderDetailModel;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.ads.AdsOrderParam;
import lozi.loship_merchant.models.cart.CartStatus;
import lozi.loship_merchant.models.contracts_merchant.ContractsModel;
import lozi.loship_merchant.models.contracts_merchant.ContractsOrderParam;
import lozi.loship_merchant.models.free_ship.FreeShipOrderParam;
import lozi.loship_merchant.models.invoice.InvoiceModel;
import lozi.loship_merchant.models.order.OrderParam;
import lozi.loship_merchant.models.promotion_order.PromotionParam;
import stubserver.StubServer;

/**
 * OrderUseCase against the stand-in server: what the merchant pays for from the wallet is
 * recorded and later reads see it; payment apps leave their transactions unpaid; errors reach the
 * code presenters branch on (ErrorCodeParser).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderUseCaseTest {
    /**
     * Builds parameter objects from JSON literals; any field a literal leaves out keeps its
     * default.
     */
    private final Gson gson = new Gson();
    private OrderUseCase orders;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        MerchantSession.signIn();
        // The shared instance is fetched after sign-in in every test, so it is used with the
        // current session.
        orders = OrderUseCase.getSharedInstance();
    }

    @Test
    public void contractFeePaidFromTheWalletOnce() {
        // Switches to another account's session and then fetches the shared instance again, so the
        // following calls run under that account.
        MerchantSession.session("0901234567", "matkhau123", "Cà Phê Cô Lan");
        orders = OrderUseCase.getSharedInstance();
        assertFalse(orders.getContractsMerchant().blockingFirst().isPaid());

        // Paying from the wallet returns the contract with a join fee of 300000 and a non-empty
        // paid-at time; a read for eatery 502 then reports it paid.
        ContractsModel paid = orders.createMerchantWalletContractsOrder(new ContractsOrderParam(null, null)).blockingFirst();
        assertEquals(300000, paid.getJoinFee());
        assertFalse(paid.getPaidByEateryManagerAt().isEmpty());
        assertTrue(orders.getContractsMerchantByEatery(502).blockingFirst().isPaid());
        // A second payment for the same contract is expected to fail with error 400.
        assertEquals(400, MerchantSession.errorOf(orders.createMerchantWalletContractsOrder(new ContractsOrderParam(null, null))));
    }

    @Test
    public void adsPackageBoughtFromTheWalletOrLeftUnpaidByZaloPay() {
        // The balance is read first, so after package 701 is bought it must be exactly 350000
        // lower, within a 0.1 tolerance because it is a double.
        double before = EateryUseCase.getInstance().getWallet().blockingFirst().getBalance();
        AdsOrderParam param = gson.fromJson("{\"registerPackageId\":701,\"eateryId\":501}", AdsOrderParam.class);
        assertTrue(orders.createMerchantWalletAdsOrder(501, param).blockingFirst().getData().getId() > 0);
        assertEquals(before - 350000, EateryUseCase.getInstance().getWallet().blockingFirst().getBalance(), 0.1);

        // The app-payment order returns a transaction token; reading ads by that unpaid token
        // fails with 400402, an unknown token fails with 404, and so does a cash order for package
        // 799.
        String token = orders.createZaloAppAdsOrder(501, param).blockingFirst().getData().getZpTransToken();
        assertEquals(400402, MerchantSession.errorOf(orders.getAdsByZpTransId(token)));
        assertEquals(404, MerchantSession.errorOf(orders.getAdsByZpTransId("ZPUNKNOWN")));
        assertEquals(404, MerchantSession.errorOf(orders.createCodAdsOrder(501, gson.fromJson("{\"registerPackageId\":799}", AdsOrderParam.class))));
    }

    @Test
    public void freeShipPackageNeedsEnoughInTheWallet() {
        FreeShipOrderParam param = gson.fromJson("{\"shippingFeePackageId\":801}", FreeShipOrderParam.class);
        // Package 801 is bought from eatery 501's wallet, while the costlier package 802 for
        // eatery 502 is refused with 400600.
        assertTrue(orders.createMerchantWalletFreeShipOrder(501, param).blockingFirst().getData().getId() > 0);
        FreeShipOrderParam dear = gson.fromJson("{\"shippingFeePackageId\":802}", FreeShipOrderParam.class);
        assertEquals(400600, MerchantSession.errorOf(orders.createMerchantWalletFreeShipOrder(502, dear)));
        // The e-payment route returns an app transaction id instead of charging the wallet.
        assertNotNull(orders.createEPayFreeShipOrder(501, param).blockingFirst().getData().getApptransid());
    }

    @Test
    public void loSupplyOrderPlacedThenReadAndReordered() {
        // Two lines: dish 3011 with quantity 2 and dish 3012 with quantity 1; the order read back
        // must have both lines and the same code.
        OrderParam param = gson.fromJson("{\"lines\":[{\"dishId\":3011,\"dishQuantity\":2},{\"dishId\":3012,\"dishQuantity\":1}]}", OrderParam.class);
        OrderModel placed = orders.createCodAdsOrder(501, param).blockingFirst().getData();
        OrderDetailModel read = orders.getPurchasingOrder(placed.getId()).blockingFirst();
        assertEquals(placed.getCode(), read.getCode());
        assertEquals(2, read.getLines().size());
        assertFalse(orders.createPromotionOrderFee(param, 501).blockingFirst().getEstimatedDeliveryTime().isEmpty());

        // The second line is changed to an unknown dish 9999 named "Hết hàng". Re-order must then
        // report that name as removed and keep only dish 3011 first in the dishes subject.
        read.getLines().get(1).setDishId(9999);
        read.getLines().get(1).setName("Hết hàng");
        CartStatus status = orders.reorder(read).blockingFirst();
        assertEquals("Hết hàng", ((CartStatus.CartHaveDishRemove) status).getListNameDishRemove().get(0));
        assertEquals(3011, orders.getDishesSubject().blockingFirst().get(0).getId());

        // Placing an order for unknown dish 9999 alone fails with 404, and the same valid lines
        // paid through the mobile-wallet route fail with 400402.
        OrderParam unknown = gson.fromJson("{\"lines\":[{\"dishId\":9999,\"dishQuantity\":1}]}", OrderParam.class);
        assertEquals(404, MerchantSession.errorOf(orders.createCodAdsOrder(501, unknown)));
        assertEquals(400402, MerchantSession.errorOf(orders.createMomoOrder(501, param)));
    }

    @Test
    public void promotionCodeAndItsUnsupportedDishes() {
        // Eatery 501 in city 50. Code "losupply10" must validate to promotion 651, while
        // "BAOBI20K" fails with 404.
        PromotionParam param = new PromotionParam();
        param.setEateryId(501);
        param.setCityId(50);
        param.setCode("losupply10");
        assertEquals(651, orders.validatePromotion("https://promotions.example/v6.1/promotions", param).blockingFirst().first.getId());
        param.setCode("BAOBI20K");
        assertEquals(404, MerchantSession.errorOf(orders.validatePromotion("https://promotions.example/v6.1/promotions", param)));

        // The query names dishes 3011 and 3021 for that promotion; exactly one of them is reported
        // as unsupported.
        List<?> unsupported = orders.getUnsupportedPromotionsWithDish(
                "https://shop-api.example/v7.1/promotions/LOSUPPLY10/unsupported-dishes?buyerEateryId=501&dishIds=[3011, 3021]")
                .blockingFirst().second;
        assertEquals(1, unsupported.size());
    }

    @Test
    public void invoiceDeletedOnce() {
        // Deletes the last invoice, which would throw if the list were empty. The list must then
        // be one shorter, and deleting the same id again must fail with 404.
        List<InvoiceModel> invoices = orders.getMyInvoices2().blockingFirst();
        int id = invoices.get(invoices.size() - 1).getId();
        orders.deleteInvoice(id).blockingFirst();
        assertEquals(invoices.size() - 1, orders.getMyInvoices2().blockingFirst().size());
        assertEquals(404, MerchantSession.errorOf(orders.deleteInvoice(id)));
    }
}
