/*
 * Shows the merchant's eatery withdrawals, lets rows be selected and confirmed, and submits them
 * while a progress dialog reports the outcome. The presenter drives the screen: reload fills the
 * adapter, adapter selections go to it through SelectionListener, and it switches the confirm
 * button between the inactive state from showRetryError and the active state from showPageIndex.
 * Submitting calls showPendingCount, which creates progressDialog. showTotalCount and
 * showStatusFilter update that dialog later and skip it while it is null. The action bar's done
 * button toggles select-all, and setRefreshing changes its label.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.withdraw.EateryWithdrawModel;
import lozi.loship_merchant.widget.ActionBarMerchant;
import lozi.loship_merchant.widget.TextViewEx;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WithdrawFragment extends BaseCollectionFragment<EateryWithdrawContract> implements EateryWithdrawView {
    public static final Companion Companion = new Companion(null);

    @Override
    public void showTotalCount(int totalCount) {
        WithdrawProgressDialog dialog = progressDialog;
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        WithdrawProgressDialog dialog2 = progressDialog;
        if (dialog2 != null) {
            dialog2.showProgress();
        }
        WithdrawProgressDialog dialog3 = progressDialog;
        if (dialog3 != null) {
            dialog3.setProgressValue(totalCount);
        }
    }

    public WithdrawAdapter adapter;
    public WithdrawConfirmDialog confirmDialog;
    public WithdrawProgressDialog progressDialog;
    /**
     * The adapter is built here rather than in initAdapter, so presenter calls that arrive before
     * the view exists have an adapter to fill.
     */
    public WithdrawFragment() {
        SelectionListener listener = new SelectionListener();
        adapter = new WithdrawAdapter(listener);
    }
    @Override
    public int getLayoutId() {
        return R.layout.withdraw_fragment;
    }
    @Override
    public void initAdapter() {
    }
    @Override
    public void onRefresh() {
        presenter.reload();
    }
    @Override
    public void showWithdrawals(@NotNull List<EateryWithdrawModel> eateryWithdrawModels) {
        // Both the first page and later pages are handed to the adapter as its whole data list.
        adapter.setMDatas(eateryWithdrawModels);
    }
    @Override
    public void appendWithdrawals(@NotNull List<EateryWithdrawModel> ls, boolean isEnd) {
        adapter.setMDatas(ls);
    }
    @Override
    public void showWithdrawalsEmpty() {
        showErrorMessage();
    }
    @Override
    public void showRetryError() {
        // The inactive confirm state: fragment_confirm_advance text, the bg_gray_eb_radius
        // background and EmptyClickAction as the click action. onViewCreated applies it first, and
        // showPageIndex later replaces it.
        View view = getView();
        TextViewEx textViewEx = view == null ? null : (TextViewEx) view.findViewById(R.id.confirmText);
        textViewEx.setText(getString(R.string.fragment_confirm_advance));
        View view2 = getView();
        RelativeLayout relativeLayout = view2 == null ? null : (RelativeLayout) view2.findViewById(R.id.confirmButton);
        relativeLayout.setBackgroundResource(R.drawable.bg_gray_eb_radius);
        View view3 = getView();
        View findViewById = view3 == null ? null : view3.findViewById(R.id.confirmButton);
        ViewUtils.setOnClick(findViewById, EmptyClickAction.INSTANCE);
    }
    @Override
    public void showPageIndex(int index) {
        View view = getView();
        RelativeLayout relativeLayout = view == null ? null : (RelativeLayout) view.findViewById(R.id.confirmButton);
        relativeLayout.setBackgroundResource(R.drawable.bg_red_radius_10);
        View view2 = getView();
        TextViewEx textViewEx = view2 == null ? null : (TextViewEx) view2.findViewById(R.id.confirmText);
        textViewEx.setText(getString(R.string.fragment_confirm_advances, index));
        View view3 = getView();
        View findViewById = view3 == null ? null : view3.findViewById(R.id.confirmButton);
        RetryAction retry = new RetryAction();
        ViewUtils.setOnClick(findViewById, retry);
    }
    public void showErrorMessage() {
        String message = getString(R.string.message_error);
        showToast(message);
    }
    @Override
    public void showWithdrawalDetail(@NotNull EateryWithdrawModel eatery) {
        // DialogFragment.show commits a fragment transaction, so the dialog is only shown while
        // the fragment is resumed.
        if (!isResumed()) {
            return;
        }
        FragmentManager manager = getFragmentManager();
        if (manager != null) {
            WithdrawConfirmDialog dialog = WithdrawConfirmDialog.companion.newInstance(eatery);
            dialog.setListener(new WithdrawConfirmDialog.Listener() {
                @Override
                public void onConfirm() {
                    // Marks the first row with the same id as confirmed and selected, refreshes it
                    // and tells the presenter. If no row has that id, it throws
                    // NoSuchElementException.
                    for (EateryWithdrawModel event : adapter.getMDatas()) {
                        if (event.getId() == eatery.getId()) {
                            event.setConfirmed(true);
                            event.setSelected(true);
                            adapter.notifyItemChanged(adapter.getMDatas().indexOf(eatery));
                            presenter.onConfirm(eatery);
                            return;
                        }
                    }
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                @Override
                public void onCancel() {
                    // The presenter is told about the deselection by id first. Then the matching
                    // row is unselected, its confirmed flag is left as it is, and onUnconfirm
                    // follows. A missing id also throws.
                    presenter.onEaterySelected(eatery.getId(), false);
                    for (EateryWithdrawModel event : adapter.getMDatas()) {
                        if (event.getId() == eatery.getId()) {
                            event.setSelected(false);
                            adapter.notifyItemChanged(adapter.getMDatas().indexOf(eatery));
                            presenter.onUnconfirm(eatery);
                            return;
                        }
                    }
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
            });
            confirmDialog = dialog;
            dialog.show(manager, "TAG");
        }
    }
    @Override
    public void showLoading() {
        View view = getView();
        // Shows the loading overlay and sets NoOpRetryAction, whose invoke does nothing, as its
        // click action.
        View findViewById = view == null ? null : view.findViewById(R.id.viewLoading);
        ViewUtils.show(findViewById);
        View view2 = getView();
        View findViewById2 = view2 == null ? null : view2.findViewById(R.id.viewLoading);
        ViewUtils.setOnClick(findViewById2, NoOpRetryAction.INSTANCE);
    }
    @Override
    public void hideLoading() {
        View view = getView();
        View findViewById = view == null ? null : view.findViewById(R.id.viewLoading);
        ViewUtils.hide(findViewById);
    }
    @Override
    public void showStatusFilter(int total) {
        // Final state after a submit: the done label goes back to select-all, and the progress
        // dialog switches to the success title with total and then hides its progress bar.
        View view = getView();
        ActionBarMerchant actionBarMerchant = view == null ? null : (ActionBarMerchant) view.findViewById(R.id.actionBar);
        actionBarMerchant.setDoneText(getString(R.string.withdraw_select_all));
        WithdrawProgressDialog process = progressDialog;
        if (process != null) {
            process.setTitle(getString(R.string.withdraw_success, String.valueOf(total)));
        }
        WithdrawProgressDialog process2 = progressDialog;
        if (process2 != null) {
            process2.setDescription(getString(R.string.withdraw_success_des));
        }
        WithdrawProgressDialog process3 = progressDialog;
        if (process3 != null) {
            process3.hideProgress();
        }
    }
    @Override
    public EateryWithdrawContract createPresenter() {
        return new EateryWithdrawPresenter(this);
    }
    @Override
    public void onDestroy() {
        // The presenter is detached before the base teardown runs.
        presenter.onDetach();
        super.onDestroy();
    }
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts as soon as the view exists, with the confirm button first set to its
        // inactive state.
        presenter.reload();
        showRetryError();
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Wires the action bar: back finishes the activity, and done toggles select-all through
        // the presenter. The adapter is attached to the base class's recyclerView only here, after
        // the view is created.
        View view = getView();
        ActionBarMerchant actionBarMerchant = view == null ? null : (ActionBarMerchant) view.findViewById(R.id.actionBar);
        BackAction back = new BackAction();
        actionBarMerchant.setBackListener(back);
        View view2 = getView();
        ((ActionBarMerchant) (view2 == null ? null : view2.findViewById(R.id.actionBar))).setDoneText(getString(R.string.withdraw_select_all));
        View view3 = getView();
        ActionBarMerchant actionBarMerchant2 = view3 == null ? null : (ActionBarMerchant) view3.findViewById(R.id.actionBar);
        DoneAction doneListener = new DoneAction();
        actionBarMerchant2.setDoneListener(doneListener);
        recyclerView.setAdapter(adapter);
    }
    @Override
    public void showPendingCount(int totalCount) {
        // Creates the progress dialog for totalCount items and keeps it in progressDialog for the
        // later progress and success updates. Nothing is shown when the fragment is not resumed.
        if (!isResumed()) {
            return;
        }
        FragmentManager manager = getFragmentManager();
        if (manager != null) {
            WithdrawProgressDialog process = WithdrawProgressDialog.Companion.create();
            process.setTotal(totalCount);
            process.setTitle(getString(R.string.withdraw_request_processing));
            process.setDescription(getString(R.string.withdraw_processing));
            progressDialog = process;
            process.show(manager, "TAG");
        }
    }
    @Override
    public void setRefreshing(boolean isRefresh) {
        ActionBarMerchant actionBar;
        // The flag picks the label of the done button: true shows unselect-all and false shows
        // select-all.
        if (isRefresh) {
            View view = getView();
            actionBar = view == null ? null : (ActionBarMerchant) view.findViewById(R.id.actionBar);
            actionBar.setDoneText(getString(R.string.withdraw_unselect_all));
        } else {
            View view = getView();
            actionBar = view == null ? null : (ActionBarMerchant) view.findViewById(R.id.actionBar);
            actionBar.setDoneText(getString(R.string.withdraw_select_all));
        }
    }
    @Override
    public void updateItemState(int position, boolean state) {
        // position must be a valid index into the adapter's list. The row's paid-contract flag is
        // set to state and only that row is redrawn.
        adapter.getMDatas().get(position).setPaidLoshipContract(state);
        adapter.notifyItemChanged(position);
    }
    /**
     * Companion.create() is the factory; the constructor that takes a DefaultConstructorMarker
     * only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }
        @NotNull
        public final WithdrawFragment create() {
            return new WithdrawFragment();
        }
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
    final class BackAction extends Lambda<Unit> implements Function0<Unit> {
        public BackAction() {
            super(0);
        }
        @Override
        public Unit invoke() {
            onBack();
            return Unit.INSTANCE;
        }
        public final void onBack() {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
    /**
     * Two-argument callback given to the adapter that forwards a row's position and selected flag
     * to presenter.onEaterySelected. A null Integer or Boolean would fail on unboxing.
     */
    final class SelectionListener extends Lambda<Unit> implements Function2<Integer, Boolean, Unit> {
        public SelectionListener() {
            super(2);
        }
        @Override
        public Unit invoke(Integer position, Boolean selected) {
            onSelectionChanged(position, selected);
            return Unit.INSTANCE;
        }
        public final void onSelectionChanged(int position, boolean selected) {
            presenter.onEaterySelected(position, selected);
        }
    }
    final class RetryAction extends Lambda<Unit> implements Function0<Unit> {
        public RetryAction() {
            super(0);
        }
        @Override
        public Unit invoke() {
            onRetry();
            return Unit.INSTANCE;
        }
        public final void onRetry() {
            presenter.onSubmitClick();
        }
    }
    final class DoneAction extends Lambda<Unit> implements Function0<Unit> {
        public DoneAction() {
            super(0);
        }
        @Override
        public Unit invoke() {
            onDone();
            return Unit.INSTANCE;
        }
        public final void onDone() {
            presenter.onSelectAllToggle();
        }
    }
}
