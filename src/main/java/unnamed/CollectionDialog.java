/*
 * A dialog that asks for a new dish group. It shows a form with a name field and an extra-group
 * check box. The create button hands the typed name and the box's state to the listener; the
 * cancel button only closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import lozi.loship_merchant.R;

/**
 * Asks the name of a new dish group and whether it is an extra group; the listener gets both.
 */
public class CollectionDialog extends DialogFragment {
    /**
     * Receives the name exactly as typed and whether the extra-group box was ticked.
     */
    public interface CollectionListener {
        void onCollection(String name, boolean extra);
    }

    /**
     * May be null; the create button then just closes the dialog without reporting anything.
     */
    public CollectionListener listener;

    public void setCollectionListener(CollectionListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated without a parent, because the AlertDialog hosts the form through setView.
        View view = getLayoutInflater().inflate(R.layout.dialog_menu_tool_new_group, null);
        EditText name = view.findViewById(R.id.edt_name);
        CheckBox extra = view.findViewById(R.id.cbx_extra_group);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.fragment_menuTool_groupDishCreate_title)
                .setView(view)
                .setPositiveButton(R.string.fragment_menuTool_groupDish_create, (dialog, which) -> {
                    // Reads the field when the button is tapped, with no trimming or check, so an
                    // empty field reaches the listener as "".
                    if (listener != null) listener.onCollection(name.getText().toString(), extra.isChecked());
                })
                .setNegativeButton(R.string.promotion_dialog_cancel, null)
                .create();
    }
}
