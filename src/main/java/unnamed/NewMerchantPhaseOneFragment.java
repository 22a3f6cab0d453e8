/*
 * Shows the first step of a new-merchant form as a list of edit fields, which EateryInfoPresenter
 * fills by calling back the show methods. Focusing the city or address field opens a picker
 * activity with request code 290 or 291, and every activity result goes back to the presenter.
 * With arguments, onViewCreated hands the chosen eatery and department list to the presenter and
 * keeps the auto-push flag and redirect info. dismiss later passes both to the department screen,
 * opened with code 289. The continue button calls presenter.hideProgress; this fragment's
 * hideProgress and showProgress disable and enable that button.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.department.DepartmentModel;
import lozi.loship_merchant.models.redirect.RedirectInfo;
import lozi.loship_merchant.screens.city.CityActivity;
import lozi.loship_merchant.screens.department.DepartmentActivity;
import lozi.loship_merchant.screens.map_v2.MapPickerActivity;
import lozi.loship_merchant.widget.ActionbarUser;

public class NewMerchantPhaseOneFragment extends BaseCollectionFragment<EateryDepartmentsView> implements ThemeCallbacks, ActionbarUser.BackClickListener, View.OnClickListener {
    public static int arrowNextIcon = R.drawable.ic_arrow_next;
    public ActionbarUser actionBar;
    public TextView continueText;
    /**
     * Read from "IS_AUTO_PUSH" in the arguments; stays false when there are no arguments.
     */
    public boolean autoPush = false;
    /**
     * Read from "REDIRECT_INFO"; null when arguments are absent or lack that key.
     */
    public RedirectInfo redirectInfo;

    /**
     * Used by the city field posted from showCityName; showTitle uses onCityViewFocus. Only gaining
     * focus opens the picker.
     */
    private void onCityFocusChanged(View view, boolean hasFocus) {
        if(hasFocus) {
            openCityPicker();
        }
    }

    /**
     * Opens the city picker when the field posted by showTitle gains focus; losing focus does
     * nothing.
     */
    private void onCityViewFocus(View view, boolean hasFocus) {
        if(hasFocus){
            openCityPicker();
        }
    }

    /**
     * Listener for the address field posted by showMessage; only gaining focus opens the map
     * picker.
     */
    private void onAddressFocusChanged(View view, boolean hasFocus) {
        if(hasFocus) {
            openMapPicker();
        }
    }

    /**
     * Same behavior for the address field posted by showHint.
     */
    private void onAddressViewFocus(View view, boolean hasFocus) {
        if(hasFocus){
            openMapPicker();
        }
    }

    /**
     * onViewCreated reads "MERCHANT_CHOOSING", "IS_AUTO_PUSH" and "REDIRECT_INFO" from this
     * bundle.
     */
    public static NewMerchantPhaseOneFragment newInstance(Bundle info) {

        NewMerchantPhaseOneFragment fragment = new NewMerchantPhaseOneFragment();
        fragment.setArguments(info);
        return fragment;
    }

    @Override
    public EateryDepartmentsView createPresenter() {
        return new EateryInfoPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_merchant_phase_one_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before setupListeners, which calls methods on actionBar and
        // continueText.
        bindViews(view);
        setupListeners();
        if(getArguments() != null){
            Bundle b = getArguments();
            // The chosen eatery and the static department list go to the presenter. Without
            // arguments, only presenter.showProgress runs and the flags keep their defaults.
            EateryModel eateryModel = (EateryModel) b.getSerializable("MERCHANT_CHOOSING");
            EateryDepartmentsView eateryDepartmentsView = presenter;
            eateryDepartmentsView.showEateryDepartments(eateryModel, DepartmentModel.departments);
            autoPush = b.getBoolean("IS_AUTO_PUSH", false);
            redirectInfo = (RedirectInfo) b.getSerializable("REDIRECT_INFO");
        }else{
            presenter.showProgress();
        }

    }

    @Override
    public void hideProgress() {
        // Makes the continue button unclickable and disabled; showProgress undoes both.
        continueText.setClickable(false);
        continueText.setEnabled(false);
    }

    @Override
    public void showProgress() {
        continueText.setClickable(true);
        continueText.setEnabled(true);
    }

    public final void bindViews(View view) {
        actionBar = view.findViewById(R.id.action_bar);
        continueText = view.findViewById(R.id.tv_continue);
        view.findViewById(R.id.vw_loading);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final void setupListeners() {
        actionBar.setBackListener(this);
        continueText.setOnClickListener(this);
    }

    /**
     * Registers the field types posted by showDialog, showCityName, showTitle, showMessage,
     * showHint and showAction.
     */
    @Override
    public void initAdapter() {
        adapter.addSection(NameEditField.class);
        adapter.addSection(CityEditField.class);
        adapter.addSection(LabeledEditField.class);
        adapter.addSection(PhoneEditField.class);
    }

    @Override
    public void onClick(View v) {
        // Only the continue button is registered with this listener, so only its clicks do
        // anything.
        if (v.getId() == R.id.tv_continue) {
            presenter.hideProgress();

        }
    }

    @Override
    public void onRefresh() {
        hideLoading();
    }

    @Override
    public void onBackClicked() {
        // A detached fragment has no activity to finish, so the back click is ignored.
        if(getActivity() == null){
            return;
        }
        getActivity().finish();

    }

    @Override
    public void showTitle(String text) {
        String title = getString(R.string.item_merchant_city_title);
        // Replaces the city field at index 0 using the given text as-is; unlike showCityName, it
        // keeps empty text instead of the default city string.
        adapter.setItem(CityEditField.class, 0, new CityEditField(title, text, arrowNextIcon, this::onCityViewFocus));

    }

    @Override
    public void showHint(String hint) {
        String title = getString(R.string.item_merchant_address_title);
        adapter.setItem(LabeledEditField.class, 0, new LabeledEditField(title, hint, this::onAddressViewFocus, true));
    }

    @Override
    public void showAction(TextWatcher action, String hint) {
        String fakeName = getString(R.string.item_merchant_phone_title);
        String fakeHint = getString(R.string.item_merchant_phone_hint);
        adapter.setItem(PhoneEditField.class, new PhoneEditField(fakeName, fakeHint, action, hint));
    }

    public final void openMapPicker() {
        Intent intent = MapPickerActivity.createIntent(getActivity());
        // Request code 291 marks the map picker's result, which onActivityResult passes to the
        // presenter.
        startActivityForResult(intent, 291);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed to the presenter regardless of request code, whether 289, 290 or
        // 291 from this fragment.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showCityName(String text) {
        String fakeName = getString(R.string.item_merchant_city_title);
        String fakeCity = getString(R.string.item_merchant_city_text);
        // Empty text falls back to the default city string from resources.
        String city = text.isEmpty() ? fakeCity : text;

        adapter.setItem(CityEditField.class, new CityEditField(fakeName, city, arrowNextIcon,  this::onCityFocusChanged));
    }

    @Override
    public void showMessage(String text) {
        String fakeName = getString(R.string.item_merchant_address_title);
        String fakeAddress = getString(R.string.item_merchant_address_hint);
        // Null or empty text falls back to the address hint string.
        String address = !(text == null || text.isEmpty()) ? text : fakeAddress;
        adapter.setItem(LabeledEditField.class, new LabeledEditField(fakeName, address, this::onAddressFocusChanged));
    }

    public final void openCityPicker() {
        Intent intent = CityActivity.newIntent(getContext());
        // Request code 290 marks the city picker's result.
        startActivityForResult(intent, 290);
    }

    @Override
    public void dismiss() {
        // Opens the department screen with code 289, passing autoPush and redirectInfo from the
        // arguments.
        Intent intent = DepartmentActivity.createIntent(getContext(), autoPush, redirectInfo);
        startActivityForResult(intent, 289);
    }
    @Override
    public void showDialog(TextWatcher action, String hint) {
        String fakeName = getString(R.string.item_merchant_name_title);
        String fakeEateryName = getString(R.string.item_merchant_name_hint);
        // Posts the name field with the presenter's text watcher and hint attached.
        adapter.setItem(NameEditField.class, new NameEditField(fakeName, fakeEateryName, action, hint));
    }
}
