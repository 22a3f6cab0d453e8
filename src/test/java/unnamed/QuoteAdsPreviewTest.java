/*
 * Drives QuotePreviewPresenter through a Screen that only records what it is given. Selecting one
 * quote should produce a description containing the community string. It should also hand that
 * same quote to both the address item and the route item, each built for the eatery that
 * MerchantSession.signIn sets up against StubServer on port 443.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.quote.QuoteItem;

/** A quote's community preview: the merchant sees where the quote will show, with the eatery's own name. */
@RunWith(RobolectricTestRunner.class)
public class QuoteAdsPreviewTest {

    @org.junit.BeforeClass
    public static void startServer() throws Exception {
        stubserver.StubServer.start(443);
    }

    @Before
    public void session() {
        // ResourceUtils2 is initialised first because the assertions read the community string
        // through it.
        ResourceUtils2.init(RuntimeEnvironment.getApplication());
        MerchantSession.signIn();
    }

    /** Records what QuotePreviewPresenter shows. */
    static class Screen implements FeeDisplayView {
        CharSequence description;
        QuotePreviewItem address;
        QuotePreviewItem route;
        int reviews;

        public void showAddressModel(QuotePreviewItem item) { address = item; }
        /**
         * Counts how many of the two review adapters are non-null, from 0 to 2, so the test can
         * expect both to be given.
         */
        public void showRoute(QuotePreviewItem item, ReviewPreviewAdapter first, ReviewPreviewAdapter second) { route = item; reviews = (first == null ? 0 : 1) + (second == null ? 0 : 1); }
        public void showDescription(android.text.SpannableStringBuilder text) { description = text; }
    }

    @Test
    public void theQuoteIsPreviewedInBothPositionsUnderTheEateryOwnName() {
        QuoteItem quote = new QuoteItem();
        quote.setContent("Cơm tấm sườn bì chả, giảm 20% cả tuần");
        Screen screen = new Screen();
        new QuotePreviewPresenter(screen).onQuoteSelected(quote);

        assertTrue(screen.description.toString().contains(ResourceUtils2.getString(R.string.community_loship)));
        assertSame(quote, screen.address.quote);
        assertSame(quote, screen.route.quote);
        assertEquals("Bún Bò Cô Lan", screen.address.eatery.getName());
        // Only the route preview carries actions; the address preview must not.
        assertTrue(!screen.address.showActions && screen.route.showActions);
        assertEquals(2, screen.reviews);
    }
}
