/*
 * Screen for creating or editing a menu group dish, with the mode chosen by the factory method
 * used. Arguments carry the eatery and the mode, and for updates also the group and the eatery's
 * group list. onCreate reads the mode, onCreateView binds views and titles, onViewCreated hands
 * the arguments to the presenter and starts it, and onActivityCreated attaches the listeners. The
 * presenter drives the view back through the GroupDishEditView callbacks for progress, binding,
 * dialogs and errors. User input flows out through the switch listeners, the delete confirmation
 * and the submit button, which sends the typed name and the extra-group flag.
 */
package unnamed;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.List;

import lozi.loship_merchant.widget.EditTextEx;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.menu.GroupDishModel;
import lozi.loship_merchant.widget.ActionBarMerchant;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.Unit;

public class GroupDishEditFragment extends BaseMvpFragment<GroupDishEditPresenter> implements GroupDishEditView {
    public ActionBarMerchant actionBar;
    public CheckBox extraGroupCheckBox;
    public SwitchCompat activeSwitch;
    public SwitchCompat highlightSwitch;
    /**
     * Read from the arguments in onCreate. updateTitles, loadArguments, bindGroupDish and
     * saveGroupDish all switch on it, so it must be set before onCreateView runs.
     */
    public EditMode viewMode;
    /**
     * One dialog instance, created in onCreate and reused for the active-group, no-dishes and
     * invalid-dish-price messages; each call overwrites its title and button.
     */
    public MessageDialogFragment messageDialog;
    public EditTextEx nameEditText;
    public TextView titleTextView;
    public TextView deleteButton;
    public TextViewEx submitButton;
    public TextView descriptionTextView;
    public ConstraintLayout statusLayout;
    public RelativeLayout highlightLayout;
    public LinearLayout deleteLayout;
    /**
     * Starts null and is created lazily by getInvalidPriceDialog, so read it through that getter.
     */
    public MessageDialogFragment invalidPriceDialog;
    public ProgressBar progressBar;

    /**
     * Runs only from the delete dialog's positive button, and returns null where Kotlin's Unit is
     * expected.
     */
    private Unit onDeleteConfirmed() {
        presenter.deleteGroupDish();
        return null;
    }

    private void onSubmitClicked(View view) {
        saveGroupDish();
    }

    private void onActiveChanged(CompoundButton compoundButton, boolean checked) {
        presenter.setActive(checked);
    }

    private void onHighlightChanged(CompoundButton compoundButton, boolean checked) {
        presenter.changeHighlight(checked);
    }

    /**
     * Deletion waits for confirmation; the negative button does nothing and leaves the group
     * untouched.
     */
    private void showDeleteDialog(View view) {
        ConfirmDialog confirmDialog = ConfirmDialog.newInstance();
        confirmDialog.setTitle(getString(R.string.title_dialog_delete_groupdish));
        confirmDialog.setMessage(getString(R.string.description_delete_groupdish));
        confirmDialog.setPositiveButton(getString(R.string.action_remove), () -> onDeleteConfirmed());
        confirmDialog.setNegativeButton(getString(R.string.action_cancel), () -> null);
        confirmDialog.show(getFragmentManager(), "DELETE_GROUP_DISH");
    }

    /**
     * setHighlight runs before bindHighlightSwitch. If removeHighlightListener detached the
     * listener before the dialog, the switch change inside setHighlight does not call
     * changeHighlight again; the listener is restored only afterwards.
     */
    private void onHighlightApproved() {
        setHighlight(Boolean.TRUE);
        bindHighlightSwitch();
    }

    /**
     * Same order as approval, but with the highlight turned off.
     */
    private void onHighlightCanceled() {
        setHighlight(Boolean.FALSE);
        bindHighlightSwitch();
    }

