/*
 * An eatery section item reporting the ads-preview layout and a visible action, both held in
 * public fields that callers may change after construction.
 */
package unnamed;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import kotlin.jvm.internal.Intrinsics;

public final class AdsPreviewItem extends EaterySectionAdapter {
    public boolean visible;
    public int layoutId;

    public AdsPreviewItem(EaterySojuModel detail, String sectionName, ValueSelectedListener listener) {
        super(detail, sectionName, listener);
        // These checks run after super, so a null sectionName or listener throws only once the
        // base constructor has taken it; detail is not checked here.
        Intrinsics.checkNotNullParameter(sectionName, "sectionName");
        Intrinsics.checkNotNullParameter(listener, "listener");

        visible = true;
        layoutId = R.layout.item_merchant_ads_preview;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public boolean isActionVisible() {
        return this.visible;
    }
}
