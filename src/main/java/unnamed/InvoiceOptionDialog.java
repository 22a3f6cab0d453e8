/*
 * Dialog offering select, deselect and close actions for one invoice. The Factory stores the
 * invoice id in the arguments. onActivityCreated reads the id back and sets a click action on the
 * root and on three views of the inflated layout. Select and deselect pass the id to the
 * RangeListener given through setListener and then dismiss; close only dismisses.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InvoiceOptionDialog extends BaseBindingDialog implements CompoundButton.OnCheckedChangeListener {
    /**
     * Shared Factory through which callers reach newInstance.
     */
    public static final Factory Companion = new Factory((DefaultConstructorMarker)null);

    public RangeListener listener;

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Bundle arguments = this.getArguments();
        // Missing arguments or a missing key give id 0, and that 0 then reaches the listener like
        // any other id.
        final int id = arguments != null ? arguments.getInt("ID_INVOICE", 0) : 0;

        ViewUtils.setOnClickAction(this.getView(), NoOpAction.INSTANCE);
        View root = this.getView();
        // Before the view exists this is null, and the null is passed on to setOnClickAction as it
        // stands.
        View selectView = root == null ? null : root.findViewById(R.id.selectOption);
        // The local classes capture id as a final local, so each action reports the id read at
        // creation.
        final class SelectAction extends Lambda<Unit> implements Function0<Unit> {
            public SelectAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                this.perform();
                return Unit.INSTANCE;
            }

            public final void perform() {
                // The listener is read at click time, so one set after the dialog opens is still
                // used; with none set, only dismiss() runs.
                RangeListener rangeListener = getListener(InvoiceOptionDialog.this);
                if (rangeListener != null) {
                    rangeListener.onItemSelected(id);
                }

                InvoiceOptionDialog.this.dismiss();
            }
        }

        ViewUtils.setOnClickAction(selectView, new SelectAction());

        View dialog = this.getView();
        final class DeselectAction extends Lambda<Unit> implements Function0<Unit> {
            public DeselectAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                this.perform();
                return Unit.INSTANCE;
            }

            public final void perform() {
                // Same flow as the select action, but reports onItemDeselected instead.
                RangeListener rangeListener = getListener(InvoiceOptionDialog.this);
                if (rangeListener != null) {
                    rangeListener.onItemDeselected(id);
                }

                InvoiceOptionDialog.this.dismiss();
            }
        }

        ViewUtils.setOnClickAction(dialog == null ? null : dialog.findViewById(R.id.unselectOption), new DeselectAction());
        // The view is fetched again for each button rather than reusing the earlier reference.
        dialog = this.getView();
        View closeView = dialog != null ? dialog.findViewById(R.id.closeButton) : null;
        final class CloseAction extends Lambda<Unit> implements Function0<Unit> {
            public CloseAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                this.perform();
                return Unit.INSTANCE;
            }

            /**
             * Close skips the listener entirely.
             */
            public final void perform() {
               InvoiceOptionDialog.this.dismiss();
            }
        }

        ViewUtils.setOnClickAction(closeView, new CloseAction());
    }

    @Override
    public View createFallbackView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent, so the layout root's params are not applied against any
        // container.
        return inflater.inflate(R.layout.dialog_option_invoice_layout, (ViewGroup)null);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the argument is checked; a change in the checked state has no other effect.
        Intrinsics.checkNotNullParameter(buttonView, "buttonView");
    }

    public final void setListener(RangeListener listener) {
        this.listener = listener;
    }

    /**
     * Static accessor the click actions use to read the listener current at click time.
     */
    public static final RangeListener getListener(InvoiceOptionDialog dialog) {
        return dialog.listener;
    }

    public static final class Factory {
        public Factory() {
        }

        /**
         * The id travels in the arguments under ID_INVOICE and is read back in onActivityCreated.
         */
        public final InvoiceOptionDialog newInstance(int invoiceId) {
            InvoiceOptionDialog dialog = new InvoiceOptionDialog();
            Bundle arguments = new Bundle();
            arguments.putInt("ID_INVOICE", invoiceId);
            dialog.setArguments(arguments);
            return dialog;
        }

        /**
         * Marker constructor that only forwards to the no-argument one.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
