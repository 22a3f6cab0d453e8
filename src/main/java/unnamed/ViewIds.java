package unnamed;

import lozi.loship_merchant.R;

public final class ViewIds {

    /**
     * Resource id of the floating_menu_pager view, kept as a constant.
     */
    public static final int viewId = R.id.floating_menu_pager;

    /** Ids the unreferenced row holders look up by these names. */
    public static final int cl_layout = R.id.cl_layout;
    public static final int promotion_title = R.id.promotion_title;
    public static final int roundImage = R.id.roundImage;
    public static final int avatarImage = R.id.avatarImage;
    public static final int recyclerView = R.id.recyclerView;

    /** Ids TextViewHolder and InfoViewHolder look up by these names. */
    public static final int primaryTextId = R.id.primaryText;
    public static final int secondaryTextId = R.id.secondaryText;
    public static final int tertiaryTextId = R.id.tertiaryText;
    public static final int quaternaryTextId = R.id.quaternaryText;
    public static final int quinaryTextId = R.id.quinaryText;
    public static final int senaryTextId = R.id.senaryText;

    /** Ids OperationTimeAdapter looks up in item_detail_operation_time by these names. */
    public static final int layoutRemove = R.id.layout_remove;
    public static final int tvStart = R.id.tv_start;
    public static final int tvFinish = R.id.tv_finish;
    public static final int layoutInsertBefore = R.id.layout_insert_before;
    public static final int layoutInsertAfter = R.id.layout_insert_after;
}
