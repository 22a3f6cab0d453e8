package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.ads.ActionType;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.quote.QuoteItem;
import lozi.loship_merchant.screens.merchant_ads.ads_up.AdsUpActivity;
import stubserver.StubServer;

/** AdsUp: the merchant's sections to push up, a push that spends up turns, one refused for want of turns, and the up history. */
@RunWith(RobolectricTestRunner.class)
public class AdsUpTest {

    /** Records what AdsUpPresenter3 shows. */
    static class Screen implements QuoteView2 {
        final List<String> calls = new ArrayList<>();
        final List<Integer> turns = new ArrayList<>();
        List<AdsUpActionRecycleItem> items;
        String errorMessage;
        boolean errorReloads;

        public void showItems(List<AdsUpActionRecycleItem> items) { calls.add("showItems"); this.items = items; }
        public void showErrorDialog(String title, String message, boolean reload) { calls.add("showErrorDialog"); errorMessage = message; errorReloads = reload; }
        public void showAdditionalItems(List<AdsUpActionRecycleItem> items) { calls.add("showAdditionalItems"); }
        public void showLoading() { calls.add("showLoading"); }
        public void showProgressDialog() { calls.add("showProgressDialog"); }
        public void hideProgressDialog() { calls.add("hideProgressDialog"); }
        public void showProgress(int left) { calls.add("showProgress"); turns.add(left); }
        public void hideLoading() { calls.add("hideLoading"); }
        public void showQuoteDetail(QuoteItem quoteItem) { calls.add("showQuoteDetail"); }
        public void showMessage(String title, String message) { calls.add("showMessage"); }
        public void showEmptyState() { calls.add("showEmptyState"); }
        public void hideEmptyState() { calls.add("hideEmptyState"); }
        public void showAdvertisement(AdvertisementModel advertisement) { calls.add("showAdvertisement"); }
        public void hideAdvertisement() { calls.add("hideAdvertisement"); }
    }

    /** Records what AdsUpHistoryPresenter shows. */
    static class HistoryScreen implements QuoteView {
        final List<String> calls = new ArrayList<>();
        List<AdsUpHistoryItem> rows;
        int count = -1;

        public void showAnnouncements(List<AdsUpHistoryItem> items) { calls.add("showAnnouncements"); rows = items; }
        public void showEmpty() { calls.add("showEmpty"); }
        public void showAnnouncement(QuoteItem item) { calls.add("showAnnouncement"); }
        public void showMoreAnnouncements(List<AdsUpHistoryItem> items) { calls.add("showMoreAnnouncements"); }
        public void showCount(int count) { calls.add("showCount"); this.count = count; }
        public void showAdvertisement(AdvertisementModel advertisement) { calls.add("showAdvertisement"); }
        public void showError(String message) { calls.add("showError"); }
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
    }

