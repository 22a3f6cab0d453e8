/*
 * Runs a pull-to-refresh list screen whose sections live in a keyed item adapter: initAdapter
 * registers one slot per item class, and the view callbacks that the presenter drives insert, fill
 * or blank those slots. onViewCreated stores the root view first, because the lazy action bar and
 * loading layout lookups read it and throw while it is unset. Row buttons and dialog callbacks
 * either call back into the presenter's showLoading or leave the screen through AdsNavigator. View
 * creation and a swipe refresh both start the same presenter.load.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;

import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.quote.QuoteItem;
import lozi.loship_merchant.widget.ActionBarMerchant;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;

public final class AdsUpFragment2 extends BaseCollectionFragment<DishListView6> implements QuoteView2 {
    /**
     * Static holder for the newInstance factory; the constructor taking a marker only delegates to
     * the no-argument one.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Looked up from rootView on the first getActionBar call and then cached; reading it before
     * onViewCreated throws.
     */
    public final Lazy actionBar = LazyKt.lazy(new ActionBarFinder());

    /**
     * Assigned in onViewCreated; both lazy view lookups depend on it.
     */
    public View rootView;

    /**
     * Each decoration lazy builds its SpacingAdapter once per fragment, so every slot given
     * getSpacingDecoration receives the same instance.
     */
    public final Lazy spacingDecoration2$delegate = LazyKt.lazy(SpacingDecorationFactory.INSTANCE);

    /**
     * Row built with a 54 dp size, placed last in the other-ads section.
     */
    public final Lazy dividerDecoration$delegate = LazyKt.lazy(DividerDecorationFactory.INSTANCE);

    /**
     * Zero-size row used to blank a slot while the slot itself stays registered.
     */
    public final Lazy zeroDecoration$delegate = LazyKt.lazy(ZeroDecorationFactory.INSTANCE);

    public final Lazy loadingLayout$delegate = LazyKt.lazy(new LoadingLayoutFinder());

    public AdsUpFragment2() {

    }

    public static DishListView6 getPresenter(AdsUpFragment2 fragment) {
        return fragment.presenter;
    }

    public static View getRootView(AdsUpFragment2 fragment) {
        return fragment.rootView;
    }

    public final ActionBarMerchant getActionBar() {
        return (ActionBarMerchant) this.actionBar.getValue();
    }

    public final SpacingAdapter getSpacingDecoration() {
        return (SpacingAdapter) this.spacingDecoration2$delegate.getValue();
    }

    public final SpacingAdapter getZeroDecoration() {
        return (SpacingAdapter) this.zeroDecoration$delegate.getValue();
    }

    @Override
    public void hideProgressDialog() {
        // INVISIBLE hides the overlay but keeps its space in the layout; the null check covers a
        // layout with no R.id.loading view, since findViewById then returns null.
        FrameLayout loadingLayout = getLoadingLayout();
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.INVISIBLE);
        }
    }

    public final FrameLayout getLoadingLayout() {
        return (FrameLayout) this.loadingLayout$delegate.getValue();
    }

    @Override
    public void showProgressDialog() {
        FrameLayout loadingLayout = getLoadingLayout();
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Set before the superclass call so any view lookup made from there on finds the root
        // view.
        this.rootView = view;
        super.onViewCreated(view, savedInstanceState);
        // The action bar exists only once the view is created, so the back listener is wired here.
        setupBackListener();
        this.presenter.load();
    }

    public final void setupBackListener() {
        ActionBarMerchant actionBar = getActionBar();
        if (actionBar != null) {

            // Callback given to the action bar's setBackListener; it forwards to the host
            // activity's onBackPressed and does nothing when there is no host activity.
            final class BackPressAction extends Lambda<Unit> implements Function0<Unit> {
                public Unit invoke() {
                    execute();
                    return Unit.INSTANCE;
                }

                final public void execute() {
                    ComponentActivity host = AdsUpFragment2.this.getHostActivity();
                    if (host != null) {
                        host.onBackPressed();
                    }
                }

                public BackPressAction() {
                    super(0);
                }
            }

            actionBar.setBackListener(new BackPressAction());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ads_up;
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public AdsUpPresenter3 createPresenter() {
        return new AdsUpPresenter3(this);
    }

    @Override
    public void showProgress(int leftCount) {
        // Inserts an UpsInfoItem carrying leftCount into its slot; the item's callback sends the
        // presenter to showLoading.
        adapter.insertItem(Reflection.getOrCreateKotlinClass(UpsInfoItem.class), new UpsInfoItem(leftCount, new Function0<Unit>() {
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }

            final public void execute() {
                AdsUpFragment2.getPresenter(AdsUpFragment2.this).showLoading();
            }
        }));
    }

    @Override
    public void showErrorDialog(String title, String description, boolean shouldReload) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        // A new dialog is built for each call; shouldReload is passed to it unchanged.
        BuyMoreUpConfirmDialog errorDialog = createErrorView();
        errorDialog.show(getFragmentManager(), title, description, shouldReload);
    }

    @Override
    public void hideLoading() {
        // Blanks the AdsUpOtherItem slot by putting the zero-size row in its place.
        adapter.replaceItem(Reflection.getOrCreateKotlinClass(AdsUpOtherItem.class), getZeroDecoration());
    }

    @Override
    public void showLoading() {
        // Opens the merchant ads list with a null argument bundle, whereas the row callbacks pass
        // this fragment's arguments.
        AdsNavigator.openMerchantAdsList(null);
    }

    @Override
    public void showEmptyState() {
        // Adds a spacing row and an AdsUpOtherItem whose action is ReloadAction, which calls
        // openAdsUpHistory.
        adapter.addItems(Reflection.getOrCreateKotlinClass(AdsUpOtherItem.class), CollectionsKt.listOf(getSpacingDecoration(), new AdsUpOtherItem(ReloadAction.INSTANCE)));
    }

    @Override
    public void hideEmptyState() {
        // Blanks the spacing, action and other-ads slots, then fills the unavailable slot with a
        // spacing row and an UnavailableAdsAdapter whose callback opens the ads list with this
        // fragment's arguments.
        adapter.replaceItem(Reflection.getOrCreateKotlinClass(SpacingAdapter.class), getZeroDecoration());
        adapter.replaceItem(Reflection.getOrCreateKotlinClass(AdsUpActionRecycleItem.class), getZeroDecoration());
        adapter.replaceItem(Reflection.getOrCreateKotlinClass(AdsOtherAdapter.class), getZeroDecoration());
        adapter.addItems(Reflection.getOrCreateKotlinClass(UnavailableAdsAdapter.class), CollectionsKt.listOf(getSpacingDecoration(), new UnavailableAdsAdapter(new Function0<Unit>() {
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }

            final public void execute() {
                AdsNavigator navigator = AdsNavigator.INSTANCE;
                navigator.openMerchantAdsList(AdsUpFragment2.this.getArguments());
            }
        })));
    }

    public final SpacingAdapter getDividerDecoration() {
        return (SpacingAdapter) this.dividerDecoration$delegate.getValue();
    }

    @Override
    public void showMessage(String title, String description) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        // Same dialog as showErrorDialog, with shouldReload fixed to false.
        createErrorView().show(getFragmentManager(), title, description, false);
    }

    @Override
    public void showAdvertisement(AdvertisementModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        AdsNavigator instance = AdsNavigator.INSTANCE;
        Bundle bundle = new Bundle();
        // The whole model travels as a Serializable under this key to openMerchantAdsReviewOrder.
        bundle.putSerializable("REGISTER_PACKAGE_ID", model);
        instance.openMerchantAdsReviewOrder(bundle);
    }

    @Override
    public void hideAdvertisement() {
        Activity activity = getActivity();
        // The host's own launch intent is reused as the result data, carrying RELOAD_ADS_UP set to
        // true.
        Intent intent = getActivity().getIntent();
        intent.putExtra("RELOAD_ADS_UP", true);
        // The result is only set here; the activity is not finished.
        activity.setResult(Activity.RESULT_OK, intent);
    }

    @Override
    public void showQuoteDetail(QuoteItem announcement) {
        Intrinsics.checkNotNullParameter(announcement, "announcement");
        // The true flag is passed through to openQuoteDetail unchanged.
        AdsNavigator.INSTANCE.openQuoteDetail(announcement, true);
    }

    @Override
    public void showItems(List<AdsUpActionRecycleItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // Replaces the contents of the AdsUpActionRecycleItem slot; the raw List cast lets it fit the adapter's
        // general item type.
        adapter.replaceItems(Reflection.getOrCreateKotlinClass(AdsUpActionRecycleItem.class), (List) items);
    }

    @Override
    public void showAdditionalItems(List<AdsUpActionRecycleItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // Puts the shared spacing row back into the spacing slot, which hideEmptyState may have
        // blanked.
        adapter.replaceItem(Reflection.getOrCreateKotlinClass(SpacingAdapter.class), getSpacingDecoration());
        adapter.addItems(Reflection.getOrCreateKotlinClass(AdsUpActionRecycleItem.class), (List) items);
        // The other-ads section is three rows: spacing, the button row that opens the ads list
        // with this fragment's arguments, and the 54 dp divider.
        adapter.addItems(Reflection.getOrCreateKotlinClass(AdsOtherAdapter.class), CollectionsKt.listOf(getSpacingDecoration(), new AdsOtherAdapter(new Function0<Unit>() {
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }

            final public void execute() {
                AdsNavigator navigator = AdsNavigator.INSTANCE;
                navigator.openMerchantAdsList(AdsUpFragment2.this.getArguments());
            }
        }), getDividerDecoration()));
        // Blanks the unavailable section so it is not shown alongside the items.
        adapter.replaceItem(Reflection.getOrCreateKotlinClass(UnavailableAdsAdapter.class), getZeroDecoration());
    }

    @Override
    public void initAdapter() {
        // Registers the six item classes that every insert, add and replace call in this fragment
        // keys on; each such call uses one of these classes.
        addItem(Reflection.getOrCreateKotlinClass(UpsInfoItem.class));
        addItem(Reflection.getOrCreateKotlinClass(SpacingAdapter.class));
        addItem(Reflection.getOrCreateKotlinClass(AdsUpActionRecycleItem.class));
        addItem(Reflection.getOrCreateKotlinClass(AdsUpOtherItem.class));
        addItem(Reflection.getOrCreateKotlinClass(AdsOtherAdapter.class));
        addItem(Reflection.getOrCreateKotlinClass(UnavailableAdsAdapter.class));
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is cleared at once; the reload then runs without it.
        swipeRefreshLayout.setRefreshing(false);
        this.presenter.load();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * No arguments are set here, so for an instance made this way getArguments in the row
         * callbacks returns null unless the caller sets them later.
         */
        public final AdsUpFragment2 newInstance() {
            AdsUpFragment2 adsUpFragment = new AdsUpFragment2();
            return adsUpFragment;
        }
    }

    private final class ActionBarFinder extends Lambda<ActionBarMerchant> implements Function0<ActionBarMerchant> {
        private ActionBarFinder() {
            super(0);
        }

        final public ActionBarMerchant invoke() {
            View view = rootView;
            // Reading the lazy action bar before onViewCreated ends here, throwing
            // UninitializedPropertyAccessException that names rootView.
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            }
            return (ActionBarMerchant) view.findViewById(R.id.action_bar);
        }
    }

    private final class LoadingLayoutFinder extends Lambda<FrameLayout> implements Function0<FrameLayout> {
        private LoadingLayoutFinder() {
            super(0);
        }

        final public FrameLayout invoke() {
            // Same guard as ActionBarFinder: the loading layout can only be resolved once rootView
            // is assigned.
            View view = AdsUpFragment2.this.rootView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            }
            return (FrameLayout) view.findViewById(R.id.loading);
        }
    }

    /**
     * Each call builds a new BuyMoreUpConfirmDialog whose callback sends the presenter to
     * showLoading, the same call the UpsInfoItem row makes.
     */
    public final BuyMoreUpConfirmDialog createErrorView() {

        final class ConfirmBuyMoreAction extends Lambda<Unit> implements Function0<Unit> {
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }

            final public void execute() {
                DishListView6 presenter = AdsUpFragment2.getPresenter(AdsUpFragment2.this);
                presenter.showLoading();
            }

            public ConfirmBuyMoreAction() {
                super(0);
            }
        }

        return new BuyMoreUpConfirmDialog(new ConfirmBuyMoreAction());
    }
}
