/*
 * Form screen for creating a customization option on a dish or editing an existing one, with the
 * mode taken from the fragment's arguments. The static factories pack the eatery, dish, optional
 * custom model and mode into a bundle. onCreate reads the mode first, then passes the models to
 * the presenter. onCreateView binds the widgets and applies the mode's labels, and onViewCreated
 * asks the presenter to open the editor. The view methods implemented here (addDishToCart,
 * loading, toasts, finish) are the DishCustomizeView callbacks, while submit, the active switch
 * and delete forward the field values to the presenter.
 */
package unnamed;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import lozi.loship_merchant.widget.EditTextEx;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.menu.CustomModel;
import lozi.loship_merchant.models.menu.DishModel;
import lozi.loship_merchant.widget.ActionBarMerchant;
import lozi.loship_merchant.widget.TextViewEx;
import lozi.ship.model.defination.SelectionType;
import kotlin.Unit;

public class DishCustomEditFragment extends BaseMvpFragment<DishCustomFormPresenter> implements DishCustomizeView {

    /**
     * Set in onCreate from the "VIEW_MODE" argument and switched on by setupViewMode, submitForm,
     * readArguments and addDishToCart; a null value would make each of those switches throw
     * NullPointerException.
     */
    public EditMode viewMode;

    public ActionBarMerchant actionBar;
    public EditTextEx nameEdit;
    public EditTextEx descriptionEdit;
    public View multiChoiceLayout;
    public CheckBox multiChoiceBox;
    public TextViewEx dishNameView;
    public TextViewEx limitQuantityTitle;
    public EditTextEx limitQuantityEdit;
    public TextViewEx submitView;
    public TextViewEx deleteView;
    public Switch activeSwitch;
    public TextViewEx dishCustomNameView;
    public View stateLayout;
    public ProgressBar loadingBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // container.
        View rootView = inflater.inflate(R.layout.fragment_menu_tool_dish_custom_edit, null);
        loadingBar = rootView.findViewById(R.id.pg_loading);
        actionBar = rootView.findViewById(R.id.action_bar);
        // The back listener is a Kotlin function type, so the lambda has to return Unit.INSTANCE.
        actionBar.setBackListener(() -> {
            MenuToolNavigator.goBack();
            return Unit.INSTANCE;
        });
        dishNameView = rootView.findViewById(R.id.tv_dish_name);
        dishCustomNameView = rootView.findViewById(R.id.tv_dish_custom_name);
        nameEdit = rootView.findViewById(R.id.edt_name);
        descriptionEdit = rootView.findViewById(R.id.edt_description);
        multiChoiceBox = rootView.findViewById(R.id.cbx_multi_choice);
        // Toggling the checkbox shows or hides the multi-choice section through
        // onMultiChoiceChanged.
        multiChoiceBox.setOnCheckedChangeListener((buttonView, isChecked) -> onMultiChoiceChanged(buttonView, isChecked));
        View singleChoiceLayout = rootView.findViewById(R.id.lnl_single_choice);
        multiChoiceLayout = rootView.findViewById(R.id.lnl_multi_choice);
        stateLayout = rootView.findViewById(R.id.lnl_state);
        limitQuantityEdit = rootView.findViewById(R.id.edt_limit_quantity);
        limitQuantityTitle = rootView.findViewById(R.id.tv_limit_quantity_title);
        activeSwitch = rootView.findViewById(R.id.tgb_active);
        deleteView = rootView.findViewById(R.id.btnDelete);
        submitView = rootView.findViewById(R.id.tv_submit);
        submitView.setOnClickListener(v -> {
            onSubmitClicked(v);
        });
        // Runs last because it touches actionBar, submitView, stateLayout and deleteView, which
        // must already be bound.
        setupViewMode();
        return rootView;
    }

    /**
     * Only UPDATE shows the state section and wires the delete button; in CREATE the delete view
     * gets no click listener.
     */
    public final void setupViewMode() {
        switch (viewMode) {
            case CREATE:
                actionBar.setTitle(getString(R.string.fragment_menuTool_dishCustomCreate_title));
                submitView.setText(R.string.fragment_menuTool_dishCustom_create);
                stateLayout.setVisibility(View.GONE);
                break;
            case UPDATE:
                actionBar.setTitle(getString(R.string.fragment_menuTool_dishCustomEdit_title));
                submitView.setText(R.string.fragment_menuTool_dishCustom_edit);
                stateLayout.setVisibility(View.VISIBLE);
                deleteView.setOnClickListener(this::showRemoveCustomDialog);
                break;
        }
    }

    private void onSubmitClicked(View v) {
        submitForm();
    }

    /**
     * Sends the limit quantity as unparsed text, exactly as typed, together with name, description
     * and the multi-choice flag.
     */
    public final void submitForm() {
        switch (viewMode) {
            case CREATE:
                presenter.createCustom(
                        nameEdit.getText().toString(),
                        limitQuantityEdit.getText().toString(),
                        descriptionEdit.getText().toString(),
                        multiChoiceBox.isChecked());
                break;
            case UPDATE:
                presenter.updateCustom(
                        nameEdit.getText().toString(),
                        limitQuantityEdit.getText().toString(),
                        descriptionEdit.getText().toString(),
                        multiChoiceBox.isChecked());
                break;
        }
    }

    private void onMultiChoiceChanged(CompoundButton buttonView, boolean isChecked) {
        multiChoiceLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        // Mirrors the checked state into the selected state so selector drawables keyed on
        // selection follow the box.
        multiChoiceBox.setSelected(isChecked);
    }

    /**
     * Requests the negation of the model's active flag captured when addDishToCart ran, not the
     * switch's current state; e.g. a model with active true sends false.
     */
    private void onActiveClicked(CustomModel customModel, View view) {
        presenter.updateCustomActive(
                !customModel.getActive(),
                limitQuantityEdit.getText().toString(),
                multiChoiceBox.isChecked());
    }

    @Override
    public void showEmptyMenu() {
        // Reuses the "name empty" validation text as the message for this callback.
        showMessage(getString(R.string.fragment_menuTool_dishCustom_validate_name_empty));
    }

    @Override
    public void addDishToCart(EaterySojuModel eatery, DishModel dish, CustomModel custom) {
        //Title
        SpannableStringBuilder dishNameSpannable = new SpannableStringBuilder(getString(R.string.fragment_menuTool_dishCustom_dishName));
        // The dish-name template's "%s" is replaced with the dish name and styled bold.
        SpanBuilder dishNameStyler = SpanBuilder.from(dishNameSpannable);
        dishNameStyler.replace("%s", dish.getName());
        dishNameStyler.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
        dishNameStyler.apply();

        //name
        SpannableStringBuilder nameSpannable = new SpannableStringBuilder(dishCustomNameView.getText());
        // Built from the label's current text, so each call starts from whatever the label already
        // shows.
        SpanBuilder nameStyler = SpanBuilder.from(nameSpannable);
        nameStyler.append("%s", " *");
        nameStyler.setColor(ResourceUtils2.getColor(R.color.red_f7));
        nameStyler.apply();

        switch (viewMode) {
            case CREATE:
                //-init view
                dishNameView.setText(dishNameSpannable);
                multiChoiceBox.setChecked(false);
                limitQuantityTitle.setText(R.string.fragment_menuTool_dishCustomCreate_quantity);
                // A new option starts single-choice with a limit of 3.
                limitQuantityEdit.setText(String.valueOf(3));
                // Hidden explicitly because setChecked(false) fires the checked listener only when
                // the state actually changes.
                multiChoiceLayout.setVisibility(View.GONE);
                dishCustomNameView.setText(nameSpannable);
                break;
            case UPDATE:
                dishNameView.setText(dishNameSpannable);

                //-init view
                nameEdit.setText(custom.getName());
                descriptionEdit.setText(custom.getNote());
                // Multi-choice is on only when the stored selection type is MULTI_CHOICE.
                multiChoiceBox.setChecked(custom.getSelectionType() == SelectionType.MULTI_CHOICE);
                limitQuantityTitle.setText(R.string.fragment_menuTool_dishCustomUpdate_quantity);
                limitQuantityEdit.setText(String.valueOf(custom.getLimitQuantity()));
                // Set directly rather than relying on the checked listener, which does not fire if
                // the box was already in this state.
                multiChoiceLayout.setVisibility(multiChoiceBox.isChecked() ? View.VISIBLE : View.GONE);
                dishCustomNameView.setText(nameSpannable);
                // Registered as a click listener, so the setChecked call below does not trigger an
                // active-state update.
                activeSwitch.setOnClickListener(v -> onActiveClicked(custom, v));
                activeSwitch.setChecked(custom.getActive());
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Editing is enabled while started and turned off again in onStop, before super.onStop
        // runs.
        nameEdit.setFocusable(true);
        nameEdit.setFocusableInTouchMode(true);
        KeyboardUtils.toggleKeyboard(descriptionEdit, true);
        KeyboardUtils.toggleKeyboard(limitQuantityEdit, true);
    }

    @Override
    public void onStop() {
        nameEdit.setFocusable(false);
        KeyboardUtils.toggleKeyboard(descriptionEdit, false);
        KeyboardUtils.toggleKeyboard(limitQuantityEdit, false);
        super.onStop();
    }

    @Override
    public void showLoading() {
        loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void showLongToast(String message) {
        showMessage(message);
    }

    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called once the views are bound, so the presenter's callbacks into this view find their
        // widgets.
        presenter.openCustomEditor();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getArguments();
        // The mode must be read before readArguments, which switches on it; getArguments is
        // assumed non-null, as both factories set it.
        this.viewMode = (EditMode) extras.getSerializable("VIEW_MODE");
        readArguments(extras);
    }

    public final void readArguments(Bundle extras) {
        EaterySojuModel eatery = (EaterySojuModel) extras.getSerializable("EATERY_MODEL");
        switch (viewMode) {
            case CREATE:
                DishModel dishModelCreate = (DishModel) extras.getSerializable("DISH_MODEL");
                // CREATE has no existing custom model, so only the eatery and dish go to the
                // presenter.
                presenter.setData(eatery, dishModelCreate);
                break;
            case UPDATE:
                DishModel dishModelUpdate = (DishModel) extras.getSerializable("DISH_MODEL");
                CustomModel customModel = (CustomModel) extras.getSerializable("DISH_CUSTOM_MODEL");
                // UPDATE also passes the existing custom model, whose values addDishToCart later
                // writes into the fields.
                presenter.setDataWithCustom(eatery, dishModelUpdate, customModel);
                break;
        }
    }

    @Override
    public DishCustomFormPresenter createPresenter() {
        return new DishCustomFormPresenter(this);
    }

    /**
     * These bundle keys must stay identical to the ones read in onCreate and readArguments.
     */
    public static Fragment newCreateInstance(EaterySojuModel eatery, DishModel dishModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EATERY_MODEL", eatery);
        bundle.putSerializable("DISH_MODEL", dishModel);
        bundle.putSerializable("VIEW_MODE", EditMode.CREATE);
        DishCustomEditFragment f = new DishCustomEditFragment();
        f.setArguments(bundle);
        return f;
    }

    /**
     * Same keys as newCreateInstance plus "DISH_CUSTOM_MODEL", which readArguments reads only in
     * UPDATE mode.
     */
    public static Fragment newUpdateInstance(EaterySojuModel eatery, DishModel dishModel, CustomModel dishCustomModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EATERY_MODEL", eatery);
        bundle.putSerializable("DISH_MODEL", dishModel);
        bundle.putSerializable("DISH_CUSTOM_MODEL", dishCustomModel);
        bundle.putSerializable("VIEW_MODE", EditMode.UPDATE);
        DishCustomEditFragment f = new DishCustomEditFragment();
        f.setArguments(bundle);
        return f;
    }

    private void showRemoveCustomDialog(View view) {
        ConfirmDialog dialog = ConfirmDialog.newInstance();
        dialog.setTitle(getString(R.string.dialog_removeDishCustom_title));
        dialog.setDescription(getString(R.string.dialog_removeCustomOption_description_format));
        // Confirming runs removeCustomOption, which asks the presenter to delete; cancelling only
        // closes the dialog.
        dialog.setPositiveButton(getString(R.string.action_remove), this::removeCustomOption);
        dialog.setNegativeButton(getString(R.string.action_cancel), () -> null);
        // The tag "DELETE_DISH_CUSTOM" identifies the dialog in the fragment manager.
        dialog.show(getFragmentManager(), "DELETE_DISH_CUSTOM");
    }

    private Unit removeCustomOption() {
        presenter.deleteCustom();
        return null;
    }

    @Override
    public void finish() {
        // Finishing the screen means popping back through MenuToolNavigator, not closing the
        // activity.
        MenuToolNavigator.goBack();
    }
}
