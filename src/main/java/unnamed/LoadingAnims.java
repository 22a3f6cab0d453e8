package unnamed;

import lozi.loship_merchant.R;

/**
 * Animation that spins the loading dialog's progress bar.
 */
public final class LoadingAnims {
    public static final int rotate = R.anim.rotate_loading;
}
