package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;
import java.util.Collections;

import kotlin.Unit;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.quote.QuoteItem;
import lozi.loship_merchant.widget.ActionBarMerchant;

/**
 * One quote (a merchant's community post) in full: its text and photos in a QuoteDetailItem, and,
 * when opened with showAds, the option to advertise it with a preview of how the ad shows.
 * AdsNavigator and QuoteRouter open it.
 */
public final class QuoteDetailFragment extends BaseCollectionFragment<BaseView2> {
    public static final Companion Companion = new Companion();
    public static final Companion factory = Companion;

    /** Whether the merchant has ticked the ads option on this quote. */
    public boolean adsChecked;

    public final QuoteItem getQuote() {
        Bundle bundle = getArguments();
        Serializable quote = bundle == null ? null : bundle.getSerializable("QUOTE");
        return quote instanceof QuoteItem ? (QuoteItem) quote : null;
    }

    @Override
    public BaseView2 createPresenter() {
        return new BaseView2() {
        };
    }

    @Override
    public void initAdapter() {
        addItem(QuoteDetailItem.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quote_detail;
    }

    @Override
    public void onViewReady(View view, ViewGroup container, Bundle savedInstanceState) {
        ((ActionBarMerchant) view.findViewById(R.id.action_bar)).setBackListener(() -> {
            requireActivity().onBackPressed();
            return Unit.INSTANCE;
        });
        QuoteItem quote = getQuote();
        if (quote == null) {
            return;
        }
        boolean showAds = getArguments().getBoolean("SHOW_ADS", false);
        adapter.setItems(QuoteDetailItem.class, Collections.singletonList(new QuoteDetailItem(quote, showAds,
                item -> {
                    AdsNavigator.INSTANCE.openQuotePreviewAdsCommunity(item);
                    return Unit.INSTANCE;
                },
                checked -> {
                    adsChecked = checked;
                    return Unit.INSTANCE;
                })));
    }

    public static final class Companion {
        public final QuoteDetailFragment newInstance(QuoteItem quote, boolean showAds) {
            QuoteDetailFragment fragment = new QuoteDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("QUOTE", quote);
            bundle.putBoolean("SHOW_ADS", showAds);
            fragment.setArguments(bundle);
            return fragment;
        }

        /** Bit 2 of mask means showAds was left out; it is then false. */
        public static QuoteDetailFragment newInstanceDefaults(Companion companion, QuoteItem quote, boolean showAds, int mask, Object marker) {
            return companion.newInstance(quote, (mask & 2) == 0 && showAds);
        }
    }
}
