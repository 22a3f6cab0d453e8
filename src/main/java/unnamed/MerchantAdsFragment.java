/*
 * Shows the merchant's ads and free-ship packages as one list in a collection adapter. Each
 * section is an item type registered in initAdapter and updated by its class key. replaceItem
 * swaps a single slot, replaceItems swaps a section's rows, and addItems appends a page. The
 * fragment passes the eatery id, the selected tab and purchase requests to the presenter made in
 * createPresenter. The show, replace and append methods redraw the sections, and clicks open other
 * screens through AdsNavigator or MerchantFreeShipActivity intents.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.AdsPackageType;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.free_ship.FreeShipModel;
import lozi.loship_merchant.screens.merchant_free_ship.activity.MerchantFreeShipActivity;
import lozi.loship_merchant.widget.ActionbarUser;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;
import kotlin.collections.ArraysKt;

public final class MerchantAdsFragment extends BaseCollectionFragment<ProfileView> implements HomeAdsView, AdsBuyListener, EmptyAdsListener,
        AdsActionListener, RetryListener, FreeShipListener2, OnIndexSelectedListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Tab labels in order: ads history, then free-ship history. selectTab marks one of them by
     * index.
     */
    public final String[] tabTitles;

    public MerchantAdsFragment() {
        tabTitles = new String[]{ResourceUtils2.getString(R.string.tab_history_ads), ResourceUtils2.getString(R.string.tab_history_free_ship)};
    }

    /**
     * All seven item classes used as keys by the replaceItem, replaceItems and addItems calls
     * below are registered here.
     */
    @Override
    public void initAdapter() {
        bindAdapterType(Reflection.getOrCreateKotlinClass(MerchantAdsBuyItem.class));
        bindAdapterType(Reflection.getOrCreateKotlinClass(FreeShipBuyAdapterItem.class));
        bindAdapterType(Reflection.getOrCreateKotlinClass(TabsAdapterItem.class));
        bindAdapterType(Reflection.getOrCreateKotlinClass(SingleAdsAdapter.class));
        bindAdapterType(Reflection.getOrCreateKotlinClass(FreeShipItemBinder.class));
        bindAdapterType(Reflection.getOrCreateKotlinClass(EmptyAdsItem.class));
        bindAdapterType(Reflection.getOrCreateKotlinClass(CountdownAdapterItem.class));
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The bundle becomes the fragment's arguments, and onViewCreated reads EATERY_ID from it.
         */
        public final MerchantAdsFragment newInstance(Bundle bundle) {
            MerchantAdsFragment fragment = new MerchantAdsFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Clears any click listener on the root view.
        view.setOnClickListener(null);
        View rootView = getView();
        ((ActionbarUser) (rootView == null ? null : rootView.findViewById(R.id.actionbar))).setTitle(getString(R.string.item_ads_manager_title_register_ads));
        View rootView1 = getView();
        ((ActionbarUser) (rootView1 == null ? null : rootView1.findViewById(R.id.actionbar))).setBackListener(() -> onBackClicked(this));
        Bundle arguments = getArguments();
        Integer eateryIdArgument = null;
        if (arguments != null) {
            // Without the argument, the signed-in eatery (saved on every start; the soju model is
            // stored only by some screens).
            eateryIdArgument = arguments.getInt("EATERY_ID", LoshipPreferences.requireInstance().getEatery().getId());
        }
        int eateryId;
        // eateryIdArgument is null only when there are no arguments at all, and then the stored
        // eatery's id is used.
        if (eateryIdArgument == null) {
            eateryId = LoshipPreferences.requireInstance().getEatery().getId();
        } else {
            eateryId = eateryIdArgument;
        }

        // The buy item goes in first, then the presenter gets the eatery id before showProgress.
        this.loadFreeShips(eateryId);
        ProfileView adsFragmentPresenter = this.presenter;
        adsFragmentPresenter.showCount(eateryId);
        ProfileView adsFragmentPresenter1 = this.presenter;
        adsFragmentPresenter1.showProgress();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ProfileView adsFragmentPresenter = this.presenter;
        // The presenter is told to hide progress after the base view teardown.
        adsFragmentPresenter.hideProgress();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_merchant_ads_layout;
    }

    @Override
    public ProfileView createPresenter() {
        return new AdsShipFeePresenter(this);
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    public void loadFreeShips(Integer eateryId) {
        // Fills the buy slot with a MerchantAdsBuyItem that carries the eatery id and this
        // fragment as its listener.
        adapter.replaceItem(Reflection.getOrCreateKotlinClass(MerchantAdsBuyItem.class), new MerchantAdsBuyItem(eateryId, this));
    }

    @Override
    public void showFreeShips(List<FreeShipModel> models) {
        if (models == null) {
            return;
        }

        // Each iteration puts the same zero-size spacer in the free-ship slot. Three models end
        // the same as one, and an empty list changes nothing.
        for (FreeShipModel model : models) {
            adapter.replaceItem(Reflection.getOrCreateKotlinClass(FreeShipItemBinder.class), new SpacingAdapter(0, 0));
        }
    }

    @Override
    public void replaceFreeShips(int position, List<FreeShipModel> freeShipModels) {
        if (freeShipModels == null) {
            return;
        }

        ItemAdapter adapter = this.adapter;
        KClass itemClass = Reflection.getOrCreateKotlinClass(FreeShipItemBinder.class);
        // collectionSizeOrDefault gives a list's size, so four models presize the list to 4. Each
        // row keeps the section position it was given.
        ArrayList<AdapterItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(freeShipModels, 10));
        for (FreeShipModel freeShipModel : freeShipModels) {
            items.add(new FreeShipItemBinder(position, freeShipModel, this));
        }
        adapter.replaceItems(itemClass, items);
    }

    @Override
    public void appendFreeShips(int position, List<FreeShipModel> freeShipModels) {
        if (freeShipModels == null) {
            return;
        }

        ItemAdapter adapter = this.adapter;
        KClass itemClass = Reflection.getOrCreateKotlinClass(FreeShipItemBinder.class);
        ArrayList<AdapterItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(freeShipModels, 10));
        for (FreeShipModel freeShipModel : freeShipModels) {
            items.add(new FreeShipItemBinder(position, freeShipModel, this));
        }
        // Appends a page to the free-ship rows, unlike replaceFreeShips, which swaps the whole
        // section.
        adapter.addItems(itemClass, items);
    }

    @Override
    public void showOffline() {
        // A zero-size spacer takes the tabs slot, removing the tabs from view.
        adapter.replaceItem(Reflection.getOrCreateKotlinClass(TabsAdapterItem.class), new SpacingAdapter(0, 0));
    }

    /** Packages but no ads: the ads section is emptied. */
    @Override
    public void showFreeShipsOnly() {
        adapter.replaceItem(Reflection.getOrCreateKotlinClass(SingleAdsAdapter.class), new SpacingAdapter(0, 0));
    }

    @Override
    public void showAdsPreview(List<AdvertisementModel> list) {
        if (list == null) {
            return;
        }
        // Same pattern as showFreeShips: the ads slot ends as a spacer whatever the list size, and
        // an empty list changes nothing.
        for (AdvertisementModel model : list) {
            adapter.replaceItem(Reflection.getOrCreateKotlinClass(SingleAdsAdapter.class), new SpacingAdapter(0, 0));
        }
    }

    @Override
    public void showRetry() {
        // Quietly skips the title when the view or action bar is absent.
        View view = getView();
        ActionbarUser actionbarUser = (ActionbarUser) (view == null ? null : view.findViewById(R.id.actionbar));
        if (actionbarUser != null) actionbarUser.setTitle(getString(R.string.item_ads_and_free_ship_purchase_actionbar_title));
    }

    @Override
    public void showRefreshing() {
        View view = getView();
        ActionbarUser actionbarUser = (ActionbarUser) (view == null ? null : view.findViewById(R.id.actionbar));
        if (actionbarUser != null)
            actionbarUser.setTitle(getString(R.string.item_ads_manager_title_register_ads));
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // After the base hides its loading state, the empty or error slot is cleared.
        adapter.replaceItem(Reflection.getOrCreateKotlinClass(EmptyAdsItem.class), new SpacingAdapter(0, 0));
    }

    @Override
    public void showEmpty() {
        // Removes the buy-free-ship entry by replacing it with a spacer.
        adapter.replaceItem(Reflection.getOrCreateKotlinClass(FreeShipBuyAdapterItem.class), new SpacingAdapter(0, 0));
    }

    @Override
    public void showError(Integer error) {
        // The error code is shown in the empty slot, with this fragment as the item's listener.
        adapter.replaceItem(Reflection.getOrCreateKotlinClass(EmptyAdsItem.class), new EmptyAdsItem(error, this));
    }

    /**
     * An empty bundle goes to the presenter, meaning no package is preselected, unlike
     * onBuyMoreClick.
     */
    @Override
    public void onBuyAdsClick() {
        presenter.restoreState(new Bundle());
    }

    @Override
    public void onAddAdsClick() {
        // Same flow as onBuyAdsClick, with no package preselected.
        onBuyAdsClick();
    }

    @Override
    public void onBuyMoreClick(int position, AdvertisementModel ads) {
        Intrinsics.checkNotNullParameter(ads, "ads");
        ProfileView adsFragmentPresenter = this.presenter;
        Bundle bundle = new Bundle();
        // The chosen ad is serialized under REGISTER_PACKAGE_ID so the presenter can preselect
        // that package.
        bundle.putSerializable("REGISTER_PACKAGE_ID", ads);
        adsFragmentPresenter.restoreState(bundle);
    }

    @Override
    public void onItemClick(AdvertisementModel ads) {
        Intrinsics.checkNotNullParameter(ads, "ads");
        // UP_PACKAGE ads open the up-package detail screen, and every other type opens the general
        // ads detail. A null id is sent as -1.
        if (ads.getItemType() == AdsPackageType.UP_PACKAGE) {
            AdsNavigator navigator = AdsNavigator.INSTANCE;
            Bundle bundle = new Bundle();
            Integer id = ads.getId();
            bundle.putInt("ADS_ID", id != null ? id : -1);
            navigator.openDetailAdsUp(bundle);
        } else {
            AdsNavigator navigator = AdsNavigator.INSTANCE;
            Bundle bundle = new Bundle();
            Integer id = ads.getId();
            bundle.putInt("ADS_ID", id != null ? id : -1);
            navigator.openMerchantAdsDetails(bundle);
        }
    }

    @Override
    public void appendAds(int position, List<AdvertisementModel> ads) {
        if (ads == null) {
            return;
        }

        ItemAdapter adapter = this.adapter;
        KClass itemClass = Reflection.getOrCreateKotlinClass(SingleAdsAdapter.class);
        ArrayList<AdapterItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ads, 10));
        for (AdvertisementModel advertisementModel : ads) {
            items.add(new SingleAdsAdapter(position, advertisementModel, this));
        }
        // Appends a page of ad rows; showAds below swaps the whole section instead.
        adapter.addItems(itemClass, items);
    }

    @Override
    public void showAds(int position, List<AdvertisementModel> ads) {
        if (ads == null) {
            return;
        }

        ItemAdapter adapter = this.adapter;
        KClass itemClass = Reflection.getOrCreateKotlinClass(SingleAdsAdapter.class);
        ArrayList<AdapterItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ads, 10));
        for (AdvertisementModel advertisementModel : ads) {
            items.add(new SingleAdsAdapter(position, advertisementModel, this));
        }
        adapter.replaceItems(itemClass, items);
    }

    @Override
    public void onUpdateClick(int position, FreeShipModel freeShipModel) {
        Intrinsics.checkNotNullParameter(freeShipModel, "freeShipModel");
        // Returns when no eatery is stored.
        if (LoshipPreferences.requireInstance().getEatery() == null) return;
        // The id is read only after the null check above.
        int eateryId = LoshipPreferences.requireInstance().getEatery().getId();
        Activity activity = getActivity();
        if (activity != null) {
            MerchantFreeShipActivity.IntentFactory intentFactory = MerchantFreeShipActivity.factory;
            Intent intent = intentFactory.createReviewOrderIntent(activity, eateryId, freeShipModel, true);
            startActivity(intent);
            // overridePendingTransition has to follow startActivity directly to apply the slide to
            // this transition.
            activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }

    @Override
    public void onRemoveClick(FreeShipModel freeShipModel) {
        Intrinsics.checkNotNullParameter(freeShipModel, "freeShipModel");
        // Assumes a stored eatery, since its id is read without a null check. A null package id is
        // sent as -1.
        int eateryId = LoshipPreferences.requireInstance().getEatery().getId();
        Activity activity = getActivity();
        if (activity != null) {
            MerchantFreeShipActivity.IntentFactory intentFactory = MerchantFreeShipActivity.factory;
            Integer id = freeShipModel.getId();
            Intent intent = intentFactory.createFreeShipIntent(activity, eateryId, id != null ? id : -1);
            startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }

    }

    @Override
    public void onIndexSelected(int position) {
        ProfileView adsFragmentPresenter = this.presenter;
        // The selected tab index goes to the presenter's showStatus.
        adsFragmentPresenter.showStatus(position);
    }

    @Override
    public void onRetry() {
        int eateryId = LoshipPreferences.requireInstance().getEatery().getId();
        Activity activity = getActivity();
        if (activity != null) {
            MerchantFreeShipActivity.IntentFactory intentFactory = MerchantFreeShipActivity.factory;
            Intent intent = intentFactory.createEateryIntent(activity, eateryId);
            startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }

    @Override
    public void restoreState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        AdsNavigator navigator = AdsNavigator.INSTANCE;
        // Opens the ads review-order screen with whatever bundle the caller built.
        navigator.openMerchantAdsReviewOrder(bundle);
    }

    @Override
    public void clearList() {
        // Removes the countdown by replacing its slot with a spacer.
        adapter.replaceItem(Reflection.getOrCreateKotlinClass(CountdownAdapterItem.class), new SpacingAdapter(0, 0));
    }

    @Override
    public void showBadge(Integer total) {
        adapter.replaceItem(Reflection.getOrCreateKotlinClass(FreeShipBuyAdapterItem.class), new FreeShipBuyAdapterItem(total, this));
    }

    @Override
    public void showCountdown(Integer total) {
        adapter.replaceItem(Reflection.getOrCreateKotlinClass(CountdownAdapterItem.class), new CountdownAdapterItem(total, this));
    }

    @Override
    public void selectTab(int index) {
        // Rebuilds the tabs item with both titles and the given index selected.
        adapter.replaceItem(Reflection.getOrCreateKotlinClass(TabsAdapterItem.class), new TabsAdapterItem(ArraysKt.toList(this.tabTitles), this, index));
    }

    public static final void onBackClicked(MerchantAdsFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // No back press is sent once the fragment is detached and getActivity is null.
        ComponentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
