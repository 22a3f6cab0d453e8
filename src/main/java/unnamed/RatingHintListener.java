package unnamed;

/**
 * The hint on the LoSupply tab to rate the last supply order (RatingHintAdapter).
 */
public interface RatingHintListener {

    /** The hint of that order is closed without a rating. */
    void onOrderCodeClicked(String orderCode);

    /** The order is recommended; the watcher counts the words of the comment. */
    void onRatingClicked(String orderCode, DebouncedTextWatcher watcher);

    /** The order is not recommended. */
    void onRatingDetailClicked(String orderCode, DebouncedTextWatcher watcher);
}
