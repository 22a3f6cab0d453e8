/*
 * Fragment that shows a quote preview as a list of item sections, opened either for a quote or for
 * an ads promotion. The Companion factories put the quote, the promotion and a from-promotion flag
 * into the arguments, and lazy fields read them back. initData passes them, with empty defaults
 * for absent values, to the presenter's showPreview. The presenter answers through showList and
 * showResult, which fill the sections registered in initAdapter, or through showError and hideAll,
 * which show a toast. initViewModel switches the screen's chrome by mode.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;

import java.io.Serializable;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.promotion.AdsPromotion;
import lozi.loship_merchant.models.quote.QuotePreview;
import lozi.loship_merchant.widget.ActionBarMerchant;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.Lazy;
import androidx.viewbinding.ViewBinding;
import kotlin.reflect.KClass;
import kotlin.LazyKt;

public final class QuotePreviewFragment extends BaseCollectionFragment<QuotePreviewView> implements DataView {
    public static final Companion Companion = new Companion();

    /**
     * These three lazies each read the arguments once; arguments replaced after the first read are
     * not picked up.
     */
    public final Lazy fromPromotionLazy;
    public final Lazy promotionLazy;
    public final Lazy quoteLazy;

    public QuotePreviewFragment() {
        this.quoteLazy = LazyKt.lazy(new Function0<QuotePreview>() {

            @Override
            public final QuotePreview invoke() {
                Bundle bundle = QuotePreviewFragment.this.getArguments();
                // getArguments is null when no bundle was set. The instanceof check turns a
                // missing value, or a value of another type, into null.
                Serializable serializable = bundle == null ? null : bundle.getSerializable("MERCHANT_QUOTE");
                return serializable instanceof QuotePreview ? (QuotePreview) serializable : null;
            }
        });
        this.promotionLazy = LazyKt.lazy(new Function0<AdsPromotion>() {

            @Override
            public final AdsPromotion invoke() {
                Bundle bundle = QuotePreviewFragment.this.getArguments();
                Serializable serializable = bundle == null ? null : bundle.getSerializable("promotion");
                return serializable instanceof AdsPromotion ? (AdsPromotion) serializable : null;
            }
        });
        this.fromPromotionLazy = LazyKt.lazy(new Function0<Boolean>() {

            @Override
            public final Boolean invoke() {
                Bundle bundle = QuotePreviewFragment.this.getArguments();
                // False when there are no arguments or the flag is absent.
                return bundle != null && bundle.getBoolean("FROM_ADS_PROMOTION", false);
            }
        });
    }

    public final QuotePreview getQuote() {
        return (QuotePreview) this.quoteLazy.getValue();
    }

    public final AdsPromotion getPromotion() {
        return (AdsPromotion) this.promotionLazy.getValue();
    }

    /**
     * Unlike the lazily cached binding in CitiesFragment, this reads the base binding on every
     * call.
     */
    public final FragmentQuotePreviewInfoBinding getViewBinding() {
        return (FragmentQuotePreviewInfoBinding) QuotePreviewFragment.getBaseScreen(this);
    }

    public final boolean isFromPromotion() {
        return (Boolean) this.fromPromotionLazy.getValue();
    }

    @Override
    public PreviewInfoPresenter createPresenter() {
        return new PreviewInfoPresenter(this);
    }

    public static final ViewBinding getBaseScreen(QuotePreviewFragment this_baseScreen) {
        return this_baseScreen.getBinding();
    }

    /**
     * The action button opens the quote search with the presenter's current preview info.
     */
    public static final void initObservers$lambda$4$lambda$3(QuotePreviewFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        QuoteRouter.INSTANCE.showQuotePreviewSearch(this$0.presenter.getPreviewInfo());
    }

    @Override
    public void initAdapter() {
        // Registers nine section classes, which showList and showResult later address by KClass.
        addItem(Reflection.getOrCreateKotlinClass(TopImageItem.class));
        addItem(Reflection.getOrCreateKotlinClass(PartnerQuoteItem.class));
        addItem(Reflection.getOrCreateKotlinClass(EateryInfoItem.class));
        addItem(Reflection.getOrCreateKotlinClass(FreeShipPromotionItem.class));
        addItem(Reflection.getOrCreateKotlinClass(SamePricePromotionItem.class));
        addItem(Reflection.getOrCreateKotlinClass(PromotionItemBinder.class));
        addItem(Reflection.getOrCreateKotlinClass(QuoteOrderGroupDelegate.class));
        addItem(Reflection.getOrCreateKotlinClass(TabGroupAdapter.class));
        addItem(Reflection.getOrCreateKotlinClass(QuoteHeaderItem.class));
    }

    @Override
    public void initData() {
        QuotePreviewView presenter = this.presenter;
        QuotePreview quotePreview = getQuote();
        // Missing arguments are replaced with an empty quote and a default promotion, so the
        // presenter always receives non-null values.
        if (quotePreview == null) {
            quotePreview = new QuotePreview("", CollectionsKt.emptyList());
        }
        AdsPromotion adsPromotion = getPromotion();
        if (adsPromotion == null) {
            adsPromotion = new AdsPromotion();
        }
        // The flag is true only for fragments built by newInstanceFromPromotion.
        presenter.showPreview(quotePreview, adsPromotion, isFromPromotion());
    }

    @Override
    public void initObservers() {
        FragmentQuotePreviewInfoBinding binding = getViewBinding();
        binding.actionBar.setBackListener(new Function0<Unit>() {
            public final void goBack() {
                // The back button defers to the activity's own back handling.
                QuotePreviewFragment.this.requireActivity().onBackPressed();
            }

            @Override
            public Unit invoke() {
                goBack();
                return Unit.INSTANCE;
            }
        });
        binding.actionButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                QuotePreviewFragment.initObservers$lambda$4$lambda$3(QuotePreviewFragment.this, view);
            }
        });
    }

    @Override
    public void showError() {
        showToast(getString(R.string.error_quote_preview));
    }

    @Override
    public void hideAll() {
        // Shows the same error toast as showError, with an added Kotlin null check on the string.
        String string = getString(R.string.error_quote_preview);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_quote_preview)");
        showToast(string);
    }

    @Override
    public void showList(KClass<?> listData, List<AdapterItem<?>> list) {
        Intrinsics.checkNotNullParameter(listData, "recycleClass");
        Intrinsics.checkNotNullParameter(list, "items");
        // Hands a whole section's items to the adapter, keyed by the section's KClass.
        adapter.setItems(listData, (List) list);
    }

    @Override
    public void showResult(KClass<?> result, AdapterItem<?> show) {
        Intrinsics.checkNotNullParameter(result, "recycleClass");
        Intrinsics.checkNotNullParameter(show, "item");
        // Sets a single item for the section named by its KClass.
        adapter.setItem(result, show);
    }

    @Override
    public void initViewModel() {
        FragmentQuotePreviewInfoBinding binding = getViewBinding();
        ActionBarMerchant actionBarMerchant = binding.actionBar;
        FrameLayout flBottom = binding.flBottom;
        Intrinsics.checkNotNullExpressionValue(flBottom, "viewBinding.flBottom");
        // The bottom bar is visible only outside promotion mode.
        ViewUtils.setVisible(flBottom, !isFromPromotion(), 0, 2, null);
        if (isFromPromotion()) {
            actionBarMerchant.setMenuIcon(R.drawable.ic_close_order_detail, new Function0<Unit>() {
                public final void close() {
                    ComponentActivity activity = QuotePreviewFragment.this.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                        // Presses back twice, going two steps back from this preview instead of
                        // one.
                        activity.onBackPressed();
                    }
                }

                @Override
                public Unit invoke() {
                    close();
                    return Unit.INSTANCE;
                }
            });
            actionBarMerchant.showMenuIcon();
            actionBarMerchant.hideBackIcon();
            // Returning here keeps the non-promotion branch below from undoing the icon setup.
            return;
        }
        actionBarMerchant.hideMenuIcon();
        actionBarMerchant.showBackIcon();
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding> getBindingInflater() {
        // The method reference adapts QuotePreviewInflater's TriFunction apply to the Function3
        // shape the base class asks for.
        return QuotePreviewInflater.INSTANCE::apply;
    }

    public static final class Companion {

        public Companion() {
        }

        public final QuotePreviewFragment newInstance(QuotePreview quote) {
            Intrinsics.checkNotNullParameter(quote, "quote");
            // Sets only the quote, so the promotion reads as null and falls back to a default, and
            // the flag reads as false.
            QuotePreviewFragment it = new QuotePreviewFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("MERCHANT_QUOTE", quote);
            Unit unit = Unit.INSTANCE;
            it.setArguments(bundle);
            return it;
        }

        public final QuotePreviewFragment newInstanceFromPromotion(AdsPromotion adsPromotion) {
            Intrinsics.checkNotNullParameter(adsPromotion, "adsPromotion");
            QuotePreviewFragment it = new QuotePreviewFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("promotion", adsPromotion);
            // No quote is stored on this path, so getQuote returns null and initData substitutes
            // an empty QuotePreview.
            bundle.putSerializable("FROM_ADS_PROMOTION", Boolean.TRUE);
            Unit unit = Unit.INSTANCE;
            it.setArguments(bundle);
            return it;
        }
    }
}
