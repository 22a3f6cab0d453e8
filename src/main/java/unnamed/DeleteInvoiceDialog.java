/*
 * Confirmation dialog set up through chained setters, which store a title, a description, two
 * button labels and two optional callbacks. onActivityCreated copies the stored texts into the
 * inflated views and hides the title and each button whose text is empty. It also wires each
 * button to run its callback and then dismiss. The setters must be called before the dialog
 * reaches onActivityCreated, since the values are read only there; later changes never reach the
 * views.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DeleteInvoiceDialog extends BaseBindingDialog {
    /**
     * Factory used to create dialogs; its constructor that takes a DefaultConstructorMarker just
     * delegates to the no-argument one.
     */
    public static final Factory Companion = new Factory(null);
    /**
     * Texts default to empty strings, so a dialog with none of them set shows neither title nor
     * buttons. Both callbacks default to null.
     */
    public String description = "";
    public Refreshable3 negativeCallback;
    public String negativeText = "";
    public Refreshable3 positiveCallback;
    public String positiveText = "";
    public String title = "";

    /**
     * Static accessors the local click classes use to read the enclosing dialog's callback fields
     * at click time.
     */
    public static final Refreshable3 getNegativeCallback(DeleteInvoiceDialog deleteInvoiceDialog) {
        return deleteInvoiceDialog.negativeCallback;
    }

    public static final Refreshable3 getPositiveCallback(DeleteInvoiceDialog deleteInvoiceDialog) {
        return deleteInvoiceDialog.positiveCallback;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View contentView = getContentView();
        // Without a content view, no text, visibility or click handler is set.
        if (contentView != null) {
            View contentView2 = getContentView();
            View view = null;
            ((TextViewEx) (contentView2 == null ? null : contentView2.findViewById(R.id.tv_description))).setText(this.description);
            View contentView3 = getContentView();
            ((TextViewEx) (contentView3 == null ? null : contentView3.findViewById(R.id.tv_title))).setText(this.title);
            View contentView4 = getContentView();
            ((TextViewEx) (contentView4 == null ? null : contentView4.findViewById(R.id.tv_negative))).setText(this.negativeText);
            View contentView5 = getContentView();
            ((TextViewEx) (contentView5 == null ? null : contentView5.findViewById(R.id.tv_positive))).setText(this.positiveText);
            View contentView6 = getContentView();
            View findViewById = contentView6 == null ? null : contentView6.findViewById(R.id.tv_title);
            Intrinsics.checkNotNullExpressionValue(findViewById, "tv_title");
            // The title stays visible only when its text is non-empty; for example, setTitle("")
            // hides it.
            ViewUtils.setVisible(findViewById, this.title.length() > 0, 0, 2, null);
            View contentView7 = getContentView();
            View findViewById2 = contentView7 == null ? null : contentView7.findViewById(R.id.tv_negative);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "tv_negative");
            // Each button is shown only when its label is non-empty, so an empty label passed to
            // setNegativeButton hides that button while its callback stays stored.
            ViewUtils.setVisible(findViewById2, this.negativeText.length() > 0, 0, 2, null);
            View contentView8 = getContentView();
            View findViewById3 = contentView8 == null ? null : contentView8.findViewById(R.id.tv_positive);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "tv_positive");
            ViewUtils.setVisible(findViewById3, this.positiveText.length() > 0, 0, 2, null);
            View contentView9 = getContentView();
            View findViewById4 = contentView9 == null ? null : contentView9.findViewById(R.id.tv_negative);
            final class NegativeClick extends Lambda<Unit> implements Function0<Unit> {
                @Override
                public Unit invoke() {
                    dismissAndNotify();
                    return Unit.INSTANCE;
                }

                /**
                 * The callback is optional; when set it runs first, and the dialog is dismissed
                 * either way.
                 */
                public final void dismissAndNotify() {
                    Refreshable3 negativeCallback = DeleteInvoiceDialog.getNegativeCallback(DeleteInvoiceDialog.this);
                    if (negativeCallback != null) {
                        negativeCallback.refresh();
                    }
                    DeleteInvoiceDialog.this.dismiss();
                }

                public NegativeClick() {
                    super(0);
                }
            }
            ViewUtils.setOnClick(findViewById4, new NegativeClick());
            View contentView10 = getContentView();
            if (contentView10 != null) {
                view = contentView10.findViewById(R.id.tv_positive);
            }
            final class PositiveClick extends Lambda<Unit> implements Function0<Unit> {
                @Override
                public Unit invoke() {
                    dismissAndNotify();
                    return Unit.INSTANCE;
                }

                /**
                 * Same order as the negative button: the positive callback runs if present, then
                 * the dialog is dismissed.
                 */
                public final void dismissAndNotify() {
                    Refreshable3 positiveCallback = DeleteInvoiceDialog.getPositiveCallback(DeleteInvoiceDialog.this);
                    if (positiveCallback != null) {
                        positiveCallback.refresh();
                    }
                    DeleteInvoiceDialog.this.dismiss();
                }

                public PositiveClick() {
                    super(0);
                }
            }
            ViewUtils.setOnClick(view, new PositiveClick());
            ViewUtils.setOnClick(contentView.getRootView(), NoOpAction.INSTANCE);
        }
    }

    @Override
    public View createFallbackView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with no parent, so the layout is not attached to viewGroup here.
        return layoutInflater.inflate(R.layout.dialog_confirm_delete_invoice, null);
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns a fresh dialog with all texts empty and both callbacks null.
         */
        public final DeleteInvoiceDialog create() {
            return new DeleteInvoiceDialog();
        }
    }

    /**
     * Each setter only stores its value; nothing is written to the views until onActivityCreated.
     */
    public final DeleteInvoiceDialog setDescription(String description) {
        Intrinsics.checkNotNullParameter(description, "description");
        this.description = description;
        return this;
    }

    /**
     * The label must be non-null, since checkNotNullParameter throws otherwise, but the callback
     * may be null. Returning this lets the setters be chained.
     */
    public final DeleteInvoiceDialog setNegativeButton(String textNegative, Refreshable3 callback) {
        Intrinsics.checkNotNullParameter(textNegative, "textNegative");
        this.negativeText = textNegative;
        this.negativeCallback = callback;
        return this;
    }

    public final DeleteInvoiceDialog setPositiveButton(String textPositive, Refreshable3 callback) {
        Intrinsics.checkNotNullParameter(textPositive, "textPositive");
        this.positiveText = textPositive;
        this.positiveCallback = callback;
        return this;
    }

    public final DeleteInvoiceDialog setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        return this;
    }
}
