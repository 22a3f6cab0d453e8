package lozi.loship_merchant.widget.feeds

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lozi.loship_merchant.R
import lozi.loship_merchant.models.events.Event
import lozi.loship_merchant.models.news.NewsSupplyModel
import lozi.loship_merchant.widget.layout_manager.SpeedyGridLayoutManager
import unnamed.ItemAdapter
import unnamed.NewsfeedItem
import unnamed.EventBus
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.CompositeDisposable
class NewsFeedView(context: Context, attribute: AttributeSet) : LinearLayout(context, attribute) {

    private var itemAdapter: ItemAdapter<Any>? = null

    private val STEP_LOAD_PREVIOUS = 1

    private val FIRST_PAGE = 1
    /**
     * Holds an item position rather than a page count; it starts at 1 and only increases as the
     * user scrolls.
     */
    private var currentPage = FIRST_PAGE

    /**
     * Each emission smooth-scrolls the list to currentPage while a subscription from
     * subscribeVisible is active.
     */
    private val visibleSubject: PublishSubject<Boolean> = PublishSubject.create()
    private var recyclerView: RecyclerView? = null
    private var disposables: CompositeDisposable? = CompositeDisposable()

    init {
        disposables = CompositeDisposable()
        LayoutInflater.from(context)
                .inflate(R.layout.widget_newsfeed, this, false)
                .also {
                    recyclerView = it.findViewById(R.id.rcvHorizontalItem)
                    addView(it)
                }
    }

    fun addMoreNewsSupplyItems(datas: List<NewsSupplyModel>) {
        // Each model becomes a NewsfeedItem built from its eatery name, dish name and eatery
        // avatar.
        itemAdapter?.addItems(NewsfeedItem::class, datas.map {
            NewsfeedItem(
                    it.eatery.name,
                    it.dish.name,
                    it.eatery.avatar
            )
        })
    }

    /**
     * addMoreNewsSupplyItems has no effect until this runs, because itemAdapter stays null before it.
     */
    fun bindAdapter(recyclerManager: ItemAdapter<Any>) {
        this.itemAdapter = recyclerManager
        recyclerView?.apply {
            // A span count of 1 with horizontal orientation gives a single scrolling row.
            layoutManager = SpeedyGridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false)
            adapter = recyclerManager.getAdapter()
            addOnScrollListener(ScrollListener(this))
        }
    }

    private fun loadMore() {
        EventBus.getInstance().post(Event("LOAD_MORE_NEWS"))
    }

    private fun scrollToPreviousPage() {
        // Jumps without animation to the item before currentPage, e.g. currentPage 5 goes to
        // position 4.
        recyclerView?.scrollToPosition(currentPage.minus(STEP_LOAD_PREVIOUS))
    }

    private fun subscribeVisible() {
        disposables?.add(
                visibleSubject.subscribe {
                    recyclerView?.smoothScrollToPosition(currentPage)
                }
        )
        // Emitting right after subscribing makes every attach end with a smooth scroll to
        // currentPage.
        visibleSubject.onNext(true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A fresh container is needed because the previous one was disposed on detach, and a
        // disposed CompositeDisposable disposes anything added to it afterwards.
        disposables = CompositeDisposable()

        // Only a view that has already advanced past position 1 is restored to the previous item
        // first.
        if (currentPage > FIRST_PAGE) {
            scrollToPreviousPage()
        }

        subscribeVisible()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables?.dispose()
    }

    private inner class ScrollListener(
            private val listView: RecyclerView
    ) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The cast relies on the grid layout manager set in bindAdapter.
                val manager = listView.layoutManager as GridLayoutManager
                val lastPosition: Int = manager.findLastVisibleItemPosition()

                // Loads more when the itemCount is within 2 of currentPage, e.g. 10 and 8; a null
                // recyclerView or adapter makes the !! throw.
                if (this@NewsFeedView.recyclerView?.adapter?.itemCount
                                ?.minus(currentPage)!! <= 2) {
                    loadMore()
                }

                // Elvis binds tighter than <, so a null itemCount compares currentPage with itself and
                // the page never advances.
                if (currentPage < this@NewsFeedView.recyclerView?.adapter?.itemCount ?: currentPage && currentPage == lastPosition) {
                    // For example, currentPage 3 with last visible position 3 becomes 4; the
                    // emission below then smooth-scrolls to 4.
                    currentPage = currentPage.plus(1)
                }
                // Emits on every idle state, so the list snaps to currentPage even when it did not
                // change.
                visibleSubject.onNext(true)
            }
        }
    }
}
