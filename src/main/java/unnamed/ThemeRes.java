/*
 * Holds the style resource of the loading dialog theme as a constant.
 */
package unnamed;

import lozi.loship_merchant.R;

public final class ThemeRes {
    public static final int themeStyle = R.style.LoadingDialogTheme;
}
