package unnamed;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.cart.CartModel;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.screens.search_dish.SearchDishActivity;

/**
 * The LoSupply items an order under review can take more of (LosupplyAddMoreActivity). Each row
 * (DishItem2) changes the cached cart through DishCartPresenter2; the cart's DISH_UPDATED event
 * brings every row's quantity back in step and the activity's total with it.
 */
public final class LosupplyAddMoreFragment extends BaseCollectionFragment<DishActionListener2> implements CartView, DishListener {
    public static final Factory Companion = new Factory();

    /** The cart's supplier, from "SUPPLIER_ID". */
    public int supplierId;

    public static final class Factory {
        public final LosupplyAddMoreFragment newInstance(int supplierId) {
            LosupplyAddMoreFragment fragment = new LosupplyAddMoreFragment();
            Bundle args = new Bundle();
            args.putInt("SUPPLIER_ID", supplierId);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public DishActionListener2 createPresenter() {
        return new DishCartPresenter2(this);
    }

    @Override
    public void initAdapter() {
        addItem(Reflection.getOrCreateKotlinClass(DishItem2.class));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        supplierId = requireArguments().getInt("SUPPLIER_ID");
        presenter.onRefresh();
        presenter.setLoading(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.reloadCart();
    }

    @Override
    public void showDishes(List<? extends DishModel> dishes) {
        List<DishItem2> items = new ArrayList<>();
        for (DishModel dish : dishes) {
            items.add(new DishItem2(dish, this, false));
        }
        adapter.setItems(Reflection.getOrCreateKotlinClass(DishItem2.class), items);
    }

    @Override
    public void updateDishQuantity(DishModel dish, int position, int quantity) {
        dish.setQuantity(quantity);
        adapter.setItemAt(Reflection.getOrCreateKotlinClass(DishItem2.class), position, new DishItem2(dish, this, false));
    }

    @Override
    public void addDishDelayed(DishModel dish, int position, int quantity) {
        recyclerView.post(() -> updateDishQuantity(dish, position, quantity));
    }

    /** The cart changed: every row shows its quantity in the cart (0 once taken out). */
    @Override
    public void updateCart(CartModel cart) {
        ((DishCartPresenter2) presenter).refreshCart();
    }

    /** The search of the eatery's LoSupply items, as the LoSupply list opens it. */
    @Override
    public void openSearch(int eateryId) {
        if (getActivity() != null) startActivity(SearchDishActivity.Companion.createIntent(getActivity(), eateryId));
    }

    /** A row's quantity changed (the dish carries it): the cart takes it, or the item enters with 1. */
    @Override
    public void onDishRemoved(DishModel dish) {
        CartModel cart = CheckoutCache.getInstance().getCart();
        if (cart != null && cart.isDishExisted(dish)) {
            presenter.onDishRemove(dish);
        } else {
            presenter.onDishDetail(dish);
        }
    }

    /** A row went below 1: the item leaves the cart once confirmed. */
    @Override
    public void onDishEdited(DishModel dish) {
        presenter.onDishDelete(dish);
    }

    @Override
    public void showDeleteConfirm(DishModel dish) {
        ConfirmDialog dialog = ConfirmDialog.newInstance();
        dialog.setTitle(dish.getName() == null ? "" : dish.getName());
        dialog.setPositiveButton(getString(R.string.action_remove), () -> {
            presenter.onDishAddToCart(dish);
            return Unit.INSTANCE;
        });
        dialog.setNegativeButton(getString(R.string.action_cancel), () -> Unit.INSTANCE);
        showDialog(dialog);
    }

    @Override
    public void onDishSelected(DishModel dish) {
        showMaxStockDialog(dish);
    }

    @Override
    public void showMaxStockDialog(DishModel dish) {
        ConfirmDialog dialog = ConfirmDialog.newInstance();
        dialog.setTitle(getString(R.string.dialog_max_stock_title));
        dialog.setDescription(getString(R.string.dialog_max_stock_description));
        dialog.setPositiveButton(getString(R.string.general_action_understand_1), () -> Unit.INSTANCE);
        showDialog(dialog);
    }

    /** More was typed than the stock holds. */
    @Override
    public void onRefresh() {
        ConfirmDialog dialog = ConfirmDialog.newInstance();
        dialog.setDescription(getString(R.string.dialog_max_stock_description_with_quantity));
        dialog.setPositiveButton(getString(R.string.general_action_understand_1), () -> Unit.INSTANCE);
        showDialog(dialog);
    }

    /** The item is not on sale yet. */
    @Override
    public void onDismiss() {
        ConfirmDialog dialog = ConfirmDialog.newInstance();
        dialog.setDescription(getString(R.string.dialog_on_coming));
        dialog.setPositiveButton(getString(R.string.general_action_understand_1), () -> Unit.INSTANCE);
        showDialog(dialog);
    }

    public final void showDialog(ConfirmDialog dialog) {
        if (isAdded()) {
            dialog.show(getParentFragmentManager(), ConfirmDialog.class.getSimpleName());
        }
    }
}
