package unnamed;

/**
 * A content item told apart by its type, which is also its label (PopupItem is "POPUP").
 */
public abstract class BaseContentFragment extends Item {
    public abstract String getType();

    @Override
    public String getLabel() {
        return getType();
    }
}
