/*
 * Builds, in its constructor, a grid layout manager, a SourceAdapter and a ChainableNode that gets
 * a SourceObserver wrapping that adapter, then passes the node the first and last visible
 * positions after every scroll. Sources and task queues are forwarded to the node. The node is
 * started on window attach when automaticStartSourceView is true and stopped on every detach.
 * getLayoutManager and getAdapter cast to the types set in initRecyclerView, so setting a layout
 * manager or adapter of another type makes those casts fail.
 */
package xxx.using.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.OverScrollListener;
import unnamed.SourceAdapter;
import unnamed.ChainableNode;
import unnamed.SourceObserver;
import unnamed.EventObserver;
import unnamed.TaskQueue;

public class XRecyclerView extends RecyclerView {

    //状态管理者
    public ChainableNode sourceManager;

    public void addSourceHolder (TaskQueue holder) {
        sourceManager.addTaskQueue(holder);
    }

    /**
     * Runs from the constructor after field initializers, so spanCount is 2 and orientation is
     * vertical here. The layout manager must be set before setSpanSizeLookup, which reaches it
     * through getLayoutManager.
     */
    public final void initRecyclerView (final Context context) {
        //默认值
        setLayoutManager(new XGridLayoutManager(context, spanCount, orientation, false));
        final SourceAdapter adapter = new SourceAdapter(new SourceAdapter.ItemCallback() { });
        setAdapter(adapter);

        //判断确定是不是单元素绘制单元
        getLayoutManager().setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize (final int position) {
                // Positions the adapter marks full span get getSpanCount() spans; every other position gets
                // one.
                return adapter.isFullSpan(position)
                        ? getLayoutManager().getSpanCount()
                        : 1;
            }
        });

        //为状态管理者设置观察者
        sourceManager = new ChainableNode();
        // The observer wraps the same adapter the span lookup queries, so both act on one adapter
        // instance.
        sourceManager.registerObserver(new SourceObserver(adapter));

        // Registered after sourceManager exists, since each callback passes the first and last visible positions to it.
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled (final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // GridLayoutManager extends LinearLayoutManager, so the find methods apply. With
                // no visible item they return RecyclerView.NO_POSITION (-1), which is passed on
                // unchanged.
                final LinearLayoutManager layout_manager = getLayoutManager();
                {
                    final int index = layout_manager.findFirstVisibleItemPosition();
                    sourceManager.updateFirstVisible(index);
                }
                {
                    final int last_index = layout_manager.findLastVisibleItemPosition();
                    sourceManager.updateLastVisible(last_index);
                }
            }

        });
    }

    /**
     * Read only by initRecyclerView, so assigning it later does not change the layout; use
     * setSpanCountAndOrientation instead.
     */
    public int spanCount = 2;

    /**
     * Checked only in onAttachedToWindow, so it must be set before the view is attached to take
     * effect.
     */
    public boolean automaticStartSourceView = true;

    public int orientation = GridLayoutManager.VERTICAL;

    /**
     * Changes the layout manager directly and leaves the spanCount and orientation fields at their
     * old values.
     */
    public void setSpanCountAndOrientation (final int spanCount, final int orientation) {
        getLayoutManager().setSpanCount(spanCount);
        getLayoutManager().setOrientation(orientation);
    }

    public void addSource (EventObserver source) {
        sourceManager.addSource(source);
    }

    public void removeSource (EventObserver source) {
        sourceManager.removeSource(source);
    }

    public int getSourcesLength () {
        return sourceManager.getSourceCount();
    }

    public XRecyclerView (Context context, AttributeSet attrs) {
        super(context, attrs);
        initRecyclerView(context);
    }

    @Override
    public void onAttachedToWindow () {
        super.onAttachedToWindow();
        if (automaticStartSourceView) sourceManager.start();
    }

    @Override
    public void onDetachedFromWindow () {
        super.onDetachedFromWindow();
        // Stops unconditionally, even when automatic start was off and the node was never started
        // here.
        sourceManager.stop();
    }

    public void setAutomaticStartSourceView (boolean automaticStartSourceView) {
        this.automaticStartSourceView = automaticStartSourceView;
    }

    /**
     * Stored on the layout manager, which reports only from scrollVerticallyBy, so horizontal
     * scrolling never triggers it.
     */
    public void setOverScrollListener (final OverScrollListener overScrollListener) {
        getLayoutManager().setOverScrollListener(overScrollListener);
    }

    @Override
    public SourceAdapter getAdapter () {
        return (SourceAdapter) super.getAdapter();
    }

    @Override
    public XGridLayoutManager getLayoutManager () {
        return (XGridLayoutManager) super.getLayoutManager();
    }
}
