/*
 * Shows a list of orders in a collection fragment with its own action bar. The base class inflates
 * the layout through OrderHistoryBindingInflater, and the action bar binding is read lazily from
 * that binding. The presenter built in createPresenter gets this fragment as its view. Its results
 * arrive as showOrderList, which replaces the order rows, or showOrderHistory, which appends them.
 * Each row reports back to this fragment as its OrderListener, and both callbacks open the order
 * detail screen.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.screens.lo_supply_order_detail.LoSupplyOrderDetailActivity;
import lozi.loship_merchant.widget.ActionbarUser;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;

public final class OrderHistoryFragment extends BaseCollectionFragment<ActionListener2> implements OrderListView3, OrderListener
{
    /**
     * Calls the base getBinding on first access and caches the result for all later calls.
     */
    public final Lazy actionbarBinding$delegate = LazyKt.lazy(new BindingProvider());
    
    public final FragmentLoSupplyOrderHistoryLayoutBinding getActionbar() {
        return (FragmentLoSupplyOrderHistoryLayoutBinding)this.actionbarBinding$delegate.getValue();
    }

    @Override
    public void initAdapter() {
        // Registers the two row types the adapter can hold, order status rows and spacing rows.
        this.addItem(Reflection.getOrCreateKotlinClass(OrderStatusItem.class));
        this.addItem(Reflection.getOrCreateKotlinClass(SpacingAdapter.class));
    }
    
    @Override
    public void initData() {
        // Initial data is requested from the presenter that createPresenter built with this
        // fragment as its view.
        this.presenter.onConfirm();
    }
    
    @Override
    public void initObservers() {
        final ActionbarUser actionBar = this.getActionbar().actionBar;
        actionBar.setBackListener(() -> {
            // getActivity returns null once the fragment is detached, and then the back tap does
            // nothing.
            final Activity hostActivity = OrderHistoryFragment.this.getActivity();
            if (hostActivity != null) {
                hostActivity.finish();
            }
        });
    }
    
    @Override
    public void initViewModel() {
        final ActionbarUser actionBar = this.getActionbar().actionBar;
        actionBar.setTitle(this.getString(R.string.item_lo_supply_history_title_actionbar));
        actionBar.setVisibleTitleDone(false);
    }
    
    @Override
    public kotlin.jvm.functions.Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding> getBindingInflater() {
        // The cast widens the singleton's specific binding type to the ViewBinding type the base
        // class expects.
        return (kotlin.jvm.functions.Function3) OrderHistoryBindingInflater.INSTANCE;
    }
    
    @Override
    public OrderListPresenter createPresenter() {
        return new OrderListPresenter(this);
    }
    
    @Override
    public void onOrderSelected(final OrderModel orderModel) {
        // Opens the detail screen with a reorder intent built from the whole selected order model.
        this.startActivity(LoSupplyOrderDetailActivity.createReorderIntent(this.getActivity(), orderModel));
    }
    
    @Override
    public void onOrderError(final int promotionId, final String codeOrder) {
        // Opens the detail screen identified only by the promotion id and the order code.
        this.startActivity(LoSupplyOrderDetailActivity.createOrderIntent(this.getActivity(), promotionId, codeOrder));
    }
    
    @Override
    public void showOrderList(final List<? extends OrderModel> orders) {
        final ItemAdapter adapter = this.adapter;
        final kotlin.reflect.KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(OrderStatusItem.class);
        // collectionSizeOrDefault returns the list's size here, so the new list is sized up front.
        final ArrayList<AdapterItem> items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(orders, 10));
        for (OrderModel it : orders) {
            // Passing this fragment as the listener routes row events to onOrderSelected and
            // onOrderError.
            items.add(new OrderStatusItem(it, this.getContext(), this));
        }
        // Replaces every existing order row, unlike showOrderHistory, which appends to them.
        adapter.replaceItems(orCreateKotlinClass, items);
    }
    
    @Override
    public void showOrderHistory(final List<? extends OrderModel> orders) {
        final ItemAdapter adapter = this.adapter;
        final kotlin.reflect.KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(OrderStatusItem.class);
        final ArrayList<AdapterItem> items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(orders, 10));
        for (OrderModel it : orders) {
            items.add(new OrderStatusItem(it, this.getContext(), this));
        }
        adapter.appendItems(orCreateKotlinClass, items);
    }

    private final class BindingProvider extends Lambda<FragmentLoSupplyOrderHistoryLayoutBinding> implements Function0<FragmentLoSupplyOrderHistoryLayoutBinding> {
        BindingProvider() {
            super(0);
        }

        @Override
        public final FragmentLoSupplyOrderHistoryLayoutBinding invoke() {
            // The cast narrows the base class's general binding to this screen's generated binding
            // type.
            return (FragmentLoSupplyOrderHistoryLayoutBinding) OrderHistoryFragment.this.getBinding();
        }
    }
}
