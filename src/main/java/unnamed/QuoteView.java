/*
 * View contract for an announcement history screen: initial and appended rows, an empty state, a
 * single announcement, a count, the advertisement, and an error message.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.quote.QuoteItem;

public interface QuoteView extends BaseView {
    void showAnnouncements(List<AdsUpHistoryItem> items);

    void showEmpty();

    void showAnnouncement(QuoteItem item);

    void showMoreAnnouncements(List<AdsUpHistoryItem> items);

    void showCount(int count);

    void showAdvertisement(AdvertisementModel advertisement);

    void showError(String message);
}
