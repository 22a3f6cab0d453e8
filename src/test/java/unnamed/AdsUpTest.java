package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;


import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.ActionType;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.ads.ItemType;
import lozi.loship_merchant.screens.merchant_ads.ads_up.AdsUpActivity;
import stubserver.StubServer;

/** AdsUpActivity: the merchant's sections pushed up until the turns run out, and the up history, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdsUpTest {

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
     * offer to buy more, which opens the buy screen for the up package, bought there; the history dates the pushes
     * and the purchase today.
     */
    @Test
    public void theAdsUpScreenPushesTwoSectionsThenOffersToBuyMoreTurns() throws Exception {
        AdsUpActivity activity = Robolectric.buildActivity(AdsUpActivity.class, AdsUpActivity.companion.createHistoryIntent(
                Robolectric.buildActivity(android.app.Activity.class).get(), false)).setup().get();
        AdsUpFragment2 screen = PromotionCentreTest.await(activity, AdsUpFragment2.class);
        BankAccountTest.waitFor(() -> MerchantAdsTest.items(screen, AdsUpActionRecycleItem.class).size() == 3, "the sections");
        assertEquals("Từ khoá: cơm tấm", MerchantAdsTest.items(screen, AdsUpActionRecycleItem.class).get(2).getSection().toRecycleItemTitle());
        BuyMoreUpConfirmDialog told = null;
        for (int row : new int[]{1, 2}) {
            MerchantAdsTest.view(screen, MerchantAdsTest.items(screen, AdsUpActionRecycleItem.class).get(row)).findViewById(R.id.bt_up).performClick();
            told = dialog(activity, told);
            assertEquals(View.GONE, told.getView().findViewById(R.id.bt_back).getVisibility());
            told.getView().findViewById(R.id.bt_confirm).performClick();
        }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // One turns-left header, showing the turns now left (5 - 2 - 3).
        BankAccountTest.waitFor(() -> MerchantAdsTest.items(screen, UpsInfoItem.class).get(0).turnCount == 0, "the turns left");
        assertEquals(1, MerchantAdsTest.items(screen, UpsInfoItem.class).size());

        MerchantAdsTest.view(screen, MerchantAdsTest.items(screen, AdsUpActionRecycleItem.class).get(0)).findViewById(R.id.bt_up).performClick();
        BuyMoreUpConfirmDialog offer = dialog(activity, told);
        assertEquals(View.VISIBLE, offer.getView().findViewById(R.id.bt_back).getVisibility());
        assertEquals(ResourceUtils2.getString(R.string.error_not_enough_up), ((android.widget.TextView) offer.getView().findViewById(R.id.tv_description)).getText().toString());
        offer.getView().findViewById(R.id.bt_confirm).performClick();
        AdsBuyFragment buy = PromotionCentreTest.await(activity, AdsBuyFragment.class);
        assertEquals(Integer.valueOf(5), ((AdvertisementModel) buy.getArguments().getSerializable("REGISTER_PACKAGE_ID")).getId());
        // It is the up package on sale, charged once (not bought along with itself) from the wallet;
        // the bought dialog's message and button stand apart.
        double before = FreeShipPurchaseTest.balance();
        android.widget.TextView total = buy.getView().findViewById(R.id.tv_total_price);
        BankAccountTest.waitFor(() -> TextFormatUtils.formatCurrencyVndGerman(1200000.0).equals(total.getText().toString())
                && buy.getView().findViewById(R.id.btn_buy).isEnabled(), "the up package's total");
        buy.getView().findViewById(R.id.btn_buy).performClick();
        ConfirmImageDialog[] bought = new ConfirmImageDialog[1];
        BankAccountTest.waitFor(() -> buy.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ConfirmImageDialog
                && (bought[0] = (ConfirmImageDialog) f).getView() != null && f.getView().getHeight() > 0), "the bought dialog");
        assertEquals(before - 1200000, FreeShipPurchaseTest.balance(), 0.5);
        android.graphics.Rect message = new android.graphics.Rect(), button = new android.graphics.Rect();
        bought[0].getView().findViewById(R.id.tv_description).getGlobalVisibleRect(message);
        bought[0].getView().findViewById(R.id.btn_accept).getGlobalVisibleRect(button);
        assertTrue(!message.isEmpty() && !button.isEmpty() && !android.graphics.Rect.intersects(message, button));
        // Opened again from the up screen, the buy screen shows the up package, with no "không còn bán".
        AdsUpActivity again = Robolectric.buildActivity(AdsUpActivity.class, AdsUpActivity.companion.createHistoryIntent(activity, false)).setup().get();
        AdsUpFragment2 up = PromotionCentreTest.await(again, AdsUpFragment2.class);
        BankAccountTest.waitFor(() -> MerchantAdsTest.items(up, UpsInfoItem.class).size() == 1, "the turns left");
        new BuyMoreViewHolder(MerchantAdsTest.view(up, MerchantAdsTest.items(up, UpsInfoItem.class).get(0))).getBuyMoreButton().performClick();
        AdsBuyFragment second = PromotionCentreTest.await(again, AdsBuyFragment.class);
        android.widget.TextView secondTotal = second.getView().findViewById(R.id.tv_total_price);
        BankAccountTest.waitFor(() -> TextFormatUtils.formatCurrencyVndGerman(1200000.0).equals(secondTotal.getText().toString()), "the up package's total");
        assertTrue(second.getChildFragmentManager().getFragments().stream().noneMatch(f -> f instanceof ConfirmImageDialog));

        // The up history dates the pushes and the purchase (its 60 turns) today.
        AdsUpHistoryFragment history = PromotionCentreTest.await(Robolectric.buildActivity(AdsUpActivity.class,
                AdsUpActivity.companion.createHistoryIntent(activity, true)).setup().get(), AdsUpHistoryFragment.class);
        BankAccountTest.waitFor(() -> MerchantAdsTest.items(history, AdsUpHistoryItem.class).size() == 4, "the entries");
        assertEquals(60, MerchantAdsTest.items(history, AdsUpHistoryItem.class).get(0).section.getUpTurnCountChange());
        assertTrue(((android.widget.TextView) MerchantAdsTest.view(history, MerchantAdsTest.items(history, AdsUpHistoryItem.class).get(0))
                .findViewById(R.id.tv_created_at)).getText().toString().endsWith(DateUtils.getTodayString()));
    }

    /**
     * The up history as AdsUpActivity opens it with NAVIGATE_TO_ADS_UP_HISTORY: the wallet's entries
     * newest first, oldest first on the sort's tick; its buy-more button opens the buy screen for
     * the up package.
     */
    @Test
    public void theHistoryScreenSortsItsEntriesAndItsBuyMoreOpensTheBuyScreen() throws Exception {
        MerchantSession.session("0901234567", "matkhau123", "Cà Phê Cô Lan");
        AdsUpActivity activity = Robolectric.buildActivity(AdsUpActivity.class, AdsUpActivity.companion.createHistoryIntent(
                Robolectric.buildActivity(android.app.Activity.class).get(), true)).setup().get();
        AdsUpHistoryFragment screen = PromotionCentreTest.await(activity, AdsUpHistoryFragment.class);
        BankAccountTest.waitFor(() -> MerchantAdsTest.items(screen, AdsUpHistoryItem.class).size() == 2, "the entries");
        assertEquals(ActionType.USE_UP_TURN, MerchantAdsTest.items(screen, AdsUpHistoryItem.class).get(0).section.getAction());
        assertEquals(-2, MerchantAdsTest.items(screen, AdsUpHistoryItem.class).get(0).section.getUpTurnCountChange());
        assertEquals(0, MerchantAdsTest.items(screen, UpsInfoItem.class).get(0).turnCount);
        new CheckboxViewHolder(MerchantAdsTest.view(screen, MerchantAdsTest.items(screen, AdsHistorySortItem.class).get(0))).getCheckboxOldImage().performClick();
        BankAccountTest.waitFor(() -> MerchantAdsTest.items(screen, AdsUpHistoryItem.class).get(0).section.getAction() == ActionType.PURCHASE_UP_PACKAGE, "oldest first");

        new BuyMoreViewHolder(MerchantAdsTest.view(screen, MerchantAdsTest.items(screen, UpsInfoItem.class).get(0))).getBuyMoreButton().performClick();
        AdsBuyFragment buy = PromotionCentreTest.await(activity, AdsBuyFragment.class);
        assertEquals(Integer.valueOf(5), ((AdvertisementModel) buy.getArguments().getSerializable("REGISTER_PACKAGE_ID")).getId());
    }

    /**
     * An announcement section's see-detail on the ads-up screen opens its quote with the ads option,
     * whose preview shows the quote in the community's two positions; the screen's up-history row
     * opens the history.
     */
    @Test
    public void anAnnouncementSectionsDetailPreviewsItInTheCommunity() throws Exception {
        MerchantSession.session("0901234567", "matkhau123", "Cà Phê Cô Lan");
        AdsUpActivity activity = Robolectric.buildActivity(AdsUpActivity.class, AdsUpActivity.companion.createHistoryIntent(
                Robolectric.buildActivity(android.app.Activity.class).get(), false)).setup().get();
        AdsUpFragment2 screen = PromotionCentreTest.await(activity, AdsUpFragment2.class);
        BankAccountTest.waitFor(() -> MerchantAdsTest.items(screen, AdsUpActionRecycleItem.class).size() == 2, "the sections");
        for (AdsUpActionRecycleItem row : MerchantAdsTest.items(screen, AdsUpActionRecycleItem.class)) {
            if (row.getSection().getItemType() == ItemType.ANNOUNCEMENT) MerchantAdsTest.view(screen, row).findViewById(R.id.tv_see_detail).performClick();
        }
        QuoteDetailFragment detail = PromotionCentreTest.await(activity, QuoteDetailFragment.class);
        assertEquals(8802, detail.getQuote().getId());
        // The ads-up screen (opened over an ad's details too) and the detail over it each have their own background.
        assertTrue(screen.getView().getBackground() != null);
        assertTrue(detail.getView().getBackground() != null);
        MerchantAdsTest.view(detail, MerchantAdsTest.items(detail, QuoteDetailItem.class).get(0)).findViewById(R.id.preview_button).performClick();
        QuoteAdsPreviewFragment preview = PromotionCentreTest.await(activity, QuoteAdsPreviewFragment.class);
        // header; position 1: its title, the community header, the quote; position 2: its title,
        // header, the quote, and two sample reviews each after a divider.
        assertEquals(1 + 3 + 7, preview.recyclerView.getAdapter().getItemCount());

        // Back on the ads-up screen, its up-history row (the eatery has history) opens the history.
        activity.onBackPressed();
        activity.onBackPressed();
        PromotionCentreTest.await(activity, AdsUpFragment2.class);
        BankAccountTest.waitFor(() -> MerchantAdsTest.items(screen, AdsUpOtherItem.class).size() == 1, "the up-history row");
        MerchantAdsTest.view(screen, MerchantAdsTest.items(screen, AdsUpOtherItem.class).get(0)).findViewById(R.id.btn_register_new_free_ship).performClick();
        PromotionCentreTest.await(activity, AdsUpHistoryFragment.class);
    }
}
