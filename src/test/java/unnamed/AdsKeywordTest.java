/*
 * Drives AdsKeywordPresenter against a recording fake view under Robolectric and checks only what
 * that view receives. Typed keywords are refused as invalid or as repeats, accepted ones are
 * listed in order and one can be removed, and a suggested category toggled twice is added and then
 * dropped.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.eatery.CategoryModel;

/** The ads keyword picker's rules: which typed keywords it takes, refuses, and how a picked suggestion is dropped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsKeywordTest {

    /** Records what AdsKeywordPresenter shows. */
    static class Screen implements KeywordSelectView {
        /**
         * Every description shown, in order, so index 0 holds the first refusal and index 1 the
         * second.
         */
        final List<String> descriptions = new ArrayList<>();
        /**
         * Replaced on each showKeywordResults call, so it always holds the latest list; starting
         * empty lets length checks pass before any results arrive.
         */
        String[] keywords = new String[0];
        /**
         * Counts hideKeyboard calls; the first test expects one per addKeyword call, whether the
         * keyword is taken or refused.
         */
        int keyboardHidden;

        public void addHeaderItems() { }
        public void showAddKeywordItem() { }
        public void showSuggestedCategories(List<CategoryModel> categories) { }
        public void showKeywordResults(String[] keywords) { this.keywords = keywords; }
        public void updateDescription(String description) { descriptions.add(description); }
        public void showKeyboard() { }
        public void hideKeyboard() { keyboardHidden++; }
        public void trackScreenView(AdvertisementModel advertisementModel) { }
    }

    @Before
    public void setUp() {
        // Initialises ResourceUtils2 with the Robolectric application, so the expected error
        // strings can be looked up.
        ResourceUtils2.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void typedKeywordsAreCheckedThenAdded() {
        Screen screen = new Screen();
        AdsKeywordPresenter presenter = new AdsKeywordPresenter(screen);

        presenter.addKeyword("ab");
        assertEquals(ResourceUtils2.getString(R.string.ads_error_keyword_invalid), screen.descriptions.get(0));
        assertEquals(0, screen.keywords.length);

        presenter.addKeyword("phở bò");
        presenter.addKeyword("cơm tấm");
        assertArrayEquals(new String[]{"phở bò", "cơm tấm"}, screen.keywords);

        presenter.addKeyword("phở bò");
        assertEquals(ResourceUtils2.getString(R.string.ads_error_keyword_select), screen.descriptions.get(1));
        assertEquals(2, screen.keywords.length);
        // Four addKeyword calls ("ab", two new dishes, the repeat) give four hides, and the repeat
        // leaves the list at two.
        assertEquals(4, screen.keyboardHidden);

        presenter.removeKeyword("phở bò");
        assertArrayEquals(new String[]{"cơm tấm"}, screen.keywords);
    }

    @Test
    public void pickedSuggestionIsDroppedOnSecondTap() {
        Screen screen = new Screen();
        AdsKeywordPresenter presenter = new AdsKeywordPresenter(screen);
        CategoryModel category = new CategoryModel();
        category.setValue("bún chả");

        presenter.toggleCategory(category);
        assertArrayEquals(new String[]{"bún chả"}, screen.keywords);
        presenter.toggleCategory(category);
        assertEquals(0, screen.keywords.length);
        // The second toggle removes the keyword and also clears the category's selected flag.
        assertFalse(category.isSelected());
    }
}
