/*
 * Checks AdvertisementUsecase against StubServer, started once for the class on port 443, with a
 * fresh sign-in before each test. One test reads the packages on sale. The other creates an ad
 * order through OrderUseCase and follows its id through the paged list, the detail, the top ten,
 * the use count and a cancel; the cancel must come after those reads, and it succeeds only once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import lozi.loship_merchant.models.ads.AdsOrderParam;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.ads.EateryTopAdsModel;
import stubserver.StubServer;

/**
 * AdvertisementUsecase against the stand-in server: the packages on sale, an ad bought (through
 * OrderUseCase's wallet order) then listed, read, ranked and cancelled once.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvertisementUsecaseTest {
    /**
     * Reassigned in signIn before every test, once the session exists.
     */
    private AdvertisementUsecase ads;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        MerchantSession.signIn();
        ads = AdvertisementUsecase.getInstance();
    }

    @Test
    public void packagesStartNowAndEndAfterTheirInterval() {
        List<AdvertisementModel> packages = ads.fetchAdsPackages().blockingFirst();
        // Five is the number of packages the server's list holds, so a change to that list breaks
        // this count.
        assertEquals(5, packages.size());
        assertNotNull(packages.get(0).getStartTime());
        assertTrue(packages.get(0).getEndTime().compareTo(packages.get(0).getStartTime()) > 0);
    }

    @Test
    public void boughtAdIsListedRankedAndCancelledOnce() {
        // Bought for a day to come (2030), so it may still be cancelled.
        AdsOrderParam param = new Gson().fromJson("{\"registerPackageId\":701,\"eateryId\":501,\"startTime\":1893456000}", AdsOrderParam.class);
        // The created order's id ties the later checks together: it must head page 1 of the ads,
        // and it is the id that is cancelled.
        int id = OrderUseCase.getInstance().createMerchantWalletAdsOrder(501, param).blockingFirst().getData().getId();

        assertEquals(Integer.valueOf(id), ads.fetchAdsByPage(1).blockingFirst().getData().get(0).getId());
        assertEquals(Integer.valueOf(701), ads.fetchAdDetails(id).blockingFirst().getRegisterPackageId());
        List<EateryTopAdsModel> top = ads.fetchTopTen().blockingFirst();
        assertEquals(501, top.get(0).getId());
        assertTrue(ads.fetchUseCount().blockingFirst().getCountEateriesUseAd() >= 1);

        assertEquals(Integer.valueOf(id), ads.cancelAdvertisement(id).blockingFirst().getId());
        // Cancelling the same id a second time must fail with 400, and asking for the details of
        // an id never created must fail with 404.
        assertEquals(400, MerchantSession.errorOf(ads.cancelAdvertisement(id)));
        assertEquals(404, MerchantSession.errorOf(ads.fetchAdDetails(987654)));
        ads.trackBuyAds(501).blockingFirst();
    }
}
