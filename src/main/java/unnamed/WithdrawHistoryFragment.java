/*
 * Shows a list of wallet transactions with pull-to-refresh. A WithdrawHistoryPresenter from
 * createPresenter loads data from the fragment arguments, first in onViewReady and again on each
 * swipe refresh. Results arrive through showHistory, appendHistory, showEmptyState and showError.
 * Each history call maps the models to WalletTransactionAdapter items and replaces or extends the
 * group keyed by that class.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.merchant_transactions.MerchantWalletTransactionsModel;
import lozi.loship_merchant.widget.ActionBarMerchant;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WithdrawHistoryFragment extends BaseCollectionFragment<StateRestorable> implements WithdrawHistoryView {
    public static final Companion Companion = new Companion(null);

    @Override
    public int getLayoutId() {
        return R.layout.withdraw_history_fragment;
    }

    /**
     * The actionBar and swipe_refresh lookups are cast and used without checks, so a null view or
     * a missing id throws NullPointerException here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        final class BackAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                finishActivity();
                return Unit.INSTANCE;
            }

            /**
             * Does nothing when the fragment is no longer attached, since getActivity() then
             * returns null.
             */
            public final void finishActivity() {
                final Activity activity = WithdrawHistoryFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }

            public BackAction() {
                super(0);
            }
        }
        ((ActionBarMerchant)(view == null ? null : view .findViewById(R.id.actionBar))).setBackListener(new BackAction());
        View view1 = getView();
        ((SwipeRefreshLayout) (view1 == null ? null : view1.findViewById(R.id.swipe_refresh))).setEnabled(true);
        final View view2 = getView();
        final View view3 = view2 == null ? null : view2.findViewById(R.id.swipe_refresh);
        // The refresh listener captures this fragment and calls the static refreshData with it.
        final WithdrawHistoryFragment fragment = this;
        ((SwipeRefreshLayout)view3).setOnRefreshListener(() -> refreshData(fragment));
    }

    /**
     * Stops the refresh spinner before starting the reload, so the spinner disappears as soon as
     * the swipe is handled rather than when data arrives.
     */
    public static final void refreshData(WithdrawHistoryFragment withdrawHistoryFragment) {
        Intrinsics.checkNotNullParameter(withdrawHistoryFragment, "this$0");
        View view = withdrawHistoryFragment.getView();
        ((SwipeRefreshLayout)(view == null ? null : view.findViewById(R.id.swipe_refresh))).setRefreshing(false);
        // Reloads through presenter.restoreState with getArguments().
        withdrawHistoryFragment.presenter.restoreState(withdrawHistoryFragment.getArguments());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Builds the presenter with this fragment as its view.
     */
    @Override
    public StateRestorable createPresenter() {
        return new WithdrawHistoryPresenter(this);
    }

    @Override
    public void initAdapter() {
        // Registers WalletTransactionAdapter.class, the key that replaceItems, addItems and
        // replaceItem below use for the history rows.
        addItem(WalletTransactionAdapter.class);
    }

    @Override
    public void showError() {
        // Hides the loading indicator before the localized error message is shown.
        hideLoading();
        String string = getString(R.string.message_error);
        Intrinsics.checkNotNullExpressionValue(string,
                "getString(R.string.message_error)");
        showMessage(string);
    }

    @Override
    public void onViewReady(View itemView, ViewGroup container, Bundle savedInstanceState) {
        super.onViewReady(itemView, container, savedInstanceState);
        // Loads from the fragment arguments once a view is present; a null itemView skips the
        // load.
        if(itemView != null) {
            presenter.restoreState(getArguments());
        }
    }

    @Override
    public void showCount2(int count) {
        super.showCount2(count);
    }

    @Override
    public void showHistory(List<MerchantWalletTransactionsModel> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // collectionSizeOrDefault uses list.size() as the capacity because list is a Collection;
        // 10 applies only to other iterables. An empty list still reaches replaceItems with no
        // items.
        final ArrayList<AdapterItem> items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (final MerchantWalletTransactionsModel merchantWalletTransactionsModel : list) {
            items.add(new WalletTransactionAdapter(merchantWalletTransactionsModel));
        }
        adapter.replaceItems(WalletTransactionAdapter.class, items);
    }

    @Override
    public void appendHistory(List<MerchantWalletTransactionsModel> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        final ArrayList<AdapterItem> items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (final MerchantWalletTransactionsModel merchantWalletTransactionsModel : list) {
            items.add(new WalletTransactionAdapter(merchantWalletTransactionsModel));
        }
        // Unlike showHistory, which replaces the group's items, this adds the new rows after those
        // already shown.
        adapter.addItems(WalletTransactionAdapter.class, items);
    }

    @Override
    public void showEmptyState() {
        // The history rows are replaced by a single SpacingAdapter built from dpToPx(0) and white.
        adapter.replaceItem(WalletTransactionAdapter.class, new SpacingAdapter(CurrencyFormatter.dpToPx(0), ResourceUtils2.getColor(R.color.white)));
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * newInstance sets no arguments, so unless a caller adds them, presenter.restoreState
         * receives null.
         */
        public final WithdrawHistoryFragment newInstance() {
            return new WithdrawHistoryFragment();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
