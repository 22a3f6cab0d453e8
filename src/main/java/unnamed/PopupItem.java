package unnamed;

/**
 * Content item of type "POPUP" that carries a dialog fragment.
 */
public class PopupItem extends BaseContentFragment {
    public AppDialogFragment data2;

    public PopupItem(AppDialogFragment data2) {
        this.data2 = data2;
    }

    public AppDialogFragment getData2() {
        return this.data2;
    }

    @Override
    public String getType() {
        return "POPUP";
    }
}
