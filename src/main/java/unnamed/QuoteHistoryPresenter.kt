/*
 * Loads the current eatery's announcement history page by page and keeps the loaded QuoteItems in
 * quotes, in the same order as the rows in the view. reload and both sort methods fetch the first
 * page with the chosen sort, replacing everything; loadMore follows pagination.nextUrl and
 * appends. Events from the event bus for created, deleted and updated quotes are mirrored into
 * quotes and the view. Each response stores its pagination, and finishLoadMore runs after every
 * load-more attempt, whether it succeeds or fails.
 */
package unnamed

import lozi.loship_merchant.models.defination.LoadingMode
import lozi.loship_merchant.models.events.Event
import lozi.loship_merchant.models.events.ValueEvent
import lozi.loship_merchant.models.quote.QuoteItem
import lozi.loship_merchant.models.quote.toQuoteHistoryItems

class QuoteHistoryPresenter(view: QuoteHistoryView) : BasePresenter3<QuoteHistoryView>(view), QuoteHistoryContract {

    private var sortOrder = "newest"
    private val quotes = mutableListOf<QuoteItem>()

    override fun onLoadMore(type: String?) {
        super.onLoadMore(type)
        // A null type, meaning there is no next page, returns here after super.onLoadMore has
        // already run.
        loadQuotes(type ?: return, LoadingMode.LOAD_MORE)
    }

    override fun loadMore() {
        onLoadMore(pagination?.nextUrl)
    }

    override fun subscribeEvents() {
        addDisposable(EventBus.getInstance().subscribe {
            onEvent(it)
        })
    }

    private fun onEvent(event: Event) {
        if (event !is ValueEvent<*>) {
            return
        }
        when (event.key) {
            "CREATE_MERCHANT_QUOTE_SUCCESS" -> {
                reload()
            }
            "DELETE_MERCHANT_QUOTE_SUCCESS" -> {
                // The value must be an Int id; the same index removes the row from the view and
                // then the item from quotes, keeping both in step, and when the list becomes empty
                // the screen is closed through view.finish.
                val id = event.value as? Int ?: return
                val quoteItem = quotes.firstOrNull { it.id == id } ?: return
                view.removeItemAt(quotes.indexOf(quoteItem))
                quotes.removeAt(quotes.indexOf(quoteItem))
                if (quotes.isEmpty()) {
                    view.finish()
                }
            }
            "UPDATE_MERCHANT_QUOTE_SUCCESS" -> {
                // The edited content and photos are copied into the held item, so it keeps its
                // position and other fields, and only that row is rebuilt.
                val editedQuoteItem = event.value as? QuoteItem ?: return
                val quoteItem = quotes.firstOrNull { it.id == editedQuoteItem.id } ?: return
                quoteItem.content = editedQuoteItem.content
                quoteItem.photos = editedQuoteItem.photos
                view.updateItem(quotes.indexOf(quoteItem), QuoteHistoryItem(quoteItem, view::openQuote))
            }
        }
    }

    private val api: EateryUseCase by lazy { EateryUseCase.getInstance() }

    /**
     * Callers append the sort order; for eatery id 42 and "oldest" the path becomes
     * "eateries/42/announcement-history?sort=oldest".
     */
    private val announcementUrl
        get() = "eateries/${LoshipPreferences.requireInstance().eatery.id}/announcement-history?sort="

    private fun loadQuotes(url: String, loadMode: LoadingMode) {
        view.showLoading()
        addDisposable(
            api.getAnnouncements(url)
                .compose(SchedulerProvider.applySchedulers())
                .subscribe({ (p, list) ->
                    view.hideLoading()
                    // Stored before finishLoadMore, so the next page asked for is the one just received.
                    pagination = p
                    // LOAD replaces both the view's items and quotes, LOAD_MORE appends to both,
                    // and any other mode only updates pagination and hides loading.
                    when (loadMode) {
                        LoadingMode.LOAD -> {
                            view.setItems(list.toQuoteHistoryItems(view::openQuote))
                            quotes.clear()
                            quotes.addAll(list)
                        }
                        LoadingMode.LOAD_MORE -> {
                            view.addItems(list.toQuoteHistoryItems(view::openQuote))
                            quotes.addAll(list)
                            finishLoadMore()
                        }
                        else -> {
                        }
                    }
                }, {
                    view.hideLoading()
                    it.printStackTrace()
                    if (loadMode == LoadingMode.LOAD_MORE) {
                        finishLoadMore()
                    }
                })
        )
    }

    override fun reload() {
        // Only reload pushes sortOrder to the view; the two sort methods just change it and fetch
        // again.
        view.setSortOrder(sortOrder)
        loadQuotes(announcementUrl + sortOrder, LoadingMode.LOAD)
    }

    override fun sortByOldest() {
        sortOrder = "oldest"
        loadQuotes(announcementUrl + sortOrder, LoadingMode.LOAD)
    }

    override fun sortByNewest() {
        sortOrder = "newest"
        loadQuotes(announcementUrl + sortOrder, LoadingMode.LOAD)
    }
}
