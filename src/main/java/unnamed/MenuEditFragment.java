/*
 * Hosts the menu editing step: it asks the presenter to load an eatery's menu, shows a header row
 * followed by a flat list of group rows each trailed by its dish rows, and turns presenter
 * callbacks into row inserts, replacements and removals. The rows live in items, and
 * groupDishCounts holds each group's dish count; getItemPosition sums these counts to map a group
 * index to a row index, so every method that adds or drops a dish row also adjusts a count.
 * Sorting attaches an ItemTouchHelper whose callback reports swaps back to the presenter, and
 * detaching it ends the sort. The action bar's done slot is rebound as the mode changes: create,
 * done, cancel or save.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.menu.DishModel;
import lozi.loship_merchant.models.menu.GroupDishModel;
import lozi.loship_merchant.models.menu.TypeSortDrag;
import lozi.loship_merchant.screens.contract_merchant.activity.ContractsMerchantActivity;
import lozi.loship_merchant.screens.home.activity.HomeActivity;
import lozi.loship_merchant.screens.merchant_ads.activity.MerchantAdsActivity;
import lozi.loship_merchant.widget.ActionBarMerchant;
import kotlin.Unit;
import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * The fragment is its own view, row listener and header listener: the adapter items and the header
 * receive this fragment and call back into it.
 */
