/*
 * Runs the code-entry step of a phone flow. onCreate reads the RegisterParam and asks the
 * presenter to send a code at once. The verify and resend buttons, and any code posted on the
 * EventBus, go to the presenter. The presenter answers through the RegisterPhoneView callbacks,
 * and a verified code is handed to the subclass's requestPasswordReset. The bus subscriber is
 * registered in onCreateView and unregistered in onDestroy.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.ActionbarUser;
import lozi.ship.model.request.RegisterParam;

/**
 * The code step of the phone flows: the code sent by SMS to the phone of REGISTER_PARAM is typed
 * and checked (RegisterPhonePresenter), or sent again. Once it checks, the subclass goes on with
 * the session token and the code (a new account's password, or a password reset).
 */
public abstract class BaseRegisterFragment extends BaseMvpFragment<RegisterPhoneContract> implements RegisterPhoneView, View.OnClickListener {
    /**
     * Read once in onCreate and used by every message, presenter call and the final hand-off.
     */
    public RegisterParam registerParam;
    public EventBus eventBus = EventBus.getDefault();
    public TextView hintText;
    public TextView errorText;
    public EditText codeInput;
    public View verifyButton;
    public View resendButton;
    public View loadingView;

    /** A code read from the SMS (posted as a String) fills the field and is checked at once. */
    public Object subscriber = new Object() {
        // MAIN thread mode, because the handler writes to codeInput.
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onCodeReceived(String code) {
            codeInput.setText(code);
            // Checked with the same app hash as a manual verify, so both paths reach
            // onPhoneVerified or onVerifyPhoneError alike.
            presenter.onCodeSent(code, registerParam.getAppHash());
        }
    };

    public abstract void requestPasswordReset(RegisterParam registerParam, String type, String otp);

    public abstract String getPhoneHintMessage(RegisterParam registerParam);

    public abstract String getPhoneValidationMessage(RegisterParam registerParam);

    public abstract String getPhoneConfirmMessage(RegisterParam registerParam);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with arguments holding a RegisterParam under
        // REGISTER_PARAM. Every later step reads this field.
        registerParam = (RegisterParam) getArguments().getSerializable("REGISTER_PARAM");
        // The code is requested here, before any view exists. The SMS is therefore sent once per
        // fragment creation rather than once per view.
        presenter.submitRegister(registerParam, 0, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_code, container, false);
        ((ActionbarUser) view.findViewById(R.id.actionbar)).setTitle(getString(R.string.register_code_title));
        hintText = view.findViewById(R.id.tv_hint);
        errorText = view.findViewById(R.id.tv_error);
        codeInput = view.findViewById(R.id.edt_code);
        verifyButton = view.findViewById(R.id.btn_verify);
        resendButton = view.findViewById(R.id.btn_resend);
        loadingView = view.findViewById(R.id.vw_loading);
        hintText.setText(getPhoneHintMessage(registerParam));
        verifyButton.setOnClickListener(this);
        resendButton.setOnClickListener(this);
        // The guard keeps a recreated view from registering the subscriber twice, which EventBus
        // rejects with an exception.
        if (!eventBus.isRegistered(subscriber)) {
            eventBus.register(subscriber);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_verify) {
            // The last error is hidden before the new check, so only the current result's error
            // can show.
            errorText.setVisibility(View.GONE);
            presenter.onCodeSent(codeInput.getText().toString().trim(), registerParam.getAppHash());
        } else if (v.getId() == R.id.btn_resend) {
            // Resending goes through onPhoneChanged; its outcome comes back as
            // onResendTokenSuccess or onResendTokenError.
            presenter.onPhoneChanged(registerParam.getAppHash());
        }
    }

    @Override
    public void onPhoneVerified(RegisterParam registerParam, String code, String sessionToken) {
        // The session token is passed second and the code third; subclasses read them in that
        // order.
        requestPasswordReset(registerParam, sessionToken, code);
    }

    @Override
    public void onVerifyPhoneError() {
        // Replaces the hint-area message each time, so repeated failures show one error, not
        // several.
        errorText.setText(getPhoneValidationMessage(registerParam));
        errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResendTokenSuccess() {
        hintText.setText(getPhoneConfirmMessage(registerParam));
        errorText.setVisibility(View.GONE);
    }

    @Override
    public void onResendTokenError() {
        showMessage(getString(R.string.error_connection));
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void updateVerifyButton() {
        // Each button is enabled only while the loading view is hidden. The presenter must call
        // showLoading or hideLoading before these update calls for the state to be right.
        verifyButton.setEnabled(loadingView.getVisibility() != View.VISIBLE);
    }

    @Override
    public void updateResendButton() {
        resendButton.setEnabled(loadingView.getVisibility() != View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // This matches the guarded register; the subscriber lives for the fragment, not for each
        // view.
        if (eventBus.isRegistered(subscriber)) {
            eventBus.unregister(subscriber);
        }
        super.onDestroy();
    }
}
