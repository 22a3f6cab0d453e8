/*
 * Shows a merchant's promotion preview as a list of rows built by the presenter. newInstance
 * stores the promotion under the "ADS_PROMOTION" argument key. onViewReady paints the background
 * white, reads the promotion back and, when it is present, asks the presenter to show it. The
 * presenter answers through showAdapterItems with the rows and through openPromotionDetail when a
 * promotion's detail should open.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.promotion.AdsPromotion;

/**
 * Preview of how the merchant's promotion shows to customers, in a horizontal and a vertical list
 * (AdsPromotionPresenter builds the rows). AdsNavigator opens it with the promotion.
 */
public final class AdsPromotionPreviewFragment extends BaseCollectionFragment<AdsPromotionListener> implements AdsPromotionView {
    public static final Companion Companion = new Companion();

    /**
     * Returns null when there are no arguments or the stored value is missing or not an
     * AdsPromotion, so callers must check the result before use.
     */
    public final AdsPromotion getAdsPromotion() {
        Bundle bundle = getArguments();
        Serializable promotion = bundle == null ? null : bundle.getSerializable("ADS_PROMOTION");
        return promotion instanceof AdsPromotion ? (AdsPromotion) promotion : null;
    }

    @Override
    public AdsPromotionListener createPresenter() {
        return new AdsPromotionPresenter(this);
    }

    @Override
    public void initAdapter() {
        addItem(AdapterItem.class);
    }

    @Override
    public void onViewReady(View view, ViewGroup container, Bundle savedInstanceState) {
        view.setBackgroundColor(ResourceUtils2.getColor(R.color.white));
        AdsPromotion promotion = getAdsPromotion();
        // Without a promotion the presenter is never called, and the list stays empty.
        if (promotion != null) {
            presenter.showPromotion(promotion);
        }
    }

    @Override
    public void showAdapterItems(List<AdapterItem<?>> items) {
        // Replaces the rows registered under AdapterItem.class, the same type added in
        // initAdapter.
        adapter.setItems(AdapterItem.class, items);
    }

    @Override
    public void openPromotionDetail(AdsPromotion adsPromotion) {
        AdsNavigator.openQuotePreviewInfo(adsPromotion);
    }

    public static final class Companion {
        public final AdsPromotionPreviewFragment newInstance(AdsPromotion adsPromotion) {
            AdsPromotionPreviewFragment fragment = new AdsPromotionPreviewFragment();
            Bundle bundle = new Bundle();
            // This key must match the one read in getAdsPromotion.
            bundle.putSerializable("ADS_PROMOTION", adsPromotion);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
