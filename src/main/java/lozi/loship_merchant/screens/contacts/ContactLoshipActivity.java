/*
 * Shows a contact page in a WebView under a titled action bar whose back button finishes the
 * activity. onCreate sets the layout, then initViews looks up both views, enables JavaScript,
 * automatic window opening and multiple windows, installs default WebViewClient and
 * WebChromeClient objects and loads a fixed page. Every view access is null-checked, so a layout
 * missing either id leaves that part unset instead of crashing. Companion and getInstance only
 * build the launch intent.
 */
package lozi.loship_merchant.screens.contacts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;
import lozi.loship_merchant.widget.ActionBarMerchant;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ContactLoshipActivity extends BaseActivity {
    public ActionBarMerchant actionBar;
    /**
     * Null before initViews runs or when the layout has no webview id; loadUrl then does nothing.
     */
    public WebView webView;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

        public void _$_clearFindViewByIdCache() {
    }

    public final void loadUrl(String url) {
        WebView webView2 = this.webView;
        if (webView2 != null) {
            webView2.loadUrl(url);
        }
    }

    public final void initViews() {
        WebSettings webSettings;
        WebSettings webSettings2;
        WebSettings webSettings3;
        this.actionBar = (ActionBarMerchant) findViewById(R.id.action_bar);
        ActionBarMerchant actionBarMerchant = this.actionBar;
        if (actionBarMerchant != null) {
            actionBarMerchant.setTitle(getString(R.string.title_contact_loship));
        }
        ActionBarMerchant actionBarMerchant2 = this.actionBar;
        if (actionBarMerchant2 != null) {
            // Kotlin function object that the action bar calls on back; invoke closes the screen
            // and returns Unit.
            final class BackListener extends Lambda<Unit> implements Function0<Unit> {
                @Override
                public Unit invoke() {
                    close();
                    return Unit.INSTANCE;
                }

                public final void close() {
                    ContactLoshipActivity.this.finish();
                }

                public BackListener() {
                    super(0);
                }
            }
            actionBarMerchant2.setBackListener(new BackListener());
        }
        // Each settings step below reads the field again and is skipped when the view is absent.
        this.webView = (WebView) findViewById(R.id.webview);
        WebView webView2 = this.webView;
        if (webView2 == null) {
            webSettings = null;
        } else {
            webSettings = webView2.getSettings();
        }
        if (webSettings != null) {
            webSettings.setJavaScriptEnabled(true);
        }
        WebView webView3 = this.webView;
        if (webView3 == null) {
            webSettings2 = null;
        } else {
            webSettings2 = webView3.getSettings();
        }
        if (webSettings2 != null) {
            webSettings2.setJavaScriptCanOpenWindowsAutomatically(true);
        }
        WebView webView4 = this.webView;
        if (!(webView4 == null || (webSettings3 = webView4.getSettings()) == null)) {
            webSettings3.setSupportMultipleWindows(true);
        }
        WebView webView5 = this.webView;
        if (webView5 != null) {
            // Setting any WebViewClient keeps link navigation inside this WebView instead of
            // handing it to another app.
            webView5.setWebViewClient(new WebViewClient());
        }
        WebView webView6 = this.webView;
        if (webView6 != null) {
            webView6.setWebChromeClient(new WebChromeClient());
        }
        // The page is loaded only after the settings and clients above are in place, so they apply
        // to it.
        loadUrl("https://merchant.example/app/lien-he");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This layout must contain the action_bar and webview ids for initViews to find them.
        setContentView(R.layout.question_detail_activity);
        initViews();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Intent createIntent(Activity activity) {
            return new Intent(activity, ContactLoshipActivity.class);
        }
    }

    public static final Intent getInstance(Activity activity) {
        return Companion.createIntent(activity);
    }
}
