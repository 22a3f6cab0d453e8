package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.warehouse.CellModel;
import lozi.loship_merchant.models.warehouse.TypeCell;
import stubserver.StubServer;

/**
 * The warehouse map of the chosen eatery, read through WarehouseUseCase from the stand-in server:
 * the cells that hold a dish are marked as suggested for it, the others are not.
 */
@RunWith(RobolectricTestRunner.class)
public class WarehouseCellsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Test
    public void cellsHoldingTheDishAreSuggested() {
        MerchantSession.signIn();
        LoshipPreferences.requireInstance().saveEaterySoju(
                new Gson().fromJson("{\"id\":501,\"warehouse\":{\"id\":71}}", EaterySojuModel.class));

        List<CellModel> cells = WarehouseUseCase.obtain().getSuggestedCells(3011).blockingFirst();

        assertEquals(2, cells.size());
        for (CellModel cell : cells) {
            if (cell.getId() == 901) assertEquals(TypeCell.PALLET_SUGUEST, cell.getType());
            else assertNotEquals(TypeCell.PALLET_SUGUEST, cell.getType());
        }
    }
}
