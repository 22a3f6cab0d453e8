package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.eatery.EateryShortModel;

/**
 * The add-branch screen that MerchantBranchActivity hosts: the merchant's own eateries (the
 * switcher's list, loaded by OwnedEateriesPresenter), narrowed to the names that hold what is
 * typed. The eatery picked is the one the new branch is registered from: its details go to the new
 * merchant form as MERCHANT_CHOOSING (NewMerchantPhaseOneFragment), which DialogRouter shows.
 * This screen is DialogRouter's handler while it is open: the fragments DialogRouter shows go over
 * it on the activity's back stack, and closing one goes back.
 */
public final class SearchFragment extends BaseCollectionFragment<EateryPickerView>
        implements EateryListView, EaterySelectListener, FragmentNavigator2 {
    public static final Companion companion = new Companion();
    public final List<EateryShortModel> eateries = new ArrayList<>();
    public String query = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_merchant_branch_search;
    }

    @Override
    public EateryPickerView createPresenter() {
        return new OwnedEateriesPresenter(this);
    }

    @Override
    public void initAdapter() {
        adapter.addSection(MerchantSwitcherItem.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DialogRouter.setHandler(this);
        EditText search = view.findViewById(R.id.edt_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                query = s.toString().trim();
                showMatches();
            }
        });
        presenter.loadEateries();
    }

    @Override
    public void onDestroyView() {
        if (DialogRouter.handler == this) {
            DialogRouter.clearHandler();
        }
        super.onDestroyView();
    }

    /** The loaded eateries whose name holds the query, case aside; all of them for no query. */
    public final void showMatches() {
        String q = query.toLowerCase(Locale.ROOT);
        List<AdapterItem<?>> items = new ArrayList<>();
        for (EateryShortModel eatery : eateries) {
            if (eatery.getName() != null && eatery.getName().toLowerCase(Locale.ROOT).contains(q)) {
                items.add(new MerchantSwitcherItem(eatery, false, this));
            }
        }
        adapter.replaceItems(MerchantSwitcherItem.class, items);
        if (getView() != null) ViewUtils.setVisible(getView().findViewById(R.id.tv_branch_search_empty), items.isEmpty() && !q.isEmpty(), false);
    }

    @Override
    public void showSearchResults(List<EateryShortModel> list) {
        eateries.clear();
        eateries.addAll(list);
        showMatches();
    }

    @Override
    public void showEateries(List<EateryShortModel> list) {
        eateries.addAll(list);
        showMatches();
    }

    /** The base list already asks the presenter for the next page near the end. */
    @Override
    public void showEateryCount(int visibleThreshold) {
    }

    @Override
    public void showLoadMore() {
    }

    @Override
    public void showEmptyState() {
        showToast(getString(R.string.branch_search_empty));
    }

    @Override
    public void onEaterySelected(EateryShortModel eatery) {
        showLoading();
        addDisposable(EateryUseCase.getSharedInstance().getEatery(eatery.getId())
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(response -> {
                    hideLoading();
                    showEatery(response.getData());
                }, error -> {
                    hideLoading();
                    showToast(String.valueOf(error.getMessage()));
                }));
    }

    /** The eatery the branch is registered from opens the new merchant form. */
    @Override
    public void showEatery(EateryModel eatery) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("MERCHANT_CHOOSING", eatery);
        DialogRouter.showDialogFromBundle(bundle);
    }

    @Override
    public void showFragment(Fragment fragment, String tag) {
        FragmentNavigator3.addFragment(getParentFragmentManager(), fragment, R.id.contentPanel, tag);
    }

    @Override
    public void closeDialog() {
        getParentFragmentManager().popBackStack();
    }

    public static final class Companion {
        public final SearchFragment newInstance(Bundle args) {
            SearchFragment fragment = new SearchFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
