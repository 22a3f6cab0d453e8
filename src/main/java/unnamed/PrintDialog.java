/*
 * Builds the dialog's view from the print options layout and maps its three buttons to codes 0, 1
 * and 2. choose turns a code into the matching listener call and then dismisses the dialog.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import lozi.loship_merchant.R;

/**
 * Asks which receipt of an order to print: both, the kitchen's or the customer's. The choice goes
 * to the listener and the dialog closes.
 */
public class PrintDialog extends DialogFragment {
    /**
     * May be null; choose then only closes the dialog.
     */
    public PrintOptionListener listener;

    public static PrintDialog newInstance() {
        return new PrintDialog();
    }

    public void setListener(PrintOptionListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_print_options, container, false);
        view.findViewById(R.id.btn_print_all).setOnClickListener(v -> choose(0));
        view.findViewById(R.id.btn_print_kitchen).setOnClickListener(v -> choose(1));
        view.findViewById(R.id.btn_print_customer).setOnClickListener(v -> choose(2));
        return view;
    }

    private void choose(int option) {
        if (listener != null) {
            // Any code other than 0 or 1 ends up as the customer receipt.
            if (option == 0) listener.onPrintAll();
            else if (option == 1) listener.onPrintKitchen();
            else listener.onPrintCustomer();
        }
        // Dismisses whether or not a listener was set.
        dismiss();
    }
}
