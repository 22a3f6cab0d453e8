/*
 * View callback that displays one quote preview item.
 */
package unnamed;

import lozi.loship_merchant.models.quote.PreviewInfoItem;

public interface PreviewView extends BaseView2 {
    void showPreview(PreviewInfoItem itemPreview);
}
