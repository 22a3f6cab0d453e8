/*
 * Shows one dish and, below it, each of its customs followed by that custom's option rows, as a
 * flat list in a collection adapter, and forwards user actions to DishCustomListPresenter. The
 * arguments are read in onCreate and given to the presenter, which then calls back into the view
 * methods here to fill and change the list. optionCounts mirrors how many option rows follow each
 * custom, and getFlatPosition turns a custom index into an adapter position from it, so every
 * insert or removal of a row must also update optionCounts or later positions drift. Two
 * MessageDialogFragment instances are created lazily and reused, each call resetting their texts
 * and buttons.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.menu.CustomModel;
import lozi.loship_merchant.models.menu.CustomOptionModel;
import lozi.loship_merchant.models.menu.DishModel;
import lozi.loship_merchant.models.menu.GroupDishModel;
import lozi.loship_merchant.widget.ActionBarMerchant;
import kotlin.Unit;

public class MenuToolDishFragment extends BaseCollectionFragment<DishCustomListPresenter> implements DishMenuView, DishActionListener, CustomItemListener, CustomOptionListener {

    public ActionBarMerchant actionBar;
    /**
     * Created once by getInvalidPriceDialog and reused for every invalid-price notice.
     */
    public MessageDialogFragment invalidPriceDialog;
    /**
     * Created once by getHiddenDialog and shared by the hidden dish, custom and option notices.
     */
    public MessageDialogFragment hiddenDialog;

    // Number of option rows shown under each custom, in custom order
    public List<Integer> optionCounts;
    /**
     * onCreate reads the arguments back under these same keys, so the keys here and there must stay in
     * step.
     */
    public static Fragment newInstance(EaterySojuModel eateryModel, GroupDishModel groupDishModel, DishModel dishModel
            , ArrayList<GroupDishModel> groupDishes) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("EATERY_MODEL", eateryModel);
        bundle.putSerializable("GROUP_DISH", groupDishModel);
        bundle.putSerializable("DISH_MODEL", dishModel);
        bundle.putSerializable("EATERY_GROUP_DISH_LIST", groupDishes);
        Fragment fragment = new MenuToolDishFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_menu_tool_dish;
    }

    @Override
    public DishCustomListPresenter createPresenter() {
        return new DishCustomListPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        optionCounts = new ArrayList<>();
        // Assumes newInstance built this fragment; with no arguments getArguments returns null and
        // this throws.
        Bundle bundle = getArguments();
        EaterySojuModel eateryModel = (EaterySojuModel) bundle.getSerializable("EATERY_MODEL");
        GroupDishModel groupDishModel = (GroupDishModel) bundle.getSerializable("GROUP_DISH");
        DishModel dishModel = (DishModel) bundle.getSerializable("DISH_MODEL");
        ArrayList<GroupDishModel> groupDishList = (ArrayList<GroupDishModel>) bundle.getSerializable("EATERY_GROUP_DISH_LIST");
        presenter.setData(eateryModel, groupDishModel, dishModel, groupDishList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        actionBar = v.findViewById(R.id.action_bar);
        // The listener is a Kotlin function type, so the lambda must return Unit.INSTANCE.
        actionBar.setBackListener(() -> {
            MenuToolNavigator.goBack();
            return Unit.INSTANCE;
        });
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Events are subscribed before the list and dish detail are requested, then the add-custom
        // step is opened.
        presenter.subscribeEvents();
        presenter.showDishCustoms();
        presenter.showDishDetail();
        presenter.openAddCustom();
    }

    @Override
    public void initAdapter() {
        adapter.register(MenuDishItem.class);
        adapter.register(CustomItem.class);
    }

    @Override
    public void showCustomOptions(CustomModel customModel, int index) {
        // Position is taken before the count is inserted; only counts below index are summed, so
        // the new entry does not shift it. E.g. counts [2,1], index 1 gives 1+2 = 3, counts become
        // [2,n,1], the custom row goes at 3 and its options at 4 onward.
        int position = getFlatPosition(index);
        List<CustomOptionModel> customOptionModels = customModel.getCustomOptions();
        // A custom with null options is recorded as 0 rows so later position sums still work.
        optionCounts.add(index, customOptionModels != null ? customOptionModels.size() : 0);
        adapter.insertItem(CustomItem.class, position, new CustomItem(customModel, this));
        if (customOptionModels != null) {
            for (int j = 0; j < customOptionModels.size(); j++) {
                adapter.insertItem(CustomItem.class, position + 1 + j, new CustomOptionItem(customModel, customOptionModels.get(j), this));
            }
        }
        // Scrolls to the new custom row so it is in view.
        recyclerView.scrollToPosition(position);
    }

    @Override
    public void showEmpty() {
        String title = ResourceUtils2.getString(R.string.title_dialog_dish_invalid_description);
        String subtitle = ResourceUtils2.getString(R.string.content_dialog_dish_invalid_description);
        MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance();
        messageDialogFragment.setTitle(subtitle);
        messageDialogFragment.setSubtitle(title);
        messageDialogFragment.setRightButton(getString(R.string.general_action_understand), null);
        messageDialogFragment.show(getFragmentManager(), "ACTIVE_GROUP_DISH_INVALID_DESCRIPTION");
    }

    @Override
    public void showDishDetail(DishModel dishModel) {
        //Dish detail
        adapter.addItem(MenuDishItem.class, new MenuDishItem(dishModel, this));
    }

    @Override
    public void onDishItemClick(DishModel dishModel) {
        presenter.openDish(dishModel);
    }

    @Override
    public void onDishRemoveClick(DishModel dishModel) {
        presenter.openDishDetail(dishModel);
    }

    @Override
    public void onCustomOptionChanged(int dishPosition, CustomModel customModel, int customPosition, CustomOptionModel customOptionModel) {
        // The option row lands after the custom row and its earlier options, e.g. counts [2,1]
        // with dishPosition 1 and customPosition 0 gives 3+1+0 = 4; the count for that custom goes
        // up by one to match.
        int position = getFlatPosition(dishPosition) + 1 + customPosition;
        optionCounts.set(dishPosition, optionCounts.get(dishPosition) + 1);
        adapter.insertItem(CustomItem.class, position, new CustomOptionItem(customModel, customOptionModel, this));
        recyclerView.scrollToPosition(position);
    }

    @Override
    public void onCustomOptionAdded(int customPosition, CustomModel customModel, int customOptionPosition, CustomOptionModel customOptionModel) {
        // Same position rule as an insert; the count is lowered first so it matches the row
        // removed next.
        int position = getFlatPosition(customPosition) + 1 + customOptionPosition;
        optionCounts.set(customPosition, optionCounts.get(customPosition) - 1);
        adapter.removeItem(CustomItem.class, position);
    }

    @Override
    public void onCustomOptionRemovedFromCustom(CustomModel customModel) {
        presenter.openCustomDetail(customModel);
    }


    @Override //Action custom
    public void onCustomOptionRemoved(int customPosition, CustomModel customModel, int customOptionPosition, CustomOptionModel customOptionModel) {
        // Replaces the option row in place, so row count and optionCounts stay as they are.
        int position = getFlatPosition(customPosition) + 1 + customOptionPosition;
        adapter.updateItem(CustomItem.class, position, new CustomOptionItem(customModel, customOptionModel, this));
    }

    @Override
    public void onCustomRemoved(CustomModel customModel, int customPosition) {
        int position = getFlatPosition(customPosition);
        int itemCount = optionCounts.get(customPosition);
        // Option rows are removed from the last to the first so each removal leaves the lower
        // positions still valid; e.g. position 3 with 2 options removes 5, then 4, then the custom
        // row at 3.
        for (int i = itemCount; i > 0; i--) {
            adapter.removeItem(CustomItem.class, position + i);
        }
        adapter.removeItem(CustomItem.class, position);
        // The count entry goes last, after its rows, since position and itemCount above were read
        // from it.
        optionCounts.remove(customPosition);
    }

    @Override
    public void onCustomStatusChanged(CustomModel customModel, boolean isAvailable) {
        presenter.updateCustom(customModel, isAvailable);
    }

    @Override
    public void onOptionChanged(CustomModel customModel, CustomOptionModel customOptionModel, boolean isAvailable) {
        presenter.updateCustomOption(customModel, customOptionModel, isAvailable);
    }

    @Override
    public void onOptionClick(CustomModel customModel, CustomOptionModel customOptionModel) {
        presenter.openCustomOption(customModel, customOptionModel);
    }

    @Override
    public void onDishAdded(DishModel dishModel) {
        actionBar.setTitle(dishModel.getName());
    }

    @Override
    public void onDishAvailabilityToggled(DishModel dishModel, boolean isAvailable) {
        presenter.updateDish(dishModel, isAvailable);
    }

    @Override
    public void onCustomUpdated(CustomModel customModel, int index) {
        int position = getFlatPosition(index);
        adapter.updateItem(CustomItem.class, position, new CustomItem(customModel, this));
    }

    @Override
    public void onCustomRemovedFromList(CustomModel customModel) {
        presenter.openCustom(customModel);
    }

    @Override
    public void onDishSelected(EaterySojuModel eateryModel, DishModel dishModel) {
        List<CustomModel> customModels = dishModel.getCustoms();
        // With no customs the method returns before touching optionCounts or the adapter, so the
        // previous rows stay.
        if (customModels == null || customModels.size() == 0) return;
        // Counts are rebuilt from the same list that builds the rows, so they match what setItems
        // receives.
        initOptionCounts(customModels);
        List<AdapterItem> data = new ArrayList<>();
        for (int i = 0; i < customModels.size(); i++) {
            CustomModel customModel = customModels.get(i);
            data.add(new CustomItem(customModel, this));
            List<CustomOptionModel> customOptionModels = customModel.getCustomOptions();
            // A custom with no options adds only its own row, matching the 0 that initOptionCounts
            // records for it.
            if (customOptionModels == null || customOptionModels.size() == 0) continue;

            for (int j = 0; j < customOptionModels.size(); j++) {
                CustomOptionModel customOptionModel = customOptionModels.get(j);
                data.add(new CustomOptionItem(customModel, customOptionModel, this));
            }
        }
        // Replaces all CustomItem rows at once instead of inserting them one by one.
        adapter.setItems(CustomItem.class, data);
    }

    /**
     * Replaces the list instead of clearing it, one entry per custom in order, 0 for null options.
     */
    public final void initOptionCounts(List<CustomModel> customs) {
        optionCounts = new ArrayList<>();
        for (int i = 0; i < customs.size(); i++) {
            CustomModel custom = customs.get(i);
            List<CustomOptionModel> customOptionModels = custom.getCustomOptions();
            optionCounts.add(customOptionModels != null ? customOptionModels.size() : 0);
        }
    }

    // Adapter position of a custom row: each earlier custom takes one row plus its option rows
    public final int getFlatPosition(int customPosition) {
        // E.g. counts [2,0,3] and customPosition 2 give (1+2)+(1+0) = 4.
        int position = 0;
        for (int i = 0; i < customPosition; i++) {
            // Indexes past the known counts add nothing, so any customPosition beyond the last
            // custom maps to the total row count.
            if (i >= optionCounts.size()) continue;
            position += 1;
            position += optionCounts.get(i);
        }
        return position;
    }

    public void showLongToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void finish() {
        // Ending this screen goes through MenuToolNavigator, which shows the root and then goes
        // back.
        MenuToolNavigator.showRootAndGoBack();
    }

    @Override
    public void onDishRemoved(DishModel dishModel) {
        MessageDialogFragment messageDialogFragment = getInvalidPriceDialog();
        messageDialogFragment.setSubtitle(getString(R.string.invalid_price_title));
        // A fixed amount is formatted by CurrencyFormatter and placed into the dish message next
        // to the dish name.
        String price = CurrencyFormatter.formatNumber(20000.0);
        messageDialogFragment.setTitle(getString(R.string.invalid_price_dish, dishModel.getName(), price));
        // The edit button opens the dish detail through the presenter; the left button has no
        // action.
        messageDialogFragment.setRightButton(getString(R.string.edit_dish), () -> editDish(dishModel));
        messageDialogFragment.setLeftButton(getString(R.string.go_back), null);
        // Shown under this fragment's tag; the dialog is the same reused instance filled above.
        getInvalidPriceDialog().show(getFragmentManager(), getTag());
    }


    @Override
    public void showError4(String message) {
        showLongToast(message);
    }

    public final MessageDialogFragment getInvalidPriceDialog() {
        if (invalidPriceDialog == null) {
            invalidPriceDialog = MessageDialogFragment.newInstance();
        }
        return invalidPriceDialog;
    }

    @Override
    public void showEditHiddenCustom(CustomModel customModel) {
        // Each use of the shared hidden dialog sets subtitle, title and both buttons, so none of
        // these is carried over from another notice.
        MessageDialogFragment messageDialogFragment = getHiddenDialog();
        messageDialogFragment.setSubtitle(getString(R.string.hidden_custom_title));
        messageDialogFragment.setTitle(getString(R.string.hidden_custom_des));
        messageDialogFragment.setRightButton(getString(R.string.hidden_custom_edit), () -> editCustom(customModel));
        messageDialogFragment.setLeftButton(getString(R.string.dialog_hint_back), null);
        getHiddenDialog().show(getFragmentManager(), getTag());
    }

    @Override
    public void onOptionRemoved(CustomModel customModel, CustomOptionModel customOptionModel) {
        MessageDialogFragment messageDialogFragment = getHiddenDialog();
        messageDialogFragment.setSubtitle(getString(R.string.hidden_option_title));
        messageDialogFragment.setTitle(getString(R.string.hidden_option_des));
        messageDialogFragment.setRightButton(getString(R.string.hidden_option_edit), () -> editCustomOption(customModel, customOptionModel));
        messageDialogFragment.setLeftButton(getString(R.string.dialog_hint_back), null);
        getHiddenDialog().show(getFragmentManager(), getTag());
    }

    @Override
    public void onDishHideClick(DishModel dishModel) {
        MessageDialogFragment messageDialogFragment = getHiddenDialog();
        messageDialogFragment.setSubtitle(getString(R.string.hidden_dish_title));
        messageDialogFragment.setTitle(getString(R.string.hidden_dish_des));
        messageDialogFragment.setRightButton(getString(R.string.hidden_dish_edit), () -> editDishFromHidden(dishModel));
        messageDialogFragment.setLeftButton(getString(R.string.dialog_hint_back), null);
        getHiddenDialog().show(getFragmentManager(), getTag());
    }

    /**
     * Lazily created on first use; later calls return the same dialog instance.
     */
    public final MessageDialogFragment getHiddenDialog() {
        if (hiddenDialog == null) {
            hiddenDialog = MessageDialogFragment.newInstance();
        }
        return hiddenDialog;
    }

    /**
     * Reached from the hidden-dish dialog's edit button.
     */
    private void editDishFromHidden(DishModel dishModel) {
        presenter.openDishDetail(dishModel);

    }

    private void editCustomOption(CustomModel customModel, CustomOptionModel customOptionModel) {
        presenter.openCustomOption(customModel, customOptionModel);

    }

    private void editCustom(CustomModel customModel) {
        presenter.openCustomDetail(customModel);

    }

    /**
     * Reached from the invalid-price dialog's edit button.
     */
    private void editDish(DishModel dishModel) {
        presenter.openDishDetail(dishModel);

    }
}
