/*
 * Opens EditPromotionActivity from an intent carrying PROMOTION_ID and IS_CAMPAIGN and waits for
 * the loaded fields. It then picks a start date with PromotionCentreTest.pickDate and taps the
 * renew button; success finishes the activity. The promotion test collects EventBus events in the
 * events field only while its subscription is held, and checks the new dates against day() and a
 * fresh fetch from the server. ApiClient2.init and sign-in run before each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.disposables.Disposable;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.PromotionModel;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.events.ValueEvent;
import lozi.loship_merchant.models.promotion.PromotionCampaignModel;
import lozi.loship_merchant.models.promotion.PromotionCampaignParam;
import lozi.loship_merchant.screens.promotions.activity.EditPromotionActivity;
import stubserver.StubServer;

/**
 * The promotion editor opened as the promotion list opens it (EditPromotionActivity with
 * PROMOTION_ID): it shows the eatery's promotion, a new start date picked on its date picker renews it on the stand-in
 * server, the renewed promotion goes to the list on the EventBus and the editor closes; a campaign
 * (IS_CAMPAIGN) runs on to the picked date; an id the eatery has not is refused with the promotion
 * error text.
 */
@RunWith(org.robolectric.RobolectricTestRunner.class)
public class EditPromotionTest {
    /**
     * Filled by the EventBus subscription in the two-promotion test; JUnit makes a new instance
     * per test, so it starts empty each time.
     */
    final List<Event> events = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        ApiClient2.init();
        MerchantSession.signIn();
    }

    /**
     * Polls up to 200 times with 25 ms sleeps (about 5 s), idling the main looper so results
     * posted from background threads are delivered. It returns quietly on timeout, so callers
     * assert the condition again.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Opens a plain promotion, with IS_CAMPAIGN false.
     */
    ActivityController<EditPromotionActivity> open(int promotionId) {
        return open(promotionId, false);
    }

    ActivityController<EditPromotionActivity> open(int promotionId, boolean isCampaign) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPromotionActivity.class);
        intent.putExtra("PROMOTION_ID", promotionId);
        intent.putExtra("IS_CAMPAIGN", isCampaign);
        // setup() runs create, start, resume and visible, so the activity's load has begun when
        // this returns.
        return Robolectric.buildActivity(EditPromotionActivity.class, intent).setup();
    }

    /** The ISO text of the day this many days from today, as the server keeps a picked date. */
    static String day(int days) {
        // LocalDate prints as yyyy-MM-dd, and midnight UTC with milliseconds and Z is appended to
        // match the server's text exactly.
        return java.time.LocalDate.now(java.time.ZoneOffset.UTC).plusDays(days) + "T00:00:00.000Z";
    }

    void renews(int promotionId, String code, int days) throws Exception {
        EditPromotionActivity activity = open(promotionId).get();
        TextView codeView = activity.findViewById(R.id.code);
        // A filled code field shows the promotion has loaded, and it must load before a date is
        // picked.
        await(() -> code.equals(codeView.getText().toString()));
        assertEquals(code, codeView.getText().toString());

        // Picks a date this many days ahead on the start-date picker found inside the content
        // view.
        PromotionCentreTest.pickDate(activity.findViewById(android.R.id.content), R.id.lln_start_date, days);
        activity.findViewById(R.id.btn_re_promotion).performClick();
        // A successful renew finishes the activity, so isFinishing is the sign that the save went
        // through.
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void twoPromotionsGetANewStartDate() throws Exception {
        // Subscribed before both renewals and disposed in finally, so no later event lands in the
        // list.
        Disposable d = EventBus.getInstance().subscribe(events::add);
        try {
            renews(601, "BUNBO10", 3);
            renews(602, "FREESHIP15", 7);
        } finally {
            d.dispose();
        }
        // One event per renewal, in the order the renewals ran.
        assertEquals(2, events.size());
        assertEquals("UPDATE_PROMOTION", events.get(0).getKey());
        // Each event is a ValueEvent whose value is the updated PromotionModel.
        PromotionModel first = (PromotionModel) ((ValueEvent<?>) events.get(0)).getValue();
        PromotionModel second = (PromotionModel) ((ValueEvent<?>) events.get(1)).getValue();
        assertEquals(601, first.getId());
        assertEquals(day(3), first.getActiveFrom());
        assertEquals(day(7), second.getActiveFrom());
        // Fetches promotion 601 of eatery 501 again, to check that the server stored the new start
        // date and not only the event.
        assertEquals(day(3), PromotionUseCase.Companion.obtainInstance()
                .getDetailPromotion(501, 601).blockingFirst().getData().getActiveFrom());
    }

    @Test
    public void anIdTheEateryHasNotIsRefused() throws Exception {
        // Eatery 501 has no promotion with id 699, so the load fails with 404.
        EditPromotionActivity activity = open(699).get();
        await(() -> ShadowToast.getLatestToast() != null);
        // The expected toast text is the string resource that PromotionErrorMapper gives for 404.
        assertEquals(activity.getString(PromotionErrorMapper.getPromotionErrorRes(404)), ShadowToast.getTextOfLatestToast());
        // The code field stays empty because nothing was loaded.
        assertEquals("", ((TextView) activity.findViewById(R.id.code)).getText().toString());
    }

    @Test
    public void aCampaignRunsOnToTheNewDate() throws Exception {
        // Creates a campaign for eatery 501 through the service, so the test knows its id.
        PromotionCampaignModel campaign = ApiClient2.createService(EateryService.class).createPromotionCampaign(501,
                new PromotionCampaignParam("fixed_price", List.of(11), 1796083200, 1796688000, 30000.0)).blockingFirst().getData();
        EditPromotionActivity activity = open(campaign.getId(), true).get();
        TextView groups = activity.findViewById(R.id.tv_code_sale);
        // Text containing the group name shows that the campaign's details have loaded.
        await(() -> groups.getText().toString().contains("Món chính"));
        assertTrue(groups.getText().toString().contains("Món chính"));

        // For a campaign, the picked date is expected to become activeTo rather than activeFrom.
        PromotionCentreTest.pickDate(activity.findViewById(android.R.id.content), R.id.lln_start_date, 14);
        activity.findViewById(R.id.btn_re_promotion).performClick();
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // Reads the campaign back to check the end date the server stored.
        assertEquals(day(14), PromotionCampaignUseCase.obtainInstance()
                .getDetailPromotionCampaign(501, campaign.getId()).blockingFirst().getData().getActiveTo());
    }
}
