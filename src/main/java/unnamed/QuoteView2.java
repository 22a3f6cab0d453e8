/*
 * Lists the callbacks a presenter calls to drive a quote screen: item lists, a quote detail,
 * progress and loading, dialogs and messages, an empty state and an advertisement. DefaultImpls
 * supplies the default for the optional flag of the error dialog.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.quote.QuoteItem;

public interface QuoteView2 extends BaseView {
    void showItems(final List<AdsUpActionRecycleItem> items);

    void showErrorDialog(final String errorTitle, final String message, final boolean isDeleteItems);

    void showAdditionalItems(final List<AdsUpActionRecycleItem> newItems);

    void showLoading();

    void showProgressDialog();

    void hideProgressDialog();

    void showProgress(final int countSuccessDeliveryItems);

    void hideLoading();

    void showQuoteDetail(final QuoteItem quoteItem);

    void showMessage(final String title, final String message);

    void showEmptyState();

    void hideEmptyState();

    void showAdvertisement(final AdvertisementModel advertisement);

    void hideAdvertisement();

    final class DefaultImpls {
        /**
         * Bit 4 of the mask marks the third argument as omitted, so mask 4 forces isDeleteItems to
         * false and mask 0 keeps the passed value. A non-null handler throws, because super calls
         * with default arguments are not supported.
         */
        public static void showErrorDialog(QuoteView2 view, String errorTitle, String message, boolean isDeleteItems, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showErrorDialog");
            } else {
                if ((mask & 4) != 0) {
                    isDeleteItems = false;
                }

                view.showErrorDialog(errorTitle, message, isDeleteItems);
            }
        }
    }
}
