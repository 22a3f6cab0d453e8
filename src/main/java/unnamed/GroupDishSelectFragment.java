/*
 * Screen for choosing dish groups, built on BaseCollectionFragment with a presenter and a
 * sectioned item adapter. newInstance packs an eatery and group list into arguments, onCreate
 * hands them to the presenter, and onViewCreated then asks it to load groups and soju data. The
 * presenter answers through the view methods, which replace adapter sections: the
 * collection-select row, a collection message row and one DishSelectEvent row per dish. Back,
 * submit and dialog results are passed to the presenter rather than handled here.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.menu.GroupDishModel;
import lozi.loship_merchant.widget.ActionBarMerchant;

public class GroupDishSelectFragment extends BaseCollectionFragment<GroupDishSelectPresenter> implements GroupDishSelectView,
        DishGroupListener {

    public ActionBarMerchant actionBar;

    /**
     * These bundle keys must match the ones read back in onCreate; both values travel as Serializable.
     */
    public static Fragment newInstance(EaterySojuModel eatery, ArrayList<GroupDishModel> list) {
        Bundle data = new Bundle();
        data.putSerializable("EATERY_MODEL", eatery);
        data.putSerializable("EATERY_GROUP_DISH_LIST", list);

        GroupDishSelectFragment fragment = new GroupDishSelectFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void showGroupsLoading() {
        adapter.setItem(CollectionSelectEvent.class, new CollectionSelectEvent(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_menu_tool_group_dish_select_collection;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView inflates getLayoutId; the action bar and submit container must exist
        // in that layout, or the listener calls below fail on null.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        actionBar = view.findViewById(R.id.action_bar);
        actionBar.setBackListener(() -> {
            MenuToolNavigator.goBack();
            return Unit.INSTANCE;
        });
        view.findViewById(R.id.rll_submit_container).setOnClickListener(this::onSubmitClicked);
        return view;
    }

    @Override
    public void showGroupDetail(ArrayList<GroupDishModel> dishes, GroupDishModel dish) {
        // Only the row at the matching index is replaced, with the selected flag true; a dish not
        // in the list is ignored. showDishPicker does the same with false.
        int index = indexOfDish(dishes, dish);
        if (index == -1) {
            return;
        }
        adapter.setItem(DishSelectEvent.class, index, new DishSelectEvent(dish, true, this));
    }

    private void onSubmitClicked(View view) {
        dismissAll();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreate has given the presenter its data, so both loads see the eatery and
        // list from the arguments.
        presenter.loadGroups();
        presenter.loadSoju();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was made by newInstance; otherwise getArguments returns null and
        // reading from it throws. The list cast is unchecked.
        Bundle data = getArguments();
        EaterySojuModel eatery = (EaterySojuModel) data.getSerializable("EATERY_MODEL");
        ArrayList<GroupDishModel> dishes = (ArrayList<GroupDishModel>) data.getSerializable("EATERY_GROUP_DISH_LIST");
        presenter.setData(eatery, dishes);
    }

    @Override
    public void showSojuInfo(EaterySojuModel eatery, ArrayList<GroupDishModel> dishes) {
        // A null or empty list leaves the existing dish rows in place rather than clearing them.
        if (dishes == null || dishes.size() == 0) {
            return;
        }
        // Builds one unselected row per dish, in list order, then swaps the whole section at once.
        List<AdapterItem> items = new ArrayList<>();
        for (int i=0;i<dishes.size();i++) {
            GroupDishModel dish = dishes.get(i);
            items.add(new DishSelectEvent(dish, false, this));
        }
        adapter.setItems(DishSelectEvent.class, items);
    }


    private void onCollectionCreated(String message, boolean success) {
        presenter.createCollection(message, success);
    }

    @Override
    public void showError() {
        // getChildFragmentManager throws when the fragment is not attached, so a late error
        // callback is dropped instead of showing the dialog.
        if (!isAdded()) {
            return;
        }
        CollectionDialog dialog = new CollectionDialog();
        // The dialog passes its message and success flag on to presenter.createCollection.
        dialog.setCollectionListener(this::onCollectionCreated);
        dialog.show(getChildFragmentManager(), CollectionDialog.class.toString());
    }

    @Override
    public void updateGroups(ArrayList<GroupDishModel> groups, String name, boolean success) {
        // Differs from showMessage only in the third CollectionEvent flag, true here.
        adapter.setItem(CollectionEvent.class, new CollectionEvent(name, success, true, this));
    }

    @Override
    public void initAdapter() {
        // Registers the sections this screen fills: add-a-group row, new group row, the groups.
        adapter.register(CollectionSelectEvent.class);
        adapter.register(CollectionEvent.class);
        adapter.register(DishSelectEvent.class);
    }

    @Override
    public void finish() {
        MenuToolNavigator.goBack();
    }

    @Override
    public void onDishRemoved(GroupDishModel model) {
        presenter.removeDish(model);
    }

    public final int indexOfDish(ArrayList<GroupDishModel> dishes, GroupDishModel dish) {
        // Linear scan by id returning the first match; an empty list yields -1. For ids [4, 7, 9]
        // and a dish with id 7 the result is 1.
        for (int i=0;i<dishes.size();i++) {
            if (dish.getId() == dishes.get(i).getId()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public GroupDishSelectPresenter createPresenter() {
        return new GroupDishSelectPresenter(this);
    }

    @Override
    public void showMessage(String message, boolean success) {
        adapter.setItem(CollectionEvent.class, new CollectionEvent(message, success, false, this));
    }

    @Override
    public void onCollectionRenamed(String newName, boolean success) {
        presenter.renameCollection(newName, success);
    }

    public final void dismissAll() {
        presenter.submit();
    }

    @Override
    public boolean onBackPressed() {
        presenter.handleBack();
        // Always reports the back press as consumed; whether to leave is decided by
        // presenter.handleBack.
        return true;
    }

    @Override
    public void showDishPicker(ArrayList<GroupDishModel> dishes, GroupDishModel dish) {
        int index = indexOfDish(dishes, dish);
        if (index == -1) {
            return;
        }
        adapter.setItem(DishSelectEvent.class, index, new DishSelectEvent(dish, false, this));
    }
}
