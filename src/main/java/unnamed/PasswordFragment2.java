/*
 * Builds a password and confirm-password form, keeps the submit button enabled only while both
 * fields hold the same text of at least 6 characters, and hands the trimmed password to the
 * presenter on submit or the keyboard Done action. onCreate reads the fragment arguments and
 * starts the presenter in reset or register mode before onCreateView builds the views. The
 * presenter answers through the PasswordView methods here: errors become toasts, and a
 * confirmation dialog's listener sends the password back to the presenter before navigateToVerify
 * opens the next screen.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.ActionbarUser;
import lozi.ship.model.request.RegisterParam;
import lozi.ship.model.request.ResetPasswordParam;

/**
 * Password screen for either registration or password reset. The mode comes from the arguments
 * read in onCreate.
 */
public class PasswordFragment2 extends BaseMvpFragment<PasswordPresenter> implements PasswordView, TextView.OnEditorActionListener, View.OnKeyListener, View.OnClickListener, ActionbarUser.BackClickListener {
    /**
     * Header bar whose title depends on isResetMode and whose back listener finishes the activity.
     */
    public ActionbarUser actionBar;
    public EditText confirmField;
    public View confirmToggle;
    /**
     * Hint text that highlightHint recolours on the presenter's request.
     */
    public TextView hintView;
    /**
     * Set to true in onCreate when the arguments hold RESET_PASSWORD_PARAM; in this class it only
     * picks the action bar title.
     */
    public boolean isResetMode = false;
    public EditText passwordField;
    public View passwordToggle;
    public View socialPasswordButton;
    public View submitButton;
    /**
     * Copied from the USER_ID argument in register mode and passed on by navigateToVerify; it
     * stays 0 otherwise.
     */
    public int userId;
    /**
     * Set only when the arguments hold FACEBOOK_TOKEN, so navigateToVerify passes null when that
     * key is absent.
     */
    public String facebookToken;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout attributes on the layout's root are not applied
        // as layout params.
        View view = inflater.inflate(R.layout.fragment_password, (ViewGroup) null);
        ActionbarUser actionbar = (ActionbarUser) view.findViewById(R.id.actionbar);
        this.actionBar = actionbar;
        // isResetMode is read here, so the reset title only shows if onCreate has already set it.
        actionbar.setTitle(getResources().getString(this.isResetMode ? R.string.reset_password_title : R.string.create_password_title));
        this.actionBar.setBackListener(this);
        this.hintView = (TextView) view.findViewById(R.id.tv_hint);
        this.passwordField = (EditText) view.findViewById(R.id.edt_password);
        this.confirmField = (EditText) view.findViewById(R.id.edt_confirm_password);
        this.submitButton = view.findViewById(R.id.btn_submit);
        this.confirmToggle = view.findViewById(R.id.btn_toggle_confirm);
        this.passwordToggle = view.findViewById(R.id.btn_toggle_password);
        this.socialPasswordButton = view.findViewById(R.id.btn_social);
        // Editor actions and key events are handled only for passwordField; confirmField gets just
        // a text watcher.
        this.passwordField.setOnEditorActionListener(this);
        this.passwordField.setOnKeyListener(this);
        this.submitButton.setOnClickListener(this);
        this.confirmToggle.setOnClickListener(this);
        this.passwordToggle.setOnClickListener(this);
        this.socialPasswordButton.setOnClickListener(this);
        // Submit starts disabled; the watchers below enable it once both fields match.
        disableSubmit();
        this.confirmField.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Fewer than 6 characters disable submit; otherwise, as for the password field,
                // submit is on when both fields match.
                if (PasswordFragment2.this.confirmField.getText().toString().isEmpty() || PasswordFragment2.this.confirmField.getText().toString().length() < 6) {
                    PasswordFragment2.this.disableSubmit();
                } else if (PasswordFragment2.this.passwordField.getText().toString().equals(PasswordFragment2.this.confirmField.getText().toString())) {
                    PasswordFragment2.this.enableSubmit();
                } else {
                    PasswordFragment2.this.disableSubmit();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        this.passwordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Submit is enabled only when both fields match exactly, untrimmed, and have at
                // least 6 characters.
                if (PasswordFragment2.this.passwordField.getText().toString().length() < 6 || !PasswordFragment2.this.passwordField.getText().toString().equals(PasswordFragment2.this.confirmField.getText().toString())) {
                    PasswordFragment2.this.disableSubmit();
                } else {
                    PasswordFragment2.this.enableSubmit();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs after a pause, when onStart does not, so confirmField regains focus
        // in that case too.
        this.confirmField.requestFocus();
    }

    /**
     * Sets selected and enabled together so the button's look and clickability change in step.
     */
    public void enableSubmit() {
        this.submitButton.setSelected(true);
        this.submitButton.setEnabled(true);
    }

    public void disableSubmit() {
        this.submitButton.setSelected(false);
        this.submitButton.setEnabled(false);
    }

    @Override
    public PasswordPresenter createPresenter() {
        // The presenter holds this fragment as its PasswordView, which is how its results reach
        // the show and navigate methods below.
        return new PasswordPresenter(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.confirmField.requestFocus();
        KeyboardUtils.showKeyboard(getContext(), this.passwordField);
    }

    @Override
    public void showLoginError(String phone) {
        // Both steps always run: a failed login shows the toast and also moves on to phone
        // verification with the given number.
        showToast(getString(R.string.error_login));
        FragmentNavigator.openPhoneVerify(phone);
    }

    @Override
    public void showNetworkError() {
        showToast(getString(R.string.error_network));
    }

    @Override
    public void showConnectionError() {
        showToast(getString(R.string.error_connection));
    }

    @Override
    public void highlightHint() {
        this.hintView.setTextColor(getResources().getColor(R.color.hint_highlight));
    }

    @Override
    public void showPasswordDialogForRegister(String password) {
        // The dialog gets the password under the PASSWORD key and, through its listener, calls
        // registerPassword with the same captured value, which forwards it to
        // presenter.showPhoneError.
        PasswordFragment fragment = new PasswordFragment();
        Bundle args = new Bundle();
        args.putString("PASSWORD", password);
        fragment.setArguments(args);
        fragment.setListener(() -> registerPassword(password));
        // The tag is the class's toString value, so both dialog methods use the same tag.
        fragment.show(getParentFragmentManager(), PasswordFragment.class.toString());
    }

    @Override
    public void showPasswordDialogForReset(String password) {
        // Same as the register dialog except that the listener goes through resetPassword to
        // presenter.showEmailError.
        PasswordFragment fragment = new PasswordFragment();
        Bundle args = new Bundle();
        args.putString("PASSWORD", password);
        fragment.setArguments(args);
        fragment.setListener(() -> resetPassword(password));
        fragment.show(getParentFragmentManager(), PasswordFragment.class.toString());
    }

    @Override
    public void navigateToVerify(RegisterParam registerParam) {
        // The session token comes from registerParam itself, while userId and facebookToken come
        // from the fragment arguments read in onCreate.
        FragmentNavigator.openRegisterVerify(registerParam, this.userId, registerParam.getSessionToken(), this.facebookToken);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both keys are checked on their own, so arguments holding both start the presenter in
        // reset and in register mode, one after the other.
        if (getArguments().containsKey("RESET_PASSWORD_PARAM")) {
            // The fragment lifecycle runs onCreate before onCreateView, so the flag set below is
            // in place when the title is chosen.
            presenter.onResetPassword((ResetPasswordParam) getArguments().getSerializable("RESET_PASSWORD_PARAM"));
            this.isResetMode = true;
        }
        if (getArguments().containsKey("REGISTER_PARAM")) {
            RegisterParam mRegisterParam = (RegisterParam) getArguments().getSerializable("REGISTER_PARAM");
            // getInt returns 0 when USER_ID is missing.
            this.userId = getArguments().getInt("USER_ID");
            if (getArguments().containsKey("FACEBOOK_TOKEN")) {
                this.facebookToken = getArguments().getString("FACEBOOK_TOKEN");
            }
            presenter.onRegister(mRegisterParam, "DaCoTrongParam");
        }
    }

    @Override
    public void onBackClicked() {
        // Finishes the whole host activity rather than popping just this fragment.
        getActivity().finish();
    }

    private void registerPassword(String password) {
        presenter.showPhoneError(password);
    }

    private void resetPassword(String newPassword) {
        presenter.showEmailError(newPassword);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // showPlain ends up as the opposite of the toggle's current selected state; a selected
        // toggle means the field currently shows plain text.
        boolean showPlain = false;
        if (id == R.id.btn_toggle_confirm) {
            if (!this.confirmToggle.isSelected()) {
                showPlain = true;
            }
            if (showPlain) {
                // Both input types keep TYPE_CLASS_TEXT and differ only in the password variation,
                // visible or masked.
                this.confirmField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                this.confirmField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            EditText field = this.confirmField;
            // Puts the cursor back at the end of the text after the input type change.
            field.setSelection(field.getText().toString().length());
            // The toggle's selected state is stored last, so the next click reads it to flip back.
            this.confirmToggle.setSelected(showPlain);
        } else if (id == R.id.btn_toggle_password) {
            if (!this.passwordToggle.isSelected()) {
                showPlain = true;
            }
            if (showPlain) {
                this.passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                this.passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            EditText field = this.passwordField;
            field.setSelection(field.getText().toString().length());
            this.passwordToggle.setSelected(showPlain);
        } else if (id == R.id.btn_submit) {
            // trim() drops leading and trailing spaces, so a field holding " abc123 " sends
            // "abc123" even though the watchers compared the untrimmed text.
            presenter.showErrorMessage(this.passwordField.getText().toString().trim());
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // false is returned so the editor's own handling still runs.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        // Done sends the same trimmed password as the submit button.
        presenter.showErrorMessage(this.passwordField.getText().toString().trim());
        return false;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only a BACK key-down is consumed, and it calls getActivity().finish() as
        // onBackClicked does. The listener is set on passwordField only.
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        getActivity().finish();
        return true;
    }
}
