package unnamed;

import java.util.List;

/**
 * The announcement picker of an ads package (AdsPackageMenuFragment) as its presenter,
 * AnnouncementHistoryPresenter, drives it.
 */
public interface AdsPackageMenuView {
    void showProgress();

    void hideProgress();

    /** true when the history is empty: the row that opens a new quote shows instead. */
    void showPickerSheet(boolean enabled);

    void onSortSelected(String sort);

    void updateItems(List<QuoteItemRow> items);

    void appendItems(List<QuoteItemRow> items);

    void onItemClicked(int position, QuoteItemRow item);

    /** The choice is saved: back to the review order. */
    void navigateToReviewOrder();

    void showNotSelectedError();
}
