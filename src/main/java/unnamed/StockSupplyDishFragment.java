/*
 * Shows the dishes of one menu group. The group comes from the arguments, and the presenter loads
 * its dishes and calls back showDishes, showEmpty or showError. The list holds either dish rows or
 * the single empty row, because each of the first two callbacks clears the other kind. A tapped
 * row starts the stock detail activity for that dish.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.losupply.IndustryModel;
import lozi.loship_merchant.models.menu.GroupDishModel;
import lozi.loship_merchant.screens.manage.inventory.dish_detail.LoSupplyStockRecommendActivity;

/**
 * The stocked dishes of one group of an industry (opened from GroupDishFragment); a dish opens its
 * stock detail screen, the back button pops this screen.
 */
public final class StockSupplyDishFragment extends BaseCollectionFragment<StockSupplyDishPresenter> implements StockSupplyDishView {
    private GroupDishModel groupDish;

    public static StockSupplyDishFragment newInstance(GroupDishModel groupDish, IndustryModel industry) {
        StockSupplyDishFragment fragment = new StockSupplyDishFragment();
        Bundle args = new Bundle();
        // These keys must match what onViewCreated reads back.
        args.putSerializable("GROUP_DISH", groupDish);
        args.putSerializable("INDUSTRY", industry);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public StockSupplyDishPresenter createPresenter() {
        return new StockSupplyDishPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.stock_groupdish_fragment_layout;
    }

    @Override
    public void initAdapter() {
        // The two row types this list uses.
        addItem(StockDishRowItem.class);
        addItem(EmptyInventoryAdapter.class);
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without the group argument no title is set and nothing is loaded.
        groupDish = getArguments() == null ? null : (GroupDishModel) getArguments().getSerializable("GROUP_DISH");
        if (groupDish != null) {
            ((TextView) view.findViewById(R.id.titleText)).setText(groupDish.getName());
            presenter.loadDishes(groupDish);
        }
        // Pops the parent fragment manager's back stack, going back to the screen that added this
        // one.
        view.findViewById(R.id.backButton).setOnClickListener(v -> getParentFragmentManager().popBackStack());
    }

    @Override
    public void showDishes(List<DishModel> dishes) {
        List<StockDishRowItem> rows = new ArrayList<>();
        for (DishModel dish : dishes) {
            rows.add(new StockDishRowItem(dish, this::openDish));
        }
        // The empty row is cleared first so it does not stay next to the dishes after an earlier
        // empty result.
        adapter.setItems(EmptyInventoryAdapter.class, new ArrayList<>());
        adapter.setItems(StockDishRowItem.class, rows);
    }

    @Override
    public void showEmpty() {
        // Dish rows are removed before the single empty row is set, the reverse of showDishes.
        adapter.setItems(StockDishRowItem.class, new ArrayList<>());
        adapter.setItem(EmptyInventoryAdapter.class, new EmptyInventoryAdapter());
    }

    @Override
    public void showError() {
        showMessage(getString(R.string.stock_dishes_error));
    }

    /** The stock detail screen of the dish (LoSupplyStockRecommendActivity). */
    private Unit openDish(DishModel dish) {
        startActivity(LoSupplyStockRecommendActivity.companion.createIntentForItem(requireActivity(), dish));
        // The row's Kotlin Function1 expects a Unit result, so the method reference must return
        // one.
        return Unit.INSTANCE;
    }
}
