/*
 * Base fragment for a pull-to-refresh list. onCreateView inflates the layout, wires the swipe
 * layout and the XRecyclerView, then calls the subclass hooks. Between onStart and onStop the
 * recycler holds this fragment as a source. The load callbacks drive the refresh spinner through
 * pendingRefresh, so the spinner shows only when a load is still running a second after it
 * started. Subclasses must supply initViews and may override the layout, divider colour, spinner
 * offset and layout manager.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lozi.loship_merchant.R;

import xxx.using.recyclerview.XRecyclerView;

public abstract class BaseRefreshListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, EventObserver, OverScrollListener {

    /**
     * Set from a load start until its finish. The delayed spinner task reads it, so a load that
     * ends within a second never shows the spinner.
     */
    public boolean pendingRefresh;
    public SwipeRefreshLayout swipeRefreshLayout;
    public XRecyclerView recyclerView;

    @Override
    public void onActivityCreated(Bundle outState) {
        super.onActivityCreated(outState);

        if (shouldAttachRecyclerView() && recyclerView != null) {
            recyclerView.removeSource(this);
        }
    }

    @Override
    public void onOverScrollEnd() {
        // for implementing
    }

    @Override
    public void onOverScrollStart() {
        // for implementing
    }

    @Override
    public void onLoadStarted(ChildNode node) {
        // If the spinner is already visible, for example from a user pull, nothing is scheduled.
        // Otherwise the spinner appears after 1000 ms, but only if onLoadFinished has not cleared
        // the flag by then.
        if (!swipeRefreshLayout.isRefreshing()) {
            pendingRefresh = true;
            swipeRefreshLayout.postDelayed(
                () -> {
                    if (pendingRefresh) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                },
                1000
            );
        }
    }

    @Override
    public void onLoadFinished(ChildNode node) {
        // Clearing the flag first makes any delayed spinner task that is still waiting do nothing
        // when it runs.
        pendingRefresh = false;

        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), null);

        swipeRefreshLayout = view.findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.red_ed, R.color.steel_blue);
        // The spinner's resting position is getRefreshOffsetDp converted to pixels, which is 64 dp
        // by default.
        swipeRefreshLayout.setProgressViewEndTarget(false, DisplayUtils.dpToPx(getRefreshOffsetDp()));
        swipeRefreshLayout.setOnRefreshListener(this);
        // Both touch listeners only track the event and return false, so touches are never
        // consumed and pulling and scrolling still work.
        swipeRefreshLayout.setOnTouchListener((v, event) -> handleTouch(event));

        recyclerView = view.findViewById(R.id.collection);
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setOnTouchListener((v, event) -> handleTouch(event));
        recyclerView.setAutomaticStartSourceView(false);
        recyclerView.setItemAnimator(null);
        recyclerView.setOverScrollListener(this);
        // A divider holder is added only when a subclass returns a non-zero colour.
        if (getDividerColor() != 0) {
            recyclerView.addSourceHolder(new ScheduledAction(getDividerColor(),
                ResourceUtils2.getColor(R.color.white)));
        }
        // The view fields are assigned before initViews runs, so subclasses can use
        // swipeRefreshLayout and recyclerView there. The onViewCreated hook runs last.
        initViews();
        onViewCreated(view, container, savedInstanceState);

        return view;
    }

    public void addItemDecoration(ItemDecorationBase itemDecoration) {
        recyclerView.addSourceHolder(itemDecoration);
    }

    public boolean handleTouch(MotionEvent event) {
        TouchHelper.trackTouch(event);
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop, which removes this fragment as a source again.
        recyclerView.addSource(this);
    }

    @Override
    public void onStop() {
        recyclerView.removeSource(this);
        super.onStop();
    }

    public int getLayoutResId() {
        return R.layout.fragment_base_layout;
    }

    public abstract void initViews();

    public int getDividerColor() {
        return 0;
    }

    public int getRefreshOffsetDp() {
        return 64;
    }

    public boolean shouldAttachRecyclerView() {
        return true;
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new DefaultLayoutManager();
    }

    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
    }

    public static boolean isPendingRefresh(BaseRefreshListFragment fragment) {
        return fragment.pendingRefresh;
    }

    public void setAdapter(SourceAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }
}
