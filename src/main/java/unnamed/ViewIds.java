package unnamed;

import lozi.loship_merchant.R;

public final class ViewIds {

    /**
     * Resource id of the floating_menu_pager view, kept as a constant.
     */
    public static final int viewId = R.id.floating_menu_pager;

    /** The list inside a row that holds one (AdapterHolder). */
    public static final int recyclerView = R.id.recycler_view;
}
