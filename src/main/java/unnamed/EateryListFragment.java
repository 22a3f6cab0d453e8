/*
 * Shows the eateries the user owns as a selectable list and returns the choice to the hosting
 * activity. OwnedEateriesPresenter loads pages and calls back into the view methods here:
 * showEateries appends, showSearchResults replaces, showEatery saves the pick and finishes with
 * RESULT_OK, showEmptyState opens the empty-eatery screen and finishes with RESULT_CANCELED.
 * Loading happens after the view is created, on each resume and on pull-to-refresh, and
 * showEateryCount installs a scroll listener that asks the presenter for the next page near the
 * list's end.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.eatery.EateryShortModel;
import lozi.loship_merchant.screens.empty_eatery.activity.EmptyEateryActivity;
import kotlin.jvm.internal.Intrinsics;

public final class EateryListFragment extends BaseCollectionFragment<EateryPickerView> implements EateryListView, EaterySelectListener {
    /**
     * Read from the CAN_GET_BACK argument in onCreate; false when no arguments are given.
     */
    public boolean canGoBack;
    /**
     * Passed to the presenter with every selection.
     */
    public boolean isFromReviewOrder;

    /**
     * Lets the anonymous scroll listener reach the presenter through a static call.
     */
    public static final EateryPickerView getPresenter(EateryListFragment fragment) {
        return fragment.presenter;
    }

    public static final boolean isLoadMoreAllowed(EateryListFragment fragment) {
        return fragment.isLoadMoreEnabled();
    }

    @Override
    public void onEaterySelected(EateryShortModel eateryShortModel) {
        Intrinsics.checkNotNullParameter(eateryShortModel, "eatery");
        this.presenter.updateEatery(eateryShortModel, isFromReviewOrder);
    }

    @Override
    public boolean onBackPressed() {
        // Returns true exactly when going back is not allowed, false when it is.
        return !canGoBack;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        EateryPickerView eateryPickerView = this.presenter;
        if (eateryPickerView != null) {
            eateryPickerView.loadEateries();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.canGoBack = arguments.getBoolean("CAN_GET_BACK", false);
            this.isFromReviewOrder = arguments.getBoolean("IS_FROM_REVIEW_ORDER", false);
        }
    }

    @Override
    public void initAdapter() {
        // Registers the single item type used by every add and replace call below.
        adapter.addSection(MerchantSwitcherItem.class);
    }

    @Override
    public EateryPickerView createPresenter() {
        return new OwnedEateriesPresenter(this);
    }

    @Override
    public void showEmptyState() {
        Activity activity = getActivity();
        if (activity != null) {
            // No eatery was chosen, and the empty-state screen
            // opens before this activity finishes.
            activity.setResult(Activity.RESULT_CANCELED);
        }
        startActivity(new Intent(getActivity(), EmptyEateryActivity.class));
        Activity activity2 = getActivity();
        if (activity2 != null) {
            activity2.finish();
        }
    }

    @Override
    public void showLoadMore() {
        // Despite the method's name, this only shows the error_switch_branch string as a toast.
        String string = getString(R.string.error_switch_branch);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_switch_branch)");
        showToast(string);
    }

    public final List<AdapterItem<?>> toItems(List<EateryShortModel> list) {
        boolean isSelected;
        // The stored eatery is read once per call, so every built item is compared against the
        // same selection.
        EateryModel eatery = LoshipPreferences.requireInstance().getEatery();
        List arrayList = new ArrayList<>();
        for (EateryShortModel eateryShortModel : list) {
            // An item is selected only when a stored eatery exists and its id equals this entry's
            // id.
            if (eatery == null || eatery.getId() != eateryShortModel.getId()) {
                isSelected = false;
            } else {
                isSelected = true;
            }
            arrayList.add(new MerchantSwitcherItem(eateryShortModel, isSelected, this));
        }
        return arrayList;
    }

    @Override
    public void showEatery(EateryModel eateryModel) {
        Intrinsics.checkNotNullParameter(eateryModel, "eatery");
        // Both the full model and its id are stored before the activity is told the result.
        LoshipPreferences.requireInstance().saveEatery(eateryModel);
        LoshipPreferences.requireInstance().setEateryId(eateryModel.getId());
        Activity activity = getActivity();
        if (activity != null) {
            // The eatery is saved to Preferences before the result is
            // set.
            activity.setResult(Activity.RESULT_OK);
        }
        Activity activity2 = getActivity();
        if (activity2 != null) {
            activity2.finish();
        }
    }

    @Override
    public void showSearchResults(List<EateryShortModel> list) {
        Intrinsics.checkNotNullParameter(list, "eateries");
        // Search results replace the whole section, while showEateries appends a page to it.
        adapter.replaceItems(MerchantSwitcherItem.class, (List) toItems(list));
    }

    @Override
    public void showEateries(List<EateryShortModel> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        adapter.addItems(MerchantSwitcherItem.class, (List) toItems(data));
    }

    @Override
    public void showEateryCount(final int visibleThreshold) {
        // A new listener is added on each call; each reads the layout manager as a
        // GridLayoutManager, so the list must use a grid layout.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrolled(recyclerView, dx, dy);
                GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                Intrinsics.checkNotNull(layoutManager);
                int itemCount = layoutManager.getItemCount();
                Intrinsics.checkNotNull(gridLayoutManager);
                int lastVisiblePosition = gridLayoutManager.findLastVisibleItemPosition();
                // request the next page once the end of the list comes within the threshold
                if (EateryListFragment.isLoadMoreAllowed(EateryListFragment.this) && itemCount > 3 && itemCount - lastVisiblePosition < visibleThreshold) {
                    EateryListFragment.getPresenter(EateryListFragment.this).loadMore();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        EateryPickerView eateryPickerView = this.presenter;
        // Reloads each time the fragment returns to the foreground, in addition to the load in
        // onViewCreated.
        if (eateryPickerView != null) {
            eateryPickerView.loadEateries();
        }
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public void onRefresh() {
        presenter.loadEateries();
    }
}
