/*
 * Shows ads-up history in a recycler with four sections: info, sort, spacing and history rows. The
 * presenter fills these through the view callbacks, which replace or append the rows of one
 * section each. Views from the layout are found lazily through rootView, which onViewReady assigns
 * before anything reads them. Refresh, sort taps and the info row's action go back to the
 * presenter, and navigation goes through AdsNavigator.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;

import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.quote.QuoteItem;
import lozi.loship_merchant.widget.ActionBarMerchant;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;

public final class AdsUpHistoryFragment extends BaseCollectionFragment<OrderDetailView2> implements QuoteView {

    public static final Companion Companion = new Companion(null);

    /**
     * Lazy keeps its first lookup, so a later reassignment of rootView does not change the view
     * this returns.
     */
    public final Lazy loadingLayout;

    public final Lazy actionBar;

    /**
     * One SpacingAdapter, created by DividerFactory on first access, is reused both as the spacing
     * row and as the first row of the sort section.
     */
    public final Lazy dividerDecoration;
    public View rootView;

    public AdsUpHistoryFragment() {
        // rootView is only set in onViewReady, so the views are looked up lazily
        loadingLayout = LazyKt.lazy(() -> {
            // Reading a view before onViewReady assigns rootView throws a NullPointerException here.
            View view = rootView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            }
            return (FrameLayout) view.findViewById(R.id.loading);
        });
        actionBar = LazyKt.lazy(() -> {
            View view = rootView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            }
            return (ActionBarMerchant) view.findViewById(R.id.action_bar);
        });
        dividerDecoration = LazyKt.lazy(DividerFactory.INSTANCE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ads_up_history;
    }

    @Override
    public void initAdapter() {
        // Registers the four section classes. The show callbacks below address each section by the
        // same class key.
        addItem(Reflection.getOrCreateKotlinClass(UpsInfoItem.class));
        addItem(Reflection.getOrCreateKotlinClass(AdsHistorySortItem.class));
        addItem(Reflection.getOrCreateKotlinClass(SpacingAdapter.class));
        addItem(Reflection.getOrCreateKotlinClass(AdsUpHistoryItem.class));
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once, and then the same presenter call that onViewReady
        // uses for the first load runs again.
        swipeRefreshLayout.setRefreshing(false);
        presenter.showError();
    }

    @Override
    public void showEmpty() {
        // An empty history is not shown as an empty list. Navigation goes back to the root screen
        // instead.
        AdsNavigator.popToRoot();
    }

    @Override
    public void showCount(int count) {
        // Replaces the info row with one that holds the count. Its action lambda calls
        // presenter.hideLoading and returns Unit, as the Kotlin function type requires.
        adapter.setItem(Reflection.getOrCreateKotlinClass(UpsInfoItem.class), new UpsInfoItem(count, () -> {
            presenter.hideLoading();
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void showAnnouncements(List<AdsUpHistoryItem> list) {
        Intrinsics.checkNotNullParameter(list, "items");
        // A full load sets the spacing row again and replaces the whole history section.
        // showMoreAnnouncements appends instead.
        adapter.setItem(Reflection.getOrCreateKotlinClass(SpacingAdapter.class), getDividerDecoration());
        adapter.setItems(Reflection.getOrCreateKotlinClass(AdsUpHistoryItem.class), (List) list);
    }

    @Override
    public void showError(String sort) {
        Intrinsics.checkNotNullParameter(sort, "sort");
        // Replaces the sort section with the shared divider followed by the sort row. Its oldest tick
        // loads oldest first (showEmpty), its newest tick newest first (dismiss).
        adapter.setItems(Reflection.getOrCreateKotlinClass(AdsHistorySortItem.class), java.util.Arrays.asList(new AdapterItem<?>[]{
                getDividerDecoration(),
                new AdsHistorySortItem(sort, () -> {
                    presenter.showEmpty();
                    return Unit.INSTANCE;
                }, () -> {
                    presenter.dismiss();
                    return Unit.INSTANCE;
                })
        }));
    }

    @Override
    public void showAnnouncement(QuoteItem quoteItem) {
        Intrinsics.checkNotNullParameter(quoteItem, "announcement");
        // The true flag is passed straight to the navigator along with the quote.
        AdsNavigator.INSTANCE.openQuoteDetail(quoteItem, true);
    }

    @Override
    public void showMoreAnnouncements(List<AdsUpHistoryItem> list) {
        Intrinsics.checkNotNullParameter(list, "items");
        // Appends a further page to the history section and leaves the earlier rows and the
        // spacing row as they are.
        adapter.addItems(Reflection.getOrCreateKotlinClass(AdsUpHistoryItem.class), (List) list);
    }

    @Override
    public void showAdvertisement(AdvertisementModel advertisementModel) {
        Intrinsics.checkNotNullParameter(advertisementModel, "model");
        AdsNavigator navigator = AdsNavigator.INSTANCE;
        Bundle bundle = new Bundle();
        // The whole model travels in the bundle as a Serializable under the REGISTER_PACKAGE_ID
        // key.
        bundle.putSerializable("REGISTER_PACKAGE_ID", advertisementModel);
        navigator.openMerchantAdsReviewOrder(bundle);
    }

    @Override
    public AdsUpHistoryPresenter createPresenter() {
        return new AdsUpHistoryPresenter(this);
    }

    @Override
    public void onViewReady(View view, android.view.ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Must be assigned before super.onViewReady and setupBackListener, because getActionBar
        // resolves through rootView.
        rootView = view;
        super.onViewReady(view, container, bundle);
        setupBackListener();
        // The first load starts only after the back listener is wired, so the toolbar responds
        // while data loads.
        presenter.showError();
    }

    @Override
    public void showLoading() {
        FrameLayout layout = getLoadingLayout();
        // findViewById returns null when the layout lacks R.id.loading. The overlay step is then
        // skipped, but the base class still runs.
        if(layout != null) {
            layout.setVisibility(View.VISIBLE);
        }

        super.showLoading();
    }

    @Override
    public void hideLoading() {
        FrameLayout layout = getLoadingLayout();
        if(layout != null) {
            // INVISIBLE rather than GONE, so the hidden overlay keeps its layout space.
            layout.setVisibility(View.INVISIBLE);
        }

        super.hideLoading();
    }

    public final FrameLayout getLoadingLayout() {
        return (FrameLayout)this.loadingLayout.getValue();
    }

    public final ActionBarMerchant getActionBar() {
        return (ActionBarMerchant)this.actionBar.getValue();
    }

    public final SpacingAdapter getDividerDecoration() {
        return (SpacingAdapter)this.dividerDecoration.getValue();
    }

    /**
     * With no action bar in the layout, no listener is set. The toolbar back tap goes through the
     * activity's onBackPressed, so it acts like the system back key, and it does nothing once the
     * fragment has no activity.
     */
    public final void setupBackListener() {
        ActionBarMerchant actionBarMerchant = getActionBar();
        if (actionBarMerchant != null) {
             actionBarMerchant.setBackListener(() -> {
                ComponentActivity activity = getActivity();
                if(activity != null) {
                    activity.onBackPressed();
                }
                return Unit.INSTANCE;
             });
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the adapter from the recycler before the base teardown runs.
        recyclerView.setAdapter(null);
        super.onDestroy();
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Creates the fragment with no arguments bundle, because it reads nothing from one.
         */
        public final AdsUpHistoryFragment newInstance() {
            return new AdsUpHistoryFragment();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
