/*
 * Shows an ads package as a refreshable list whose sections are keyed by item class.
 * `Companion.newInstance` stores the package in the arguments, and `adsModel` reads it back
 * lazily. `initData` then hands it to the presenter, which calls back into `updateItems`,
 * `appendItems`, `onSortSelected`, `showPickerSheet` and the navigation methods to fill the
 * adapter or move on. `initAdapter` registers the item classes that those callbacks use as keys.
 * Each `Lazy` field computes its value once on first read and keeps it for the fragment's life.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import java.io.Serializable;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function3;
import kotlin.LazyKt;

public final class AdsPackageMenuFragment extends BaseCollectionFragment<AdsUpView2> implements AdsPackageMenuView {
    public static final Companion Companion = new Companion(null);
    /**
     * The first read casts and caches whatever `getBinding` returns then, so `getFragmentBinding`
     * must not be called before the base class has created the binding.
     */
    public final Lazy menuBinding;
    public final Lazy adsModel;
    /**
     * Both spacing items are built once by the provider singletons, so every `updateItems` call
     * puts the same two instances back into the list.
     */
    public final Lazy accentDecoration;
    public final Lazy whiteDecoration;

    public AdsPackageMenuFragment() {
        menuBinding = LazyKt.lazy(() -> (FragmentMenuPickerBinding) getBinding());
        // The selected ads package is passed in through the fragment arguments.
        adsModel = LazyKt.lazy(() -> {
            Bundle bundle = getArguments();
            AdvertisementModel model = null;
            Serializable serializable;
            if (bundle == null) {
                serializable = null;
            } else {
                serializable = bundle.getSerializable("ADS_PACKAGE");
            }
            // A missing bundle, a missing key or a value of another type all give null, and
            // `initData` then never calls the presenter.
            return serializable instanceof AdvertisementModel ? (AdvertisementModel) serializable : model;
        });
        accentDecoration = LazyKt.lazy(DefaultAccentDecorationProvider.INSTANCE);
        whiteDecoration = LazyKt.lazy(WhiteDecorationProvider.INSTANCE);
    }

    @Override
    public AnnouncementHistoryPresenter createPresenter() {
        return new AnnouncementHistoryPresenter(this);
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding> getBindingInflater() {
        // The raw cast lets an inflater typed to `FragmentMenuPickerBinding` fill the
        // `ViewBinding`-typed slot the base class expects.
        return (Function3) MenuPickerBindingInflater.INSTANCE;
    }

    public final FragmentMenuPickerBinding getFragmentBinding() {
        return (FragmentMenuPickerBinding) menuBinding.getValue();
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public void initViewModel() {
        FragmentMenuPickerBinding fragmentBinding = getFragmentBinding();
        fragmentBinding.getRoot().setFocusableInTouchMode(true);
        fragmentBinding.getRoot().setBackgroundColor(ResourceUtils2.getColor(R.color.main_app));
        fragmentBinding.buyButton.setText(getString(R.string.txt_buy_qc));
        fragmentBinding.toolbar.setTitle(getString(R.string.bar_title_announcement_picker));
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void initData() {
        // With no ads package in the arguments the method returns early and nothing is shown.
        AdsUpView2 adsUpView = presenter;
        AdvertisementModel adsModel = getAdsModel();
        if (adsModel == null) {
            return;
        }
        adsUpView.showAdvertisement(adsModel);
    }

    @Override
    public void initObservers() {
        FragmentMenuPickerBinding fragmentBinding = getFragmentBinding();
        // The lambdas return `Unit.INSTANCE` because they implement Kotlin functions with a `Unit`
        // result. The back press is skipped when the fragment is not attached to an activity.
        fragmentBinding.toolbar.setBackListener(() -> {
            ComponentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
            return Unit.INSTANCE;
        });
        // Tapping buy forwards to the presenter's `showEmptyState`.
        ViewUtils.setOnClick(fragmentBinding.buyButton, () -> {
            presenter.showEmptyState();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void initAdapter() {
        // These four classes are the keys used later by `setItems`, `setItem`, `replaceItem`,
        // `addItems` and `updateItem`.
        registerItemType(Reflection.getOrCreateKotlinClass(PenningTrayAdapter.class));
        registerItemType(Reflection.getOrCreateKotlinClass(QuoteHistorySortAdapter.class));
        registerItemType(Reflection.getOrCreateKotlinClass(SpacingAdapter.class));
        registerItemType(Reflection.getOrCreateKotlinClass(QuoteItemRow.class));
    }

    @Override
    public void updateItems(List<QuoteItemRow> items) {
        // The spacing section is reset to exactly two items, accent then white, and the row
        // section is replaced. `appendItems` adds to the rows instead: `updateItems` with 3 rows
        // followed by `appendItems` with 2 leaves 5 rows.
        adapter.setItems(Reflection.getOrCreateKotlinClass(SpacingAdapter.class),
                java.util.Arrays.asList(getAccentDecoration(), getWhiteDecoration()));
        adapter.setItems(Reflection.getOrCreateKotlinClass(QuoteItemRow.class), (List) items);
    }

    @Override
    public void appendItems(List<QuoteItemRow> items) {
        adapter.addItems(Reflection.getOrCreateKotlinClass(QuoteItemRow.class), (List) items);
    }

    @Override
    public void onItemClicked(int position, QuoteItemRow item) {
        // Writes the clicked item back at its position in the row section so the adapter can
        // redraw that row.
        adapter.updateItem(Reflection.getOrCreateKotlinClass(QuoteItemRow.class), position, item);
    }

    @Override
    public void onSortSelected(String sort) {
        // Single sort header, replaced on each sort. The first callback hides loading and the
        // second shows it, in that argument order.
        adapter.setItem(Reflection.getOrCreateKotlinClass(QuoteHistorySortAdapter.class), new QuoteHistorySortAdapter(sort, () -> {
            presenter.hideLoading();
            return Unit.INSTANCE;
        }, () -> {
            presenter.showLoading();
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void showPickerSheet(boolean enabled) {
        // `replaceItem` swaps in a new picker tray on each call. Its callback opens the post
        // screen through `QuoteRouter`, passing the current ads package, which may be null.
        adapter.replaceItem(Reflection.getOrCreateKotlinClass(PenningTrayAdapter.class), new PenningTrayAdapter(enabled, () -> {
            QuoteRouter.showPostQuoteFragmentForDefaults(QuoteRouter.INSTANCE, null, getAdsModel(), 1, null);
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void navigateToReviewOrder() {
        // Returns to the navigation entry tagged with the simple name of `AdsBuyFragment`.
        String simpleName = AdsBuyFragment.class.getSimpleName();
        AdsNavigator.popToTag(simpleName);
    }

    @Override
    public void showNotSelectedError() {
        String message = ResourceUtils2.getString(R.string.announcement_not_selected);
        showToast(message);
    }

    public final SpacingAdapter getAccentDecoration() {
        return (SpacingAdapter) this.accentDecoration.getValue();
    }

    public final SpacingAdapter getWhiteDecoration() {
        return (SpacingAdapter) this.whiteDecoration.getValue();
    }

    public final AdvertisementModel getAdsModel() {
        return (AdvertisementModel) this.adsModel.getValue();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Creates the fragment with the given ads package stored in its arguments.
        public final AdsPackageMenuFragment newInstance(AdvertisementModel adsPackage) {
            AdsPackageMenuFragment adsPackageMenuFragment = new AdsPackageMenuFragment();
            Bundle bundle = new Bundle();
            // This key must match the one read back in the `adsModel` initializer.
            bundle.putSerializable("ADS_PACKAGE", adsPackage);
            adsPackageMenuFragment.setArguments(bundle);
            return adsPackageMenuFragment;
        }
    }
}
