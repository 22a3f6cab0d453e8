/*
 * Drives ReviewListPresenter with a recording Screen against StubServer, and opens
 * MerchantDetailActivity from a review notification intent to read its drawn chips, date and
 * filters. Each test signs in through MerchantSession first. Answers arrive asynchronously, so
 * tests poll with BankAccountTest.waitFor on the Screen's fields, the state shared between
 * presenter and test. The first test depends on call order: showRating picks the eatery, and each
 * later showReviewType is expected to return rows for that same eatery.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.RecommendStatus;
import lozi.loship_merchant.models.defination.ReviewType;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.screens.merchant_detail.MerchantDetailActivity;
import stubserver.StubServer;

/**
 * Merchant detail → reviews, as ReviewListPresenter runs them against the stand-in server (the
 * screen is EateryReviewFragment): the eatery's counts, all its reviews,
 * then only the recommending or not recommending ones; an eatery not of the account shows none.
 */
@RunWith(RobolectricTestRunner.class)
public class EateryReviewsTest {

    /**
     * Runs once before any test, so every presenter and activity call in this class is answered by
     * StubServer on port 443.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    /** Records what the presenter shows, as the review screen would. */
    static final class Screen implements ReviewView {
        /**
         * Holds the latest summary, filter type, rows and empty flag the presenter pushed; rows
         * starts as an empty list, so size polls read 0 rather than hitting null before the first
         * answer.
         */
        EaterySojuModel eatery;
        ReviewType type;
        List<ReviewItem> rows = new ArrayList<>();
        boolean empty;

        /**
         * Only the latest summary is kept; the first test checks the type again after each filter
         * change.
         */
        @Override
        public void showReviewSummary(EaterySojuModel eateryModel, ReviewType type) {
            this.eatery = eateryModel;
            this.type = type;
        }

        /**
         * Left empty because no test here opens an order or a photo.
         */
        @Override
        public void openOrder(String code) {
        }

        @Override
        public void showPhotos(List<String> photos, int position) {
        }

        @Override
        @SuppressWarnings("unchecked")
        public void setItems(List<? extends AdapterItem<?>> list) {
            // Copies the list, so later changes to the presenter's list cannot alter what a poll
            // reads. The double cast through List<?> is unchecked: a non-ReviewItem element would
            // only fail where rows.get reads it.
            rows = (List<ReviewItem>) (List<?>) new ArrayList<>(list);
        }

        /**
         * Appended pages are ignored, so rows always reflects the most recent setItems list.
         */
        @Override
        public void addItems(List<? extends AdapterItem<?>> list) {
        }

        @Override
        public void showEmpty() {
            // Set once and never reset, so each check of the empty state needs a new Screen.
            empty = true;
        }
    }

    @Test
    public void listsTheEaterysReviewsByRating() throws Exception {
        MerchantSession.signIn();
        Screen screen = new Screen();
        // The presenter is bound to the recording screen only; no Android view is built in this
        // test.
        ReviewListPresenter presenter = new ReviewListPresenter(screen);

        // Eatery 501's answer holds two recommending reviews and one not recommending, as the
        // asserts below require.
        presenter.showRating(501);
        // The summary asserts run after this wait, so they rely on showReviewSummary arriving no
        // later than the rows.
        BankAccountTest.waitFor(() -> screen.rows.size() == 3, "the eatery's three reviews");
        assertEquals(2, screen.eatery.getReview().getRecommended());
        assertEquals(1, screen.eatery.getReview().getNotRecommended());
        assertEquals(ReviewType.ALl_REVIEW, screen.type);
        assertEquals("Trần Minh", screen.rows.get(0).review.getCreatedBy().getFullName());
        assertEquals("LS1612001", screen.rows.get(0).review.getOrder().getCode());

        // Filtering to not recommending leaves one row, so waiting for size 1 tells this answer
        // apart from the earlier three.
        presenter.showReviewType(ReviewType.NOT_RECOMMEND_REVIEW);
        BankAccountTest.waitFor(() -> screen.rows.size() == 1, "the one not recommending");
        assertEquals(RecommendStatus.NOT_RECOMMEND, screen.rows.get(0).review.getRating());
        assertEquals(ReviewType.NOT_RECOMMEND_REVIEW, screen.type);

        // Two rows differ from the one before, so the poll cannot pass on the stale list.
        presenter.showReviewType(ReviewType.RECOMMEND_REVIEW);
        BankAccountTest.waitFor(() -> screen.rows.size() == 2, "the two recommending");
    }

    /** The merchant tab's reviews screen draws the review's categories as chips. */
    @Test
    public void theReviewsScreenShowsAReviewsCategories() throws Exception {
        MerchantSession.signIn();
        // A bare Activity serves only as the Context for building the notification intent.
        android.app.Activity from = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Opened on eatery 501 and made visible, because collectChips keeps only chips whose
        // isShown is true.
        android.app.Activity screen = org.robolectric.Robolectric.buildActivity(MerchantDetailActivity.class,
                MerchantDetailActivity.createReviewIntentFromNotification(from, 501)).setup().visible().get();
        List<String> chips = new ArrayList<>();
        // Polls up to 200 times with 25 ms sleeps (about 5 s), idling the main looper each pass so
        // posted results bind, and stops at the first pass that finds any chip.
        for (int i = 0; i < 200 && chips.isEmpty(); i++) {
            Thread.sleep(25);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            collectChips(screen.getWindow().getDecorView(), chips);
        }
        // Order matters here: chips are collected depth-first in view order.
        assertEquals(List.of("Ngon", "Giao nhanh"), chips);
        // The review's time reads as a date, not as the server wrote it.
        String date = ((android.widget.TextView) screen.findViewById(lozi.loship_merchant.R.id.reviewCreatedAt)).getText().toString();
        // Matches HH:mm, dd/12/2026 with an optional trailing space; only the month and year are
        // fixed.
        assertTrue(date, date.matches("\\d\\d:\\d\\d, \\d\\d/12/2026 ?"));
        // A selected filter and an unselected one are expected to have different background fills,
        // which MenuToolTest.fill reads.
        assertTrue("the picked filter shows", MenuToolTest.fill(screen.findViewById(lozi.loship_merchant.R.id.tvAllReview).getBackground())
                != MenuToolTest.fill(screen.findViewById(lozi.loship_merchant.R.id.tvRecommendReview).getBackground()));
    }

    /**
     * Depth-first walk that appends the text of each shown Chip and recurses into every ViewGroup;
     * other leaf views are skipped.
     */
    private static void collectChips(android.view.View view, List<String> chips) {
        // isShown also checks every ancestor's visibility, so chips inside hidden containers are
        // left out.
        if (view instanceof com.google.android.material.chip.Chip && view.isShown()) chips.add(((com.google.android.material.chip.Chip) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collectChips(((android.view.ViewGroup) view).getChildAt(i), chips);
        }
    }

    @Test
    public void anEateryNotOfTheAccountShowsNothing() throws Exception {
        MerchantSession.signIn();
        Screen screen = new Screen();
        // Eatery 999 does not belong to the signed-in account, so the presenter is expected to
        // call showEmpty.
        new ReviewListPresenter(screen).showRating(999);
        BankAccountTest.waitFor(() -> screen.empty, "the empty state");
        // rows stays empty whether setItems never ran or ran with no items.
        assertTrue(screen.rows.isEmpty());
    }
}
