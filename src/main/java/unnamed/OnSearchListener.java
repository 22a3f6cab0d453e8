package unnamed;

/**
 * Hears the order search row (OrderSearchAdapter): the code typed when search is tapped.
 */
public interface OnSearchListener {
    void onSearch(String input);
}
