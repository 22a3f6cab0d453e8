package unnamed;

/**
 * The menu header's add button: a new group.
 */
public interface MenuHeaderListener {
    void onAddClicked();
}
