/*
 * Screen that lists cities. It creates a CitiesPresenter and registers one CityRecycleItem
 * section. It asks the presenter to load cities both on initData and on onRefresh, and the
 * presenter returns the rows through showItems. The view binding is inflated through
 * CitiesInflater, which getBindingInflater supplies to the base class, and is then read lazily
 * through getBinding. Both the action bar's back button and finish close the hosting activity when
 * the fragment is attached.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.Lazy;
import androidx.viewbinding.ViewBinding;
import kotlin.LazyKt;

public final class CitiesFragment extends BaseCollectionFragment<CitiesPresenterContract> implements CitiesView {
    public static final Companion Companion = new Companion();
    /**
     * Resolved on first access; every later call returns that same binding object.
     */
    public final Lazy viewBindingLazy;

    public CitiesFragment() {
        this.viewBindingLazy = LazyKt.lazy(new Function0<FragmentCitiesBinding>() {

            @Override
            public final FragmentCitiesBinding invoke() {
                return (FragmentCitiesBinding) CitiesFragment.getBaseScreen(CitiesFragment.this);
            }
        });
    }

    public final FragmentCitiesBinding getViewBinding() {
        return (FragmentCitiesBinding) this.viewBindingLazy.getValue();
    }

    @Override
    public CitiesPresenter createPresenter() {
        return new CitiesPresenter(this);
    }

    public static final ViewBinding getBaseScreen(CitiesFragment this_baseScreen) {
        return this_baseScreen.getBinding();
    }

    @Override
    public void initAdapter() {
        // Registers the section that showItems later fills, keyed by the same class.
        adapter.addSection(CityRecycleItem.class);
    }

    @Override
    public void initObservers() {
        FragmentCitiesBinding binding = getViewBinding();
        binding.actionBar.setBackListener(new Function0<Unit>() {

            public final void close() {
                Activity activity = CitiesFragment.this.getActivity();
                // getActivity is null while the fragment is detached, so a back press then does
                // nothing.
                if (activity != null) {
                    activity.finish();
                }
            }

            @Override
            public Unit invoke() {
                close();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void initData() {
        this.presenter.loadCities();
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding> getBindingInflater() {
        return (Function3) CitiesInflater.INSTANCE;
    }

    @Override
    public void showItems(List<CityRecycleItem> list) {
        Intrinsics.checkNotNullParameter(list, "items");
        // The raw List cast lets the typed list pass to replaceItems, which replaces only the
        // CityRecycleItem section.
        adapter.replaceItems(CityRecycleItem.class, (List) list);
    }

    @Override
    public void onRefresh() {
        this.presenter.loadCities();
    }

    @Override
    public void finish() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public static final class Companion {

        public Companion() {
        }

        public final CitiesFragment newInstance() {
            return new CitiesFragment();
        }
    }
}
