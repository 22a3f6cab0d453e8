package unnamed;

/**
 * The home screen's tabs for merchants, by their position in the pager.
 */
public enum HomeTab {
    ORDERS(0),
    MANAGE(1),
    LOSUPPLY(2),
    MERCHANT(3);

    private final int position;

    HomeTab(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
