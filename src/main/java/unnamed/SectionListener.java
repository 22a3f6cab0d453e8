package unnamed;

import lozi.loship_merchant.models.ads.CollectedOrder;

/**
 * Clicks on the shipper row of a collected order: call, map, avatar and rating.
 */
public interface SectionListener {
    void onCallClick(String phone);

    void onViewMapClick(CollectedOrder order);

    void onAvatarClick(String avatarUrl);

    void onRatingClick(CollectedOrder order);
}