    /**
     * Create mode carries only the eatery; loadArguments reads GROUP_DISH and the group list only
     * in update mode.
     */
    public static Fragment newCreateInstance(EaterySojuModel eateryModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EATERY_MODEL", eateryModel);
        bundle.putSerializable("VIEW_MODE", EditMode.CREATE);
        Fragment fragment = new GroupDishEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The list is cast to Serializable for the bundle, so passing a list type that is not
     * Serializable throws ClassCastException here.
     */
    public static Fragment newUpdateInstance(EaterySojuModel eateryModel, GroupDishModel groupDishModel, List<GroupDishModel> list) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EATERY_MODEL", eateryModel);
        bundle.putSerializable("GROUP_DISH", groupDishModel);
        bundle.putSerializable("VIEW_MODE", EditMode.UPDATE);
        bundle.putSerializable("EATERY_GROUP_DISH_LIST", (Serializable) list);
        Fragment fragment = new GroupDishEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void hideProgress() {
        // The bar is hidden and takes no space.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void finish() {
        MenuToolNavigator.goBack();
    }

    @Override
    public void showActiveDialog(GroupDishModel groupDishModel) {
        // The dialog is shown only while the fragment is attached and has a fragment manager;
        // otherwise the call is dropped.
        if (isAdded() && getFragmentManager() != null) {
            String description = String.format(getString(R.string.dialog_activeGroupDish_description_format), groupDishModel.getName());
            MessageDialogFragment messageDialogFragment = messageDialog;
            messageDialogFragment.setTitle(description);
            messageDialogFragment.setRightButton(getString(R.string.general_action_understand), null);
            messageDialog.show(getFragmentManager(), "ACTIVE_GROUP_DISH_TIP");
        }
    }

    @Override
    public void showNoDishesDialog() {
        MessageDialogFragment messageDialogFragment = messageDialog;
        messageDialogFragment.setTitle(getString(R.string.dialog_activeGroupDish_emptyDishes));
        messageDialogFragment.setRightButton(getString(R.string.general_action_understand), null);
        if (isAdded() && getFragmentManager() != null) {
            messageDialog.show(getFragmentManager(), "ACTIVE_GROUP_DISH_EMPTY_DISHES");
        }
        // The switch is unchecked even when the dialog could not be shown. With the active
        // listener attached, this also calls presenter.setActive(false).
        activeSwitch.setChecked(false);
    }

    @Override
    public void setHighlight(Boolean highlight) {
        // Changing the switch fires the highlight listener whenever it is attached, so this call
        // can reach changeHighlight as well as setHighlight.
        highlightSwitch.setChecked(highlight);
        presenter.setHighlight(highlight);
    }

    @Override
    public void removeHighlightListener() {
        // Stays detached until bindHighlightSwitch runs again, which happens after either
        // highlight dialog button is pressed.
        highlightSwitch.setOnCheckedChangeListener(null);
    }

    @Override
    public void showHighlightDialog(String pinnedName) {
        if (isAdded()) {
            if (getFragmentManager() != null) {
                // A fresh dialog each time, unlike messageDialog. The message includes pinnedName and the
                // name as currently typed.
                MessageDialogFragment messageDialogFragment = MessageDialogFragment.newInstance();
                messageDialogFragment.setTitle(getString(R.string.highlight_groupdish));
                messageDialogFragment.setTitle(getString(R.string.highlight_warning, pinnedName, nameEditText.getText()));
                messageDialogFragment.setRightButton(getString(R.string.highlight_approved_button), () -> onHighlightApproved());
                messageDialogFragment.setLeftButton(getString(R.string.highlight_canceled_button), () -> onHighlightCanceled());
                messageDialogFragment.show(getFragmentManager(), getTag());
            }
        }
    }

    @Override
    public void showInvalidPriceDishes(double price) {
        if (isAdded() && getFragmentManager() != null) {
            // The price is formatted with CurrencyFormatter and followed by the currency label
            // before being placed into the message format.
            String format = String.format(getString(R.string.dialog_updateGroupDish_invalidPriceDishes_format),
                    String.format("%s %s", CurrencyFormatter.formatNumber(price), getString(R.string.general_currency)));
            MessageDialogFragment messageDialogFragment = messageDialog;
            messageDialogFragment.setTitle(format);
            messageDialogFragment.setRightButton(getString(R.string.general_action_understand), null);
            messageDialogFragment.show(getFragmentManager(), "UPDATE_GROUP_DISH_INVALID_DISHES");
        }
    }

    @Override
    public void showInvalidPrice(String required) {
        if (isAdded() && getFragmentManager() != null) {
            MessageDialogFragment messageDialog = getInvalidPriceDialog();
            messageDialog.setTitle(getString(R.string.invalid_price_title));
            // The message is filled with the required value passed in and a fixed amount formatted
            // by CurrencyFormatter.
            messageDialog.setTitle(getString(R.string.invalid_price_dish, required, CurrencyFormatter.formatNumber(20000.0)));
            messageDialog.setRightButton(getString(R.string.go_back), null);
            getInvalidPriceDialog().show(getFragmentManager(), getTag());
        }
    }

    /**
     * Created on first use and reused afterwards, so repeated invalid-price messages share one
     * dialog.
     */
    public final MessageDialogFragment getInvalidPriceDialog() {
        if (invalidPriceDialog == null) {
            invalidPriceDialog = MessageDialogFragment.newInstance();
        }
        return invalidPriceDialog;
    }

    @Override
    public void showError(String message) {
        showLongToast(message);
    }

    @Override
    public void showEmptyNameError() {
        showLongToast(getString(R.string.fragment_menuTool_groupDish_validate_name_empty));
    }

    public final void updateTitles() {
        // Needs viewMode to be set, because a switch on a null enum throws NullPointerException.
        // In update mode the description keeps the text it has in the layout.
        switch (viewMode) {
            case UPDATE:
                actionBar.setTitle(getString(R.string.fragment_menuTool_groupDishEdit_title));
                submitButton.setText(R.string.fragment_menuTool_groupDish_edit);
                return;
            case CREATE:
                actionBar.setTitle(getString(R.string.fragment_menuTool_groupDishCreate_title));
                submitButton.setText(R.string.fragment_menuTool_groupDish_create);
                descriptionTextView.setText(getString(R.string.fragment_menuTool_groupDishCollection_extraDesc));
                return;
            default:
                return;
        }
    }

    public final void bindHighlightSwitch() {
        // First bound from onActivityCreated, and installed again after each highlight dialog
        // choice.
        highlightSwitch.setOnCheckedChangeListener((button, checked) -> onHighlightChanged(button, checked));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // loadArguments calls initCreate or initUpdate first, so the presenter has its eatery and
        // group before start runs.
        loadArguments(getArguments());
        presenter.start();
    }

    public final void loadArguments(Bundle arguments) {
        // The mode comes from the field set in onCreate, not from this bundle.
        EaterySojuModel serializable = (EaterySojuModel) arguments.getSerializable("EATERY_MODEL");
        EditMode mode = this.viewMode;
        switch (mode) {
            case UPDATE:
                GroupDishModel groupDishModel = (GroupDishModel) arguments.getSerializable("GROUP_DISH");
                List list = (List) arguments.getSerializable("EATERY_GROUP_DISH_LIST");
                GroupDishEditPresenter presenter = this.presenter;
                presenter.initUpdate(serializable, groupDishModel, list);
                return;
            case CREATE:
                this.presenter.initCreate(serializable);
                // Create mode hides the highlight section, so highlighting is offered only when
                // updating.
                highlightLayout.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }

    public void showLongToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_menu_tool_group_dish_edit, null);
        progressBar = (ProgressBar) inflate.findViewById(R.id.pg_loading);
        actionBar = (ActionBarMerchant) inflate.findViewById(R.id.action_bar);
        actionBar.setBackListener(() -> {
            MenuToolNavigator.goBack();
            return Unit.INSTANCE;
        });
        nameEditText = (EditTextEx) inflate.findViewById(R.id.edt_name);
        deleteButton = (TextView) inflate.findViewById(R.id.btnDelete);
        extraGroupCheckBox = (CheckBox) inflate.findViewById(R.id.cbx_extra_group);
        titleTextView = (TextView) inflate.findViewById(R.id.tv_title_group);
        submitButton = (TextViewEx) inflate.findViewById(R.id.tv_submit);
        activeSwitch = (SwitchCompat) inflate.findViewById(R.id.tgb_active);
        highlightSwitch = (SwitchCompat) inflate.findViewById(R.id.tgb_highlight);
        descriptionTextView = (TextView) inflate.findViewById(R.id.tv_description);
        submitButton.setOnClickListener(view -> onSubmitClicked(view));
        statusLayout = (ConstraintLayout) inflate.findViewById(R.id.ctl_status);
        deleteLayout = (LinearLayout) inflate.findViewById(R.id.lnl_delete);
        // The selected state, not the checked state, carries the extra-group flag.
        extraGroupCheckBox.setOnCheckedChangeListener((button, checked) -> button.setSelected(!button.isSelected()));
        highlightLayout = (RelativeLayout) inflate.findViewById(R.id.ctl_highlight);
        // Relies on viewMode from onCreate, which runs before onCreateView.
        updateTitles();
        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The AllCaps filter uppercases the group name as it is typed.
        nameEditText.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        // The name label is built with SpanBuilder, which appends " *" and applies a red colour
        // before the text is set on the title view.
        String label = ResourceUtils2.getString(R.string.fragment_menuTool_groupDishCollection_name);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(label);
        SpanBuilder spanStyler = SpanBuilder.from(spannableStringBuilder);
        spanStyler.append("%s", " *");
        spanStyler.setColor(ResourceUtils2.getColor(R.color.red_f7));
        spanStyler.apply();
        titleTextView.setText(spannableStringBuilder);
        // Listeners are attached here, after onViewCreated has already run loadArguments and
        // presenter.start in the fragment lifecycle.
        deleteButton.setOnClickListener(view -> showDeleteDialog(view));
        activeSwitch.setOnCheckedChangeListener((button, checked) -> onActiveChanged(button, checked));
        bindHighlightSwitch();
    }

