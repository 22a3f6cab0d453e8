/*
 * Content item that carries a DialogFragment to show and always reports the label POPUP.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

public class PopupItem extends BaseContentFragment {
    public DialogFragment data2;

    public PopupItem(DialogFragment data2) {
        this.data2 = data2;
    }

    public DialogFragment getData2() {
        return this.data2;
    }

    @Override
    public String getLabel() {
        return "POPUP";
    }
}
