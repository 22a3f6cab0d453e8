/*
 * Drives the warehouse, return-request, order and free-ship use cases directly and checks stock
 * counts and error codes after each step. Every call is made synchronous with blockingFirst. The
 * server starts once for the class on port 443, and MerchantSession.signIn runs before each test,
 * so each use case acts for the seed merchant. Calls that must fail go through
 * MerchantSession.errorOf, whose result is compared with the expected code, such as 400 or 404.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import lozi.loship_merchant.models.free_ship.FreeShipModel;
import lozi.loship_merchant.models.free_ship.FreeShipOrderParam;
import lozi.loship_merchant.models.qr_export.DishExportResponseModel;
import lozi.loship_merchant.models.qr_export.DishExportedRequestModel;
import lozi.loship_merchant.models.qr_export.DishRequestReturnModel;
import lozi.loship_merchant.models.returns.RequestReturnModel;
import lozi.loship_merchant.models.warehouse.PathModel;
import stubserver.StubServer;

/**
 * Stock through the warehouse, return and free-ship use cases against the stand-in server: an
 * export takes stock out and its cancel puts it back, a returned line goes back in once, a bought
 * free-ship package is listed and read.
 */
@RunWith(RobolectricTestRunner.class)
public class StockUseCasesTest {
    /**
     * Builds request params from JSON literals; the free-ship order sets only
     * shippingFeePackageId.
     */
    private final Gson gson = new Gson();

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        MerchantSession.signIn();
    }

    @Test
    public void exportTakesStockAndItsCancelPutsItBack() {
        WarehouseUseCase warehouse = WarehouseUseCase.obtain();
        // The first path returned for dish 3011 has a single element, while the same call with
        // 1000 in place of 5 is refused with 400.
        List<PathModel> paths = warehouse.getPathToDish(3011, 5).blockingFirst();
        assertEquals(1, paths.get(0).getPath().size());
        assertEquals(400, MerchantSession.errorOf(warehouse.getPathToDish(3011, 1000)));

        // The export lowers the wallet stock count by 2 and its cancel restores it, so a count of
        // 10 reads 8, then 10 again.
        int before = warehouse.getDishInfo(3011).blockingFirst().getWallet().getStockCount();
        DishExportResponseModel export = warehouse.exportDish(new DishExportedRequestModel(3011, 77001, 1, 2, null)).blockingFirst();
        assertEquals(before - 2, warehouse.getDishInfo(3011).blockingFirst().getWallet().getStockCount());
        warehouse.cancelExportDish(export.getId()).blockingFirst();
        assertEquals(before, warehouse.getDishInfo(3011).blockingFirst().getWallet().getStockCount());
        // Cancelling the same export id a second time is refused with 400, so stock comes back
        // only once per export.
        assertEquals(400, MerchantSession.errorOf(warehouse.cancelExportDish(export.getId())));
    }

    @Test
    public void returnedLineGoesBackIntoStockOnce() {
        ReturnRequestUseCase returns = ReturnRequestUseCase.getInstance();
        // Request 951 heads the processing history, and the processing count starts at 1.
        List<RequestReturnModel> processing = returns.getRequestsReturnOrder(
                "https://api.example/v7.1/eateries/501/order-returns/history?status=processing").blockingFirst().getData();
        assertEquals(951, processing.get(0).getId());
        assertEquals(1, returns.getCountRequestReturn().blockingFirst().getRequestProcessing());

        DishRequestReturnModel line = new DishRequestReturnModel(951, 77011, 9511, 2, null);
        returns.importDish(line).blockingFirst();
        // Its second line is still to come back.
        assertEquals(1, returns.getCountRequestReturn().blockingFirst().getRequestProcessing());
        // Importing the other line of request 951 completes it, dropping the processing count to
        // 0.
        returns.importDish(new DishRequestReturnModel(951, 77013, 9512, 1, null)).blockingFirst();
        assertEquals(0, returns.getCountRequestReturn().blockingFirst().getRequestProcessing());
        // Importing the first line again is refused with 400. An unknown request id, 999, reads
        // 404.
        assertEquals(400, MerchantSession.errorOf(returns.importDish(line)));
        assertEquals(404, MerchantSession.errorOf(returns.getRequestReturnOrder(999)));
    }

    @Test
    public void boughtFreeShipPackageIsListedAndRead() {
        FreeShipOrderParam param = gson.fromJson("{\"shippingFeePackageId\":801}", FreeShipOrderParam.class);
        // The id of the created order is used to build the package-detail URL, whose package must
        // carry 801. Eatery 501's package list must then hold exactly 2 entries.
        int id = OrderUseCase.getInstance().createMerchantWalletFreeShipOrder(501, param).blockingFirst().getData().getId();
        FreeShipPackageUsecase freeShip = FreeShipPackageUsecase.obtain();
        List<FreeShipModel> bought = freeShip.fetchPackagesByUrl("https://api.example/v7.1/eateries/501/shipping-fee-packages").blockingFirst().getData();
        assertTrue(bought.size() >= 1);
        FreeShipModel read = freeShip.getPackageDetail("https://api.example/v7.1/eateries/501/shipping-fee-package/" + id).blockingFirst();
        assertEquals(Integer.valueOf(801), read.getShippingFeePackageId());
        assertEquals(2, freeShip.getFreeShipPackages(501).blockingFirst().size());
    }
}
