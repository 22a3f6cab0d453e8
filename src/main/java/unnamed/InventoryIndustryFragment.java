/*
 * Shows a list of industries: a header row and then one row per industry model. An
 * EateryListPresenter supplies the models and is reloaded when the view is created and on
 * pull-to-refresh. The adapter keeps slots keyed by class, and the view callbacks swap a slot's
 * content, for example putting a SpacingAdapter built with 0 in place of the industry rows on
 * error or of the empty-state row when it is hidden. Selecting an industry replaces the container
 * with a GroupDishFragment for that industry.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.losupply.IndustryModel;

public class InventoryIndustryFragment extends BaseCollectionFragment<IndustryPresenter> implements IndustryView, IndustrySelectListener {
    @Override
    public void initAdapter() {
        addItem(IndustryHeaderItem.class);
        addItem(IndustryItem.class);
        addItem(EmptyInventoryAdapter.class);
        addItem(SpacingAdapter.class);
    }

    @Override
    public void showError() {
        adapter.setItem(IndustryItem.class, new SpacingAdapter(0, ResourceUtils2.getColor(R.color.main_app)));
    }

    @Override
    public void hideEmpty() {
        adapter.setItem(EmptyInventoryAdapter.class, new SpacingAdapter(0, ResourceUtils2.getColor(R.color.main_app)));
    }

    @Override
    public void showEmptyState() {
        adapter.setItem(EmptyInventoryAdapter.class, new EmptyInventoryAdapter());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.reload();
        adapter.setItem(SpacingAdapter.class, new SpacingAdapter(16, ResourceUtils2.getColor(R.color.main_app)));
    }

    @Override
    public IndustryPresenter createPresenter() {
        return new EateryListPresenter(this);
    }

    @Override
    public void onViewReady(View view, ViewGroup parent, Bundle savedInstanceState) {
        super.onViewReady(view, parent, savedInstanceState);
        view.setBackgroundColor(ResourceUtils2.getColor(R.color.main_app));
    }

    public final List<AdapterItem> buildItems(List<IndustryModel> models) {
        List<AdapterItem> result = new ArrayList<>();
        // The header always comes first, so three models give four items, and the first model sits
        // at index 1.
        result.add(new IndustryHeaderItem(getString(R.string.industry_category_title)));
        for (IndustryModel model : models) {
            result.add(new IndustryItem(model, this));
        }
        return result;
    }

    @Override
    public void showIndustries(List<IndustryModel> industry) {
        adapter.setItems(IndustryItem.class, buildItems(industry));
    }

    @Override
    public void showCount2(int count) {
        // count is used directly as the adapter position to scroll to, and no RecyclerView state
        // is passed.
        recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, null, count);
    }

    @Override
    public void onIndustrySelected(IndustryModel industry) {
        FragmentNavigator3.replaceFragment(getHostActivity().getSupportFragmentManager(),
                GroupDishFragment.Companion.newInstance(industry), R.id.container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.inventory_industry_fragment_layout;
    }

    @Override
    public void onRefresh() {
        presenter.reload();
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }
}
