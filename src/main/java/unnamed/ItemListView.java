/*
 * View contract for a screen listing ad promotion items. The presenter drives loading, retry,
 * error, empty and progress states, shows items or new items, updates one item by position or
 * clears all, sets a styled title and can turn off loading more.
 */
package unnamed;

import android.text.SpannableStringBuilder;

import java.util.List;

public interface ItemListView extends BaseView {
    void showLoading();

    void hideLoading();

    void showRetry();

    void hideRetry();

    void showError();

    void showEmpty();

    void showNewItems(List<AdsPromotionItem> adsPromotionItem);

    void showItems(List<AdsPromotionItem> adsPromotionItem);

    void showTitle(SpannableStringBuilder stringBuilder);

    void updateItem(int position, AdsPromotionItem item);

    void showProgress();

    void hideProgress();

    void showEmptyView();

    void hideEmptyView();

    void clearItems();

    void disableLoadMore();
}
