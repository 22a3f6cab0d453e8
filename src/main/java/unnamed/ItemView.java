package unnamed;

/**
 * Marker interface; adds no members to BasePresenter2.
 */
public interface ItemView extends BasePresenter2 {
}
