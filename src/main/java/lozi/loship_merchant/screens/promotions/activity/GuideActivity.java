/*
 * Shows a guide web page in a WebView with JavaScript enabled, under an action bar whose back
 * button closes the screen. Both WebViewClient error callbacks end in one short toast showing the
 * error description. The newer overload turns its request and error objects into the older
 * overload's arguments.
 */
package lozi.loship_merchant.screens.promotions.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;
import lozi.loship_merchant.widget.ActionBarMerchant;

import kotlin.Unit;

public class GuideActivity extends BaseActivity {
    public WebView webView;

    public GuideActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_guide);
        // The window resizes when the soft keyboard opens, so the web page's layout shrinks above
        // the keyboard instead of being covered by it.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ActionBarMerchant actionBar = (ActionBarMerchant) this.findViewById(R.id.action_bar);
        actionBar.setTitle(this.getResources().getString(R.string.activity_guide_title));
        actionBar.setBackListener(() -> {
                return this.closeGuide();
            }
        );
        this.webView = (WebView) this.findViewById(R.id.webView);
        // A transparent background lets the activity layout show through until the page draws its
        // own.
        this.webView.setBackgroundColor(Color.TRANSPARENT);
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        this.webView.setWebViewClient((WebViewClient) (new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(GuideActivity.this, description, Toast.LENGTH_SHORT).show();
            }

            @Override
            @TargetApi(23)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Here `this` is the anonymous client, so the call goes to its own four-argument
                // overload and shows the same toast.
                this.onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            }
        }));
        this.webView.loadUrl("https://partner-guide.example/doi-tac/huong-dan-tao-ma");
    }

    /**
     * Returns Unit because the action bar's back listener is a Kotlin function that must yield a
     * value.
     */
    private final Unit closeGuide() {
        this.finish();
        return Unit.INSTANCE;
    }
}
