/*
 * Shows the withdraw requests as WithdrawRequestItem rows in a collection fragment. Once the base
 * view set-up has run, the presenter is handed the fragment arguments and starts loading. It then
 * answers through the WithdrawRequestView methods: replacing, appending or clearing the rows,
 * reporting a load error, or scrolling the list.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.WithdrawModel;

/**
 * The wallet history's second page (TransactionHistoryActivity): the session eatery's withdraw
 * requests, newest as the server lists them, through WithdrawRequestPresenter.
 */
public final class TransactionHistoryFragment extends BaseCollectionFragment<IWithdrawRequestPresenter> implements WithdrawRequestView {
    public static final Companion Companion = new Companion();

    @Override
    public IWithdrawRequestPresenter createPresenter() {
        return new WithdrawRequestPresenter(this);
    }

    @Override
    public void initAdapter() {
        // Registers the row type that setItems and addItems use below to address this list's rows.
        addItem(WithdrawRequestItem.class);
    }

    @Override
    public void onViewReady(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewReady(view, container, savedInstanceState);
        // Loading starts only after super.onViewReady, so the base set-up has run before any reply
        // from the presenter reaches the list.
        presenter.loadInitialData(getArguments());
    }

    /**
     * Wraps each request in its own row, keeping the list order; an empty list gives no rows. Both
     * the replace and the append paths use it.
     */
    public static List<AdapterItem> rows(List<WithdrawModel> requests) {
        List<AdapterItem> rows = new ArrayList<>();
        for (WithdrawModel request : requests) {
            rows.add(new WithdrawRequestItem(request));
        }
        return rows;
    }

    @Override
    public void showWithdrawRequests(List<WithdrawModel> requests) {
        // Replaces the current withdraw rows with this batch, whereas appendWithdrawRequests adds
        // a further batch after the existing ones.
        adapter.setItems(WithdrawRequestItem.class, rows(requests));
    }

    @Override
    public void appendWithdrawRequests(List<WithdrawModel> requests) {
        adapter.addItems(WithdrawRequestItem.class, rows(requests));
    }

    @Override
    public void showNoWithdrawRequests() {
        // An empty list clears the rows, so no earlier batch stays on screen when nothing is
        // returned.
        adapter.setItems(WithdrawRequestItem.class, new ArrayList<>());
    }

    @Override
    public void showLoadError() {
        showMessage(getString(R.string.message_error));
    }

    @Override
    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    public static final class Companion {
        public TransactionHistoryFragment newInstance() {
            return new TransactionHistoryFragment();
        }
    }
}
