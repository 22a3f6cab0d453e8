/*
 * Shows the list of return requests as a collection screen with three adapter sections: a
 * processing-only filter, the request rows and a spacer, backed by an OrderReturnsPresenter.
 * Through ReturnListView, showReturns replaces the rows, showList appends more, updateItem redraws
 * one row and showEmpty puts a placeholder in the rows section. Tapping a row opens that request's
 * detail screen.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.returns.RequestReturnModel;
import lozi.loship_merchant.screens.manage.order_return.details.RequestReturnDetailActivity;

public final class RequestReturnListFragment extends BaseCollectionFragment<RefreshableView> implements ReturnListView {
    public final void openDetail(RequestReturnModel requestReturnModel) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The detail intent carries only the request's id.
            RequestReturnDetailActivity.Companion companion = RequestReturnDetailActivity.companion;
            startActivity(companion.createIntentForReturnCode(activity, requestReturnModel.getId()));
        }
        // overridePendingTransition must come after startActivity to change the animation of that
        // launch.
        Activity activity2 = getActivity();
        if (activity2 != null) {
            activity2.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }

    @Override
    public void showReturns(boolean processingOnly, List<RequestReturnModel> list) {
        // The filter row is set only when there are returns; an empty list makes no filter call at
        // all.
        if (!list.isEmpty()) {
            adapter.setItem(Reflection.getOrCreateKotlinClass(FilterCheckItem.class), new FilterCheckItem(processingOnly, checked -> {
                RefreshableView refreshableView = this.presenter;
                if (refreshableView != null) {
                    // Toggling the filter passes the checked state to the presenter's
                    // setRefreshing.
                    refreshableView.setRefreshing(checked);
                }
                return Unit.INSTANCE;
            }));
        }
        adapter.setItems(Reflection.getOrCreateKotlinClass(RequestReturnItem.class), createItems(list));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Once the view exists, a spacer built with 16 and the main app color is set in its own
        // section.
        adapter.setItem(Reflection.getOrCreateKotlinClass(SpacingAdapter.class), new SpacingAdapter(16, ResourceUtils2.getColor(R.color.main_app)));
    }

    @Override
    public void updateItem(RequestReturnModel requestReturnModel, int position) {
        // The row at that position shows the request as it is now.
        adapter.setItem(Reflection.getOrCreateKotlinClass(RequestReturnItem.class), position, new RequestReturnItem(requestReturnModel, requestReturn -> {
            if (getActivity() != null) {
                openDetail(requestReturn);
            }
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void initAdapter() {
        // Registers the three item types that the later setItem and addItems calls use.
        addItem(Reflection.getOrCreateKotlinClass(FilterCheckItem.class));
        addItem(Reflection.getOrCreateKotlinClass(RequestReturnItem.class));
        addItem(Reflection.getOrCreateKotlinClass(SpacingAdapter.class));
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public void onViewReady(View view, ViewGroup viewGroup, Bundle bundle) {
        super.onViewReady(view, viewGroup, bundle);
        if (view != null) {
            // Gives the screen background the same main color as the spacer.
            view.setBackgroundColor(ResourceUtils2.getColor(R.color.main_app));
        }
    }

    @Override
    public void showEmpty() {
        // The empty placeholder takes the place of the request rows in their section.
        adapter.setItem(Reflection.getOrCreateKotlinClass(RequestReturnItem.class), new RequestReturnEmptyDelegate());
    }

    @Override
    public RefreshableView createPresenter() {
        // The presenter gets this fragment as its view.
        return new OrderReturnsPresenter(this);
    }

    public final List<RequestReturnItem> createItems(List<RequestReturnModel> list) {
        ArrayList arrayList = new ArrayList();
        Iterator<RequestReturnModel> iterator = list.iterator();
        while (iterator.hasNext()) {
            // Each model becomes a row whose click opens its detail, but only while getActivity()
            // is non-null.
            arrayList.add(new RequestReturnItem(iterator.next(), requestReturn -> {
                if (getActivity() != null) {
                    openDetail(requestReturn);
                }
                return Unit.INSTANCE;
            }));
        }
        return arrayList;
    }

    @Override
    public void showCount2(int position) {
        // Smooth-scrolls to that position; does nothing without a layout manager.
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.smoothScrollToPosition(this.recyclerView, null, position);
        }
    }

    @Override
    public void showList(List<RequestReturnModel> list) {
        // Appends to the rows already shown, unlike showReturns, which sets the whole section.
        adapter.addItems(Reflection.getOrCreateKotlinClass(RequestReturnItem.class), createItems(list));
    }

    @Override
    public void onRefresh() {
        // If no presenter exists yet, a refresh does nothing.
        RefreshableView refreshableView = this.presenter;
        if (refreshableView != null) {
            refreshableView.refresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_request_return_order;
    }
}
