/*
 * Starts GuideActivity with no extras and checks the URL its web view loaded and that JavaScript
 * is enabled. It then checks that the back icon inside the action bar is shown with a nonzero
 * on-screen width, and that clicking it finishes the activity.
 */
package lozi.loship_merchant.screens.promotions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lozi.loship_merchant.R;
import lozi.loship_merchant.screens.promotions.activity.GuideActivity;

/** The create-promotion guide page: loads its page with scripts on, and the action bar's back closes it. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void guideLoadsPageAndBackCloses() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        WebView web = guide.findViewById(R.id.webView);
        assertEquals("https://partner-guide.example/doi-tac/huong-dan-tao-ma", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // The icon is looked up inside the action bar, so a view with the same id elsewhere on the
        // screen cannot match.
        android.view.View back = guide.findViewById(R.id.action_bar).findViewById(R.id.icBack);
        // Runs pending main-looper work so the icon is laid out before its visible rectangle is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.graphics.Rect seen = new android.graphics.Rect();
        // getGlobalVisibleRect returns false when no part of the view is on screen; the width
        // check also rules out an icon of zero size.
        assertTrue("the back button is shown with a size", back.isShown() && back.getGlobalVisibleRect(seen) && seen.width() > 0);
        back.performClick();
        assertTrue(guide.isFinishing());
    }
}
