package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.ActionbarUser;

/**
 * A web page inside the app, hosted by WebPageActivity: a title bar with a back arrow (the
 * landing screen's pages are titled as its "learn more" link) over a WebView that loads the url
 * and keeps the links it follows inside.
 */
public class WebPageFragment extends BaseFragment {

    public static WebPageFragment newInstance(String title, String url) {
        WebPageFragment fragment = new WebPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_TITLE", title);
        bundle.putString("BUNDLE_URL", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static WebPageFragment newLandingInstance(String url) {
        WebPageFragment fragment = new WebPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_URL", url);
        bundle.putBoolean("IS_FROM_LANDING", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_web_page, container, false);
        Bundle args = getArguments();
        ActionbarUser bar = layout.findViewById(R.id.action_bar);
        bar.setTitle(args.getBoolean("IS_FROM_LANDING") ? getString(R.string.landing_text_learn_more) : args.getString("BUNDLE_TITLE"));
        bar.setBackListener(() -> requireActivity().onBackPressed());
        WebView webView = layout.findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(args.getString("BUNDLE_URL"));
        return layout;
    }
}
