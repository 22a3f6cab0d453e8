/*
 * Wires a DialogDivideOrderBinding into BaseBindingDialog: getBindingInflater supplies the
 * inflater instance, getBinding16 casts the stored binding back, and initObservers attaches the
 * button's listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

/**
 * Dialog whose only wired action is its button, which calls dismiss() on this dialog.
 */
public final class DivideOrderDialogFragment extends BaseBindingDialog {

    public static final void onButtonClicked(DivideOrderDialogFragment dialog, View it) {
        dialog.dismiss();
    }

    @Override
    public void initObservers() {
        getBinding16().button.setOnClickListener(v -> onButtonClicked(this, v));
    }

    public final DialogDivideOrderBinding getBinding16() {
        // The cast holds because getBindingInflater hands the base class
        // DialogDivideOrderInflater.
        return (DialogDivideOrderBinding)getBinding();
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, RootProvider> getBindingInflater() {
        // The raw cast lets the binding-specific function stand in for the generic signature the
        // base class expects.
        return (Function3) DialogDivideOrderInflater.INSTANCE;
    }
}
