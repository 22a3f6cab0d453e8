package unnamed;

import lozi.loship_merchant.R;

/**
 * Views of the loading dialog's layout.
 */
public final class LoadingIds {
    public static final int message = R.id.tv_loading_message;
    public static final int progressBar = R.id.pb_loading;
}
