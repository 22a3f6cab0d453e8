/*
 * Screen for creating or editing one option of a dish customization. The two factory methods pack
 * the eatery, the customization, the option (for updates only) and a mode into the arguments.
 * onCreate hands these models to the presenter, onCreateView binds the widgets and adapts them to
 * the mode, and onViewCreated calls openOptionScreen. showCustomOption fills the labels and, in
 * update mode, the inputs. Submit, delete and the active switch forward user input to the
 * presenter, which drives progress, messages and finish through the view methods.
 */
package unnamed;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

import lozi.loship_merchant.widget.EditTextEx;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.menu.CustomModel;
import lozi.loship_merchant.models.menu.CustomOptionModel;
import lozi.loship_merchant.widget.ActionBarMerchant;
import lozi.loship_merchant.widget.PriceEditText;
import lozi.loship_merchant.widget.TextViewEx;
import lozi.ship.model.defination.SelectionType;
import kotlin.Unit;

public class CustomOptionEditFragment extends BaseMvpFragment<CustomOptionPresenter> implements CustomOptionView {

    /**
     * Held as Serializable. updateViewsForMode checks its type before casting it.
     */
    public Serializable optionModel;
    /**
     * Set only from the arguments. Every switch on it needs one of the factory methods to have
     * supplied a mode.
     */
    public EditMode viewMode;

    public ActionBarMerchant actionBar;
    public TextViewEx submitButton;
    public TextViewEx customNameLabel;

    public EditTextEx nameInput;
    public PriceEditText priceInput;
    public LinearLayout statusLayout;

    public TextView optionNameLabel;
    public TextView priceLabel;
    public Switch activeSwitch;
    public LinearLayout deleteButton;

    public ProgressBar progressBar;

    public static Fragment newCreateInstance(EaterySojuModel eatery, CustomModel customModel) {
        Bundle args = new Bundle();
        args.putSerializable("EATERY_MODEL", eatery);
        args.putSerializable("DISH_CUSTOM_MODEL", customModel);
        args.putSerializable("VIEW_MODE", EditMode.CREATE);

        Fragment fragment = new CustomOptionEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static Fragment newUpdateInstance(EaterySojuModel eatery, CustomModel customModel, CustomOptionModel optionModel) {
        Bundle args = new Bundle();
        args.putSerializable("EATERY_MODEL", eatery);
        args.putSerializable("DISH_CUSTOM_MODEL", customModel);
        args.putSerializable("DISH_CUSTOM_OPTION_MODEL", optionModel);
        args.putSerializable("VIEW_MODE", EditMode.UPDATE);

        Fragment fragment = new CustomOptionEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_tool_custom_option_edit, null);
        progressBar = view.findViewById(R.id.pg_loading);
        actionBar = view.findViewById(R.id.action_bar);
        // The listener is a Kotlin function type, so it must return Unit.INSTANCE.
        actionBar.setBackListener(() -> {
            MenuToolNavigator.goBack();
            return Unit.INSTANCE;
        });
        customNameLabel = view.findViewById(R.id.tv_dish_custom_name);
        nameInput = view.findViewById(R.id.edt_name);
        priceInput = view.findViewById(R.id.edt_price);
        submitButton = view.findViewById(R.id.tv_submit);
        statusLayout = view.findViewById(R.id.lnl_status);
        optionNameLabel = view.findViewById(R.id.tv_option_name);
        priceLabel = view.findViewById(R.id.tv_price);
        submitButton.setOnClickListener(this::onSubmitClick);

        activeSwitch = view.findViewById(R.id.tgb_active);
        deleteButton = view.findViewById(R.id.btnDelete);
        deleteButton.setOnClickListener(this::onDeleteClick);

        // Runs after all widgets are bound, because it touches the action bar, submit button,
        // status layout and switch.
        updateViewsForMode();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both inputs request the keyboard, then focus moves to the name field so typing starts
        // there.
        KeyboardUtils.toggleKeyboard(nameInput, true);
        KeyboardUtils.toggleKeyboard(priceInput, true);
        nameInput.requestFocus();
    }

    @Override
    public void showCustomOption(EaterySojuModel model, CustomModel customModel, CustomOptionModel optionModel) {
        FontSpanBuilder builder = new FontSpanBuilder();
        builder.append(getString(R.string.fragment_menuTool_customOption_customName) + ": ");
        builder.appendFont(customModel.getName(), KeyboardUtils.fonts.primary(getContext()));
        // Any selection type other than MULTI_CHOICE is labelled single choice.
        builder.appendFont(String.format(" (%s)", customModel.getSelectionType() == SelectionType.MULTI_CHOICE ? getString(R.string.fragment_menuTool_customOption_multiChoice) : getString(R.string.fragment_menuTool_customOption_singleChoice)), KeyboardUtils.fonts.secondary(getContext()));
        customNameLabel.setText(builder);

        // Mark the required field labels with a red asterisk
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(optionNameLabel.getText());
        SpanBuilder styler = SpanBuilder.of(stringBuilder);
        styler.append("%s", " *");
        styler.setColor(ResourceUtils2.getColor(R.color.red_f7));
        styler.apply();
        optionNameLabel.setText(stringBuilder);

        stringBuilder = new SpannableStringBuilder(priceLabel.getText());
        styler = SpanBuilder.of(stringBuilder);
        styler.append("%s", " *");
        styler.setColor(ResourceUtils2.getColor(R.color.red_f7));
        styler.apply();
        priceLabel.setText(stringBuilder);

        // The listener is attached only here, after updateViewsForMode has set the switch's
        // starting state. That initial setChecked therefore never reaches presenter.updateActive.
        activeSwitch.setOnCheckedChangeListener(this::onActiveChanged);

        // Only update mode prefills the inputs. In create mode they stay empty.
        switch (viewMode) {
            case UPDATE:
                // Uses the optionModel parameter, not the field of the same name.
                nameInput.setText(optionModel.getValue());
                // The stored price is formatted for display in the price input.
                priceInput.setText(CurrencyFormatter.formatNumber(optionModel.getPrice()));
                break;
        }
    }

