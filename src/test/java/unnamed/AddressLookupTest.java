package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import lozi.loship_merchant.models.address.ShippingAddressModel;
import lozi.loship_merchant.models.maps.Prediction;
import stubserver.StubServer;

/**
 * Looking up an address through AddressUseCase against the stand-in maps proxy: the typed text
 * gives the places that match, and the chosen place geocodes to its point, city and district.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressLookupTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Test
    public void typedTextFindsThePlaceAndItsPoint() {
        AddressUseCase useCase = AddressUseCase.getInstance();
        List<Prediction> predictions = useCase.searchAddress("Lê Lợi", "key", "session").blockingFirst().getPredictions();
        assertEquals(1, predictions.size());
        assertEquals("12 Lê Lợi", predictions.get(0).getStructuredFormatting().getMainText());

        ShippingAddressModel address = useCase.getShippingAddress(predictions.get(0).getDescription()).blockingFirst();
        assertEquals(predictions.get(0).getDescription(), address.getAddress());
        assertEquals(10.7731, address.getLatitude(), 1e-6);
        assertEquals(106.7018, address.getLongitude(), 1e-6);
        assertEquals(50, address.getCityId());
        assertEquals("1", address.getDistrictId());
    }
}
