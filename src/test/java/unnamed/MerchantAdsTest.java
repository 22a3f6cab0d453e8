package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.quote.QuoteItem;
import lozi.loship_merchant.models.quote.QuoteRequest;
import lozi.loship_merchant.screens.merchant_ads.activity.MerchantAdsActivity;
import lozi.loship_merchant.screens.merchant_quote.MerchantQuoteActivity;
import lozi.loship_merchant.screens.merchant_quote.history.QuoteHistoryActivity;
import stubserver.StubServer;

/** The ads list and its details, and the eatery's quote edited from the merchant tab, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w411dp-h891dp-xxhdpi")
public class MerchantAdsTest {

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

    @Test
    public void theMerchantTabOpensTheAdsListAndBackFromItClosesTheScreen() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = MerchantAdsActivity.createAdsListIntent(from, 501, true);
        MerchantAdsActivity ads = Robolectric.buildActivity(MerchantAdsActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(ads.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MerchantAdsFragment);
        ads.onBackPressed();
        assertTrue(ads.isFinishing());
    }

    private static List<?> rows(androidx.fragment.app.Fragment screen) {
        try {
            java.lang.reflect.Field rows = ItemAdapter.class.getDeclaredField("rows");
            rows.setAccessible(true);
            return (List<?>) rows.get(((BaseCollectionFragment<?>) screen).adapter);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The list's rows (the screen's adapter items) of the given type, in order. */
    static <T> List<T> items(androidx.fragment.app.Fragment screen, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Object row : rows(screen)) {
            if (type.isInstance(row)) out.add(type.cast(row));
        }
        return out;
    }

    /** The view the screen's list draws for that row (found with items). */
    static android.view.View view(androidx.fragment.app.Fragment screen, Object row) {
        androidx.recyclerview.widget.RecyclerView list = ((BaseCollectionFragment<?>) screen).recyclerView;
        // Answers handled while the list scrolls may add rows above this one: scroll again to where it is then.
        int position = -1;
        for (int i = 0; i < 10 && position != rows(screen).indexOf(row); i++) {
            position = rows(screen).indexOf(row);
            list.scrollToPosition(position);
            ShadowLooper.idleMainLooper();
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text view is shown, has a size and reads the text. */
    private static void reads(String text, android.widget.TextView view) {
        assertTrue(text, view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        assertEquals(text, view.getText().toString());
    }

    /**
     * The ads list as the orders tab and home open it (createEateryIntent): each ad's row opens its
     * details and back returns to the list, as it does from the merchant tab's list; a launch naming ad 5, which the account has not, opens
     * the details screen, which shows the server's refusal.
     */
    @Test
    public void eachAdOfTheListOpensItsDetailsAndAnUnknownAdShowsTheError() throws Exception {
        int[] ids = new int[2];
        for (int i = 0; i < 2; i++) {
            ids[i] = OrderUseCase.getInstance().createMerchantWalletAdsOrder(501, new Gson().fromJson(
                    "{\"registerPackageId\":701,\"eateryId\":501}", lozi.loship_merchant.models.ads.AdsOrderParam.class)).blockingFirst().getData().getId();
        }
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MerchantAdsActivity ads = Robolectric.buildActivity(MerchantAdsActivity.class, MerchantAdsActivity.createEateryIntent(from, 501)).setup().get();
        MerchantAdsFragment list = PromotionCentreTest.await(ads, MerchantAdsFragment.class);
        BankAccountTest.waitFor(() -> items(list, SingleAdsAdapter.class).size() == 2, "the two ads");
        // The free-ship row's button reads what it buys and opens the purchase.
        while (org.robolectric.Shadows.shadowOf(ads).getNextStartedActivity() != null) ;
        android.widget.TextView buy = view(list, items(list, FreeShipBuyAdapterItem.class).get(0)).findViewById(R.id.btn_buy_freeShip);
        assertEquals(ads.getString(R.string.ads_buy_free_ship), buy.getText().toString());
        MenuToolTest.tap(buy);
        assertEquals(lozi.loship_merchant.screens.merchant_free_ship.activity.MerchantFreeShipActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(ads).getNextStartedActivity().getComponent().getClassName());
        for (int i = 0; i < 2; i++) {
            view(list, items(list, SingleAdsAdapter.class).get(i)).performClick();
            AdsUpFragment details = PromotionCentreTest.await(ads, AdsUpFragment.class);
            // Newest first.
            assertEquals(ids[1 - i], details.getAdsId());
            BankAccountTest.waitFor(() -> items(details, AdsStatusItem.class).size() == 1, "the ad's status");
            StatusViewHolder status = new StatusViewHolder(view(details, items(details, AdsStatusItem.class).get(0)));
            assertTrue(status.getStatusText().getText().length() > 0);
            // Its up block reads the turns the server answers for the ad.
            int turns = AdvertisementUsecase.getInstance().fetchAdDetails(ids[1 - i]).blockingFirst().getUpTurnCount();
            android.view.View block = view(details, items(details, AdsUpDetailDelegate.class).get(0));
            reads("Lượt đẩy quán", block.findViewById(R.id.tv_ads_up_title));
            reads("Bạn còn " + turns + " lượt đẩy", block.findViewById(R.id.tv_ads_up_des_1));
            reads(ads.getString(R.string.item_ads_up_des_2), block.findViewById(R.id.tv_ads_up_des_2));
            reads(turns + " lượt đẩy", view(details, items(details, AdsTurnItem.class).get(0)).findViewById(R.id.tv_numbers_of_up));
            ads.onBackPressed();
            PromotionCentreTest.await(ads, MerchantAdsFragment.class);
        }
        // As the merchant tab opens it (createAdsListIntent): back from an ad's details returns to the list too.
        MerchantAdsActivity tab = Robolectric.buildActivity(MerchantAdsActivity.class, MerchantAdsActivity.createAdsListIntent(from, 501, true)).setup().get();
        MerchantAdsFragment tabList = PromotionCentreTest.await(tab, MerchantAdsFragment.class);
        BankAccountTest.waitFor(() -> items(tabList, SingleAdsAdapter.class).size() == 2, "the two ads");
        MenuToolTest.tap(view(tabList, items(tabList, SingleAdsAdapter.class).get(0)));
        PromotionCentreTest.await(tab, AdsUpFragment.class);
        tab.onBackPressed();
        assertTrue(!tab.isFinishing() && BankAccountTest.top(tab) instanceof MerchantAdsFragment);

        MerchantAdsActivity unknown = Robolectric.buildActivity(MerchantAdsActivity.class, MerchantAdsActivity.createAdsIntent(from, 501, 5)).setup().get();
        MerchantAdsDetailsFragment details = PromotionCentreTest.await(unknown, MerchantAdsDetailsFragment.class);
        BankAccountTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, "the error");
        assertTrue(items(details, AdsStatusItem.class).isEmpty());
    }

    /** The editor's delete confirmation, open while the screen turns, still deletes the quote on OK. */
    @Test
    public void aQuoteIsDeletedFromAConfirmationOpenWhileTheScreenTurns() throws Exception {
        QuoteItem quote = EateryUseCase.getInstance().createAnnouncement(501,
                new QuoteRequest("Quán mở cửa từ 7 giờ sáng, món mới mỗi tuần, giao nhanh.", null)).blockingFirst();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityController<MerchantQuoteActivity> editor = Robolectric.buildActivity(MerchantQuoteActivity.class, MerchantQuoteActivity.factory.createIntent(quote, from)).setup();
        PromotionCentreTest.await(editor.get(), PostQuoteFragment.class).getView().findViewById(R.id.tv_delete_quote).performClick();
        ShadowLooper.idleMainLooper();
        editor.recreate();
        ShadowLooper.idleMainLooper();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        BankAccountTest.waitFor(editor.get()::isFinishing, "the editor closed");
        assertTrue(EateryUseCase.getInstance().getAnnouncements("eateries/501/announcement-history?sort=newest").blockingFirst()
                .getSecond().stream().noneMatch(q -> q.getId() == quote.getId()));
    }

    /**
     * The quote editor as the merchant tab opens it for an eatery with no quote: too short a text
     * is refused by the preview button; a right one is previewed (QuotePreviewFragment), then
     * posted, which shows the posted quote (QuoteDetailFragment); the editor opened with that
     * quote saves its change on the same quote, which the history lists dated today.
     */
    @Test
    public void theMerchantTabsQuoteIsPreviewedPostedThenChanged() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MerchantQuoteActivity activity = Robolectric.buildActivity(MerchantQuoteActivity.class, MerchantQuoteActivity.factory.createIntent(null, from)).setup().get();
        PostQuoteFragment post = PromotionCentreTest.await(activity, PostQuoteFragment.class);
        android.widget.EditText input = post.getView().findViewById(R.id.et_quote_input);
        input.setText("Quá ngắn");
        post.getView().findViewById(R.id.bt_preview).performClick();
        ErrorDialogFragment[] notice = new ErrorDialogFragment[1];
        BankAccountTest.waitFor(() -> post.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ErrorDialogFragment
                && (notice[0] = (ErrorDialogFragment) f).getView() != null), "the length notice");
        assertEquals(post.getString(R.string.quote_note, 30, 160), notice[0].getDialogBinding().messageText.getText().toString());

        String content = "Quán mở cửa từ 7 giờ sáng, món mới mỗi tuần, giao nhanh.";
        input.setText(content);
        post.getView().findViewById(R.id.bt_preview).performClick();
        QuotePreviewFragment preview = PromotionCentreTest.await(activity, QuotePreviewFragment.class);
        BankAccountTest.waitFor(() -> items(preview, EateryInfoItem.class).size() == 1, "the preview");
        // The eatery's distance, as the server gives it, reads in kilometres with the unit.
        EateryInfoItem eatery = items(preview, EateryInfoItem.class).get(0);
        assertEquals("Cách " + TextFormatUtils.formatDistance(eatery.distance) + " km",
                ((android.widget.TextView) view(preview, eatery).findViewById(R.id.tv_distance)).getText().toString());
        // It covers the editor: its own background, the whole screen's height.
        assertTrue(preview.getView().getBackground() != null && preview.getView().getHeight() == post.getView().getHeight());
        // Its search preview covers it the same way.
        MenuToolTest.tap(preview.getView().findViewById(R.id.action_button));
        QuotePreviewSearchFragment searchScreen = PromotionCentreTest.await(activity, QuotePreviewSearchFragment.class);
        android.view.View search = searchScreen.getView();
        assertTrue(search.getBackground() != null && search.getHeight() == post.getView().getHeight());
        // Its rows, the address first, read below its title.
        assertTrue(search.findViewById(R.id.recycler_view).getTop() >= search.findViewById(R.id.action_bar).getBottom());
        // The eatery's own row, first among those found, reads its distance in kilometres with the unit too.
        QuoteSearchEateryItem own = items(searchScreen, QuoteSearchEateryItem.class).get(0);
        assertEquals("Cách " + TextFormatUtils.formatDistance(searchScreen.getPreviewInfo().getDistance()) + " km",
                ((android.widget.TextView) view(searchScreen, own).findViewById(R.id.tvDistance)).getText().toString());
        // Its close button reads and closes it, back to the preview.
        MenuToolTest.tap(search.findViewById(R.id.bt_close));
        PromotionCentreTest.await(activity, QuotePreviewFragment.class);
        activity.onBackPressed();
        PromotionCentreTest.await(activity, PostQuoteFragment.class).getView().findViewById(R.id.tv_update_quote).performClick();
        QuoteDetailFragment posted = PromotionCentreTest.await(activity, QuoteDetailFragment.class);
        assertEquals(content, posted.getQuote().getContent());
        assertEquals(1, items(posted, QuoteDetailItem.class).size());
        // The editor is cleared from under it.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        MerchantQuoteActivity again = Robolectric.buildActivity(MerchantQuoteActivity.class, MerchantQuoteActivity.factory.createIntent(posted.getQuote(), from)).setup().get();
        PostQuoteFragment edit = PromotionCentreTest.await(again, PostQuoteFragment.class);
        android.widget.EditText text = edit.getView().findViewById(R.id.et_quote_input);
        assertEquals(content, text.getText().toString());
        text.setText(content + " Có chỗ đậu xe.");
        edit.getView().findViewById(R.id.tv_update_quote).performClick();
        QuoteDetailFragment changed = PromotionCentreTest.await(again, QuoteDetailFragment.class);
        assertEquals(posted.getQuote().getId(), changed.getQuote().getId());
        assertTrue(changed.getQuote().getContent().endsWith("Có chỗ đậu xe."));
        // The editor's history lists it first, dated today (UTC, as the row shows it).
        MerchantQuoteActivity listed = Robolectric.buildActivity(MerchantQuoteActivity.class, MerchantQuoteActivity.factory.createIntent(changed.getQuote(), from)).setup().get();
        PromotionCentreTest.await(listed, PostQuoteFragment.class).getView().findViewById(R.id.tv_history).performClick();
        QuoteHistoryFragment history = PromotionCentreTest.await(Robolectric.buildActivity(QuoteHistoryActivity.class,
                org.robolectric.Shadows.shadowOf(listed).getNextStartedActivity()).setup().get(), QuoteHistoryFragment.class);
        BankAccountTest.waitFor(() -> !items(history, QuoteHistoryItem.class).isEmpty(), "the quotes");
        assertTrue(((android.widget.TextView) view(history, items(history, QuoteHistoryItem.class).get(0)).findViewById(R.id.tv_created_at))
                .getText().toString().startsWith(DateUtils.formatMillisUtc(System.currentTimeMillis(), "dd/MM/yyyy")));

        // Deleted from the editor after the confirmation: the editor closes and the quote is gone.
        MerchantQuoteActivity last = Robolectric.buildActivity(MerchantQuoteActivity.class, MerchantQuoteActivity.factory.createIntent(changed.getQuote(), from)).setup().get();
        android.widget.TextView delete = PromotionCentreTest.await(last, PostQuoteFragment.class).getView().findViewById(R.id.tv_delete_quote);
        assertEquals(last.getString(R.string.action_remove), delete.getText().toString());
        delete.performClick();
        ShadowLooper.idleMainLooper();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        BankAccountTest.waitFor(last::isFinishing, "the editor closed");
        int id = changed.getQuote().getId();
        assertTrue(EateryUseCase.getInstance().getAnnouncements("eateries/501/announcement-history?sort=newest").blockingFirst()
                .getSecond().stream().noneMatch(q -> q.getId() == id));
    }
}