    @Override
    public void bindGroupDish(EaterySojuModel eateryModel, GroupDishModel groupDishModel) {
        // Update mode fills in the name, the extra-group flag and the active state from the group.
        // The extra flag goes into the selected state, which is what saveGroupDish reads. Create
        // mode hides the status and delete sections.
        switch (viewMode) {
            case UPDATE:
                nameEditText.setText(groupDishModel.getName());
                extraGroupCheckBox.setSelected(groupDishModel.isExtraGroupDish());
                // If the active listener is already attached, this call also reaches
                // presenter.setActive.
                activeSwitch.setChecked(groupDishModel.isActive());
                return;
            case CREATE:
                statusLayout.setVisibility(View.GONE);
                deleteLayout.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws NullPointerException if the fragment was created without arguments, as only the
        // factory methods supply them.
        viewMode = (EditMode) getArguments().getSerializable("VIEW_MODE");
        messageDialog = MessageDialogFragment.newInstance();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The keyboard is shown with focus on the name field whenever the fragment starts, and
        // hidden in onStop before the superclass call.
        KeyboardUtils.setKeyboardVisible(nameEditText, true);
        nameEditText.requestFocus();
    }

    @Override
    public void onStop() {
        KeyboardUtils.setKeyboardVisible(nameEditText, false);
        super.onStop();
    }

    public final void saveGroupDish() {
        // Sends the typed name, already uppercased by the input filter, together with the
        // extra-group selected state, to the call that matches the mode.
        switch (viewMode) {
            case UPDATE:
                GroupDishEditPresenter presenter = this.presenter;
                presenter.updateGroupDish(nameEditText.getText().toString(), extraGroupCheckBox.isSelected());
                return;
            case CREATE:
                GroupDishEditPresenter presenter2 = this.presenter;
                presenter2.createGroupDish(nameEditText.getText().toString(), extraGroupCheckBox.isSelected());
                return;
            default:
                return;
        }
    }

    @Override
    public GroupDishEditPresenter createPresenter() {
        return new GroupDishEditPresenter(this);
    }
}
