/*
 * Fragment screen that lists advertisement packages, built on BaseCollectionFragment with an
 * EateryAdsPresenter it creates for itself. initAdapter registers four sections, each keyed by its
 * adapter class, and later calls fill or replace a section by passing the same class key. initData
 * asks the presenter for eateries and eatery colors, and the TopAdsView callbacks then fill the
 * package list, the top-ads section (or an empty spacer in its place) and the header counts. The
 * view binding and the header spacer are each created on first use and then reused.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.ads.EateryTopAdsModel;

public final class AdsPackagePickerFragment extends BaseCollectionFragment<EateryAdsPresenter>
        implements TopAdsView {

    public static final Companion Companion = new Companion();

    /**
     * Resolved on the first getPickerBinding call, not in the constructor, so the binding is only read
     * once the fragment has asked for it.
     */
    public final Lazy<FragmentAdsPackagePickerBinding> binding;
    /**
     * Built once by NewSectionSupplier on the first getHeaderSection call, so every showEmptyState
     * puts the same spacer instance into the top-ads section.
     */
    public final Lazy<SpacingAdapter> headerSection;

    public AdsPackagePickerFragment() {
        // The cast holds because getBindingInflater inflates a FragmentAdsPackagePickerBinding, so
        // getBinding returns that type.
        binding = LazyKt.lazy(() -> (FragmentAdsPackagePickerBinding) getBinding());
        headerSection = LazyKt.lazy(NewSectionSupplier.INSTANCE);
    }

    public final FragmentAdsPackagePickerBinding getPickerBinding() {
        return binding.getValue();
    }

    public final SpacingAdapter getHeaderSection() {
        return headerSection.getValue();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding> getBindingInflater() {
        // Kotlin function type taking inflater, parent and attach flag; the base class uses it to
        // create the binding that the binding field later reads.
        return (inflater, parent, attach) -> FragmentAdsPackagePickerBinding.inflate(inflater, parent, attach);
    }

    @Override
    public void initData() {
        // Only starts both loads; the results come back through showAdvertisements,
        // setEateryTopAds, showEmptyState and updateItemCount.
        presenter.loadEateries();
        presenter.loadEateryColors();
    }

    @Override
    public void initObservers() {
        // Back action goes to the host activity; if the fragment has no host, the tap does
        // nothing, and Unit is returned because the listener is a Kotlin function type.
        getPickerBinding().actionBar.setBackListener(() -> {
            ComponentActivity activity = getHostActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void showAdvertisements(List<AdvertisementModel> adsPackages, List<Integer> colors) {
        // The list handed to setItems begins with one AdsPackageCountItem holding the package
        // count, followed by one AdsPackageAdapter per package.
        List<AdapterItem<?>> items = new ArrayList<>();
        int count = adsPackages.size();

        items.add(new AdsPackageCountItem(count));

        int index = 0;
        for (AdvertisementModel advertisementModel : adsPackages) {
            // Colors are used in turn by index, so 5 packages with 3 colors get colors 0, 1, 2, 0,
            // 1; colors must not be empty when there is any package, or the modulo throws
            // ArithmeticException.
            items.add(
                    new AdsPackageAdapter(
                            advertisementModel,
                            new IntroScreenCallback(AdsNavigator.INSTANCE),
                            colors.get(index % colors.size()).intValue()
                    )
            );
            index++;
        }

        // Replaces the whole package section, then puts a 10dp spacer in the main_app color into
        // the spacing section.
        adapter.setItems(Reflection.getOrCreateKotlinClass(AdsPackageAdapter.class), items);
        adapter.replaceItem(Reflection.getOrCreateKotlinClass(SpacingAdapter.class),
                new SpacingAdapter(CurrencyFormatter.dpToPx(10), ResourceUtils2.getColor(R.color.main_app)));
    }

    @Override
    public void showEmptyState() {
        // No top ads to show, so the top-ads section gets the zero-height header spacer instead.
        adapter.replaceItem(Reflection.getOrCreateKotlinClass(EateryTopAdsAdapter.class), getHeaderSection());
    }

    @Override
    public void updateItemCount(
            int adsCount,
            int eateryCount
    ) {
        // The header is rebuilt from both counts, then the list jumps back to the first position.
        adapter.replaceItem(Reflection.getOrCreateKotlinClass(AdsPackageHeaderAdapter.class),
                new AdsPackageHeaderAdapter(adsCount, eateryCount));
        scrollTo(0);
    }

    @Override
    public void initAdapter() {
        // Registers the four sections that the callbacks later look up by the same class keys.
        addItem(Reflection.getOrCreateKotlinClass(AdsPackageAdapter.class));
        addItem(Reflection.getOrCreateKotlinClass(SpacingAdapter.class));
        addItem(Reflection.getOrCreateKotlinClass(AdsPackageHeaderAdapter.class));
        addItem(Reflection.getOrCreateKotlinClass(EateryTopAdsAdapter.class));
    }

    @Override
    public void setEateryTopAds(List<EateryTopAdsModel> items) {
        adapter.replaceItem(Reflection.getOrCreateKotlinClass(EateryTopAdsAdapter.class), new EateryTopAdsAdapter(items));
    }

    @Override
    public EateryAdsPresenter createPresenter() {
        return new EateryAdsPresenter(this);
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * Stores the model as a Serializable under the "package" key; arguments set this way are
         * kept when the system re-creates the fragment.
         */
        public final AdsPackagePickerFragment newInstance(AdvertisementModel advertisementModel) {
            AdsPackagePickerFragment fragment = new AdsPackagePickerFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("package", advertisementModel);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
