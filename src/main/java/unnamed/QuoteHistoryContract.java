package unnamed;

/**
 * What QuoteHistoryFragment asks of its presenter: the quotes, newest or oldest first, their next
 * page, and the events that change them.
 */
public interface QuoteHistoryContract extends BaseView2 {
    default void onLoadMore(String nextUrl) {
    }

    void subscribeEvents();

    void reload();

    void sortByOldest();

    void sortByNewest();
}