public class MenuEditFragment extends BaseCollectionFragment<DishMenuContract>
        implements DishMenuView2, DishItemListener, DishItemActionListener, MenuSortView
        , DishActionListener, GroupDishItemListener, View.OnClickListener {

    /**
     * Argument key for the eatery id that newInstance writes and onViewCreated reads.
     */
    private static final String ARGS_EATERY_ID = "EATERY_ID";
    /**
     * Rows below the header in display order, each group row followed by its dish rows; per the
     * swap handling, an adapter position is one more than the index here.
     */
    public List<AdapterItem> items;
    /**
     * Header row, kept so its sortType can be set before showSortState or showDefaultState redraws
     * it; it stays null until showMenu runs.
     */
    public MenuHeaderAdapter dragController;
    /**
     * Dish count per group, indexed like the groups; getItemPosition reads it, so it must match
     * the dish rows held in items.
     */
    public List<Integer> groupDishCounts;
    /**
     * Attached to the list only while sorting: onSortChanged attaches it and onDragEnd detaches
     * it.
     */
    public ItemTouchHelper itemTouchHelper;
    public View loadingView;
    public ActionBarMerchant actionBar;
    public TextView continueButton;

    /**
     * Stores the eatery id in the arguments; a fragment created without arguments loads nothing in
     * onViewCreated.
     */
    public static MenuEditFragment newInstance(int id) {
        Bundle args = new Bundle();
        MenuEditFragment fragment = new MenuEditFragment();
        args.putInt(ARGS_EATERY_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_merchant_phase_two_layout;
    }

    @Override
    public DishMenuContract createPresenter() {
        // The presenter gets this fragment as its view and calls back through the view methods
        // below.
        return new DishMenuPresenter(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are bound first because setupActionBar uses actionBar and continueButton.
        bindViews(view);
        setupActionBar();
        // The editors the presenter opens through MenuToolNavigator go into the host's
        // fragment_container, over this step.
        MenuToolNavigator.setFragmentManager(getParentFragmentManager());

        // Must exist before showMenu appends rows to it.
        items = new ArrayList<>();
        if (getArguments() != null) {
            int eateryId = getArguments().getInt(ARGS_EATERY_ID);
            presenter.loadEatery(eateryId);
        }

        // Drag events from the callback: attaching and detaching a row toggle its drag look, and
        // swaps reorder the rows.
        ItemMoveCallback callback = new ItemMoveCallback(new ItemMoveListener() {

            // Nothing is done per move; reordering is applied in onItemSwapped.
            @Override
            public void onItemMoved(int fromPosition, int toPosition) {
            }

            @Override
            public void onItemAttached(RecyclerView.ViewHolder viewHolder) {
                bindHolder(viewHolder);
            }

            @Override
            public void onItemSwapped(RecyclerView.ViewHolder draggingViewHolder, RecyclerView.ViewHolder swappingViewHolder) {
                // When two group rows swap, only the adapter and the presenter are told, with
                // adapter positions; items keeps its order.
                if (draggingViewHolder instanceof GroupDishViewHolder
                        && swappingViewHolder instanceof GroupDishViewHolder) {
                    int firstPosition = draggingViewHolder.getAdapterPosition();
                    int secondPosition = swappingViewHolder.getAdapterPosition();
                    adapter.getAdapter().notifyItemMoved(firstPosition, secondPosition);
                    presenter.onGroupMovedInList(firstPosition, secondPosition);
                } else {
                    int firstPosition = draggingViewHolder.getAdapterPosition();
                    int secondPosition = swappingViewHolder.getAdapterPosition();
                    // In this branch the items index is the adapter position minus 1 (the header
                    // row). items is swapped before the presenter and adapter are told, so both
                    // see the new order.
                    Collections.swap(items, firstPosition - 1, secondPosition - 1);
                    presenter.onItemMoved(firstPosition, secondPosition);
                    adapter.getAdapter().notifyItemMoved(firstPosition, secondPosition);
                }
            }
            @Override
            public void onItemDetached(RecyclerView.ViewHolder viewHolder) {
                // Ends the drag look, then tells the presenter by row type: a group drag is
                // reported as cancelled and a dish drag as ended.
                unbindHolder(viewHolder);
                if (viewHolder instanceof GroupDishViewHolder) {
                    presenter.onDragCancelled();
                }
                if (viewHolder instanceof DishViewHolder) {
                    presenter.onDragEnded();
                }

            }
        });

        // the header item is not dragged
        callback.setIgnoredTypes(MenuHeaderAdapter.class.hashCode());
        // The helper is created here but not attached; onSortChanged attaches it.
        itemTouchHelper = new ItemTouchHelper(callback);
    }

    public final void setupActionBar() {
        // At first the done slot reads as create and saves the groups; showDoneButton,
        // showCancelButton and showSaveButton later rebind it.
        actionBar.setBackListener(() -> onBackPressed2());
        actionBar.setDoneText(getString(R.string.item_menu_tool_dish_create));
        actionBar.showDoneText();
        actionBar.setDoneListener(() -> onAddDishClicked());
        continueButton.setOnClickListener(this);
    }

    /**
     * Gives a picked-up row its drag look; rows of other types are left as they are.
     */
    public void bindHolder(RecyclerView.ViewHolder holder) {
        if (holder instanceof GroupDishViewHolder) ((GroupDishViewHolder) holder).startDrag();
        if (holder instanceof DishViewHolder) ((DishViewHolder) holder).startDrag();
    }

    public void unbindHolder(RecyclerView.ViewHolder holder) {
        if (holder instanceof GroupDishViewHolder) ((GroupDishViewHolder) holder).stopDrag();
        if (holder instanceof DishViewHolder) ((DishViewHolder) holder).stopDrag();
    }

    public final void bindViews(View view) {
        actionBar = view.findViewById(R.id.action_bar);
        continueButton = view.findViewById(R.id.tv_continue);
        loadingView = view.findViewById(R.id.vw_loading);
    }

    @Override
    public void initAdapter() {
        // Section order fixes the layout: the header section comes first, then one section that
        // holds both group and dish rows, which is why dish rows are also added under
        // GroupDishItem.class.
        addItem(MenuHeaderAdapter.class);
        addItem(GroupDishItem.class);
    }

    @Override
    public void setGroupDishHidden(GroupDishModel group, boolean active) {
        presenter.updateGroupStatus(group, active);
    }

    @Override
    public void setDishHidden(GroupDishModel group, DishModel dish,boolean active) {
        presenter.updateDishStatus(group, dish, active);
    }

    @Override
    public void removeGroupDish(GroupDishModel group) {
        presenter.onGroupDragged(group);
    }

    @Override
    public void insertGroup(GroupDishModel group, int position) {
        // Converts the group index to its row in items; that row is replaced in place, so the
        // counts are left alone.
        position = getItemPosition(position);
        GroupDishItem item = new GroupDishItem(group, this, TypeSortDrag.DEFAULT, false);
        adapter.replace(GroupDishItem.class, position, item);
        items.set(position, item);
    }

    @Override
    public void updateGroup(int groupPositionOld, GroupDishModel group) {
        // position is the group's row and its dish rows follow it, so each removal at position + 1
        // takes the next dish. The number removed follows group.getDishes(), which must equal the
        // dish rows shown. The group row goes last, then its count entry, which shifts the rows
        // computed for later groups.
        int position = getItemPosition(groupPositionOld);
        if (group.getDishes() != null) {
            for (DishModel dish : group.getDishes()) {
                int dishPosition = position + 1;
                adapter.remove(GroupDishItem.class, dishPosition);
                items.remove(dishPosition);
            }
        }

        adapter.remove(GroupDishItem.class, position);
        items.remove(position);
        groupDishCounts.remove(groupPositionOld);
    }

    @Override
    public void updateDish(int groupPosition, GroupDishModel group, int dishPosition, DishModel dish) {
        // Row of dish dishPosition in group groupPosition is the group row plus one plus the dish
        // index. Example: with counts [2, 0], group 1 and dish 0, getItemPosition(1) is 3, so the
        // new row is 4 and the count of group 1 becomes 1.
        int position = getItemPosition(groupPosition) + 1;
        position = position + dishPosition;
        groupDishCounts.set(groupPosition, groupDishCounts.get(groupPosition) + 1);
        DishItem dishItem = new DishItem(dish, group, MenuEditFragment.this,
                TypeSortDrag.DEFAULT, false);
        adapter.insert(GroupDishItem.class, position, dishItem);
        items.add(position, dishItem);
        showCount2(position);
    }

    @Override
    public void deleteDish(DishModel dish, GroupDishModel parentGroupDish) {
        presenter.onDishDropped(dish, parentGroupDish);
    }

    @Override
    public void editGroupDish(GroupDishModel groupDishModel) {
        presenter.onGroupClicked(groupDishModel);
    }

    @Override
    public void showHiddenGroupDialog(GroupDishModel groupDishModel) {

    }


    /**
     * Bound by showSaveButton; it leaves through the presenter's back handling.
     */
    private Unit onSaveDone() {
        presenter.onBackPressed();
        return Unit.INSTANCE;
    }

    /**
     * Bound by showDoneButton: it ends sorting in DEFAULT mode, then rebinds the save button.
     */
    private Unit onSortCancelled() {
        onDragEnd(TypeSortDrag.DEFAULT);
        showSaveButton();
        return Unit.INSTANCE;
    }

    private Unit onBackPressed2() {
        presenter.onBackPressed();
        return Unit.INSTANCE;
    }

    /**
     * Bound by setupActionBar; it asks the presenter to save the groups.
     */
    private Unit onAddDishClicked() {
        presenter.saveGroups();
        return Unit.INSTANCE;
    }

    @Override
    public void showEditGroup(GroupDishModel updatedGroup, int position) {
        // The row index is taken before the new count is inserted, so it points at the row the new
        // group takes; the stored count is the size of the group's dishes, or 0 when they are
        // null.
        int itemPosition = getItemPosition(position);
        groupDishCounts.add(position, updatedGroup.getDishes() != null ? updatedGroup.getDishes().size() : 0);
        GroupDishItem item = new GroupDishItem(updatedGroup, MenuEditFragment.this, TypeSortDrag.DEFAULT, false);
        adapter.insert(GroupDishItem.class, itemPosition, item);
        items.add(itemPosition, item);
        showCount2(itemPosition);
    }

    @Override
    public void showEditDish(int groupPosition, GroupDishModel groupDishUpdated, int dishPosition, DishModel dishUpdated) {
        // Uses the same row arithmetic as updateDish, but the existing dish row is replaced and
        // the counts stay as they are.
        int position = getItemPosition(groupPosition) + 1;
        position = position + dishPosition;
        DishItem dish = new DishItem(dishUpdated, groupDishUpdated, this, TypeSortDrag.DEFAULT, false);
        adapter.replace(GroupDishItem.class, position, dish);
        items.set(position, dish);
    }

    @Override
    public void showMenu(EaterySojuModel eatery, ArrayList<GroupDishModel> groupDishes) {
        // Counts are rebuilt first so that later row arithmetic matches the rows built here.
        rebuildDishCounts(groupDishes);
        // The header row (add a group, sort) that the sort calls drive through dragController.
        dragController = new MenuHeaderAdapter(eatery, TypeSortDrag.DEFAULT, this);
        adapter.setItem(MenuHeaderAdapter.class, dragController);
        // Rows are appended to items in group-then-dish order, using the item constructors that
        // take no sort type.
        for (int i = 0; i < groupDishes.size(); i++) {
            GroupDishModel groupDishModel = groupDishes.get(i);
            items.add(new GroupDishItem(groupDishModel, MenuEditFragment.this));
            List<DishModel> dishes = groupDishModel.getDishes();
            if (dishes != null && dishes.size() != 0 ) {
                for (int j = 0; j < dishes.size(); j++) {
                    DishModel dishModel = dishes.get(j);
                    items.add(new DishItem(dishModel, groupDishModel, MenuEditFragment.this));
                }
            }
        }

        adapter.replaceAll(GroupDishItem.class, items);
    }

    @Override
    public void showLoading() {
        Toast.makeText(getContext(), R.string.activity_menu_tool_load_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoadingDialog() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingDialog() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showHighlightGuide() {
        // Returns unless the fragment is resumed and attached, so show is not called once the
        // fragment state may already be saved.
        if (!isResumed() || getFragmentManager() == null) {
            return;
        }

        MessageDialogFragment dialog = MessageDialogFragment.newInstance();
        dialog.setTitle(getString(R.string.highlighted_groupdish_guide));
        // The right button's action is empty.
        dialog.setRightButton(getString(R.string.highlighted_groupdish_guide_button),
                () -> {
                }
        );
        dialog.show(getFragmentManager(), getTag());
    }

    @Override
    public void onSortChanged(TypeSortDrag sortType) {
        // Switches to sorting: the done button is shown, the header enters sort state, the
        // presenter is told, and then the helper is attached so rows can be dragged.
        showDoneButton();
        dragController.sortType = sortType;
        dragController.showSortState();
        presenter.onSortTypeSelected(sortType);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    public final void showDoneButton() {
        // Done ends sorting through onSortCancelled.
        actionBar.setDoneText(getString(R.string.actionbar_done));
        actionBar.setDoneListener(() -> {
            onSortCancelled();
            return Unit.INSTANCE;
        });
    }

    public final void showCancelButton() {
        // Cancel goes back into SORT mode through onSortClicked.
        actionBar.setDoneText(getString(R.string.promotion_dialog_cancel));
        actionBar.setDoneListener(() -> {
            onSortClicked();
            return Unit.INSTANCE;
        });
    }

    public final void showSaveButton() {
        // Save leaves through the presenter's back handling.
        actionBar.setDoneText(getString(R.string.action_save));
        actionBar.setDoneListener(() -> {
            onSaveDone();
            return Unit.INSTANCE;
        });
    }

    private Unit onSortClicked() {
        onDragStart(TypeSortDrag.SORT);
        return Unit.INSTANCE;
    }

    @Override
    public void onDragStart(TypeSortDrag sortType) {
        // sortType is set on the header before it redraws.
        dragController.sortType = sortType;
        dragController.showSortState();
        presenter.onSortTypeChanged(sortType);
        showDoneButton();
    }

    @Override
    public void onDragEnd(TypeSortDrag sortType) {
        dragController.sortType = sortType;
        dragController.showDefaultState();
        presenter.onSortTypeSelected(sortType);

        // Detaching the helper stops further drags until onSortChanged attaches it again.
        itemTouchHelper.attachToRecyclerView(null);
        showSaveButton();
    }

    @Override
    public void onSortStarted(List<GroupDishModel> groupDishList, TypeSortDrag sortType, RecyclerView.ViewHolder viewHolder) {
        // Acts only for SORT with at least one group: group rows switch to the BACK state and dish
        // rows are removed from the adapter, which leaves just groups to drag.
        if (groupDishList.size() > 0 && sortType != null && sortType == TypeSortDrag.SORT) {
            List<AdapterItem> listTemp = new ArrayList<>();
            // Works on a copy, so items keeps its dish rows.
            listTemp.addAll(items);

            for (int i = 0; i < listTemp.size(); i++) {
                // Stops once i reaches the adapter's row count.
                if (adapter.getAdapter().getItemCount() <= i) {
                    return;
                }
                AdapterItem item = listTemp.get(i);
                if (item instanceof GroupDishItem) {
                    ((GroupDishItem) item).applyBackState(TypeSortDrag.BACK);
                }
                if (item instanceof DishItem) {
                    adapter.remove(GroupDishItem.class, i);
                    listTemp.remove(i);
                    // After a removal the next row shifts into index i, so i is stepped back.
                    // Example: G0, D0, D1, G1 removes D0 and then D1, both at index 1, and leaves
                    // G0, G1.
                    i--;
                }
            }
        }
    }

    @Override
    public void onSortCancelled(RecyclerView.ViewHolder viewHolder) {
        // Enters BACK mode: the presenter gets the held row and the button turns into cancel.
        dragController.sortType = TypeSortDrag.BACK;
        presenter.onDragStarted(viewHolder);
        showCancelButton();
    }

    @Override
    public void showAddDishLockedDialog() {}

    @Override
    public boolean onBackPressed() {
        // DialogRouter is notified before the base back handling decides the result.
        DialogRouter.notifyBack();
        return super.onBackPressed();
    }

    @Override
    public void onItemDropped(RecyclerView.ViewHolder viewHolder) {
        // Group rows get their drag look before the manual drag starts.
        if (viewHolder instanceof GroupDishViewHolder) {
            ((GroupDishViewHolder) viewHolder).startDrag();
        }

        if (viewHolder != null) {
            // Starts the drag by hand through the helper that onSortChanged attaches.
            itemTouchHelper.startDrag(viewHolder);
        }
    }

    @Override
    public void onMenuEmpty() {
        // Without an activity there is no context for the intent.
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), HomeActivity.class);
        intent.putExtra("OPEN_PROFILE_MERCHANT", true);

        startActivity(intent);
    }

    @Override
    public void onAddClicked() {
        presenter.onSaveClicked();
    }

    @Override
    public void removeGroupAt(int position) {
        // Uses the same resumed and attached guard as the other dialogs.
        if (getFragmentManager() == null || !isResumed()) {
            return;
        }

        AdsRecommendDialog dialog = AdsRecommendDialog.Companion.newInstance();
        dialog.setTitle(getString(R.string.dialog_recommend_ads_after_create_menu));
        // The cancel action deletes at position through the presenter, opens the ads screen and
        // notifies DialogRouter; the confirm action only notifies DialogRouter.
        dialog.setCancelListener(() -> {
            onAdsDialogConfirmed(position);
            return Unit.INSTANCE;
        });
        dialog.setConfirmListener(() -> {
            DialogRouter.notifyBack();
            return Unit.INSTANCE;
        });
        dialog.show(getFragmentManager(), "showDialogRecommendAdsFromCreateMenu");
    }

    private Unit onAdsDialogConfirmed(int position) {
        // The same position is passed to the presenter's delete and to the ads screen intent.
        presenter.deleteDish(position);
        openAdsScreen(position);
        DialogRouter.notifyBack();

        return Unit.INSTANCE;
    }

    public final void openAdsScreen(int position) {
        if (getActivity() == null) {
            return;
        }

        startActivity(MerchantAdsActivity.createEateryIntent(getActivity(), position));
        // The slide transition is applied right after the activity is started.
        getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public void onClick(View v) {
        // Only the continue button is handled; it asks the presenter to load the contract.
        switch (v.getId()) {
            case R.id.tv_continue:
                presenter.loadContract();
                break;
        }
    }

    @Override
    public void hideProgress() {
        // Opens the contracts screen only while the fragment is attached to an activity.
        if (getActivity() != null) {
            startActivity(ContractsMerchantActivity.newIntent(getActivity()));
        }
    }

    @Override
    public void showDiscount(double price) {
        if (!isResumed() || getFragmentManager() == null) {
            return;
        }

        // The formatted price and the currency string, joined by one space, fill the format
        // string's placeholder.
        String message = String.format(
                getString(R.string.dialog_activeDish_invalidPrice_format),
                String.format("%s %s", CurrencyFormatter.formatPrice(price), getString(R.string.general_currency))
        );
        MessageDialogFragment dialog = MessageDialogFragment.newInstance();
        dialog.setTitle(message);
        dialog.setRightButton(getString(R.string.general_action_understand), null);
        // The tag names this dialog in the fragment manager.
        dialog.show(getFragmentManager(), "ACTIVE_GROUP_DISH_INVALID_DISHES");
    }

    @Override
    public void showToast6(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showErrorMessage(String message) {
        showToast(message);
    }

    @Override
    public void applySortOrder(TypeSortDrag sortType
            , ArrayList<GroupDishModel> groupDishes, boolean groupsOnly) {
        // Any mode but DEFAULT marks every row sortable, replaces the rows and sets the adapter on
        // the list again; DEFAULT rebuilds all rows through sortGroups.
        if (sortType != TypeSortDrag.DEFAULT) {
            for (AdapterItem item : items) {
                if (item instanceof GroupDishItem) {
                    if (sortType != TypeSortDrag.DEFAULT) {
                        ((GroupDishItem) item).enableSort(sortType);
                    } else {
                        ((GroupDishItem) item).resetSort(sortType);
                    }
                }

                if (item instanceof DishItem) {
                    if (sortType != TypeSortDrag.DEFAULT) {
                        ((DishItem) item).enableSort(sortType);
                    } else {
                        ((DishItem) item).resetSort(sortType);
                    }
                }
            }
            adapter.replaceAll(GroupDishItem.class, items);
            recyclerView.setAdapter(adapter.getAdapter());
        } else {
            sortGroups(groupDishes, sortType);
        }
    }

    @Override
    public void showHiddenDishDialog(DishModel dish, GroupDishModel group) {

    }

    @Override
    public void showMenuResult(EaterySojuModel eatery, ArrayList<GroupDishModel> groupDishes
            , TypeSortDrag sortType, boolean groupsOnly) {
        // With groupsOnly, items gets only group rows, while the counts are still taken from each
        // group's dishes.
        rebuildDishCounts(groupDishes);
        items = new ArrayList<>();
        for (int i = 0; i < groupDishes.size(); i++) {
            GroupDishModel groupDishModel = groupDishes.get(i);
            GroupDishItem groupDishItem = new GroupDishItem(groupDishModel, this, sortType, true);
            items.add(groupDishItem);

            if (!groupsOnly) {
                List<DishModel> dishes = groupDishModel.getDishes();

                if (dishes != null && dishes.size() != 0) {
                    for (int j = 0; j < dishes.size(); j++) {
                        DishModel dishModel = dishes.get(j);
                        DishItem dishItem = new DishItem(dishModel, groupDishModel, this, sortType, true);
                        items.add(dishItem);
                    }
                }
            }
        }

        adapter.replaceAll(GroupDishItem.class, items);
    }

    public final void rebuildDishCounts(ArrayList<GroupDishModel> groupDishes) {
        // Replaces the list with one entry per group, 0 when a group's dishes are null. Example:
        // groups with 3, null and 1 dishes give [3, 0, 1].
        groupDishCounts = new ArrayList<>();
        for (int i = 0; i < groupDishes.size(); i++) {
            GroupDishModel groupDishModel = groupDishes.get(i);
            List<DishModel> dishes = groupDishModel.getDishes();
            groupDishCounts.add(dishes != null ? dishes.size() : 0);
        }
    }

    @Override
    public void sortGroups(ArrayList<GroupDishModel> groupDishes, TypeSortDrag sortType) {
        rebuildDishCounts(groupDishes);
        items = new ArrayList<>();
        for (int i = 0; i < groupDishes.size(); i++) {
            GroupDishModel groupDishModel = groupDishes.get(i);
            // The last flag is true for any mode other than DEFAULT, for group and dish rows
            // alike.
            GroupDishItem groupDishItem = new GroupDishItem(groupDishModel, this, sortType, sortType != TypeSortDrag.DEFAULT);
            items.add(groupDishItem);

            List<DishModel> dishes = groupDishModel.getDishes();
            if (dishes != null && dishes.size() != 0) {
                for (int j = 0; j < dishes.size(); j++) {
                    DishModel dishModel = dishes.get(j);
                    DishItem dishItem = new DishItem(dishModel, groupDishModel, this, sortType, sortType != TypeSortDrag.DEFAULT);
                    items.add(dishItem);
                }
            }
        }

        adapter.replaceAll(GroupDishItem.class, items);
    }

    // each group takes one row for itself plus one row per dish
    public final int getItemPosition(int groupDishPosition) {
        // Sums the rows of the groups before groupDishPosition. Example: counts [2, 0, 3] and
        // index 2 give (1 + 2) + (1 + 0) = 4. An index of 0 gives 0, and indexes past the end of
        // the list stop at the total row count.
        int position = 0;
        for (int i = 0; i < groupDishPosition && i < groupDishCounts.size(); i++) {
            position += 1 + groupDishCounts.get(i);
        }
        return position;
    }

    @Override
    public void showMessage(String message) {
        // Shown through the child fragment manager, unlike the other dialogs here.
        HelpDialogFragment dialog = HelpDialogFragment.newInstance();
        dialog.setText2(message);
        dialog.show(getChildFragmentManager());
    }

    @Override
    public void swapGroups(int groupPosition, int dishPosition) {
        // Removes dish dishPosition of group groupPosition with the same row arithmetic as
        // updateDish and lowers that group's count by one. Example: with counts [2, 1], group 1
        // and dish 0, row 3 + 1 = 4 is removed and the count becomes 0.
        int position = getItemPosition(groupPosition) + 1;
        position = position + dishPosition;
        groupDishCounts.set(groupPosition, groupDishCounts.get(groupPosition) - 1);
        adapter.remove(GroupDishItem.class, position);
        items.remove(position);
    }
}
