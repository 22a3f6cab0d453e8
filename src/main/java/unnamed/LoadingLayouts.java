package unnamed;

import lozi.loship_merchant.R;

/**
 * Layout of the loading dialog.
 */
public final class LoadingLayouts {
    public static final int dialog = R.layout.dialog_loading;
}
