/*
 * Bottom-sheet dialog with a confirm button, a progress bar and a counter. It inflates
 * dialog_withdraw_progress, and once the view exists it wires the confirm button to notify
 * listener and then dismiss. showProgress and hideProgress switch between the button and the bar
 * with its counter. Chainable setters update the title, description and counter text. Every view
 * access goes through getView(), so before the view exists the setters do nothing and the progress
 * methods fail their null checks. setTotal must come before setProgressValue, because the counter
 * text reads total at that call.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WithdrawProgressDialog extends BaseBottomSheetDialog2 {
    public static final Companion Companion = new Companion(null);
    /**
     * Read only through getListener; null skips notification but still dismisses.
     */
    public WithdrawProgressListener listener;
    /**
     * Starts at 0 and is used only in the counter text.
     */
    public int total;

    @Override
    public View createContentView(LayoutInflater inflater,
                                  ViewGroup container,
                                  Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // With a null parent, no layout params from a container are applied to the inflated root,
        // and the view is not attached here.
        View view = inflater.inflate(R.layout.dialog_withdraw_progress, null);
        return view;
    }

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // When getView() returns null, null is handed to ViewUtils.onClick in place of the button.
        View root = getView();
        ViewUtils.onClick(root == null ? null : root.findViewById(R.id.btnConfirm), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                dismissAndConfirm();
                return Unit.INSTANCE;
            }

            // The listener is notified before dismiss() runs. A null listener only skips the
            // notification.
            private void dismissAndConfirm() {
                final WithdrawProgressListener listener = getListener(WithdrawProgressDialog.this);
                if (listener != null) listener.onConfirm();
                dismiss();
            }
        });
    }

    /**
     * Hides the confirm button and shows the bar and counter; hideProgress does the reverse. Each
     * view is looked up again through getView().
     */
    public final void showProgress() {
        View view = getView();
        final View btnConfirm = view == null ? null : view.findViewById(R.id.btnConfirm);
        // Throws if the dialog has no view or the layout lacks this id, so call showProgress only
        // while the view exists.
        Intrinsics.checkNotNullExpressionValue(btnConfirm, "btnConfirm");
        ViewUtils.hide(btnConfirm);
        view = getView();
        final View progressBar = view == null ? null : view.findViewById(R.id.progressBar);
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        ViewUtils.show(progressBar);
        view = getView();
        final View progressValue = view == null ? null : view.findViewById(R.id.progressValue);
        Intrinsics.checkNotNullExpressionValue(progressValue, "progressValue");
        ViewUtils.show(progressValue);
    }

    public final void hideProgress() {
        View view = getView();
        final View btnConfirm = view == null ? null : view.findViewById(R.id.btnConfirm);
        // Same null checks as showProgress, so the same view precondition applies.
        Intrinsics.checkNotNullExpressionValue(btnConfirm, "btnConfirm");
        ViewUtils.show(btnConfirm);
        view = getView();
        final View progressBar = view == null ? null : view.findViewById(R.id.progressBar);
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        ViewUtils.hide(progressBar);
        view = getView();
        final View progressValue = view == null ? null : view.findViewById(R.id.progressValue);
        Intrinsics.checkNotNullExpressionValue(progressValue, "progressValue");
        ViewUtils.hide(progressValue);
    }

    public final WithdrawProgressDialog setDescription(String des) {
        Intrinsics.checkNotNullParameter(des, "des");
        View view = getView();
        // The cast requires the view with this id to be a TextViewEx. With no view, the text is
        // silently skipped and the dialog is still returned.
        TextView description = (TextViewEx) (view == null ? null : view.findViewById(R.id.tvDescription));
        if (description != null) {
            description.setText(des);
        }
        return this;
    }

    public final WithdrawProgressDialog setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        View view = getView();
        TextView titleView = (TextViewEx) (view == null ? null : view.findViewById(R.id.tvTitle));
        if (titleView != null) {
            titleView.setText(title);
        }
        return this;
    }

    public final WithdrawProgressDialog setProgressValue(int progress) {
        View view = getView();
        TextView progressView = (TextViewEx) (view == null ? null : view.findViewById(R.id.progressValue));
        if (progressView != null) {
            // Example: total 10 and progress 3 produce "(3 / 10 )".
            progressView.setText("(" + progress + " / " + this.total + " )");
        }
        return this;
    }

    public final WithdrawProgressDialog setTotal(int total) {
        // Does not redraw the counter; the new total shows only at the next setProgressValue.
        this.total = total;
        return this;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * A fresh dialog has a null listener and a total of 0.
         */
        public final WithdrawProgressDialog create() {
            return new WithdrawProgressDialog();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Static accessor that the click handler uses to read listener at click time.
     */
    public static final WithdrawProgressListener getListener(WithdrawProgressDialog dialog) {
        return dialog.listener;
    }
}
