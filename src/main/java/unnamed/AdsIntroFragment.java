/*
 * Shows the intro screen for one advertisement package and turns presenter callbacks into
 * navigation. The package is read lazily from the fragment arguments that Companion.newInstance
 * fills. The view binding comes from the base class through AdsIntroInflater. createPresenter
 * makes an EateryTopAdsPresenter over this fragment, and most show methods it can call open a
 * screen through AdsNavigator. Two paths start requests from the view: the end of the intro
 * animation and a click on the content area. Both hand the stored package to the presenter, and
 * the animation path does so only when a package exists. The list has a header row type and a
 * generic row type, registered in initAdapter.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import java.io.Serializable;
import java.util.List;

import lozi.loship_merchant.models.ads.AdsPackageType;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.ads.promotion.AdsPromotion;
import lozi.loship_merchant.models.quote.QuoteItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function3;
import kotlin.LazyKt;

public final class AdsIntroFragment extends BaseCollectionFragment<TopAdsPresenterContract> implements AdsUpView {
    public static final Companion Companion = new Companion(null);
    /**
     * Evaluated once, on first use. It yields the ADS_PACKAGE argument that newInstance stores, or
     * null when there are no arguments or the value is not an AdvertisementModel. The click
     * handler and onAnimationFinished both read this value.
     */
    public final Lazy adsPackageLazy = LazyKt.lazy(new Function0<AdvertisementModel>() {
        @Override
        public final AdvertisementModel invoke() {
            Bundle arguments = AdsIntroFragment.this.getArguments();
            Serializable serializable = arguments == null ? null : arguments.getSerializable("ADS_PACKAGE");
            return serializable instanceof AdvertisementModel ? (AdvertisementModel) serializable : null;
        }
    });
    /**
     * Resolved on first use and then kept, so later reads return the binding the base class held
     * at that first read.
     */
    public final Lazy bindingLazy = LazyKt.lazy(new Function0<FragmentAdsIntroBinding>() {
        @Override
        public final FragmentAdsIntroBinding invoke() {
            return (FragmentAdsIntroBinding) AdsIntroFragment.getBindingOf(AdsIntroFragment.this);
        }
    });

    public AdsIntroFragment() {
    }

    public static final class Companion {
        /**
         * Stores the package under ADS_PACKAGE, the key adsPackageLazy reads back. A null model
         * fails the check before any fragment is built.
         */
        public final AdsIntroFragment newInstance(AdvertisementModel ads) {
            Intrinsics.checkNotNullParameter(ads, "ads");
            AdsIntroFragment adsIntroFragment = new AdsIntroFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("ADS_PACKAGE", ads);
            adsIntroFragment.setArguments(bundle);
            return adsIntroFragment;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }


    @Override
    public void showAdvertisement(AdvertisementModel adsPackage) {
        Intrinsics.checkNotNullParameter(adsPackage, "adsPackage");
        AdsNavigator navigator = AdsNavigator.INSTANCE;
        AdsNavigator.openAdsAnnouncementSelect(adsPackage);
    }

    @Override
    public void showQuoteDetail(QuoteItem it) {
        Intrinsics.checkNotNullParameter(it, "it");
        AdsNavigator.INSTANCE.openQuotePreviewAdsCommunity(it);
    }

    @Override
    public void initObservers() {
        FragmentAdsIntroBinding binding = getIntroBinding();
        binding.header.setBackListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                navigateBack();
                return Unit.INSTANCE;
            }

            public final void navigateBack() {
                ComponentActivity activity = AdsIntroFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }

        });
        // A click on the content area forwards the stored package to the presenter. That package
        // is null if the fragment was created without newInstance arguments.
        ViewUtils.setOnClick(binding.content, 0, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                openAdvertisementDetail();
                return Unit.INSTANCE;
            }

            public final void openAdvertisementDetail() {
                AdsIntroFragment.getPresenterOf(AdsIntroFragment.this)
                        .showAdvertisementDetail(AdsIntroFragment.getAdsPackageOf(AdsIntroFragment.this));
            }

        }, 1, (Object) null);
    }

    @Override
    public void showEmpty() {
        AdsNavigator navigator = AdsNavigator.INSTANCE;
        String simpleName = AdsBuyFragment.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "MerchantAdsReviewOrderFragment::class.java.simpleName");
        // Opens nothing. It pops the back stack to the entry tagged with AdsBuyFragment's simple
        // class name.
        AdsNavigator.popToTag(simpleName);
    }

    @Override
    public void showAds(AdvertisementModel adsPackage) {
        Intrinsics.checkNotNullParameter(adsPackage, "adsPackage");
        AdsNavigator navigator = AdsNavigator.INSTANCE;
        // The mask 2 marks the second parameter to take its declared default, so the false written
        // here is not the value used.
        AdsNavigator.openAdsPromotionSelect$default(adsPackage, false, 2, null);
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding> getBindingInflater() {
        return (Function3) AdsIntroInflater.INSTANCE;
    }

    @Override
    public void showAdvertisementImages(AdvertisementModel adsPackage, String[] category) {
        Intrinsics.checkNotNullParameter(adsPackage, "adsPackage");
        Intrinsics.checkNotNullParameter(category, "category");
        // Three types get their own screen or state and return at once. A null type or any other
        // type falls through to the generic preview. For example, PROMOTED_EATERY opens the
        // promotion preview with a new, empty AdsPromotion. A package of some other type sends its
        // section name, the category array and itself in one bundle to openMerchantAdsPreview.
        AdsPackageType itemType = adsPackage.getItemType();
        if (itemType != null) {
            switch (itemType) {
                case UP_PACKAGE:
                    AdsNavigator.openAdsUpPreview();
                    return;
                case PROMOTED_EATERY:
                    AdsNavigator.openAdsPromotionPreview(new AdsPromotion());
                    return;
                case ANNOUNCEMENT:
                    // An announcement package opens no preview; the presenter is asked to show its
                    // empty state instead.
                    this.presenter.showEmptyState();
                    return;
            }
        }
        AdsNavigator navigator = AdsNavigator.INSTANCE;
        String sectionName = adsPackage.getSectionName();
        Bundle bundle = new Bundle();
        bundle.putString("SECTION_NAME", sectionName);
        bundle.putStringArray("CATEGORY_SECTION_NAME", category);
        bundle.putSerializable("ADS_PACKAGE_SELECTED", adsPackage);
        AdsNavigator.openMerchantAdsPreview(bundle);
    }

    @Override
    public void showState(AdsIntroHeaderItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Replaces only the header row, which is addressed by its class, and leaves the list rows
        // as they are.
        adapter.updateItem(Reflection.getOrCreateKotlinClass(AdsIntroHeaderItem.class), item);
    }

    @Override
    public void onAnimationFinished() {
        TopAdsPresenterContract presenterOf = this.presenter;
        AdvertisementModel adsPackageOrNull = getAdsPackageOrNull();
        // Without a package nothing is requested, so the end of the animation is ignored.
        if (adsPackageOrNull == null) {
            return;
        }
        presenterOf.showAdvertisement(adsPackageOrNull);
    }

    @Override
    public void initAdapter() {
        // The header type is registered before the generic row type. showState, showAdsItems and
        // showQuoteItems address rows through these classes.
        addItem(Reflection.getOrCreateKotlinClass(AdsIntroHeaderItem.class));
        addItem(Reflection.getOrCreateKotlinClass(RecycleItem.class));
    }

    @Override
    public void showAdvertisementDetail(AdvertisementModel adsPackage) {
        Intrinsics.checkNotNullParameter(adsPackage, "adsPackage");
        AdsNavigator navigator = AdsNavigator.INSTANCE;
        AdsNavigator.openKeywordSelect(adsPackage);
    }

    @Override
    public void showLoadedAd(AdvertisementModel adsPackage) {
        Intrinsics.checkNotNullParameter(adsPackage, "adsPackage");
        AdsNavigator.openMenuPicker(adsPackage);
    }

    public final AdvertisementModel getAdsPackageOrNull() {
        return (AdvertisementModel) this.adsPackageLazy.getValue();
    }

    public final FragmentAdsIntroBinding getIntroBinding() {
        return (FragmentAdsIntroBinding) this.bindingLazy.getValue();
    }

    /**
     * These static accessors let the lazy initializers and click lambdas above reach instance
     * members.
     */
    public static final ViewBinding getBindingOf(AdsIntroFragment $this) {
        return $this.getBinding();
    }

    public static final TopAdsPresenterContract getPresenterOf(AdsIntroFragment fragment) {
        return fragment.presenter;
    }

    public static final AdvertisementModel getAdsPackageOf(AdsIntroFragment fragment) {
        return fragment.getAdsPackageOrNull();
    }

    @Override
    public void showAdsItems(List<RecycleItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // An empty list keeps the layout's own background, and the rows are replaced in both
        // cases.
        if (!items.isEmpty()) {
            getIntroBinding().list.setBackgroundResource(lozi.loship_merchant.R.color.white);
        }
        adapter.setItems(Reflection.getOrCreateKotlinClass(RecycleItem.class), (List) items);
    }

    @Override
    public void showQuoteItems(List<RecycleItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // Appends to the current rows instead of replacing them, so repeated calls accumulate
        // quote rows.
        adapter.addItems(Reflection.getOrCreateKotlinClass(RecycleItem.class), (List) items);
    }

    @Override
    public EateryTopAdsPresenter createPresenter() {
        return new EateryTopAdsPresenter(this);
    }
}
