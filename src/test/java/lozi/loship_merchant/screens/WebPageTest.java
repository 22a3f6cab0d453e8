/*
 * Builds WebPageActivity from each of its two intent factories and checks the same things for
 * both. Each must title its action bar and hand its URL to the web view. For the landing page, the
 * test also checks that the back arrow finishes it.
 */
package lozi.loship_merchant.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lozi.loship_merchant.R;
import lozi.loship_merchant.screens.web.WebPageActivity;
import lozi.loship_merchant.widget.ActionbarUser;
import stubserver.StubServer;

/** Settings' "suggest a feature" and the landing's partner page open WebPageActivity. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Test
    public void titledPageAndLandingPageLoadTheirUrl() {
        // newIntent takes both the title and the URL from its caller.
        WebPageActivity titled = Robolectric.buildActivity(WebPageActivity.class,
                WebPageActivity.newIntent(RuntimeEnvironment.getApplication(), "Đề xuất", "https://merchant.example/cskh")).setup().get();
        assertEquals("Đề xuất", ((ActionbarUser) titled.findViewById(R.id.action_bar)).titleView.getText().toString());
        // The shadow records the last URL given to loadUrl, so this proves the URL reached the web
        // view without any page actually loading.
        assertEquals("https://merchant.example/cskh", shadowOf((WebView) titled.findViewById(R.id.web_view)).getLastLoadedUrl());

        // newLandingIntent takes only a URL; the title comes from the learn-more string instead.
        WebPageActivity landing = Robolectric.buildActivity(WebPageActivity.class,
                WebPageActivity.newLandingIntent(RuntimeEnvironment.getApplication(), "https://merchant.example/doi-tac")).setup().get();
        ActionbarUser bar = landing.findViewById(R.id.action_bar);
        assertEquals(landing.getString(R.string.landing_text_learn_more), bar.titleView.getText().toString());
        assertEquals("https://merchant.example/doi-tac", shadowOf((WebView) landing.findViewById(R.id.web_view)).getLastLoadedUrl());
        // Its back arrow closes it.
        assertEquals(true, bar.backIcon.isShown());
        bar.backIcon.performClick();
        assertEquals(true, landing.isFinishing());
    }
}
