/*
 * Lets a merchant edit a username. Text typed into the edit field is cut down to lowercase
 * letters, digits and whitespace, then debounced. Each change enables the update button when the
 * text is not empty and asks the presenter to validate it. Tapping update sends the current text
 * to the presenter's saveUsername, and the presenter reports back through the StatusView callbacks
 * that swap the loading view and the button and show toasts. onActivityCreated needs the layout
 * inflated by onCreateView, since every listener is attached to views found through getView().
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.ActionBarMerchant;
import lozi.loship_merchant.widget.EditTextEx;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EditUsernameFragment extends BaseMvpFragment<EditUsernamePresenter> implements StatusView {
    /**
     * Shared companion whose newInstance returns a new fragment with no arguments.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public final Fragment newInstance() {
            return new EditUsernameFragment();
        }

        public Companion() {
        }

        /**
         * The marker argument is ignored; this only delegates to the plain constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Static accessor the update button's click action below uses to reach this fragment's
     * presenter.
     */
    public static final EditUsernamePresenter getPresenter(EditUsernameFragment fragment) {
        return fragment.presenter;
    }

    /**
     * The button is enabled only for non-empty text, but validation is requested on every change,
     * including an empty string.
     */
    public static final void onUsernameChanged(EditUsernameFragment fragment, String username) {
        View view = fragment.getView();
        ((Button) (view == null ? null : view.findViewById(R.id.btnUpdate))).setEnabled(username.length() > 0);
        fragment.presenter.validateUsername(username);
    }

    /**
     * Error handler for the debounced text stream; it only prints the stack trace.
     */
    public static final void logError(Throwable it) {
        it.printStackTrace();
    }

    // Keeps only lowercase letters, digits and whitespace from the typed text.
    public static final CharSequence filterInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The whole source is checked, not only start..end. For example "Ab 1" fails the full
        // match, so the loop keeps "b", " " and "1" and returns "b 1". Text that already matches
        // is returned as it is.
        String valueOf = source.toString();
        CharSequence charSequence = source;
        if (new kotlin.text.Regex("[a-z\\s0-9]*").matches(valueOf)) {
            if (charSequence == null) {
                charSequence = "";
            }
        } else {
            StringBuilder sb = new StringBuilder();
            for (char c : source.toString().toCharArray()) {
                // Each character is tested alone, so an uppercase letter or a symbol such as "_"
                // is dropped.
                if (new kotlin.text.Regex("[a-z\\s0-9]*").matches(String.valueOf(c))) {
                    sb.append(String.valueOf(c));
                } else {
                    sb.append("");
                }
            }
            charSequence = sb.toString();
        }
        return charSequence;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The same watcher instance must be both attached to the edit field and observed below, or
        // no changes would arrive.
        final DebouncedTextWatcher debouncedTextWatcher = new DebouncedTextWatcher(0L, 1, null);
        View view1 = getView();
        ((EditTextEx) (view1 == null ? null : view1.findViewById(R.id.edtUsername))).addTextChangedListener(debouncedTextWatcher);
        // Text changes arrive through the debounced watcher, on the main thread (the button is
        // enabled from here). Failures are only printed, never shown to the user.
        addDisposable(debouncedTextWatcher.debouncedChanges().observeOn(SchedulerProvider.mainThread()).subscribe(s -> onUsernameChanged(this, s), EditUsernameFragment::logError));
        View view2 = getView();
        // Click action for the update button. It reads the edit field's text at click time and
        // hands it to saveUsername.
        final class ClearButtonListener extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                invoke2();
                return Unit.INSTANCE;
            }

            public final void invoke2() {
                EditUsernamePresenter presenter = EditUsernameFragment.getPresenter(EditUsernameFragment.this);
                View view = EditUsernameFragment.this.getView();
                presenter.saveUsername(String.valueOf(((EditTextEx) (view == null ? null : view.findViewById(R.id.edtUsername))).getText()));
            }

            public ClearButtonListener() {
                super(0);
            }
        }
        ViewUtils.setOnClickListener(view2 == null ? null : view2.findViewById(R.id.btnUpdate), new ClearButtonListener());
        // Wraps filterInput as the single InputFilter set on the edit field at the end of this
        // method.
        final InputFilter customFilter = (source, start, end, dest, dstart, dend) -> {
            return filterInput(source, start, end, dest, dstart, dend);
        };
        View view3 = getView();
        // Back action for the action bar, which pops this fragment through KeyboardUtils.
        final class BackListener extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                invoke2();
                return Unit.INSTANCE;
            }

            public final void invoke2() {
                KeyboardUtils.popBackStack(EditUsernameFragment.this);
            }

            public BackListener() {
                super(0);
            }
        }
        ((ActionBarMerchant) (view3 == null ? null : view3.findViewById(R.id.actionBar))).setBackListener(new BackListener());
        View view4 = getView();
        ((EditTextEx) (view4 == null ? null : view4.findViewById(R.id.edtUsername))).setFilters(new InputFilter[]{customFilter});
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_edit_username, container, false);
    }

    @Override
    public void showEmptyView() {
        // Shown when the presenter reports that the username already exists.
        String string = getString(R.string.error_username_merchant_is_existed);
        showToast(string);
    }

    @Override
    public void showToast2(String username) {
        // Despite its name, this writes the username into both the title and the edit field.
        // Setting the edit text also runs the input filter and the text watcher, so a validation
        // follows.
        View view = getView();
        ((TextViewEx) (view == null ? null : view.findViewById(R.id.tvUsername))).setText(username);
        View view1 = getView();
        ((EditTextEx) (view1 == null ? null : view1.findViewById(R.id.edtUsername))).setText(username);
    }

    @Override
    public void showProgress() {
        // While saving, the loading view shows and the update button is hidden.
        View view = getView();
        View viewLoading = view == null ? null : view.findViewById(R.id.viewLoading);
        ViewUtils.show(viewLoading);
        View view1 = getView();
        View btnUpdate = view1 == null ? null : view1.findViewById(R.id.btnUpdate);
        ViewUtils.hide(btnUpdate);
    }

    @Override
    public EditUsernamePresenter createPresenter() {
        // The presenter is built with this fragment as its view.
        return new EaterySojuPresenter(this);
    }

    @Override
    public void hideProgress() {
        // This only disables the button. The loading view is left as it is.
        View view = getView();
        Button button = (Button) (view == null ? null : view.findViewById(R.id.btnUpdate));
        button.setEnabled(false);
    }

    @Override
    public void onError(String message) {
        // A null message falls back to a generic text. The loading view goes and the button
        // returns so the user can try again.
        if (message == null) {
            message = getString(R.string.unknown_error_message);
        }
        showToast(message);
        View view = getView();
        View viewLoading = view == null ? null : view.findViewById(R.id.viewLoading);
        ViewUtils.gone(viewLoading);
        View view1 = getView();
        View btnUpdate = view1 == null ? null : view1.findViewById(R.id.btnUpdate);
        ViewUtils.show(btnUpdate);
    }

    @Override
    public void showRetry() {
        // The name is saved: the keyboard and the loading view go, the update button comes back.
        KeyboardUtils.hideKeyboard(requireActivity());
        showToast(getString(R.string.message_update_merchant_info_success));
        ViewUtils.gone(getView().findViewById(R.id.viewLoading));
        ViewUtils.show(getView().findViewById(R.id.btnUpdate));
    }
}
