/*
 * Shows an eatery's menu as one flat list where each group row is followed by its dish rows, under
 * a header row at adapter position 0, and lets the merchant hide, edit, remove and drag-sort
 * groups and dishes. The presenter drives it through the view callbacks, which rebuild or patch
 * items while dishCounts keeps each group's dish-row count so computeItemPosition can turn a group
 * index into a list index. Both lists must change together or later positions drift. Dragging
 * works only while itemTouchHelper is attached, and the done button switches between save, done
 * and cancel handlers to match the mode.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.menu.DishModel;
import lozi.loship_merchant.models.menu.GroupDishModel;
import lozi.loship_merchant.models.menu.TypeSortDrag;
import lozi.loship_merchant.screens.merchant_ads.activity.MerchantAdsActivity;
import lozi.loship_merchant.widget.ActionBarMerchant;
import kotlin.Unit;
import androidx.recyclerview.widget.ItemTouchHelper;

public class GroupDishCollectionFragment extends BaseCollectionFragment<MenuGroupPresenter>
        implements GroupDishCollectionView,
        MenuSortView, GroupDishItemListener, DishItemListener, DishItemActionListener {

    /**
     * Set in onCreateView; its done button is rewired by setSaveAction, setDoneAction and
     * setCancelAction.
     */
    public ActionBarMerchant actionBar;
    /**
     * Created lazily by getHiddenDialog and reused for both the hidden-group and the hidden-dish
     * dialogs.
     */
    public MessageDialogFragment hiddenDialog;
    /**
     * Header row created in initAdapter(eatery, type); its sortType is written whenever the sort
     * or drag mode changes, so those calls need that initAdapter to have run first.
     */
    public MenuHeaderAdapter dragAdapter;
    /**
     * Built in onActivityCreated but not attached to the list until onSortChanged;
     * onDragEnd(TypeSortDrag) detaches it again.
     */
    public ItemTouchHelper itemTouchHelper;
    /**
     * Flat rows in display order: a GroupDishItem followed by that group's DishItems. Index i here
     * is adapter position i + 1 because of the header row.
     */
    public List<AdapterItem> items;
    /**
     * One entry per group, in group order, holding how many DishItems follow that group's row in
     * items; in group-only mode every entry is 0.
     */
    public List<Integer> dishCounts;
    public MessageDialogFragment groupPriceDialog;
    public MessageDialogFragment dishPriceDialog;

    /**
     * Argument key for the eatery id, written by newInstance and read in onActivityCreated to load
     * the menu.
     */
    private static final String EATERY_ID = "EATERY_ID";

    public static Fragment newInstance(int eateryId) {
        Bundle bundle = new Bundle();
        bundle.putInt(EATERY_ID, eateryId);
        Fragment fragment = new GroupDishCollectionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Empty lists, so callbacks that arrive before the first showMenu find no null.
        items = new ArrayList<>();
        dishCounts = new ArrayList<>();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_menu_tool_group_dish_collection;
    }

    @Override
    public MenuGroupPresenter createPresenter() {
        return new MenuGroupPresenter(this);
    }

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initAdapter() {
        // Registers the header and group row types with the list adapter before any rows are set.
        adapter.register(MenuHeaderAdapter.class);
        adapter.register(GroupDishItem.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        actionBar = view.findViewById(R.id.action_bar);
        actionBar.showDoneText();
        // The done button starts in save mode.
        setSaveAction();
        // Back leaves the menu tool; returning Unit.INSTANCE satisfies the Kotlin function type
        // the listener takes.
        actionBar.setBackListener(() -> {
            MenuToolNavigator.goBack();
            return Unit.INSTANCE;
        });
        return view;
    }

    /**
     * Done ends a sort or drag: onDefaultDone returns to DEFAULT mode and restores the save
     * action.
     */
    public final void setDoneAction() {
        actionBar.setDoneText(getString(R.string.actionbar_done));
        actionBar.setDoneListener(this::onDefaultDone);
    }

    public final void setSaveAction() {
        actionBar.setDoneText(getString(R.string.action_save));
        actionBar.setDoneListener(this::onSaveDone);
    }

    /**
     * Used after a sort is cancelled; pressing the button then re-enters SORT drag mode through
     * onSortDone.
     */
    public final void setCancelAction() {
        actionBar.setDoneText(getString(R.string.promotion_dialog_cancel));
        actionBar.setDoneListener(this::onSortDone);
    }

    private Unit onSortDone() {
        onDragStart(TypeSortDrag.SORT);
        return Unit.INSTANCE;
    }

    private Unit onSaveDone() {
        presenter.onEateryOpened();
        return Unit.INSTANCE;
    }

    private Unit onDefaultDone() {
        onDragEnd(TypeSortDrag.DEFAULT);
        setSaveAction();
        return Unit.INSTANCE;
    }

    /**
     * Shows the message in a HelpDialogFragment hosted by the child fragment manager, not in a
     * snackbar.
     */
    @Override
    public void showSnackbar(String msg) {
        HelpDialogFragment helpDialogFragment = HelpDialogFragment.newInstance();
        helpDialogFragment.setText2(msg);
        helpDialogFragment.show(getChildFragmentManager());
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() is non-null only when the fragment was made through newInstance;
        // otherwise this line throws.
        int eateryId = getArguments().getInt(EATERY_ID);
        presenter.loadMenu(eateryId);

        // Turns drag events into state changes: attach and detach toggle the row's drag look, and
        // a detach also tells the presenter to commit a group or a dish move, chosen by the holder
        // type.
        ItemMoveCallback itemMoveCallback = new ItemMoveCallback(new ItemMoveListener() {
            @Override
            public void onItemAttached(RecyclerView.ViewHolder holder) {
                onDragStart(holder);
            }

            @Override
            public void onItemDetached(RecyclerView.ViewHolder holder) {
                onDragEnd(holder);
                if (holder instanceof GroupDishViewHolder) {
                    presenter.commitGroupMove();
                }
                if (holder instanceof DishViewHolder) {
                    presenter.commitDishMove();
                }

            }

            @Override
            public void onItemMoved(int fromPosition, int toPosition) {

            }

            @Override
            public void onItemSwapped(RecyclerView.ViewHolder current,
                                     RecyclerView.ViewHolder target) {
                // Two group rows are dragged while the adapter lists group rows only, so a group's
                // index is its position less the header. The lower group's rows, dishes included,
                // move above the other's in items and dishCounts swap, then the adapter and the
                // presenter are told of the move.
                if (current instanceof GroupDishViewHolder
                    && target instanceof GroupDishViewHolder) {
                    int fromPosition = current.getAdapterPosition();
                    int toPosition = target.getAdapterPosition();
                    // The two groups are handled as neighbours, lower - 1 being the other one.
                    // With dishCounts [2, 1, 3] and positions 3 and 2, lower is 2 and start is
                    // computeItemPosition(2) = 5, so items 5 to 8 (group row plus 3 dishes) are
                    // cut and reinserted at computeItemPosition(1) = 3, leaving dishCounts [2, 3,
                    // 1].
                    int lower = Math.max(fromPosition, toPosition) - 1;
                    int start = computeItemPosition(lower);
                    List<AdapterItem> rows = new ArrayList<>(items.subList(start, start + 1 + dishCounts.get(lower)));
                    items.subList(start, start + rows.size()).clear();
                    // Inserting after the cut works because computeItemPosition(lower - 1) only
                    // sums groups before lower - 1, which the removal did not touch.
                    items.addAll(computeItemPosition(lower - 1), rows);
                    // Swapped after the rows move so dishCounts follows the new group order.
                    Collections.swap(dishCounts, lower - 1, lower);
                    adapter.getAdapter().notifyItemMoved(fromPosition, toPosition);
                    // The presenter receives adapter positions, header included, not item indices.
                    presenter.swapGroups(fromPosition, toPosition);

                } else {
                    int fromPosition = current.getAdapterPosition();
                    int toPosition = target.getAdapterPosition();
                    // item positions are shifted by one for the header row
                    Collections.swap(items, fromPosition - 1 ,
                            toPosition - 1);
                    // Same here: the presenter gets adapter positions while items was swapped at
                    // those positions minus one.
                    presenter.moveItem(fromPosition, toPosition);
                    adapter.getAdapter().notifyItemMoved(fromPosition,
                            toPosition);

                }

            }
        });

        // Marks the header row's type, given as the MenuHeaderAdapter class hash code, as one the
        // move callback ignores.
        itemMoveCallback.setIgnoredTypes(MenuHeaderAdapter.class.hashCode());
        itemTouchHelper = new ItemTouchHelper(itemMoveCallback);
    }


    /**
     * Initial load: rebuilds dishCounts and items from the groups in order, every row in DEFAULT
     * mode with sorting off, then replaces the adapter's rows. A group whose dish list is null or
     * empty adds only its own row.
     */
    @Override
    public void showMenu(EaterySojuModel eatery,
                         ArrayList<GroupDishModel> groupDishes) {
        recomputeDishCounts(groupDishes);
        items = new ArrayList<AdapterItem>();
        for (int i = 0; i < groupDishes.size(); i++) {
            GroupDishModel groupDishModel = groupDishes.get(i);
            GroupDishItem groupDishItem = new GroupDishItem(groupDishModel,
                    this, TypeSortDrag.DEFAULT, false);
            items.add(groupDishItem);

            List<DishModel> dishes = groupDishModel.getDishes();
            if (dishes != null) {
                if (dishes.size() != 0) {
                    for (int j = 0; j < dishes.size(); j++) {
                        DishModel dishModel = dishes.get(j);
                        DishItem dishItem = new DishItem(dishModel, groupDishModel,
                                this, TypeSortDrag.DEFAULT, false);
                        items.add(dishItem);
                    }
                }
            }
        }

        adapter.setItems(GroupDishItem.class, items);
    }

    /**
     * Only forwards the group to the presenter's moveGroup; items and dishCounts are not touched
     * here.
     */
    @Override
    public void removeGroupDish(GroupDishModel groupDish) {
        presenter.moveGroup(groupDish);
    }

    /**
     * The row index is the group's row plus one plus dishPosition: with dishCounts [2, 1],
     * removeDish(1, 0) removes index 3 + 1 + 0 = 4. Lowering the count before the removal is fine
     * because computeItemPosition reads only earlier groups.
     */
    @Override
    public void removeDish(int groupPosition, int dishPosition) {
        int count = computeItemPosition(groupPosition);
        count++;
        count = count + dishPosition;
        this.dishCounts.set(groupPosition, this.dishCounts.get(groupPosition) - 1);
        items.remove(count);
        adapter.setItems(GroupDishItem.class, items);
    }

    /**
     * Removes the group's dish rows one by one from just below its row, then the group row and its
     * dishCounts entry. How many dish rows go is taken from groupDish.getDishes(), so that list
     * must match the rows in items; a null list removes only the group row.
     */
    @Override
    public void removeGroupDish(int groupPosition, GroupDishModel groupDish) {
        int count = computeItemPosition(groupPosition);
        if (groupDish.getDishes() != null) {
            for (DishModel dishModel : groupDish.getDishes()) {
                // each removal shifts the next dish into the row below the header
                int dishItemPosition = count + 1;
                items.remove(dishItemPosition);
                adapter.setItems(GroupDishItem.class, items);
            }
        }
        // Both removals use count, computed while the group was still present; the group row then
        // sits at that same index.
        this.dishCounts.remove(groupPosition);
        items.remove(count);
        adapter.setItems(GroupDishItem.class, items);
    }

    /**
     * Toggles the drag look on a group or dish row; a holder of any other type is ignored.
     */
    public void onDragStart(RecyclerView.ViewHolder holder) {
        if (holder instanceof GroupDishViewHolder) {
            ((GroupDishViewHolder) holder).startDrag();
        }
        if (holder instanceof DishViewHolder) {
            ((DishViewHolder) holder).startDrag();
        }
    }

    public void onDragEnd(RecyclerView.ViewHolder holder) {
        if (holder instanceof GroupDishViewHolder) {
            ((GroupDishViewHolder) holder).stopDrag();
        }
        if (holder instanceof DishViewHolder) {
            ((DishViewHolder) holder).stopDrag();
        }
    }

    /**
     * Like removeGroupDish(GroupDishModel), this only forwards to the presenter.
     */
    @Override
    public void deleteDish(DishModel dish, GroupDishModel groupDish) {
        presenter.moveDish(dish, groupDish);
    }

    @Override
    public void editGroupDish(GroupDishModel groupDish) {
        presenter.openGroupDetail(groupDish);
    }

    /**
     * Creates the header row in the given mode; it must run before onSortChanged,
     * onDragStart(TypeSortDrag) or onDragEnd(TypeSortDrag), which write dragAdapter.sortType.
     */
    @Override
    public void initAdapter(EaterySojuModel eatery, TypeSortDrag type) {
        dragAdapter = new MenuHeaderAdapter(eatery, type, this);
        adapter.setItem(MenuHeaderAdapter.class, dragAdapter);
    }

    /**
     * Enters a sort mode: switches the button to done, shows the header's sort state, tells the
     * presenter, and attaches itemTouchHelper so rows can be dragged.
     */
    @Override
    public void onSortChanged(TypeSortDrag type) {
        setDoneAction();
        dragAdapter.sortType = type;
        dragAdapter.showSortState();
        presenter.setSortType(type);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Sets drag mode on the header and presenter without attaching itemTouchHelper; the done
     * button is switched so the mode can be ended.
     */
    @Override
    public void onDragStart(TypeSortDrag drag) {
        dragAdapter.sortType = drag;
        dragAdapter.showSortState();
        presenter.setDragType(drag);
        setDoneAction();
    }

    /**
     * Returns to the given mode: attaching to null detaches itemTouchHelper so no more drags
     * start, and the button goes back to save.
     */
    @Override
    public void onDragEnd(TypeSortDrag drag) {
        dragAdapter.sortType = drag;
        dragAdapter.showDefaultState();
        presenter.setSortType(drag);
        itemTouchHelper.attachToRecyclerView(null);
        setSaveAction();
    }

    /**
     * In SORT mode with at least one group, drops dish rows from a copy of items and puts each
     * group row into the BACK state. Each removal pushes the copy to the adapter and steps i back
     * so the row that slid into slot i is checked too. The loop returns once i reaches the
     * adapter's item count; items and dishCounts stay unchanged.
     */
    @Override
    public void removeGroupDishesOnSort(List<GroupDishModel> dishes,
                                        TypeSortDrag type,
                                        RecyclerView.ViewHolder viewholder) {

        if (dishes.size() > 0 && type != null && type == TypeSortDrag.SORT) {
            List<AdapterItem> newItems = new ArrayList<>();
            newItems.addAll(items);
            for (int i = 0; i < newItems.size(); i++) {

                if (adapter.getAdapter().getItemCount() > i) {
                    AdapterItem item = newItems.get(i);
                    if (!(item instanceof GroupDishItem)) {
                        if (item instanceof DishItem) {
                            newItems.remove(i);
                            adapter.setItems(GroupDishItem.class, newItems);
                            i--;
                        }
                    } else {
                        ((GroupDishItem) item).applyBackState(TypeSortDrag.BACK);
                    }
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Any mode but DEFAULT enables sorting on every existing row and sets the adapter on the
     * recycler view again so all rows rebind; DEFAULT instead rebuilds the list from groupDishes.
     */
    @Override
    public void onSortTypeChanged(TypeSortDrag drag, ArrayList<GroupDishModel> groupDishes,
                                  boolean changed) {
        if (drag != TypeSortDrag.DEFAULT) {
            for (AdapterItem item : items) {
                if (item instanceof GroupDishItem) {
                    if (drag != TypeSortDrag.DEFAULT) {
                        ((GroupDishItem) item).enableSort(drag);
                    } else {
                        ((GroupDishItem) item).resetSort(drag);
                    }
                }
                if (item instanceof DishItem) {
                    if (drag != TypeSortDrag.DEFAULT) {
                        ((DishItem) item).enableSort(drag);
                        continue;
                    }
                    ((DishItem) item).resetSort(drag);
                }
            }
            adapter.setItems(GroupDishItem.class, items);
            recyclerView.setAdapter(adapter.getAdapter());
        } else {
            rebuildItems(groupDishes, drag);
        }
    }

    /**
     * Same layout as showMenu, but every row takes the given type and is sortable whenever that
     * type is not DEFAULT.
     */
    @Override
    public void rebuildItems(ArrayList<GroupDishModel> groupDishes,
                             TypeSortDrag type) {
        recomputeDishCounts(groupDishes);
        items = new ArrayList<>();
        for (int i = 0; i < groupDishes.size(); i++) {
            GroupDishModel groupDishModel = groupDishes.get(i);
            GroupDishItem groupDishItem =
                    new GroupDishItem(groupDishModel, this, type,
                            type != TypeSortDrag.DEFAULT);
            items.add(groupDishItem);

            List<DishModel> dishes = groupDishModel.getDishes();
            if (dishes != null) {
                if (dishes.size() != 0) {
                    for (int j = 0; j < dishes.size(); j++) {
                        DishModel dishModel = dishes.get(j);
                        DishItem dishItem = new DishItem(dishModel, groupDishModel,
                                this, type, type != TypeSortDrag.DEFAULT);
                        items.add(dishItem);
                    }
                }
            }
        }

        adapter.setItems(GroupDishItem.class, items);
    }

    /**
     * A null dish list counts as 0, so dishCounts gets one entry per group: groups with 3 dishes,
     * null and 1 dish give [3, 0, 1].
     */
    public final void recomputeDishCounts(ArrayList<GroupDishModel> groupDishes) {
        dishCounts = new ArrayList();
        for (int i = 0; i < groupDishes.size(); i++) {
            List<DishModel> dishes = groupDishes.get(i).getDishes();
            if (dishes != null) {
                dishCounts.add(dishes.size());
            } else {
                dishCounts.add(0);
            }
        }
    }

    /**
     * In group mode only group rows are listed and dishCounts is zeroed to match, so
     * computeItemPosition(g) equals g; otherwise each group is followed by its dishes. Every row
     * is created sortable.
     */
    @Override
    public void buildItems(EaterySojuModel eatery, ArrayList<GroupDishModel> groupDishes,
                           TypeSortDrag type, boolean group) {
        recomputeDishCounts(groupDishes);
        if (group) {
            Collections.fill(dishCounts, 0);
        }
        items = new ArrayList<>();
        for (int i = 0; i < groupDishes.size(); i++) {
            GroupDishModel groupDishModel = groupDishes.get(i);
            GroupDishItem groupDishItem = new GroupDishItem(groupDishModel,
                    this, type, true);
            items.add(groupDishItem);
            if (!group) {
                List<DishModel> dishes = groupDishModel.getDishes();
                if (dishes != null) {
                    if (dishes.size() != 0) {
                        for (int j = 0; j < dishes.size(); j++) {
                            DishModel dishModel = dishes.get(j);
                            DishItem dishItem = new DishItem(dishModel, groupDishModel,
                                    this, type, true);
                            items.add(dishItem);
                        }
                    }
                }
            }
        }

        adapter.setItems(GroupDishItem.class, items);
    }

    @Override
    public void setGroupDishHidden(GroupDishModel groupDishModel, boolean hiddenGroupDish) {
        presenter.updateGroupAvailability(groupDishModel, hiddenGroupDish);
    }

    @Override
    public void setDishHidden(GroupDishModel groupDishModel, DishModel dish,
                              boolean hiddenDish) {
        presenter.updateDishAvailability(groupDishModel, dish, hiddenDish);
    }

    @Override
    public void onAddClicked() {
        presenter.showEateryDetail();
    }

    /**
     * Skipped while the fragment is not attached. The one lazily created dialog is reconfigured on
     * each call; its right button opens the group for editing and the left button has no action.
     */
    @Override
    public void showHiddenGroupDialog(GroupDishModel group) {
        if (isAdded() && getFragmentManager() != null) {
            MessageDialogFragment dialog = getHiddenDialog();
            dialog.setSubtitle(getString(R.string.hidden_groupdish_title));
            dialog.setTitle(getString(R.string.hidden_groupdish_des));
            dialog.setRightButton(getString(R.string.hidden_groupdish_edit),
                    () -> editHiddenGroupDish(group));
            dialog.setLeftButton(getString(R.string.dialog_hint_back), null);
            // getHiddenDialog() returns the instance configured above, not a new one.
            getHiddenDialog().show(getFragmentManager(), getTag());
        }

    }

    private void editHiddenGroupDish(GroupDishModel group) {
        presenter.openGroupDetail(group);
    }

    /**
     * Same pattern as the group version, with the right button opening the dish for editing.
     */
    @Override
    public void showHiddenDishDialog(DishModel dish, GroupDishModel group) {
        if (isAdded() && getFragmentManager() != null) {
            MessageDialogFragment dialog = getHiddenDialog();
            dialog.setSubtitle(getString(R.string.hidden_dish_title));
            dialog.setTitle(getString(R.string.hidden_dish_des));
            dialog.setRightButton(getString(R.string.hidden_dish_edit),
                    () -> editHiddenDish(group, dish));
            dialog.setLeftButton(getString(R.string.dialog_hint_back), null);
            getHiddenDialog().show(getFragmentManager(), getTag());
        }
    }

    /**
     * One-button notice shown under a fixed tag; its positive action only returns Unit.INSTANCE.
     */
    @Override
    public void showAddDishLockedDialog() {
        if (getFragmentManager() != null && isAdded()) {
            ConfirmDialog confirmDialog = ConfirmDialog.newInstance();
            confirmDialog.setTitle(
                    getString(R.string.fragment_dish_dialog_add_dish_locked_title));
            confirmDialog.setContent(
                    getString(R.string.fragment_dish_dialog_add_dish_locked_content));
            confirmDialog.setPositiveButton(
                    getString(R.string.general_action_understand), () -> Unit.INSTANCE);
            confirmDialog.show(getFragmentManager(),
                    "showDialogAddDishLockedByHavingFixedPriceCampaign");
        }
    }


    /**
     * Creates the dialog on first use and returns that same instance afterwards.
     */
    public final MessageDialogFragment getHiddenDialog() {
        if (hiddenDialog == null) {
            hiddenDialog = MessageDialogFragment.newInstance();
        }
        return hiddenDialog;
    }

    private void editHiddenDish(GroupDishModel group, DishModel dish) {
        presenter.editDish(group, dish);
    }

    // Position of a group's header row in the flat item list
    public final int computeItemPosition(int groupPosition) {
        // Adds one group row plus its dishes for each earlier group. With dishCounts [2, 0, 3],
        // group 1 maps to 3, group 2 to 4 and group 3 to 8, the end of the list; the size bound
        // keeps any larger index at 8, which lets insertGroupDish append.
        int count = 0;

        for (int i = 0; i < groupPosition && i < this.dishCounts.size(); i++) {
            count++;
            count += this.dishCounts.get(i);
        }

        return count;
    }

    /**
     * Inserts at the group's row + 1 + dishPostion and raises that group's count: with dishCounts
     * [2, 1], addDish(1, g, 1, d) places the row at 3 + 1 + 1 = 5 and leaves [2, 2]. The new row
     * is DEFAULT and not sortable; its index then goes to showCount2.
     */
    @Override
    public void addDish(int groupPosition, GroupDishModel group, int dishPostion,
                        DishModel dish) {
        int count = computeItemPosition(groupPosition);
        count++;
        count = count + dishPostion;
        this.dishCounts.set(groupPosition, this.dishCounts.get(groupPosition) + 1);

        DishItem dishItem = new DishItem(dish, group, this, TypeSortDrag.DEFAULT,
                false);
        items.add(count, dishItem);
        adapter.setItems(GroupDishItem.class, items);
        showCount2(count);
    }

    /**
     * Replaces an existing dish row at the computed index in both the adapter and items; counts do
     * not change, so that index must already hold a row.
     */
    @Override
    public void insertDish(int groupPosition, GroupDishModel group,
                           int dishPostion, DishModel dish) {
        int count = computeItemPosition(groupPosition);
        count++;
        count = count + dishPostion;
        DishItem dishItem = new DishItem(dish, group, this, TypeSortDrag.DEFAULT,
                false);
        adapter.setItem(GroupDishItem.class, count, dishItem);
        items.set(count, dishItem);

    }

    @Override
    public void showError8(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * count is taken before the dishCounts insert, which is right because only earlier groups are
     * summed. Only the group row enters items; its dishCounts entry is the model's dish count, or
     * 0 for a null list.
     */
    @Override
    public void insertGroupDish(GroupDishModel group, int groupPosition) {
        int count = computeItemPosition(groupPosition);
        List<DishModel> dishes = group.getDishes();
        this.dishCounts.add(groupPosition, dishes != null ? dishes.size() : 0);

        GroupDishItem groupDishIt =
                new GroupDishItem(group, this, TypeSortDrag.DEFAULT, false);
        items.add(count, groupDishIt);
        adapter.setItems(GroupDishItem.class, items);
        showCount2(count);
    }

    /**
     * Replaces the group row in place with a fresh DEFAULT, non-sortable item; its dish rows and
     * count stay as they are.
     */
    @Override
    public void updateGroupDish(GroupDishModel group, int groupPosition) {
        int count = computeItemPosition(groupPosition);
        GroupDishItem groupDishIt = new GroupDishItem(group, this,
                TypeSortDrag.DEFAULT, false);
        adapter.setItem(GroupDishItem.class, count, groupDishIt);
        items.set(count, groupDishIt);
    }


    /**
     * Opens the ads screen for the eatery with a slide-from-right transition.
     */
    public final void startMerchantAdsActivity(int eateryId) {
        // Does nothing when getActivity() returns null.
        if (getActivity() == null) {
            return;
        }
        startActivity(MerchantAdsActivity.createEateryIntent(getActivity(), eateryId));
        getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Cancel runs recommendAdsAndExit, which opens the ads screen; confirm only leaves the menu
     * tool.
     */
    @Override
    public void showRecommendAdsDialog(int eateryId) {
        if (getFragmentManager() != null && isAdded()) {
            AdsRecommendDialog transition = AdsRecommendDialog.Companion.newInstance();
            transition.setTitle(
                    getString(R.string.dialog_recommend_ads_after_create_menu));
            transition.setCancelListener(() -> recommendAdsAndExit(eateryId));
            transition.setConfirmListener(() -> {
                MenuToolNavigator.goBack();
                return Unit.INSTANCE;
            });

            transition.show(getFragmentManager(), "showDialogRecommendAdsFromCreateMenu");
        }
    }

    /**
     * Calls the presenter's deleteDishRequest, opens the ads screen, then leaves the menu tool, in
     * that order.
     */
    private Unit recommendAdsAndExit(int eateryId) {
        presenter.deleteDishRequest(eateryId);
        startMerchantAdsActivity(eateryId);
        MenuToolNavigator.goBack();
        return Unit.INSTANCE;
    }

    @Override
    public void showMessageDialog(String msg) {
        showToast(msg);
    }

    @Override
    public void showLoadError() {
        Toast.makeText(getContext(), R.string.activity_menu_tool_load_error,
                Toast.LENGTH_LONG).show();
    }

    /**
     * Marks the header BACK, lets the presenter end the drag for the holder, and switches the
     * button to cancel so pressing it re-enters SORT drag mode.
     */
    @Override
    public void onSortCancelled(RecyclerView.ViewHolder holder) {
        this.dragAdapter.sortType = TypeSortDrag.BACK;
        presenter.onDragEnd(holder);
        setCancelAction();
    }

    /**
     * Starts a manual drag on the holder. ItemTouchHelper only starts drags for holders inside the
     * RecyclerView it is attached to, so this takes effect once onSortChanged has attached it.
     */
    @Override
    public void onItemDropped(RecyclerView.ViewHolder holder) {
        if (holder instanceof GroupDishViewHolder) {
            ((GroupDishViewHolder) holder).startDrag();
        }

        // A null holder gets no drag; the instanceof check above already skips null.
        if (holder == null) {
            return;
        }

        itemTouchHelper.startDrag(holder);
    }

    /**
     * Reuses one lazily created dialog; the message is formatted from the group name and a fixed
     * number passed through CurrencyFormatter, and its only button has no action.
     */
    @SuppressLint("StringFormatMatches")
    @Override
    public void showInvalidGroupPriceError(String groupName) {
        if (isAdded() && getFragmentManager() != null) {
            MessageDialogFragment dialog = getGroupPriceDialog();
            dialog.setSubtitle(getString(R.string.invalid_price_title));
            dialog.setTitle(getString(R.string.invalid_price_groupdish, groupName,
                    CurrencyFormatter.formatNumber(
                            20000.0)));

            dialog.setRightButton(getString(R.string.go_back),
                    null);
            getGroupPriceDialog().show(getFragmentManager(), getTag());
        }


    }

    /**
     * Same as the group version but with its own dialog instance; the right button opens the dish
     * for editing.
     */
    @SuppressLint("StringFormatMatches")
    @Override
    public void showInvalidDishPriceError(GroupDishModel group,
                                          DishModel dish) {
        if (isAdded() && getFragmentManager() != null) {
            MessageDialogFragment dialog = getDishPriceDialog();
            dialog.setSubtitle(getString(R.string.invalid_price_title));
            dialog.setTitle(getString(R.string.invalid_price_dish, dish.getName(),
                    CurrencyFormatter.formatNumber(20000.0)));

            dialog.setRightButton(getString(R.string.edit_dish),
                    () -> editDishFromPrice(group, dish));
            dialog.setLeftButton(getString(R.string.go_back), null);
            getDishPriceDialog().show(getFragmentManager(), getTag());
        }
    }

    /**
     * Separate lazy instances keep the group and dish price dialogs from overwriting each other's
     * texts and buttons.
     */
    public final MessageDialogFragment getGroupPriceDialog() {
        if (groupPriceDialog == null) {
            groupPriceDialog = MessageDialogFragment.newInstance();
        }
        return groupPriceDialog;
    }

    public final MessageDialogFragment getDishPriceDialog() {
        if (dishPriceDialog == null) {
            dishPriceDialog = MessageDialogFragment.newInstance();
        }
        return dishPriceDialog;
    }

    private void editDishFromPrice(GroupDishModel group, DishModel dish) {
        presenter.editDish(group, dish);
    }

    /**
     * Creates a new dialog on each call, unlike the hidden and price dialogs; its button's action
     * is empty.
     */
    @Override
    public void showHighlightGuide() {
        if (isAdded() && getFragmentManager() != null) {
            MessageDialogFragment dialog = MessageDialogFragment.newInstance();
            dialog.setTitle(getString(R.string.highlighted_groupdish_guide));
            dialog.setRightButton(getString(R.string.highlighted_groupdish_guide_button),
                    () -> {
                    });
            dialog.show(getFragmentManager(), getTag());
        }
    }

    /**
     * Text comes from ResourceUtils2; the content string goes into the title and the title string
     * into the subtitle, the same placement the other dialogs here use.
     */
    @Override
    public void showInvalidDescription() {
        if (isAdded() && getFragmentManager() != null) {
            String title = ResourceUtils2.getString(R.string.title_dialog_dish_invalid_description);
            String content = ResourceUtils2.getString(R.string.content_dialog_dish_invalid_description);
            MessageDialogFragment dialog = MessageDialogFragment.newInstance();
            dialog.setTitle(content);
            dialog.setSubtitle(title);
            dialog.setRightButton(getString(R.string.general_action_understand), null);
            dialog.show(getFragmentManager(), "ACTIVE_GROUP_DISH_INVALID_DESCRIPTION");
        }
    }
}
