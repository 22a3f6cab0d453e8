/*
 * Is a dialog fragment whose texts and actions live in plain fields. Each setter stores its value
 * and then calls bindTexts, which writes to the views only once they exist. onViewCreated wires
 * the buttons and binds again, so values set before the dialog is shown still appear. Blank texts
 * hide their views, so a dialog with no negative button shows one button.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import lozi.loship_merchant.R;

/**
 * A dialog with a title, a message and up to two buttons. Each button closes the dialog, then
 * runs its action. Texts and actions may be set before the dialog is shown.
 */
public class ConfirmDialog extends DialogFragment {
    /**
     * Kotlin callers reach the static factories through this instance.
     */
    public static final Companion Companion = new Companion();

    private CharSequence title;
    private CharSequence message;
    private CharSequence positiveText;
    private CharSequence negativeText;
    /**
     * The actions may stay null, and then the button only closes the dialog.
     */
    private Function0<Unit> positiveAction;
    private Function0<Unit> negativeAction;

    public static ConfirmDialog newInstance() {
        return new ConfirmDialog();
    }

    public static ConfirmDialog create() {
        return new ConfirmDialog();
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        // Does nothing before the view is created. onViewCreated binds the stored value later.
        bindTexts();
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        bindTexts();
    }

    public void setSpannableMessage(CharSequence message) {
        setMessage(message);
    }

    public void setDescription(CharSequence description) {
        setMessage(description);
    }

    public void setSpannedDescription(CharSequence description) {
        setMessage(description);
    }

    public void setContent(CharSequence content) {
        setMessage(content);
    }

    /**
     * Passing null or empty text hides this button, but a non-null action is still kept.
     */
    public void setPositiveButton(CharSequence text, Function0<Unit> action) {
        positiveText = text;
        positiveAction = action;
        bindTexts();
    }

    public void setPositiveButton(CharSequence text, Runnable action) {
        // Kotlin's () -> Unit must return Unit, so the Runnable is wrapped to return Unit.INSTANCE
        // after it runs.
        setPositiveButton(text, () -> {
            action.run();
            return Unit.INSTANCE;
        });
    }

    public void setButton(CharSequence text, Function0<Unit> action) {
        setPositiveButton(text, action);
    }

    public void setNegativeButton(CharSequence text, Function0<Unit> action) {
        negativeText = text;
        negativeAction = action;
        bindTexts();
    }

    public void setNegativeButton(CharSequence text, Runnable action) {
        setNegativeButton(text, () -> {
            action.run();
            return Unit.INSTANCE;
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_confirm, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lambdas read the action fields when tapped, so a button set after the dialog is
        // shown takes effect at once.
        view.findViewById(R.id.confirm_positive).setOnClickListener(v -> onButton(positiveAction));
        view.findViewById(R.id.confirm_negative).setOnClickListener(v -> onButton(negativeAction));
        bindTexts();
    }

    private void onButton(Function0<Unit> action) {
        // The dialog closes before the action runs, so an action may open another dialog without
        // this one lying over it. The state-loss variant also dismisses after the host has saved
        // its state.
        dismissAllowingStateLoss();
        if (action != null) {
            action.invoke();
        }
    }

    private void bindTexts() {
        View root = getView();
        // With no view yet there is nothing to update. The values wait in the fields for
        // onViewCreated.
        if (root == null) {
            return;
        }
        showText(root.findViewById(R.id.confirm_title), title);
        showText(root.findViewById(R.id.confirm_message), message);
        showText(root.findViewById(R.id.confirm_positive), positiveText);
        showText(root.findViewById(R.id.confirm_negative), negativeText);
    }

    private static void showText(TextView view, CharSequence text) {
        view.setText(text);
        // A null or empty text sets the view to GONE and frees its space. For example, if
        // setNegativeButton is never called, negativeText stays null and only the positive button
        // shows.
        view.setVisibility(android.text.TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** The static factories, under the name Kotlin callers reach them by. */
    public static final class Companion {
        /**
         * Only the static Companion field creates this, so there is one shared instance.
         */
        private Companion() {
        }

        public ConfirmDialog newInstance() {
            return new ConfirmDialog();
        }

        public ConfirmDialog create() {
            return new ConfirmDialog();
        }
    }

    /**
     * Shows the drawable iconRes above the title once the dialog's view exists. The second
     * argument (the caller's icon style) does not change this dialog's single icon place.
     */
    public void setIcon(int iconRes, int style) {
        // LiveData hands a new observer its current value. If the view already exists, the icon is
        // set at once; otherwise it is set when the view owner appears. A null owner, sent when
        // the view is destroyed, is skipped.
        getViewLifecycleOwnerLiveData().observeForever(owner -> {
            if (owner != null && getView() != null) {
                ((TextView) getView().findViewById(R.id.confirm_title)).setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
            }
        });
    }

    /** The button that leaves: the dialog's negative button under the name its callers use. */
    public void setBackButton(CharSequence text, Function0<Unit> action) {
        // The back button stores its text and action in the negative slot, so it behaves like any
        // negative button.
        setNegativeButton(text, action);
    }
}
