/*
 * Contract for a screen that hides its progress, shows a collected order with text, or shows an
 * empty state.
 */
package unnamed;

import lozi.loship_merchant.models.ads.CollectedOrder;

public interface CollectedOrderView extends MvpPresenter {
    void hideProgress();

    void showCollectedOrder(CollectedOrder order, String text);

    void showEmpty();
}
