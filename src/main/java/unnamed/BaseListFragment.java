package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lozi.loship_merchant.R;

/**
 * Base for paged lists. Scrolling near the end calls the presenter's loadNextPage() to load more, and
 * subclasses create the presenter in initPresenter.
 */
public abstract class BaseListFragment<P extends MvpPresenter> extends BaseMvpFragment<P> implements ListCallback, SwipeRefreshLayout.OnRefreshListener {
    public DataManager adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * spanCount and orientation are read only when onCreateView builds the layout manager, so
     * subclasses must set them before then; orientation 1 is vertical.
     */
    public int spanCount = 1;
    public int orientation = GridLayoutManager.VERTICAL;

    // Appends the loading item once the list and its data are set up, while a next page loads
    // (PaginatedPresenter.loadNextPage); a load that has ended appends none.
    private void dispatchLoadingEvent() {
        if (this.recyclerView != null && ((PaginatedPresenter<?>) this.presenter).loadingMore) {
            DataManager dataManager = this.adapter;
            if (dataManager != null) {
                dataManager.getAdapter().appendItem(new SpacerItem());
            }
        }
    }

    public boolean canLoadMore() {
        return true;
    }

    public <T> void addItem(T item) {
        this.adapter.addItem(item);
    }

    public abstract void initPresenter();

    public boolean isRefreshEnabled() {
        return true;
    }

    public int getLayoutRes() {
        return R.layout.fragment_base_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter exists before initPresenter runs and before onCreateView attaches it to the
        // list.
        this.adapter = new DataManager<>();
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(getLayoutRes(), null);
        this.swipeRefreshLayout = (SwipeRefreshLayout) inflate.findViewById(R.id.swipeRefreshLayout);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.rvList);
        this.swipeRefreshLayout.setEnabled(isRefreshEnabled());
        this.swipeRefreshLayout.setOnRefreshListener(this);
        this.recyclerView.setLayoutManager(new GridLayoutManager(getContext().getApplicationContext(), this.spanCount, this.orientation, false));
        this.recyclerView.scrollTo(0, 0);
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                BaseListFragment.this.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                BaseListFragment.this.onScrolled(recyclerView, dx, dy);
                // This cast holds only because onCreateView installs a GridLayoutManager.
                LinearLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                // Example: with 20 items and last visible position 17, 20 − 17 = 3 < 4, so retry()
                // (the next page) fires, and it fires again on every scroll callback while inside that window.
                int itemCount = recyclerView.getLayoutManager().getItemCount();
                int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // Ask for the next page when fewer than four items remain past the last visible one.
                if (BaseListFragment.this.canLoadMore() && itemCount > 3 && itemCount - lastVisiblePosition < 4) {
                    ((PaginatedPresenter<?>) BaseListFragment.this.presenter).loadNextPage();
                }
            }
        });
        this.recyclerView.getLayoutManager().scrollToPosition(0);
        this.recyclerView.setAdapter(this.adapter.getAdapter());
        onViewInflated(inflate, container, savedInstanceState);
        return inflate;
    }

    @Override
    public void onRefresh() {
        // Only stops the spinner; subclasses override this to reload.
        this.swipeRefreshLayout.setRefreshing(false);
    }

    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public void hideLoading() {
        // The loading is over, so the spinner that showEmpty started stops.
        this.swipeRefreshLayout.setRefreshing(false);
        // Posting defers the adapter change until after the current layout or scroll pass.
        this.recyclerView.post(() -> dispatchLoadingEvent());
    }

    @Override
    public void showEmpty() {
        this.swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void showError() {
        // Does nothing on an empty list; otherwise the last one is taken to be the spacer appended by
        // dispatchLoadingEvent.
        int count = this.adapter.getAdapter().getItemCount();
        if (count > 0) {
            this.adapter.getAdapter().removeItem(count - 1);
        }
    }

    public void onViewInflated(View view, ViewGroup container, Bundle savedInstanceState) {
    }

    @Override
    public void onLoadCompleted() {
    }
}
