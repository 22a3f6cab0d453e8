/*
 * Builds a PickerDialog with the fragment's theme and adapts setupDialog to it. Styles 1 and 2 set
 * mode 1, and style 3 also adds window flags 24. Other styles leave a PickerDialog untouched, and
 * non-PickerDialogs go to super.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;
import android.app.Dialog;
import android.os.Bundle;

public class CustomDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return new PickerDialog(getContext(), getThemeResId());
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        if (dialog instanceof PickerDialog) {
            PickerDialog picker = (PickerDialog) dialog;
            // Style 3 falls through to the shared mode call after adding flags.
            if (style != 1 && style != 2) {
                if (style != 3) {
                    return;
                }
                dialog.getWindow().addFlags(24);
            }
            picker.setMode(1);
            return;
        }
        super.setupDialog(dialog, style);
    }
}
