/*
 * Base screen for a pull-to-refresh RecyclerView laid out in a grid. onCreate creates the
 * ItemAdapter and calls initAdapter so subclasses can register sections. onCreateView then
 * inflates the binding or the getLayoutId layout, finds swipe_refresh and recycler_view, and wires
 * in a GridLayoutManager built from spanCount and orientation, a scroll listener that calls
 * presenter.loadMore near the end of the list, and the adapter. Loading can show as the swipe
 * spinner, as a blocking dialog, or as a LoadingAdapter row that reload appends and
 * removeLoadingItem takes off.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lozi.loship_merchant.R;

public abstract class BaseCollectionFragment<P extends BaseView2> extends BaseMvpFragment<P>
        implements BaseView, SwipeRefreshLayout.OnRefreshListener {
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public ItemAdapter adapter;
    /**
     * spanCount and orientation are read only once, when onCreateView builds gridLayoutManager, so
     * a subclass must set them before then.
     */
    public int spanCount = 1;
    public int orientation = GridLayoutManager.VERTICAL;
    public GridLayoutManager gridLayoutManager;

    /**
     * This gap is the raw 10 as given, whereas itemSpace10 converts 10dp through dpToPx.
     */
    public SpacingAdapter spacingDecoration = new SpacingAdapter(10, ResourceUtils2.getColor(R.color.main_app));
    public SpacingAdapter footerDecoration = new SpacingAdapter(0, ResourceUtils2.getColor(R.color.main_app));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup view, Bundle savedInstanceState) {
        View layout;
        // A binding inflater, when present, takes priority over getLayoutId. Either layout needs
        // views with the swipe_refresh and recycler_view ids, because both are dereferenced right
        // below.
        if (getBindingInflater() != null) {
            setBinding(getBindingInflater().invoke(inflater, view, false));
            layout = getBinding().getRoot();
        } else {
            // Inflated without a parent, so the root's layout attributes get no parent
            // LayoutParams.
            layout = inflater.inflate(getLayoutId(), null);
        }
        swipeRefreshLayout = layout.findViewById(R.id.swipe_refresh);
        recyclerView = layout.findViewById(R.id.recycler_view);

        swipeRefreshLayout.setEnabled(isRefreshEnabled());
        swipeRefreshLayout.setOnRefreshListener(this);
        // Needs a non-null context, so this runs only while the fragment is attached.
        gridLayoutManager = new GridLayoutManager(getContext().getApplicationContext(), spanCount, orientation, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                // Ask for the next page when close to the end of the list
                if (isLoadMoreEnabled() && totalItemCount > 3 &&  totalItemCount - lastVisibleItemPosition < 4){
                    presenter.loadMore();
                }
            }
        });
        // adapter is already set here because onCreate runs before onCreateView.
        recyclerView.setAdapter(adapter.getModelAdapter());
        // The hook receives the inflated layout and the parent container, after the list is fully
        // wired.
        onViewReady(layout, view, savedInstanceState);

        return layout;
    }

    public int getLayoutId() {
        return R.layout.fragment_base_collection_layout;
    }

    public void onViewReady(View view, ViewGroup container, Bundle savedInstanceState) {
    }

    public boolean isRefreshEnabled() {
        return false;
    }

    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public void showEmpty() {
    }

    /** Registers the section of an item class (a Class or KClass); rows come later by key. */
    public <T> void addItem(T item) {
        adapter.register(item);
    }

    public void addSection(Object key) {
        adapter.register(key);
    }

    public void registerItemType(Object key) {
        adapter.register(key);
    }

    public void registerRecyclerSection(Object key) {
        adapter.register(key);
    }

    public void bindAdapterType(Object key) {
        adapter.register(key);
    }

    /** Empties the section of that key; it keeps its place for later rows. */
    public void removeItemType(Object key) {
        adapter.setItems(key, java.util.Collections.emptyList());
    }

    public void removeByType(Object key) {
        removeItemType(key);
    }

    /** A pull to refresh stops the spinner; screens that reload on it override this. */
    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    private LoadingDialog loadingDialog;

    /** A blocking loading dialog over the screen; one at a time. */
    public void showLoadingDialog() {
        // isAdded is needed to use the child fragment manager. A non-null loadingDialog blocks a
        // second dialog until dismissDialog clears the field.
        if (loadingDialog == null && isAdded()) {
            loadingDialog = LoadingDialog.Companion.newInstance();
            loadingDialog.show(getChildFragmentManager(), LoadingDialog.class.getSimpleName());
        }
    }

    public void dismissDialog() {
        if (loadingDialog != null) {
            // Allowing state loss lets the dismiss go through even after the fragment's state has
            // been saved.
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }

    public abstract void initAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter must exist before initAdapter, because subclasses register their sections on
        // it there.
        adapter = new ItemAdapter<>();
        initAdapter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the adapter from the recycler view, which goes away with the view, while the
        // adapter lives on with the fragment.
        recyclerView.setAdapter(null);
    }

    @Override
    public void reload() {
        // Posting defers the appended loading row to the view's message queue instead of changing
        // the list mid-call.
        recyclerView.post(this::reloadData);
    }

    public void scrollTo(int position) {
        recyclerView.smoothScrollToPosition(position);
    }


    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    public void showCount2(int position) {
        // Jumps without animation, unlike scrollTo.
        recyclerView.scrollToPosition(position);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    private void reloadData() {
        if (recyclerView != null && adapter != null) {
            adapter.getModelAdapter().add(new LoadingAdapter());
        }
    }

    @Override
    public void removeLoadingItem() {
        // Removes whatever row is last, which is the LoadingAdapter row when reloadData appended
        // it. With no rows at all, the index passed is -1.
        adapter.getModelAdapter().removeAt(adapter.getModelAdapter().getItemCount()-1);
    }

    /** A 10dp white gap between the rows of a list. */
    public SpacingAdapter itemSpace10 = new SpacingAdapter(CurrencyFormatter.dpToPx(10), ResourceUtils2.getColor(R.color.white));
}
