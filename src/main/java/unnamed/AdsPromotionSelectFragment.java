/*
 * Lists the promotions an ads package may carry and saves the merchant's pick. newInstance puts
 * the package and a first-time flag in the arguments. onViewReady wires the confirm button to
 * saveAdvertisement, starts the presenter, then hands it the package read back by getAdsPackage.
 * The presenter fills the list through showNewItems, showItems, updateItem and clearItems, and it
 * reports a finished save through showEmpty, which pops back to the screen tagged with
 * AdsBuyFragment's simple name.
 */
package unnamed;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.Serializable;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.widget.ActionBarMerchant;

/**
 * The promotions an ads package may carry; the merchant picks one and saves it on the package
 * (AdsPromotionPresenter4). AdsNavigator opens it from the promotion screens.
 */
public final class AdsPromotionSelectFragment extends BaseCollectionFragment<IAdsPromotionPresenter> implements ItemListView {
    public static final Companion Companion = new Companion();

    public final AdvertisementModel getAdsPackage() {
        Bundle bundle = getArguments();
        // Null when there are no arguments, or when ADS_PACKAGE is missing or not an
        // AdvertisementModel.
        Serializable ads = bundle == null ? null : bundle.getSerializable("ADS_PACKAGE");
        return ads instanceof AdvertisementModel ? (AdvertisementModel) ads : null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ads_promotion_select;
    }

    @Override
    public IAdsPromotionPresenter createPresenter() {
        return new AdsPromotionPresenter4(this);
    }

    @Override
    public void initAdapter() {
        addItem(AdsPromotionItem.class);
    }

    @Override
    public void onViewReady(View view, ViewGroup container, Bundle savedInstanceState) {
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> presenter.saveAdvertisement());
        // onStart runs before loadAdvertisement, so the presenter is already started when the
        // package reaches it.
        presenter.onStart();
        AdvertisementModel ads = getAdsPackage();
        // Without a package nothing is loaded, and the list stays empty.
        if (ads != null) {
            presenter.loadAdvertisement(ads);
        }
    }

    /**
     * The retry, empty-view and load-more callbacks below have no visible effect on this screen.
     */
    @Override
    public void showRetry() {
    }

    @Override
    public void hideRetry() {
    }

    @Override
    public void showError() {
        // Every error shows the same fixed string as a short toast; no detail from the presenter
        // reaches the merchant.
        Toast.makeText(getContext(), R.string.text_promotion_select_header, Toast.LENGTH_SHORT).show();
    }

    /** The promotion is saved on the package: back to the review-order screen. */
    @Override
    public void showEmpty() {
        AdsNavigator.popToTag(AdsBuyFragment.class.getSimpleName());
    }

    @Override
    public void showNewItems(List<AdsPromotionItem> items) {
        // setItems replaces the whole list for a fresh load, while showItems below appends with
        // addItems.
        adapter.setItems(AdsPromotionItem.class, items);
    }

    @Override
    public void showItems(List<AdsPromotionItem> items) {
        adapter.addItems(AdsPromotionItem.class, items);
    }

    @Override
    public void showTitle(SpannableStringBuilder title) {
        ((ActionBarMerchant) getView().findViewById(R.id.action_bar)).setTitle(title.toString());
    }

    @Override
    public void updateItem(int position, AdsPromotionItem item) {
        // Replaces only the row at position, so a changed pick redraws that row without reloading
        // the list.
        adapter.setItem(AdsPromotionItem.class, position, item);
    }

    @Override
    public void showProgress() {
        // Progress maps onto the base fragment's loading indicator.
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void hideEmptyView() {
    }

    @Override
    public void clearItems() {
        // Clears the list by setting an empty list of the same item type.
        adapter.setItems(AdsPromotionItem.class, java.util.Collections.emptyList());
    }

    @Override
    public void disableLoadMore() {
    }

    public static final class Companion {
        public final AdsPromotionSelectFragment newInstance(AdvertisementModel adsPackage, boolean firstTime) {
            AdsPromotionSelectFragment fragment = new AdsPromotionSelectFragment();
            Bundle bundle = new Bundle();
            // This key must match the one read in getAdsPackage.
            bundle.putSerializable("ADS_PACKAGE", adsPackage);
            bundle.putBoolean("FIRST_TIME", firstTime);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