    @Override
    public void onStop() {
        // The keyboard is hidden before super.onStop runs.
        KeyboardUtils.toggleKeyboard(nameInput, false);
        KeyboardUtils.toggleKeyboard(priceInput, false);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // By this point the view hierarchy exists, so the presenter can call back into the
        // widgets.
        presenter.openOptionScreen();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        if (arguments != null) {

            // Mode and option are read before loadModelsFromArguments, which switches on viewMode.
            viewMode = (EditMode) arguments.getSerializable("VIEW_MODE");

            optionModel = arguments.getSerializable("DISH_CUSTOM_OPTION_MODEL");

            // Calls the presenter, so it must already exist once super.onCreate returns.
            loadModelsFromArguments(arguments);
        }
    }

    public final void updateViewsForMode() {
        switch (viewMode) {
            case CREATE:
                actionBar.setTitle(getString(R.string.fragment_menuTool_customOptionCreate_title));
                submitButton.setText(R.string.fragment_menuTool_customOption_create);
                // A new option has no active state yet, so the status section is hidden.
                statusLayout.setVisibility(View.GONE);
                break;
            case UPDATE:
                // If the option is missing or of another type, the update title, button text and
                // switch state are not set and the layout defaults remain.
                if (optionModel instanceof CustomOptionModel) {
                    actionBar.setTitle(getString(R.string.fragment_menuTool_customOptionEdit_title));
                    submitButton.setText(R.string.fragment_menuTool_customOption_edit);
                    activeSwitch.setChecked(((CustomOptionModel) optionModel).isActive());
                }
                break;
        }
    }

    @Override
    public CustomOptionPresenter createPresenter() {
        return new CustomOptionPresenter(this);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        showLongToast(message);
    }

    @Override
    public void finish() {
        MenuToolNavigator.showRootAndGoBack();
    }

    @Override
    public void closeScreen() {
        // Shows the empty-name validation message as a long toast.
        showLongToast(getString(R.string.fragment_menuTool_customOption_validate_name_empty));
    }

    private void onSubmitClick(View view) {
        submitOption();
    }

    private void onDeleteClick(View view) {
        // Deletion happens only through the positive button. The negative button's action does
        // nothing here.
        ConfirmDialog dialog = ConfirmDialog.newInstance();
        dialog.setTitle(getString(R.string.title_dialog_delete_option));
        dialog.setDescription(getString(R.string.dialog_removeCustomOption_description_format));
        dialog.setPositiveButton(getString(R.string.action_remove),
                () -> {
                    presenter.deleteOption();
                    return Unit.INSTANCE;
                });
        dialog.setNegativeButton(getString(R.string.action_cancel), () -> null);
        dialog.show(getFragmentManager(), "DELETE_CUSTOM_OPTION");
    }

    private void onActiveChanged(CompoundButton buttonView, boolean isChecked) {
        presenter.updateActive(isChecked);
    }

    public final void loadModelsFromArguments(Bundle bundle) {
        EaterySojuModel eaterySojuModel = (EaterySojuModel) bundle.getSerializable("EATERY_MODEL");
        CustomModel customModel;
        CustomOptionModel optionModel;
        switch (viewMode) {
            case CREATE:
                customModel = (CustomModel) bundle.getSerializable("DISH_CUSTOM_MODEL");
                // Create mode passes no option, so the presenter receives only the eatery and the
                // customization.
                presenter.setData(eaterySojuModel, customModel);
                break;
            case UPDATE:
                customModel = (CustomModel) bundle.getSerializable("DISH_CUSTOM_MODEL");
                optionModel = (CustomOptionModel) bundle.getSerializable("DISH_CUSTOM_OPTION_MODEL");
                // Update mode also supplies the option being edited, which is cast from the
                // arguments.
                presenter.setDataWithOption(eaterySojuModel, customModel, optionModel);
                break;
        }
    }

    public final void submitOption() {
        switch (viewMode) {
            case CREATE:
                // The name is passed as raw text. The price comes from the PriceEditText's own
                // value, not from its displayed string.
                presenter.addOption(nameInput.getText().toString(), priceInput.getValue());
                break;
            case UPDATE:
                presenter.editOption(nameInput.getText().toString(), priceInput.getValue());
                break;
        }
    }

    public void showLongToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

}
