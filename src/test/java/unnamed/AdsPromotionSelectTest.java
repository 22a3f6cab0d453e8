package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.SpannableStringBuilder;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import stubserver.StubServer;

/** The promotion an ads package carries: the eatery's active codes from the stand-in, one picked and saved on the package, none picked refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsPromotionSelectTest {

    /** Records what AdsPromotionPresenter4 shows. */
    static class Screen implements ItemListView {
        final List<String> calls = new ArrayList<>();
        List<AdsPromotionItem> items;

        public void showLoading() { calls.add("showLoading"); }
        public void hideLoading() { calls.add("hideLoading"); }
        public void showRetry() { calls.add("showRetry"); }
        public void hideRetry() { calls.add("hideRetry"); }
        public void showError() { calls.add("showError"); }
        public void showEmpty() { calls.add("showEmpty"); }
        public void showNewItems(List<AdsPromotionItem> items) { calls.add("showNewItems"); this.items = items; }
        public void showItems(List<AdsPromotionItem> items) { calls.add("showItems"); }
        public void showTitle(SpannableStringBuilder title) { calls.add("showTitle"); }
        public void updateItem(int position, AdsPromotionItem item) { calls.add("updateItem"); }
        public void showProgress() { calls.add("showProgress"); }
        public void hideProgress() { calls.add("hideProgress"); }
        public void showEmptyView() { calls.add("showEmptyView"); }
        public void hideEmptyView() { calls.add("hideEmptyView"); }
        public void clearItems() { calls.add("clearItems"); }
        public void disableLoadMore() { calls.add("disableLoadMore"); }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        ResourceUtils2.init(RuntimeEnvironment.getApplication());
        LoshipPreferences.getInstance(RuntimeEnvironment.getApplication());
        ApiClient2.init();
        MerchantSession.signIn();
        LoshipPreferences.requireInstance().saveEatery(new Gson().fromJson("{\"id\":501}", EateryModel.class));
    }

    private static Screen load(AdsPromotionPresenter4 presenter, Screen screen) throws InterruptedException {
        presenter.loadAdvertisement(new Gson().fromJson("{\"id\":31,\"itemType\":\"PROMOTED_EATERY\"}", AdvertisementModel.class));
        for (int i = 0; i < 200 && !screen.calls.contains("showNewItems") && !screen.calls.contains("showEmptyView"); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        return screen;
    }

    @Test
    public void theActivePromotionIsListedAndOnePickedIsSavedOnThePackage() throws Exception {
        Screen screen = new Screen();
        AdsPromotionPresenter4 presenter = new AdsPromotionPresenter4(screen);
        load(presenter, screen);
        // BUNBO10 is active; FREESHIP15 is not, so it is not offered.
        assertEquals(1, screen.items.size());
        assertEquals("BUNBO10", screen.items.get(0).adsPromotion.getPromotion().getCode());

        screen.items.get(0).onSelect.invoke(screen.items.get(0).adsPromotion);
        presenter.saveAdvertisement();
        assertTrue(screen.calls.contains("showEmpty"));
        assertSame(screen.items.get(0).adsPromotion, presenter.getAdvertisement().getPromotion());
    }

    @Test
    public void savingWithNoPromotionPickedShowsTheErrorAndKeepsTheScreen() throws Exception {
        Screen screen = new Screen();
        AdsPromotionPresenter4 presenter = new AdsPromotionPresenter4(screen);
        load(presenter, screen);
        presenter.saveAdvertisement();
        assertTrue(screen.calls.contains("showError"));
        assertTrue(!screen.calls.contains("showEmpty"));
    }
}
