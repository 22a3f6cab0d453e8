/*
 * Runs LanguagePresenter against a view that records call names. The test picks a language, saves,
 * waits for the navigation call and then checks three places: the stored language in
 * LoshipPreferences, the X-Language header that ApiClient2's interceptor sends, and what a fresh
 * presenter shows. Because the preferences are shared across tests, an @After hook puts the
 * default back, so each test starts from Vietnamese whatever order JUnit runs them in.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.language.LanguageType;
import lozi.loship_merchant.models.language.LanguagesModel;
import stubserver.StubServer;

/** Settings → Languages: the language picked is kept, and later calls say it. */
@RunWith(RobolectricTestRunner.class)
public class LanguagePresenterTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts the stub server on port 443 once for the class, before the save in either test.
        StubServer.start(443);
    }

    /** The preferences outlive the test (a process-wide singleton): the app's texts go back to Vietnamese. */
    @org.junit.After
    public void restoreLanguage() {
        // The second test expects Vietnamese both stored and sent, which holds only because this
        // reset runs after each test.
        LoshipPreferences.requireInstance().saveLanguage(LanguageDefaults.DEFAULT);
    }

    /**
     * Records view calls by name in order. showLanguages logs "show" with the list size, while
     * bindLanguages only updates current and logs nothing.
     */
    static final class Screen implements LanguagesView {
        final List<String> calls = new ArrayList<>();
        LanguagesModel current;

        @Override
        public void showLanguages(List<LanguagesModel> list, LanguagesModel languageCurrent) {
            calls.add("show " + list.size());
            current = languageCurrent;
        }

        @Override
        public void bindLanguages(LanguagesModel languageCurrent, List<LanguagesModel> list) {
            current = languageCurrent;
        }

        @Override
        public void navigateToTarget() {
            calls.add("target");
        }

        @Override
        public void showContent() {
            calls.add("content");
        }

        @Override
        public void closeScreen() {
            calls.add("close");
        }
    }

    /**
     * Sleeps and then idles, up to 100 times (about 2 s), until the named call appears. On timeout
     * it returns without failing, which is why callers assert the call themselves.
     */
    private static void waitFor(Screen screen, String call) throws InterruptedException {
        for (int i = 0; i < 100 && !screen.calls.contains(call); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void pickedLanguageIsStoredAndSentOnLaterCalls() throws Exception {
        Screen screen = new Screen();
        LanguagePresenter presenter = new LanguagePresenter(screen);
        // The current language is checked straight away with no wait, so loadLanguages reports it
        // to the view synchronously.
        presenter.loadLanguages();
        assertEquals(LanguageType.VI, screen.current.getLanguageType());

        // Index 1 of the supported list is English, as the following assertion on the bound
        // language confirms.
        LanguagesModel english = LanguageDefaults.getSupportedLanguages().get(1);
        presenter.onLanguageSelected(english);
        assertEquals(LanguageType.EN, screen.current.getLanguageType());
        presenter.save();
        // save finishes asynchronously, so the test waits for navigateToTarget before reading the
        // stored language and the request header.
        waitFor(screen, "target");

        assertTrue(screen.calls.contains("target"));
        assertEquals(LanguageType.EN, LoshipPreferences.requireInstance().getLanguage().getLanguageType());
        assertEquals("en", ApiClient2.headerInterceptor.headers.get("X-Language"));

        // Opened again, the picker starts from the stored language.
        Screen again = new Screen();
        // A new presenter has no memory of the old one, so a current of EN here can only come from
        // the stored preference.
        new LanguagePresenter(again).loadLanguages();
        assertEquals(LanguageType.EN, again.current.getLanguageType());
    }

    @Test
    public void doneWithoutAPickStoresTheShownLanguage() throws Exception {
        Screen screen = new Screen();
        LanguagePresenter presenter = new LanguagePresenter(screen);
        presenter.loadLanguages();
        // No onLanguageSelected call is made, so the language shown at load (VI) is what save
        // stores and what the header then sends as "vi".
        presenter.save();
        waitFor(screen, "target");
        assertTrue(screen.calls.contains("target"));
        assertEquals(LanguageType.VI, LoshipPreferences.requireInstance().getLanguage().getLanguageType());
        assertEquals("vi", ApiClient2.headerInterceptor.headers.get("X-Language"));
    }
}