    private static void await(Screen screen, String call, int times) throws InterruptedException {
        for (int i = 0; i < 200 && screen.calls.stream().filter(call::equals).count() < times; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    private static void useEatery(int id) {
        LoshipPreferences.requireInstance().saveEatery(new Gson().fromJson("{\"id\":" + id + "}", EateryModel.class));
    }

    @Test
    public void pushingASectionUpSpendsItsTurnsAndTellsTheMerchant() throws Exception {
        useEatery(501);
        Screen screen = new Screen();
        AdsUpPresenter3 presenter = new AdsUpPresenter3(screen);
        presenter.load();
        await(screen, "showItems", 1);
        await(screen, "showProgress", 1);
        assertEquals(3, screen.items.size());
        assertEquals("Món ngon gần bạn", screen.items.get(1).getSection().getName());
        int before = screen.turns.get(0);

        // A tap on the dish row pushes it up: it costs that section's 2 turns.
        AdsUpActionRecycleItem dishRow = screen.items.get(1);
        dishRow.getOnClickListener().invoke(dishRow.getSection());
        await(screen, "showMessage", 1);
        await(screen, "showProgress", 2);
        assertEquals(before - 2, (int) screen.turns.get(screen.turns.size() - 1));
        assertTrue(screen.calls.contains("hideAdvertisement"));
    }

    @Test
    public void aPushWithTooFewTurnsIsRefusedWithTheNotEnoughMessage() throws Exception {
        useEatery(502);
        Screen screen = new Screen();
        AdsUpPresenter3 presenter = new AdsUpPresenter3(screen);
        presenter.load();
        await(screen, "showItems", 1);
        AdsUpActionRecycleItem row = screen.items.get(0);
        row.getOnClickListener().invoke(row.getSection());
        await(screen, "showErrorDialog", 1);
        assertEquals(ResourceUtils2.getString(R.string.error_not_enough_up), screen.errorMessage);
        assertTrue(screen.errorReloads);
        assertTrue(screen.calls.stream().noneMatch("showMessage"::equals));
    }

    @Test
    public void theUpHistoryShowsTheWalletAndItsEntriesNewestFirst() throws Exception {
        useEatery(502);
        HistoryScreen screen = new HistoryScreen();
        AdsUpHistoryPresenter presenter = new AdsUpHistoryPresenter(screen);
        // The history screen's first load: the wallet's turns, then the entries in the chosen sort.
        presenter.showError();
        for (int i = 0; i < 200 && screen.rows == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(0, screen.count);
        assertEquals(2, screen.rows.size());
        assertEquals(ActionType.USE_UP_TURN, screen.rows.get(0).section.getAction());
        assertEquals(-2, screen.rows.get(0).section.getUpTurnCountChange());
        assertEquals(ActionType.PURCHASE_UP_PACKAGE, screen.rows.get(1).section.getAction());
    }

    /** The ads-up dialog the screen shows now, once it is another than the one given. */
    private static BuyMoreUpConfirmDialog dialog(AdsUpActivity activity, BuyMoreUpConfirmDialog not) throws InterruptedException {
        BuyMoreUpConfirmDialog[] shown = new BuyMoreUpConfirmDialog[1];
        BankAccountTest.waitFor(() -> {
            for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof BuyMoreUpConfirmDialog && f != not && f.getView() != null) shown[0] = (BuyMoreUpConfirmDialog) f;
            }
            return shown[0] != null;
        }, "the ads-up dialog");
        return shown[0];
    }

    /**
     * The ads-up screen as the merchant tab opens it: two pushes (the dish section's 2 turns, the
     * keyword section's 3) each told in the dialog; with none left a third is refused with the
     * offer to buy more, which opens the buy screen for the up package.
     */
    @Test
    public void theAdsUpScreenPushesTwoSectionsThenOffersToBuyMoreTurns() throws Exception {
        // The seed's 5 turns, whatever the class's other tests spent.
        StubServer.start(443);
        signIn();
        useEatery(501);
        AdsUpActivity activity = Robolectric.buildActivity(AdsUpActivity.class, AdsUpActivity.companion.createHistoryIntent(
                Robolectric.buildActivity(android.app.Activity.class).get(), false)).setup().get();
        AdsUpFragment2 screen = PromotionCentreTest.await(activity, AdsUpFragment2.class);
        BankAccountTest.waitFor(() -> MerchantAdsTest.items(screen, AdsUpActionRecycleItem.class).size() == 3, "the sections");
        BuyMoreUpConfirmDialog told = null;
        for (int row : new int[]{1, 2}) {
            MerchantAdsTest.view(screen, MerchantAdsTest.items(screen, AdsUpActionRecycleItem.class).get(row)).findViewById(R.id.bt_up).performClick();
            told = dialog(activity, told);
            assertEquals(View.GONE, told.getView().findViewById(R.id.bt_back).getVisibility());
            told.getView().findViewById(R.id.bt_confirm).performClick();
        }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());

        MerchantAdsTest.view(screen, MerchantAdsTest.items(screen, AdsUpActionRecycleItem.class).get(0)).findViewById(R.id.bt_up).performClick();
        BuyMoreUpConfirmDialog offer = dialog(activity, told);
        assertEquals(View.VISIBLE, offer.getView().findViewById(R.id.bt_back).getVisibility());
        offer.getView().findViewById(R.id.bt_confirm).performClick();
        AdsBuyFragment buy = PromotionCentreTest.await(activity, AdsBuyFragment.class);
        assertEquals(Integer.valueOf(702), ((AdvertisementModel) buy.getArguments().getSerializable("REGISTER_PACKAGE_ID")).getId());
    }

    /**
     * The up history as AdsUpActivity opens it with NAVIGATE_TO_ADS_UP_HISTORY: the wallet's entries
     * newest first, oldest first on the sort's tick; its buy-more button opens the buy screen for
     * the up package.
     */
    @Test
    public void theHistoryScreenSortsItsEntriesAndItsBuyMoreOpensTheBuyScreen() throws Exception {
        useEatery(502);
        AdsUpActivity activity = Robolectric.buildActivity(AdsUpActivity.class, AdsUpActivity.companion.createHistoryIntent(
                Robolectric.buildActivity(android.app.Activity.class).get(), true)).setup().get();
        AdsUpHistoryFragment screen = PromotionCentreTest.await(activity, AdsUpHistoryFragment.class);
        BankAccountTest.waitFor(() -> MerchantAdsTest.items(screen, AdsUpHistoryItem.class).size() == 2, "the entries");
        assertEquals(ActionType.USE_UP_TURN, MerchantAdsTest.items(screen, AdsUpHistoryItem.class).get(0).section.getAction());
        new CheckboxViewHolder(MerchantAdsTest.view(screen, MerchantAdsTest.items(screen, AdsHistorySortItem.class).get(0))).getCheckboxOldImage().performClick();
        BankAccountTest.waitFor(() -> MerchantAdsTest.items(screen, AdsUpHistoryItem.class).get(0).section.getAction() == ActionType.PURCHASE_UP_PACKAGE, "oldest first");

        new BuyMoreViewHolder(MerchantAdsTest.view(screen, MerchantAdsTest.items(screen, UpsInfoItem.class).get(0))).getBuyMoreButton().performClick();
        AdsBuyFragment buy = PromotionCentreTest.await(activity, AdsBuyFragment.class);
        assertEquals(Integer.valueOf(702), ((AdvertisementModel) buy.getArguments().getSerializable("REGISTER_PACKAGE_ID")).getId());
    }
}
